/*
 * Wraps the runtime permission check for a single permission. When the permission is granted, the
 * callback runs synchronously on the calling thread. Otherwise no callback runs here, and the
 * caller must handle the result itself.
 */
package com.selnoren.locojoy.migu.util;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks Android for one permission. A permission already granted calls back at once; otherwise the
 * answer reaches the activity's onRequestPermissionsResult with the given request code.
 */
public class PermissionUtil {
    public interface Callback {
        void onCallback();
    }

    /**
     * callback is used only on the granted path and must then be non-null.
     */
    public static void RequestPermission(Activity activity, String permission, int requestCode, Callback callback) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onCallback();
        } else {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }
}
