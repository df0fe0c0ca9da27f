package com.bytedance.ug.sdk.luckycat.api.custom_task;

/**
 * Stand-in for the reward SDK's one-time task status callback (outside SDK).
 */
public interface IOneTimeTaskCallback {
    void onSuccess(boolean done);
}
