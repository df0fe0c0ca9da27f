/*
 * Adapts the red packet SDK's logging to this SDK. Its log lines are routed to RewardLogger by
 * Android log priority, and its analytics events go unchanged to AppLog.onEventV3.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.pangrowth.reward.core.log.RewardLogger;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IAppConfig;
import com.bytedance.pangrowthsdk.luckycat.api.basic.ILogService;

import org.json.JSONObject;

/**
 * The red packet SDK's log service: its log lines go to RewardLogger at their level, its events
 * to AppLog.
 */
public class LuckyCatLogService implements ILogService {
    private final IAppConfig appConfig;

    public LuckyCatLogService(IAppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void log(int priority, String tag, String message) {
        // Priorities are android.util.Log constants. ERROR (6) and anything higher, so ASSERT (7)
        // as well, become errors. WARN and INFO must match exactly. VERBOSE (2), DEBUG (3) and any
        // other value fall through to debug.
        if (priority >= Log.ERROR) {
            RewardLogger.error(tag, message);
        } else if (priority == Log.WARN) {
            RewardLogger.warn(tag, message);
        } else if (priority == Log.INFO) {
            RewardLogger.info(tag, message);
        } else {
            RewardLogger.debug(tag, message);
        }
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        // The event name and params are forwarded unchanged.
        AppLog.onEventV3(event, params);
    }
}
