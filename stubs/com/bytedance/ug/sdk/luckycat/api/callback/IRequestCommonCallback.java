package com.bytedance.ug.sdk.luckycat.api.callback;

import org.json.JSONObject;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry): the answer to
 * a common request; fails without a logged-in user.
 */
public interface IRequestCommonCallback {
    void onSuccess(JSONObject result);

    void onFailed(int errorCode, String errorMessage);
}
