/*
 * Reads and writes the accepted-agreement flag, which reads false until first set.
 */
package com.selnoren.locojoy.migu.util;

import android.content.Context;

/**
 * Whether the agreement was accepted, kept through PreferencesUtils.
 */
public class SharedInfoService {
    private static final String IS_AGREE_PROTOCOL = "is_agree_protocol";
    private final Context mContext;

    private SharedInfoService(Context context) {
        mContext = context;
    }

    public static SharedInfoService getInstance(Context context) {
        // Returns a new wrapper each time. All wrappers share one preferences file, so separate
        // instances still agree.
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return PreferencesUtils.getBoolean(mContext, IS_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocl(boolean isAgree) {
        PreferencesUtils.putBoolean(mContext, IS_AGREE_PROTOCOL, isAgree);
    }
}
