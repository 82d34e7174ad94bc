package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ad SDK (not served): why an ad did not load or play.
 */
public class VivoAdError {
    public static final int NO_MEDIA_ID = 1;
    public static final int NO_AD = 2;

    private final int code;
    private final String msg;

    public VivoAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "VivoAdError{code=" + code + ", msg=" + msg + "}";
    }
}
