package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's entry point (outside SDK, not served by any registry): only the
 * members this project calls.
 */
public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
