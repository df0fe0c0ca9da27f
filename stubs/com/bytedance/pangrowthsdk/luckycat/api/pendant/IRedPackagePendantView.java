package com.bytedance.pangrowthsdk.luckycat.api.pendant;

/**
 * Stand-in for the red packet SDK's pendant (outside SDK); the SDK creates it as a View.
 */
public interface IRedPackagePendantView {
    void showTips(String tips, long durationMillis);

    void hideTips();

    void setWindowFocusChangedListener(IRedPackagePendantWindowFocusListener listener);
}
