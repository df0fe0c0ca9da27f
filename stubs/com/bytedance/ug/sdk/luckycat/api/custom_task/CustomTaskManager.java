/*
 * Keeps all task state in static in-memory maps shared by every caller and gone when the process
 * ends; each callback runs before the method returns, and each successful update passes its step
 * or value to LuckyCatSDK.onTaskReward as the reward.
 */
package com.bytedance.ug.sdk.luckycat.api.custom_task;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the reward SDK's custom tasks (outside SDK, not served by any registry): keeps
 * each one-time task's done state and each multi-time task's progress; a step or progress value
 * is the reward it grants.
 */
public class CustomTaskManager {
    private static final Map<String, Boolean> oneTimeDone = new HashMap<>();
    private static final Map<String, Integer> multiTimeProgress = new HashMap<>();

    public static void getOneTimeTaskStatus(String taskKey, IOneTimeTaskCallback callback) {
        callback.onSuccess(Boolean.TRUE.equals(oneTimeDone.get(taskKey)));
    }

    public static void getMultiTimeTaskProgress(String taskKey, IMultiTimeTaskCallback callback) {
        Integer progress = multiTimeProgress.get(taskKey);
        callback.onSuccess(progress == null ? 0 : progress);
    }

    public static void updateOneTimeTaskDone(String taskKey, boolean showToast, IUpdateOneTimeTaskCallback callback,
                                             int step, TaskExtra taskExtra) {
        if (step <= 0) {
            callback.onFailed(1, "step must be positive");
            return;
        }
        if (Boolean.TRUE.equals(oneTimeDone.get(taskKey))) {
            callback.onFailed(2, "task " + taskKey + " already done");
            return;
        }
        oneTimeDone.put(taskKey, true);
        reward(taskKey, step, showToast);
        callback.onSuccess();
    }

    public static void updateMultiTimeTask(String taskKey, boolean showToast, int value,
                                           IUpdateMultiTimeTaskCallback callback, TaskExtra taskExtra) {
        if (value <= 0) {
            callback.onFailed(1, "progress value must be positive");
            return;
        }
        Integer progress = multiTimeProgress.get(taskKey);
        int updated = (progress == null ? 0 : progress) + value;
        multiTimeProgress.put(taskKey, updated);
        reward(taskKey, value, showToast);
        callback.onSuccess(updated);
    }

    private static void reward(String taskKey, int amount, boolean showToast) {
        LuckyCatSDK.onTaskReward(taskKey, amount);
        Context context = RedPackageSDK.getContext();
        if (showToast && context != null) {
            Toast.makeText(context, "+" + amount, Toast.LENGTH_SHORT).show();
        }
    }
}
