package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's ad manager (outside SDK, not served by any registry): only the
 * members this project calls.
 */
public final class TTAdManager {

    private static final String SDK_VERSION = "5.0.0.0";

    TTAdManager() {
    }

    /**
     * Always returns the fixed SDK_VERSION string, whereas the real ad SDK reports the version of
     * the SDK build linked into the app.
     */
    public String getSdkVersion() {
        return SDK_VERSION;
    }
}
