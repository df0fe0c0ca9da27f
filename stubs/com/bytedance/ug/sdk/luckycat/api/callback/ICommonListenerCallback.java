package com.bytedance.ug.sdk.luckycat.api.callback;

import org.json.JSONObject;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry): hears each
 * answered common request.
 */
public interface ICommonListenerCallback {
    void onCommonEvent(String type, JSONObject result);
}
