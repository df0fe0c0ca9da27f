/*
 * Appends the SDK's log lines to a text file in the app's files directory, one line per call.
 * initAdclog fixes the file, and until it runs, logByLevel and initCloud write nothing. The setter
 * and the writer both synchronize on the shared INSTANCE, so lines written from different threads
 * never interleave. A file set on one thread is also seen by a writer on another.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The SDK's own log: a file in the app's files folder. Nothing is written before initAdclog.
 */
public class AdclogHelper {
    public static final AdclogHelper INSTANCE = new AdclogHelper();

    /**
     * Null until initAdclog runs, and logByLevel checks it before anything else.
     */
    private File logFile;

    public synchronized void initAdclog(Context context) {
        logFile = new File(context.getFilesDir(), "pangrowth_reward_adclog.txt");
    }

    public void initCloud(Context context, String did) {
        // Goes through logByLevel, so the did is recorded only after initAdclog has run.
        logByLevel(Log.INFO, "AdclogHelper", "cloud did = " + did, null);
    }

    /**
     * Appends one line: level, tag and message, then the stack trace when one is given.
     */
    public synchronized void logByLevel(int level, String tag, String message, Throwable throwable) {
        if (logFile == null) {
            return;
        }
        String line = levelName(level) + " " + tag + ": " + message + "\n";
        if (throwable != null) {
            line += Log.getStackTraceString(throwable);
        }
        // Append mode adds each line to the file instead of replacing it, and the writer is closed
        // after every call. A failed write goes to logcat and is not rethrown.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(line);
        } catch (IOException e) {
            Log.e("AdclogHelper", "write log failed", e);
        }
    }

    /**
     * Example: Log.WARN with tag "Pay" and message "ok" gives "W Pay: ok". VERBOSE and ASSERT take
     * the default branch and print as their number, for example "2".
     */
    private static String levelName(int level) {
        switch (level) {
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                return String.valueOf(level);
        }
    }
}
