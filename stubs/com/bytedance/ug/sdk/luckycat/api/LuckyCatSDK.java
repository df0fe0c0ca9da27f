package com.bytedance.ug.sdk.luckycat.api;

import android.content.Context;
import android.util.Log;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager;
import com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ICpmCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetNoticeInfoCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetRewardOneTimeCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGoRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IRewardChangeListener;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskRewardListener;
import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the reward SDK (outside SDK, not served by any registry; a reward service, so only
 * a plain one): keeps the reward that custom tasks grant and its listeners. Queries need a
 * logged-in account. Its page is not rendered: opening it is a log line (tag LuckyCatSDK).
 */
public class LuckyCatSDK {
    public static final String VERSION_NAME = "1.0.0";
    public static final long VERSION_CODE = 100;

    static final int NOT_LOGIN = 401;

    private static final String TAG = "LuckyCatSDK";
    private static final List<ITaskRewardListener> taskRewardListeners = new CopyOnWriteArrayList<>();
    private static final Map<String, Integer> taskRewards = new HashMap<>();
    private static IRewardChangeListener rewardChangeListener;
    private static ICpmCallback cpmCallback;
    /**
     * The reward total, the per-task totals and the listeners live only in these static fields, so
     * they start empty in each process and nothing is sent to or read from the reward server that
     * the real SDK talks to.
     */
    private static int rewardAmount;

    /**
     * Called by the custom tasks when one grants a reward.
     */
    public static void onTaskReward(String taskKey, int amount) {
        Integer before = taskRewards.get(taskKey);
        taskRewards.put(taskKey, (before == null ? 0 : before) + amount);
        rewardAmount += amount;
        for (ITaskRewardListener listener : taskRewardListeners) {
            listener.onTaskReward(taskKey, amount);
        }
        if (rewardChangeListener != null) {
            rewardChangeListener.onRewardChange(rewardAmount);
        }
        RedPackageSDK.notifyRedDot(true);
    }

    public static void registerTaskRewardListener(ITaskRewardListener listener) {
        taskRewardListeners.add(listener);
    }

    public static void unregisterTaskRewardListener(ITaskRewardListener listener) {
        taskRewardListeners.remove(listener);
    }

    public static void registerRewardQueryListener(IRewardChangeListener listener) {
        rewardChangeListener = listener;
    }

    public static void unregisterRewardQueryListener() {
        rewardChangeListener = null;
    }

    public static void registerCpmListener(ICpmCallback callback) {
        cpmCallback = callback;
    }

    public static void unregisterCpmListener() {
        cpmCallback = null;
    }

    public static void queryCurrentReward(IGetRewardOneTimeCallback callback) {
        if (!isLogin()) {
            callback.onFailed(NOT_LOGIN, "not login");
            return;
        }
        callback.onSuccess(rewardAmount);
    }

    public static void queryNoticeInfo(IGetNoticeInfoCallback callback) {
        if (!isLogin()) {
            callback.onFailed(NOT_LOGIN, "not login");
            return;
        }
        JSONObject notice = new JSONObject();
        try {
            notice.put("reward_amount", rewardAmount);
            notice.put("rewarded_task_count", taskRewards.size());
        } catch (Exception e) {
            Log.e(TAG, "notice", e);
        }
        callback.onSuccess(notice);
    }

    public static void checkTaskReward(String taskKey, ICheckRewardCallback callback) {
        if (!isLogin()) {
            callback.onFailed(NOT_LOGIN, "not login");
            return;
        }
        callback.onSuccess(taskRewards.containsKey(taskKey));
    }

    /**
     * Opens the reward page, which shows the waiting reward, so the red dot goes.
     */
    public static void goReward(Context context, SchemaModel model, IGoRewardCallback callback) {
        if (!isLogin()) {
            callback.onFailed(NOT_LOGIN, "not login");
            return;
        }
        openSchema(context, model);
        RedPackageSDK.notifyRedDot(false);
        callback.onSuccess();
    }

    public static void openSchema(Context context, SchemaModel model) {
        Log.i(TAG, "openSchema " + model);
    }

    static boolean isLogin() {
        return LuckyCatToBConfigManager.getInstance().isLogin();
    }
}
