package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK (not served). It keeps the config it was given; without a media id
 * init fails, and so does every ad load.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        mediaId = config.getMediaId();
        if (TextUtils.isEmpty(mediaId)) {
            callback.failed(new VivoAdError(VivoAdError.NO_MEDIA_ID, "no media id"));
        } else {
            callback.suceess();
        }
    }

    public String getMediaId() {
        return mediaId;
    }
}
