package com.bytedance.ug.sdk.luckycat.api.custom_task;

import org.json.JSONObject;

/**
 * Stand-in for the reward SDK's task extra (outside SDK). This stand-in reads none of the three
 * numbers; tokenExtra is set by the caller.
 */
public class TaskExtra {
    public JSONObject tokenExtra;

    public TaskExtra(int first, int second, int third) {
    }
}
