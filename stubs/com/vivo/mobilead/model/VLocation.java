package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK (not served): a location the app may hand the ad SDK.
 */
public class VLocation {
}
