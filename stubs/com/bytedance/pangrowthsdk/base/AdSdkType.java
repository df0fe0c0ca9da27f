package com.bytedance.pangrowthsdk.base;

/**
 * Stand-in for the red packet SDK's base module (outside SDK): the ad SDK in the app.
 */
public enum AdSdkType {
    OPEN,
    OPPO
}
