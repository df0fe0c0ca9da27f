package com.bytedance.ug.sdk.luckycat.api.callback;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry): the reward
 * page opened; fails without a logged-in user.
 */
public interface IGoRewardCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMessage);
}
