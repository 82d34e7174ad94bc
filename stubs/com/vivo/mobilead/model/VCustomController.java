package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK (not served): what the app lets the ad SDK use.
 */
public abstract class VCustomController {
    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUsePhoneState();

    public abstract String getImei();

    public abstract boolean isCanUseIp();

    public abstract boolean isCanUseLocation();

    public abstract VLocation getLocation();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUseMac();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanPersonalRecommend();
}
