/*
 * Thin wrapper over one private SharedPreferences file, so every caller reads and writes the same
 * store by key.
 */
package com.selnoren.locojoy.migu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags the app keeps between runs, in one SharedPreferences file.
 */
public class PreferencesUtils {
    /**
     * Key written once the first-run agreement dialog has been confirmed.
     */
    public static final String HAS_SHOW_PREMISSION_DIALOG = "has_show_premission_dialog";
    private static final String PREFERENCE_NAME = "locojoy";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getBoolean right after sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
