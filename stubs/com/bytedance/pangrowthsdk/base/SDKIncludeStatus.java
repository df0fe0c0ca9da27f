package com.bytedance.pangrowthsdk.base;

/**
 * Stand-in for the red packet SDK's base module (outside SDK, not served by any registry): whether
 * an optional SDK is in the app.
 */
public enum SDKIncludeStatus {
    INCLUDE_STATUS,
    NOT_INCLUDE_STATUS
}
