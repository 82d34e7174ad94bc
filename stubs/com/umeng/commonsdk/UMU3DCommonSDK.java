package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's Unity bridge, which is not served. It logs the channel under the tag
 * "UMU3DCommonSDK" and hands on to the real UMConfigure.init.
 */
public class UMU3DCommonSDK {
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMU3DCommonSDK", "init " + channel);
        UMConfigure.init(context, appkey, channel, deviceType, pushSecret);
    }
}
