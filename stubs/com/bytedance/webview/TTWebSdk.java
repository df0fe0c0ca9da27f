package com.bytedance.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * Stand-in for the TT WebView kernel (outside SDK, not served by any registry; a renderer, so only
 * a plain one): the system WebView serves, and init succeeds for a non-empty app id.
 */
public class TTWebSdk {

    public static boolean initTTWebView(Context context, String appId) {
        boolean loaded = !TextUtils.isEmpty(appId);
        Log.i("TTWebSdk", "init appId=" + appId + " loaded=" + loaded);
        return loaded;
    }
}
