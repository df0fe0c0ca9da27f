/*
 * Sets up an optional crash-reporting SDK and an optional performance-monitor SDK, and sends
 * custom events to the monitor. Each entry point first checks by reflection whether its SDK's
 * classes are on the classpath, caching the answer in a static int. If a check fails, the method
 * logs the problem and returns, and a debug reward config also shows a toast. initMonitor
 * registers config and report endpoints under one fixed id, and reportEvent later looks up the
 * monitor instance by that same id.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.content.Context;
import android.util.Log;

import com.apm.insight.MonitorCrash;
import com.bytedance.applog.AppLog;
import com.bytedance.framwork.core.apm.SDKMonitor;
import com.bytedance.framwork.core.apm.SDKMonitorUtils;
import com.bytedance.pangrowth.reward.core.log.ToastUtil;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/*
 * @ability: 处理关于 apm 的初始化.
 *
 */
public class ApmHelper {
    /**
     * Assigned only when MonitorCrash.initSDK returns without throwing, so it stays null if the
     * crash SDK is absent or its initialization fails.
     */
    public static MonitorCrash crashMonitor;

    private static String tag = "APMHelper";

    /**
     * Cached presence flags, so each Class.forName lookup runs at most once per process; the
     * encoding is the one noted above hasCrashSdk.
     */
    private static int crashSdkState = 0;
    private static int monitorSdkState = 0;

    public static void initCrashSdk(Context context) {
        if (!hasCrashSdk()) {
            if (PangrowthManager.getInstance().getRewardConfig().isDebug()) {
                ToastUtil.INSTANCE.showToast(context, "不包含apm crash sdk");
            }
            Log.e(tag, "there is no apm crash sdk in runtime? is that match you expectation?");
            return;
        }
        // Any Throwable from initialization is caught and logged at debug level, so a broken crash
        // SDK never stops the host from starting.
        try {
            // crashPackages and extraFilters are static finals declared further down; class
            // initialization fills them before any static method can run, so they are never null
            // here.
            crashMonitor = MonitorCrash.initSDK(context, "YOUR_APM_AID", LuckyCatSDK.VERSION_CODE,
                    LuckyCatSDK.VERSION_NAME, crashPackages, extraFilters);

        } catch (Throwable throwable) {
            Log.d(tag, "apm init error, check ignore", throwable);
        }
    }

    public static void initMonitor(Context context, int hostAppId) {
        if (!hasMonitorSdk()) {
            if (PangrowthManager.getInstance().getRewardConfig().isDebug()) {
                ToastUtil.INSTANCE.showToast(context, "不包含apm monitor sdk");
            }
            Log.e(tag, "there is no apm monitorsdk in runtime? is that match you expectation?");
            return;
        }
        // The same id string is used for the endpoint setup, initMonitor and the lookup in
        // reportEvent, so all of them must change together.
        final String appId = "YOUR_APM_AID";
        final String channel = "release";
        final String appVersion = "6.7.3";

        JSONObject extendParams = new JSONObject();
        // A put that throws skips the keys after it, and initialization still continues with a
        // partly filled extendParams.
        try {
            extendParams.put("aid", appId);
            extendParams.put("device_id", AppLog.getDid());
            extendParams.put("host_aid", hostAppId);
            extendParams.put("app_version", appVersion);
            extendParams.put("channel", channel);
            extendParams.put("update_version_code", String.valueOf(LuckyCatSDK.VERSION_CODE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both endpoint lists are registered under appId before initMonitor is called with that
        // same id.
        SDKMonitorUtils.setConfigUrl(appId, Arrays.asList("https://apm.example/settings/get"));
        SDKMonitorUtils.setDefaultReportUrl(appId, Collections.singletonList(
                "https://apm.example/monitor/collect/c/performance/"));
        // Uses the application context rather than the caller's context.
        SDKMonitorUtils.initMonitor(context.getApplicationContext(),
                appId, extendParams,
                true,
                new SDKMonitor.IGetExtendParams() {
                    @Override
                    public String getSessionId() {
                        return AppLog.getSessionId();
                    }

                    @Override
                    public Map<String, String> getCommonParams() {
                        return null;
                    }
                });
    }


    /**
     * Does nothing except log an error when the monitor SDK is absent.
     */
    public static void reportEvent(String category, Map<String, String> extraValues, Map<String, Double> metrics) {
        if (!hasMonitorSdk()) {
            Log.e(tag, "there is no apm monitorsdk in runtime. skip the event. is that match you expectation?");
            return;
        }

        SDKMonitor monitor = SDKMonitorUtils.getInstance("YOUR_APM_AID");
        monitor.monitorEvent(category, extraValues, metrics);
    }

    // 0 = not checked yet, 1 = present, 2 = missing
    private static boolean hasCrashSdk() {
        if (crashSdkState == 0) {
            try {
                Class.forName("com.apm.insight.nativecrash.NativeImpl");
                crashSdkState = 1;
            } catch (ClassNotFoundException ex) {
                crashSdkState = 2;
            }
        }
        return crashSdkState == 1;
    }

    /**
     * Same three-state cache as hasCrashSdk, but it probes the monitor utility class.
     */
    private static boolean hasMonitorSdk() {
        if (monitorSdkState == 0) {
            try {
                Class.forName("com.bytedance.framwork.core.apm.SDKMonitorUtils");
                monitorSdkState = 1;
            } catch (ClassNotFoundException ex) {
                monitorSdkState = 2;
            }
        }
        return monitorSdkState == 1;
    }

    /**
     * Package prefixes handed to the crash SDK's initSDK.
     */
    private static final String[] crashPackages = {
            "com.bytedance.pangrowthsdk",
            "com.bytedance.ug",
            "com.bytedance.pangolin.game",
    };

    private static final String[] extraFilters = {};
}
