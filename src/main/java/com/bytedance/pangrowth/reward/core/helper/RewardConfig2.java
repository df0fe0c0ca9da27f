package com.bytedance.pangrowth.reward.core.helper;

/**
 * Process-wide singleton. Values are stored as given, including null, with no validation, and
 * nothing in this class reads them back.
 */
public class RewardConfig2 {
    public static final RewardConfig2 INSTANCE = new RewardConfig2();
    private String appId;
    private String appName;
    private String token;
    private String channel;
    private boolean debug;

    public void setToken(String app_token) {
        this.token = app_token;
    }

    public void setAppName(String s) {
        this.appName = s;
    }

    public void setChannel(String s) {
        this.channel = s;
    }

    public void setAppId(String app_id) {
        this.appId = app_id;
    }

    public void setDebug(boolean b) {
        this.debug = b;
    }
}
