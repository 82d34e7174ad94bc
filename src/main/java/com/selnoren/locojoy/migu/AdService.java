/*
 * Channel-neutral contract for reward video ads, so the game asks for and plays videos the same
 * way whatever channel is built.
 */
package com.selnoren.locojoy.migu;

/**
 * Reward video ads of a channel. Results go back to the given Unity object and method.
 */
public interface AdService {
    public void requestVideoAds(String gameobjName, String callbackName);
    public void playAds(String gameobjName, String callbackName);
    public void onResume();
    public void onPause();
    public void onBackPressed();
}
