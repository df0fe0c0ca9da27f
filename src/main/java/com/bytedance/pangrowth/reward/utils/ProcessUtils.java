/*
 * Finds the current process's name by looking up this process's pid in ActivityManager's list of
 * running processes.
 */
package com.bytedance.pangrowth.reward.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessUtils {

    /**
     * The name of the current process, or null when the system does not list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null list both lead to null, with no exception.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only the entry whose pid equals Process.myPid counts, and the first match is
                // returned.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
