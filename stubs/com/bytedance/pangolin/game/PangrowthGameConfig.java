package com.bytedance.pangolin.game;

import com.bytedance.pangolin.game.luckycat.AbstractGameProvider;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;

/**
 * Stand-in for the micro game SDK's init config (outside SDK, not served by any registry): only
 * the builder setters this project calls. Built with {@link Builder}.
 */
public final class PangrowthGameConfig {

    private final AbsExcitingAdEventCallback adVideoEventCallback;
    private final AbsLoginService loginService;
    private final boolean debug;
    private final String appId;
    private final String excitingVideoId;
    private final boolean hideFeedbackMenu;
    private final AbstractGameProvider gameProvider;
    private final boolean hideShareMenu;
    private final float expressViewAcceptedHeight;
    private final float expressViewAcceptedWidth;
    private final int imageAcceptedHeight;
    private final int imageAcceptedWith;
    private final String siteId;
    private final String channel;
    private final String hostAppName;
    private final int versionCode;
    private final String versionName;
    private final String fileProviderAuthority;

    private PangrowthGameConfig(Builder builder) {
        this.adVideoEventCallback = builder.adVideoEventCallback;
        this.loginService = builder.loginService;
        this.debug = builder.debug;
        this.appId = builder.appId;
        this.excitingVideoId = builder.excitingVideoId;
        this.hideFeedbackMenu = builder.hideFeedbackMenu;
        this.gameProvider = builder.gameProvider;
        this.hideShareMenu = builder.hideShareMenu;
        this.expressViewAcceptedHeight = builder.expressViewAcceptedHeight;
        this.expressViewAcceptedWidth = builder.expressViewAcceptedWidth;
        this.imageAcceptedHeight = builder.imageAcceptedHeight;
        this.imageAcceptedWith = builder.imageAcceptedWith;
        this.siteId = builder.siteId;
        this.channel = builder.channel;
        this.hostAppName = builder.hostAppName;
        this.versionCode = builder.versionCode;
        this.versionName = builder.versionName;
        this.fileProviderAuthority = builder.fileProviderAuthority;
    }

    /**
     * Setters return this for chaining; build copies the values into a new config.
     */
    public static class Builder {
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

        public Builder AdVideoEventCallback(AbsExcitingAdEventCallback callback) {
            this.adVideoEventCallback = callback;
            return this;
        }

        public Builder absLoginService(AbsLoginService loginService) {
            this.loginService = loginService;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder excitingVideoId(String excitingVideoId) {
            this.excitingVideoId = excitingVideoId;
            return this;
        }

        public Builder hideFeedbackMenu(boolean hideFeedbackMenu) {
            this.hideFeedbackMenu = hideFeedbackMenu;
            return this;
        }

        public Builder absGameProvider(AbstractGameProvider gameProvider) {
            this.gameProvider = gameProvider;
            return this;
        }

        public Builder hideShareMenu(boolean hideShareMenu) {
            this.hideShareMenu = hideShareMenu;
            return this;
        }

        public Builder expressViewAcceptedHeight(float height) {
            this.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder expressViewAcceptedWidth(float width) {
            this.expressViewAcceptedWidth = width;
            return this;
        }

        public Builder imageAcceptedHeight(int height) {
            this.imageAcceptedHeight = height;
            return this;
        }

        public Builder imageAcceptedWith(int width) {
            this.imageAcceptedWith = width;
            return this;
        }

        public Builder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder hostAppName(String hostAppName) {
            this.hostAppName = hostAppName;
            return this;
        }

        public Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder fileProviderAuthority(String authority) {
            this.fileProviderAuthority = authority;
            return this;
        }

        public PangrowthGameConfig build() {
            return new PangrowthGameConfig(this);
        }
    }
}
