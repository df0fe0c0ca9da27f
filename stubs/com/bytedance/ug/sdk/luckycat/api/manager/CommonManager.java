package com.bytedance.ug.sdk.luckycat.api.manager;

import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager;
import com.bytedance.ug.sdk.luckycat.api.callback.ICommonListenerCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IRequestCommonCallback;

import org.json.JSONObject;

/**
 * Stand-in for the reward SDK's common request channel (outside SDK, not served by any registry;
 * its server can't be had): a request of a logged-in user is answered with its type, data and user
 * id, and the common listener hears each answer.
 */
public class CommonManager {
    private static ICommonListenerCallback commonListener;

    public static void requestCommon(String type, JSONObject data, IRequestCommonCallback callback) {
        PangrowthAccount account = LuckyCatToBConfigManager.getInstance().getAccount();
        if (account == null || !account.isLogin()) {
            callback.onFailed(401, "not login");
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("type", type);
            result.put("data", data);
            result.put("user_id", account.getUserId());
        } catch (Exception e) {
            callback.onFailed(400, e.getMessage());
            return;
        }
        callback.onSuccess(result);
        if (commonListener != null) {
            commonListener.onCommonEvent(type, result);
        }
    }

    public static void registerCommonListener(ICommonListenerCallback callback) {
        commonListener = callback;
    }

    public static void unregisterCommonListener() {
        commonListener = null;
    }
}
