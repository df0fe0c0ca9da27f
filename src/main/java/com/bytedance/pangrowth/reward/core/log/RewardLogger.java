/*
 * Logs under a "pangrowth-reward-" tag prefix, writing to logcat only at or above a shared static
 * threshold. Each non-null message is also passed to AdclogHelper whatever the threshold.
 */
package com.bytedance.pangrowth.reward.core.log;

import android.util.Log;

import com.bytedance.pangrowth.reward.core.helper.AdclogHelper;

public class RewardLogger {

    /**
     * Starts at Log.ERROR, so by default only error reaches logcat; for example,
     * setLevel(Log.INFO) lets info, warn and error through but still filters debug.
     */
    static int level = Log.ERROR;

    public static void setLevel(int level) {
        RewardLogger.level = level;
    }

    /**
     * A null message is dropped entirely, and it reaches neither logcat nor AdclogHelper.
     */
    public static void debug(String tag, String message) {
        if (message == null) {
            return;
        }
        tag = "pangrowth-reward-" + tag;
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
        // The level filter above does not apply here, so the message is forwarded even when logcat
        // skipped it.
        AdclogHelper.INSTANCE.logByLevel(Log.DEBUG, tag, message, null);
    }

    public static void info(String tag, String message) {
        if (message == null) {
            return;
        }
        tag = "pangrowth-reward-" + tag;
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
        AdclogHelper.INSTANCE.logByLevel(Log.INFO, tag, message, null);
    }

    public static void warn(String tag, String message) {
        if (message == null) {
            return;
        }
        tag = "pangrowth-reward-" + tag;
        if (level <= Log.WARN) {
            Log.w(tag, message);
        }
        AdclogHelper.INSTANCE.logByLevel(Log.WARN, tag, message, null);
    }

    public static void error(String tag, String message) {
        if (message == null) {
            return;
        }
        tag = "pangrowth-reward-" + tag;
        if (level <= Log.ERROR) {
            Log.e(tag, message);
        }
        AdclogHelper.INSTANCE.logByLevel(Log.ERROR, tag, message, null);
    }
}
