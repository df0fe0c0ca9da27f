/*
 * SDKMonitorUtils hands out one instance per aid, and until initMonitor runs, monitorEvent logs a
 * null session. extendParams and flag are stored but never read.
 */
package com.bytedance.framwork.core.apm;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the monitor SDK's per-aid monitor (outside SDK, not served by any registry): only
 * the members this project calls. Events are written to the log instead of being sent.
 */
public final class SDKMonitor {

    private static final String TAG = "SDKMonitor";

    private final String aid;
    private volatile JSONObject extendParams;
    private volatile boolean flag;
    private volatile IGetExtendParams paramsProvider;

    SDKMonitor(String aid) {
        this.aid = aid;
    }

    void init(JSONObject extendParams, boolean flag, IGetExtendParams paramsProvider) {
        this.extendParams = extendParams;
        this.flag = flag;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Records the event as one info log line with the category, the session id (null when init
     * gave no params provider), extra and metrics.
     */
    public void monitorEvent(String category, Map<String, String> extra, Map<String, Double> metrics) {
        IGetExtendParams provider = paramsProvider;
        String sessionId = provider != null ? provider.getSessionId() : null;
        Log.i(TAG, "monitorEvent aid=" + aid + " category=" + category + " session=" + sessionId
                + " extra=" + extra + " metrics=" + metrics);
    }

    /**
     * Gives the monitor the values it adds to events.
     */
    public interface IGetExtendParams {
        String getSessionId();

        Map<String, String> getCommonParams();
    }
}
