package com.bytedance.ug.sdk.luckycat.api.custom_task;

/**
 * Stand-in for the reward SDK's multi-time task update callback (outside SDK).
 */
public interface IUpdateMultiTimeTaskCallback {
    void onSuccess(int progress);

    void onFailed(int errorCode, String errorMessage);
}
