/*
 * monitors keeps one SDKMonitor per aid for the whole process, so initMonitor and getInstance on
 * the same aid share it. A second initMonitor replaces its params and provider.
 */
package com.bytedance.framwork.core.apm;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the monitor SDK's setup helper (outside SDK, not served by any registry): only the
 * members this project calls. URLs are only kept; nothing goes over the network.
 */
public final class SDKMonitorUtils {

    private static final Map<String, List<String>> configUrls = new HashMap<>();
    private static final Map<String, List<String>> reportUrls = new HashMap<>();
    private static final Map<String, SDKMonitor> monitors = new HashMap<>();

    private SDKMonitorUtils() {
    }

    public static synchronized void setConfigUrl(String aid, List<String> urls) {
        configUrls.put(aid, urls != null ? new ArrayList<>(urls) : null);
    }

    public static synchronized void setDefaultReportUrl(String aid, List<String> urls) {
        reportUrls.put(aid, urls != null ? new ArrayList<>(urls) : null);
    }

    /**
     * Hands the params and provider to the monitor for this aid; flag is kept as given.
     */
    public static void initMonitor(Context context, String aid, JSONObject extendParams, boolean flag,
                                   SDKMonitor.IGetExtendParams paramsProvider) {
        getInstance(aid).init(extendParams, flag, paramsProvider);
    }

    /**
     * Returns the monitor for this aid, made on first use.
     */
    public static synchronized SDKMonitor getInstance(String aid) {
        SDKMonitor monitor = monitors.get(aid);
        if (monitor == null) {
            monitor = new SDKMonitor(aid);
            monitors.put(aid, monitor);
        }
        return monitor;
    }
}
