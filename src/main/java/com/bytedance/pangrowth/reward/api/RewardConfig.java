/*
 * Top-level settings that bundle the app id, the debug and init switches, an ad video event
 * callback, and the video, red-packet, game and wxAuthConfig sub-configs. Instances come only from
 * the nested Builder. build() copies all eleven builder values into a new config, which then
 * offers getters only. Sub-configs are built separately with their own builders and passed in, and
 * any not supplied come back null from their getters.
 */
package com.bytedance.pangrowth.reward.api;

import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;

public class RewardConfig {
    private String appId;
    private boolean debug;
    /**
     * These flags start false here, but build() always overwrites them with the builder values,
     * whose defaults differ.
     */
    private boolean initDpSDK;
    private boolean initMicroGame;
    private boolean initApplog;
    private AbsExcitingAdEventCallback adVideoEventCallback;

    private VideoConfig videoConfig;
    private RedConfig mRedConfig;
    private GameConfig gameConfig;
    private WXAuthConfig wxAuthConfig;

    private String mockSessionId;

    private RewardConfig() {
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public GameConfig getGameConfig() {
        return gameConfig;
    }

    public RedConfig getRedConfig() {
        return mRedConfig;
    }

    public String getMockSessionId() {
        return mockSessionId;
    }

    public WXAuthConfig getWXAuthConfig() {
        return wxAuthConfig;
    }


    public boolean isInitDpSDK() {
        return initDpSDK;
    }

    public boolean isInitMicroGame() {
        return initMicroGame;
    }

    public boolean isInitApplog() {
        return initApplog;
    }

    public AbsExcitingAdEventCallback getAdVideoEventCallback() {
        return adVideoEventCallback;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Prints only appId, debug, the callback, two of the init flags, mockSessionId and mRedConfig
     * under the label PangrowthConfig. RedConfig does not override toString, so it appears as a
     * class name and hash.
     */
    @Override
    public String toString() {
        return "PangrowthConfig{" +
                "appId='" + appId + '\'' +
                ", debug=" + debug +
                ", adVideoEventCallback=" + adVideoEventCallback +
                ", initDpSDK=" + initDpSDK +
                ", initMicroGame=" + initMicroGame +
                ", mockSessionId='" + mockSessionId + '\'' +
                ", mRedConfig=" + mRedConfig +
                '}';
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        /**
         * initDpSDK and initMicroGame default to true and initApplog to false; debug and appId
         * start as false and null.
         */
        private boolean initDpSDK = true;
        private boolean initMicroGame = true;
        private boolean initApplog = false;
        private AbsExcitingAdEventCallback adVideoEventCallback;

        private GameConfig gameConfig;
        private VideoConfig videoConfig;
        private RedConfig redConfig;
        private String mockSessionId;
        private WXAuthConfig wxAuthConfig;

        public Builder wxAuthConfig(WXAuthConfig config) {
            this.wxAuthConfig = config;
            return this;
        }

        public Builder gameConfig(GameConfig config) {
            this.gameConfig = config;
            return this;
        }

        public Builder videoConfig(VideoConfig config) {
            this.videoConfig = config;
            return this;
        }

        /**
         * Stored as given; the RedConfig builder's defaults apply only if that builder made the
         * config.
         */
        public Builder redConfig(RedConfig config) {
            this.redConfig = config;
            return this;
        }

        /**
         * Deprecated, but build() still copies the value and getMockSessionId() still returns it.
         */
        @Deprecated
        public Builder mockSessionId(String sessionId) {
            this.mockSessionId = sessionId;
            return this;
        }

        public Builder initDpSDK(boolean init) {
            this.initDpSDK = init;
            return this;
        }

        public Builder initMicroGame(boolean init) {
            this.initMicroGame = init;
            return this;
        }

        public Builder initApplog(boolean init) {
            this.initApplog = init;
            return this;
        }

        public Builder adVideoEventCallback(AbsExcitingAdEventCallback callback) {
            this.adVideoEventCallback = callback;
            return this;
        }

        /**
         * Not checked for null or empty, so build() accepts a config with no appId.
         */
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Each call returns a separate instance, and later setter calls on this builder leave
         * earlier results unchanged. Referenced sub-configs and callbacks are shared, not copied.
         */
        public RewardConfig build() {
            RewardConfig config = new RewardConfig();
            config.debug = this.debug;
            config.appId = this.appId;
            config.adVideoEventCallback = this.adVideoEventCallback;
            config.initDpSDK = this.initDpSDK;
            config.initMicroGame = this.initMicroGame;
            config.mockSessionId = this.mockSessionId;
            config.mRedConfig = this.redConfig;
            config.gameConfig = this.gameConfig;
            config.videoConfig = this.videoConfig;
            config.wxAuthConfig = this.wxAuthConfig;
            config.initApplog = this.initApplog;
            return config;
        }
    }

}
