/*
 * initSDK builds a new monitor on every call, and the array arguments are cloned so later changes
 * by the caller don't reach it.
 */
package com.apm.insight;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash SDK's monitor (outside SDK, not served by any registry): only the
 * members this project calls. It keeps what init was given and catches nothing.
 */
public final class MonitorCrash {

    private static final String TAG = "MonitorCrash";

    private final String aid;
    private final long versionCode;
    private final String versionName;
    private final String[] packages;
    private final String[] filters;

    private MonitorCrash(String aid, long versionCode, String versionName, String[] packages, String[] filters) {
        this.aid = aid;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.packages = packages != null ? packages.clone() : null;
        this.filters = filters != null ? filters.clone() : null;
    }

    /**
     * Returns a new monitor keeping the given values, and logs one line.
     */
    public static MonitorCrash initSDK(Context context, String aid, long versionCode, String versionName,
                                       String[] packages, String[] filters) {
        Log.i(TAG, "initSDK aid=" + aid + " version=" + versionName + " (" + versionCode + ")");
        return new MonitorCrash(aid, versionCode, versionName, packages, filters);
    }
}
