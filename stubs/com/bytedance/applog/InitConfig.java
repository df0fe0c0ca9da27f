/*
 * AppLog reads only autoStart; aid, channel, uri config and the AB flag are stored and never read.
 */
package com.bytedance.applog;

/**
 * Stand-in for the analytics SDK's init config (outside SDK, not served by any registry): only
 * the members this project calls. AppLog reads the auto start flag.
 */
public class InitConfig {

    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean abEnable;
    private boolean autoStart;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    boolean isAutoStart() {
        return autoStart;
    }
}
