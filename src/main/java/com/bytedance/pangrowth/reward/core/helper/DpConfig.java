/*
 * Keeps the host's app id, app name, token, channel and debug flag on one shared instance, set
 * through plain setters.
 */
package com.bytedance.pangrowth.reward.core.helper;

/**
 * Process-wide singleton. Values are stored as given, including null, with no validation, and
 * nothing in this class reads them back.
 */
public class DpConfig {
    public static final DpConfig INSTANCE = new DpConfig();
    private String appId;
    private String appName;
    private String token;
    private String channel;
    /**
     * Stays false until setDebug runs.
     */
    private boolean debug;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
