package com.bytedance.ug.sdk.luckycat.api.custom_task;

/**
 * Stand-in for the reward SDK's multi-time task progress callback (outside SDK).
 */
public interface IMultiTimeTaskCallback {
    void onSuccess(int progress);
}
