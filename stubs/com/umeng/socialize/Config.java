package com.umeng.socialize;

/**
 * Stand-in for Umeng's share SDK settings, which are not served.
 */
public class Config {
    public static String shareType;
}
