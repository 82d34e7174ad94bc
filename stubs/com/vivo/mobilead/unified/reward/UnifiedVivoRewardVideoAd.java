package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK (not served), with no ad server behind it. loadAd answers on the
 * main thread: ready at a fixed price when VivoAdManager has a media id and the ad a position,
 * failed otherwise. showAd plays a ready ad through to its end at once. Bidding results are logged
 * under the tag "VivoAdSDK".
 */
public class UnifiedVivoRewardVideoAd {
    private static final String TAG = "VivoAdSDK";
    private static final int PRICE = 100;

    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(VivoAdManager.getInstance().getMediaId())
                        || TextUtils.isEmpty(adParams.getPositionId())) {
                    listener.onAdFailed(new VivoAdError(VivoAdError.NO_MEDIA_ID, "no media id or position"));
                } else {
                    ready = true;
                    listener.onAdReady();
                }
            }
        });
    }

    public int getPrice() {
        return PRICE;
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, "win " + price);
    }

    public void sendLossNotification(int reason, int winPrice) {
        Log.i(TAG, "loss " + reason + " " + winPrice);
    }

    public void showAd(Activity activity) {
        if (!ready) {
            mediaListener.onVideoError(new VivoAdError(VivoAdError.NO_AD, "no ad loaded"));
            return;
        }
        // In the vivo SDK these callbacks arrive as the video plays. Here they all fire before
        // showAd returns, in this fixed order, and onAdClick, onVideoPause and onVideoPlay never
        // fire.
        ready = false;
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoCompletion();
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
