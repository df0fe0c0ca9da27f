/*
 * Ids, the started flag and observers are static and shared across the process. Observers hear the
 * ids on every init call, so one added after init hears nothing until init runs again.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics SDK's entry point (outside SDK, not served by any registry): only
 * the members this project calls. Ids are random UUIDs made by the first init; events are
 * written to the log instead of being sent.
 */
public final class AppLog {

    private static final String TAG = "AppLog";
    private static final String SDK_VERSION = "6.0.0";

    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();

    private static volatile String did;
    private static volatile String iid;
    private static volatile String ssid;
    private static volatile String sessionId;
    private static volatile boolean started;

    private AppLog() {
    }

    /**
     * Makes the ids on the first call (later calls keep them), marks started when the config asks
     * for auto start, then tells every registered observer the ids.
     */
    public static void init(Context context, InitConfig config) {
        synchronized (AppLog.class) {
            if (did == null) {
                did = UUID.randomUUID().toString();
                iid = UUID.randomUUID().toString();
                ssid = UUID.randomUUID().toString();
                sessionId = UUID.randomUUID().toString();
            }
            if (config != null && config.isAutoStart()) {
                started = true;
            }
        }
        for (IDataObserver observer : observers) {
            observer.onIdLoaded(did, iid, ssid);
        }
    }

    /**
     * Returns null before init.
     */
    public static String getDid() {
        return did;
    }

    /**
     * An observer added before init hears the ids at init.
     */
    public static void addDataObserver(IDataObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public static boolean hasStarted() {
        return started;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * Returns null before init.
     */
    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Records the event as one info log line with its name and params.
     */
    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "onEventV3 " + event + " " + params);
    }
}
