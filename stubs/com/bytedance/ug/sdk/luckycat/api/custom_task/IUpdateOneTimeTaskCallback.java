package com.bytedance.ug.sdk.luckycat.api.custom_task;

/**
 * Stand-in for the reward SDK's one-time task update callback (outside SDK).
 */
public interface IUpdateOneTimeTaskCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMessage);
}
