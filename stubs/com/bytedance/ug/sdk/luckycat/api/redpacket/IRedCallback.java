package com.bytedance.ug.sdk.luckycat.api.redpacket;

/**
 * Stand-in for the reward SDK's new-user red packet callback (outside SDK).
 */
public interface IRedCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMessage);
}
