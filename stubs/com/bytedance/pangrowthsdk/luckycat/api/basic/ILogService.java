package com.bytedance.pangrowthsdk.luckycat.api.basic;

import org.json.JSONObject;

/**
 * Stand-in for the red packet SDK's log service (outside SDK): the SDK hands its log lines and
 * events to the host through it.
 */
public interface ILogService {
    void log(int priority, String tag, String message);

    void onEvent(String event, JSONObject params);
}
