package com.bytedance.pangrowthsdk.luckycat.api.pendant;

/**
 * Stand-in for the red packet SDK's pendant focus listener (outside SDK).
 */
public interface IRedPackagePendantWindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
