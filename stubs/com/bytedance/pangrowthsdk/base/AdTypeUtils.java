package com.bytedance.pangrowthsdk.base;

/**
 * Stand-in for the red packet SDK's base module (outside SDK): OPEN when the open ad SDK's class
 * loads, otherwise null (no ad SDK found).
 */
public class AdTypeUtils {

    public static AdSdkType getAdType() {
        if (SDKIncludeUtils.status("com.bytedance.sdk.openadsdk.TTAdSdk") == SDKIncludeStatus.INCLUDE_STATUS) {
            return AdSdkType.OPEN;
        }
        return null;
    }
}
