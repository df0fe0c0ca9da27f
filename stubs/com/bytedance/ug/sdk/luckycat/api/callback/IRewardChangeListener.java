package com.bytedance.ug.sdk.luckycat.api.callback;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry): the new reward
 * total after a task reward.
 */
public interface IRewardChangeListener {
    void onRewardChange(int rewardAmount);
}
