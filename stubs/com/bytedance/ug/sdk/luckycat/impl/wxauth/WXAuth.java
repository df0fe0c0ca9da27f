package com.bytedance.ug.sdk.luckycat.impl.wxauth;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the reward SDK's WeChat auth (outside SDK, not served by any registry; a sign-in
 * service, so only a plain one): keeps the app id, token provider and listener; regToWX takes the
 * provider's tokens as the current ones and tells the listener.
 */
public class WXAuth {
    private static WXAuth instance;

    private String appId;
    private ITokenProvider tokenProvider;
    private ITokenListener tokenListener;

    public static synchronized WXAuth getInstance(Context context) {
        if (instance == null) {
            instance = new WXAuth();
        }
        return instance;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeveloperTokenProvider(ITokenProvider provider) {
        this.tokenProvider = provider;
    }

    public void registerDeveloperTokenListener(ITokenListener listener) {
        this.tokenListener = listener;
    }

    public void regToWX() {
        Log.i("WXAuth", "regToWX appId=" + appId);
        if (tokenProvider != null && tokenListener != null) {
            tokenListener.onTokenUpdate(tokenProvider.provideAccessToken(), tokenProvider.provideRefreshToken(),
                    tokenProvider.provideOpenId());
        }
    }
}
