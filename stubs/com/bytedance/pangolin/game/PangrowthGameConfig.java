/*
 * All builder setters write into the single config the Builder creates, so build returns that same
 * object every time, and setters called after build still change it. None of the stored fields is
 * read anywhere.
 */
package com.bytedance.pangolin.game;

import com.bytedance.pangolin.game.luckycat.AbstractGameProvider;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;

/**
 * Stand-in for the micro game SDK's init config (outside SDK, not served by any registry): only
 * the builder setters this project calls. Built with {@link Builder}.
 */
public final class PangrowthGameConfig {

    private AbsExcitingAdEventCallback adVideoEventCallback;
    private AbsLoginService loginService;
    private boolean debug;
    private String appId;
    private String excitingVideoId;
    private boolean hideFeedbackMenu;
    private AbstractGameProvider gameProvider;
    private boolean hideShareMenu;
    private float expressViewAcceptedHeight;
    private float expressViewAcceptedWidth;
    private int imageAcceptedHeight;
    private int imageAcceptedWith;
    private String siteId;
    private String channel;
    private String hostAppName;
    private int versionCode;
    private String versionName;
    private String fileProviderAuthority;

    /**
     * Setters return this for chaining; build returns the config they filled.
     */
    public static class Builder {
        private final PangrowthGameConfig config = new PangrowthGameConfig();

        public Builder AdVideoEventCallback(AbsExcitingAdEventCallback callback) {
            config.adVideoEventCallback = callback;
            return this;
        }

        public Builder absLoginService(AbsLoginService loginService) {
            config.loginService = loginService;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder excitingVideoId(String excitingVideoId) {
            config.excitingVideoId = excitingVideoId;
            return this;
        }

        public Builder hideFeedbackMenu(boolean hideFeedbackMenu) {
            config.hideFeedbackMenu = hideFeedbackMenu;
            return this;
        }

        public Builder absGameProvider(AbstractGameProvider gameProvider) {
            config.gameProvider = gameProvider;
            return this;
        }

        public Builder hideShareMenu(boolean hideShareMenu) {
            config.hideShareMenu = hideShareMenu;
            return this;
        }

        public Builder expressViewAcceptedHeight(float height) {
            config.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder expressViewAcceptedWidth(float width) {
            config.expressViewAcceptedWidth = width;
            return this;
        }

        public Builder imageAcceptedHeight(int height) {
            config.imageAcceptedHeight = height;
            return this;
        }

        public Builder imageAcceptedWith(int width) {
            config.imageAcceptedWith = width;
            return this;
        }

        public Builder siteId(String siteId) {
            config.siteId = siteId;
            return this;
        }

        public Builder channel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder hostAppName(String hostAppName) {
            config.hostAppName = hostAppName;
            return this;
        }

        public Builder versionCode(int versionCode) {
            config.versionCode = versionCode;
            return this;
        }

        public Builder versionName(String versionName) {
            config.versionName = versionName;
            return this;
        }

        public Builder fileProviderAuthority(String authority) {
            config.fileProviderAuthority = authority;
            return this;
        }

        public PangrowthGameConfig build() {
            return config;
        }
    }
}
