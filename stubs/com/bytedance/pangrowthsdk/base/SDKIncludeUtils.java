package com.bytedance.pangrowthsdk.base;

/**
 * Stand-in for the red packet SDK's base module (outside SDK): an SDK counts as included when one
 * of its classes loads.
 */
public class SDKIncludeUtils {

    public static SDKIncludeStatus getPartnerLuckycatStatus() {
        return status("com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK");
    }

    public static SDKIncludeStatus getRedPackageStatus() {
        return status("com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK");
    }

    public static SDKIncludeStatus getPangrowthGameSDKStatus() {
        return status("com.bytedance.pangolin.game.PangrowthGameSDK");
    }

    public static SDKIncludeStatus getDPSDKStatus() {
        return status("com.bytedance.sdk.dp.DPSdk");
    }

    public static SDKIncludeStatus getLiveStatus() {
        return status("com.bytedance.live.LiveSDK");
    }

    static SDKIncludeStatus status(String className) {
        try {
            Class.forName(className, false, SDKIncludeUtils.class.getClassLoader());
            return SDKIncludeStatus.INCLUDE_STATUS;
        } catch (ClassNotFoundException e) {
            return SDKIncludeStatus.NOT_INCLUDE_STATUS;
        }
    }
}
