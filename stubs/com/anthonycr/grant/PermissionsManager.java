package com.anthonycr.grant;

/**
 * Stand-in for the Grant permissions library, which is not served. The library hands Android's
 * answers on to the permission requests made through it; none are made through it here, so there
 * is no one to tell.
 */
public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public void notifyPermissionsChange(String[] permissions, int[] results) {
    }
}
