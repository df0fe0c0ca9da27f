package com.bytedance.ug.sdk.luckycat.api.callback;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry): the current
 * reward total; fails without a logged-in user.
 */
public interface IGetRewardOneTimeCallback {
    void onSuccess(int rewardAmount);

    void onFailed(int errorCode, String errorMessage);
}
