/*
 * Fallback AdService that never loads or shows anything: both calls reply "-1" synchronously
 * through UnitySendMessage, and the lifecycle hooks do nothing, so a channel without ads still
 * gets an answer to every call.
 */
package com.selnoren.locojoy.migu;

import com.unity3d.player.UnityPlayer;

/**
 * The ad service of a channel that sets none. It has no ads, so every request and play answers
 * "-1".
 */
public class DefaultAdService implements AdService {
    @Override
    public void requestVideoAds(String gameobjName, String callbackName) {
        UnityPlayer.UnitySendMessage(gameobjName, callbackName, "-1");
    }

    @Override
    public void playAds(String gameobjName, String callbackName) {
        UnityPlayer.UnitySendMessage(gameobjName, callbackName, "-1");
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onBackPressed() {
    }
}
