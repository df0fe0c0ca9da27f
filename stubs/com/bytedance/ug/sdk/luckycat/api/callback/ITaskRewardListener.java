package com.bytedance.ug.sdk.luckycat.api.callback;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry): a task's
 * reward was granted.
 */
public interface ITaskRewardListener {
    void onTaskReward(String taskKey, int amount);
}
