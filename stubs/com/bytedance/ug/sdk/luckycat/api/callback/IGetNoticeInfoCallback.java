package com.bytedance.ug.sdk.luckycat.api.callback;

import org.json.JSONObject;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry): the reward
 * notice; fails without a logged-in user.
 */
public interface IGetNoticeInfoCallback {
    void onSuccess(JSONObject notice);

    void onFailed(int errorCode, String errorMessage);
}
