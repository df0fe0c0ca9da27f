package com.bytedance.sdk.dp;

import android.content.Context;

/**
 * Stand-in for the content SDK's entry point (outside SDK, not served by any registry): only the
 * members this project calls. Init finishes at once and tells the config's listener.
 */
public final class DPSdk {

    private static final String VERSION = "4.1.0.0";

    private static volatile boolean initSuccess;

    private DPSdk() {
    }

    /**
     * Marks the SDK as inited, then calls the config's init listener (if any) on this thread with
     * success and a message naming the config.
     */
    public static void init(Context context, String configName, DPSdkConfig config) {
        initSuccess = true;
        DPSdkConfig.InitListener listener = config != null ? config.getInitListener() : null;
        if (listener != null) {
            listener.onInitComplete(true, "inited with config " + configName);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static String getVersion() {
        return VERSION;
    }

    /**
     * Returns a factory whose draw widgets show the extra last set through DPUpdate.
     */
    public static IDPWidgetFactory factory() {
        return DPDrawWidget::new;
    }
}
