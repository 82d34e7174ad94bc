package com.umeng.socialize;

import android.util.Log;

/**
 * Stand-in for Umeng's share SDK platform settings, which are not served. Each id it is given is
 * logged under the tag "PlatformConfig".
 */
public class PlatformConfig {
    private static final String TAG = "PlatformConfig";

    /**
     * Only logs here, whereas Umeng keeps these ids for later WeChat sharing.
     */
    public static void setWeixin(String appId, String appSecret) {
        Log.i(TAG, "weixin " + appId + " " + appSecret);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.i(TAG, "qq " + appId + " " + appKey);
    }

    public static void setWXFileProvider(String authority) {
        Log.i(TAG, "weixin file provider " + authority);
    }

    public static void setQQFileProvider(String authority) {
        Log.i(TAG, "qq file provider " + authority);
    }
}
