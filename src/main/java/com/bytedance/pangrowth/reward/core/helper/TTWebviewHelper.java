/*
 * Starts the TT webview kernel, remembers whether that worked and logs the result on request. It
 * also tells whether the current process is a secondary one.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.pangrowth.reward.core.log.RewardLogger;
import com.bytedance.pangrowth.reward.utils.ProcessUtils;
import com.bytedance.webview.TTWebSdk;

public class TTWebviewHelper {
    public static final TTWebviewHelper INSTANCE = new TTWebviewHelper();

    /**
     * initRun tells "init never called" apart from "init called and failed", so reportLoaded stays
     * silent only in the first case.
     */
    private boolean initRun;
    private boolean loaded;

    public void initTtWeb(Context context, String appId) {
        loaded = TTWebSdk.initTTWebView(context, appId);
        initRun = true;
    }

    /**
     * True when this process is not the app's main one, whose name is the package name.
     */
    public boolean isNonMainProcess(Context context) {
        // A null name from ProcessUtils never equals the package name, so an unknown process
        // counts as non-main. Example: "host:miniapp" against "host" gives true.
        return !TextUtils.equals(ProcessUtils.getProcessName(context), context.getPackageName());
    }

    /**
     * Once init has run, reports whether the kernel was initialised.
     */
    public void reportLoaded() {
        if (initRun) {
            RewardLogger.info("TTWebviewHelper", "tt webview loaded: " + loaded);
        }
    }
}
