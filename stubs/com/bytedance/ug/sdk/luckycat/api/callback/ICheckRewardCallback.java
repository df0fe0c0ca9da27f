package com.bytedance.ug.sdk.luckycat.api.callback;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry): whether the
 * task's reward was granted; fails without a logged-in user.
 */
public interface ICheckRewardCallback {
    void onSuccess(boolean rewarded);

    void onFailed(int errorCode, String errorMessage);
}
