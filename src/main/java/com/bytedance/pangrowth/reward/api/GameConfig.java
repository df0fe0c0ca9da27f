/*
 * Holds the settings for the game feature, created only through the nested Builder because the
 * constructor is private. A caller chains Builder setters, each returning the same builder, then
 * calls build(), which copies every builder field into a fresh GameConfig. After that the instance
 * cannot change, since it exposes getters only. Object references such as the game provider and
 * login service are stored as given, so the built config shares them with whoever passed them in.
 */
package com.bytedance.pangrowth.reward.api;

import com.bytedance.pangolin.game.luckycat.AbstractGameProvider;
import com.bytedance.pangrowthsdk.luckycat.api.basic.login.IAccountService;

public class GameConfig {
    private String channel;
    /**
     * Both menu flags default to true, meaning hidden, when the matching builder setter is not
     * called.
     */
    private boolean hideShareMenu = true;
    private boolean hideFeedbackMenu = true;
    private String hostAppName;
    private String excitingVideoId;
    private String fileProviderAuthority;
    /**
     * Stays 0 unless the builder sets versionCode; nothing requires a positive value.
     */
    private int versionCode;
    private String versionName;
    private String siteId;
    /**
     * The express view size starts at 500 by 500 and the image size at 1080 by 1920. build()
     * overwrites these initializers, so the builder's matching defaults are the ones that actually
     * apply.
     */
    private float expressViewAcceptedWidth = 500f;
    private float expressViewAcceptedHeight = 500f;
    private int imageAcceptedWith = 1080;
    private int imageAcceptedHeight = 1920;

    private AbstractGameProvider gameProvider;
    private IAccountService loginService;

    /**
     * Private, so instances come only from Builder.build().
     */
    private GameConfig() {}

    public String getHostAppName() {
        return hostAppName;
    }

    public String getChannel() {
        return channel;
    }

    public String getExcitingVideoId() {
        return excitingVideoId;
    }

    public boolean isHideShareMenu() {
        return hideShareMenu;
    }

    public boolean isHideFeedbackMenu() {
        return hideFeedbackMenu;
    }
    
    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getSiteId() {return siteId;}

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public int getImageAcceptedWith() {
        return imageAcceptedWith;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public AbstractGameProvider getGameProvider() {
        return gameProvider;
    }

    public IAccountService getGameLoginService() {
        return loginService;
    }

    /**
     * Can be reused: each build() call produces a separate GameConfig from the current values, and
     * later setter calls do not alter configs already built.
     */
    public static class Builder {

        private String channel;
        private boolean hideShareMenu = true;
        private boolean hideFeedbackMenu = true;
        private String hostAppName;
        private String excitingVideoId;
        private String fileProviderAuthority;
        private int versionCode;
        private String versionName;
        private String siteId;
        private float expressViewAcceptedWidth = 500f;
        private float expressViewAcceptedHeight = 500f;
        private int imageAcceptedWith = 1080;
        private int imageAcceptedHeight = 1920;
        private AbstractGameProvider gameProvider;
        private IAccountService loginService;

        public Builder() {

        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder abstractGameProvider(AbstractGameProvider provider) {
            this.gameProvider = provider;
            return this;
        }

        /**
         * No range check is made here or in build(), so a zero or negative size is stored as is.
         */
        public Builder imageAcceptedWith(int w) {
            this.imageAcceptedWith = w;
            return this;
        }

        public Builder imageAcceptedHeight(int h) {
            this.imageAcceptedHeight = h;
            return this;
        }

        public Builder expressViewAcceptedWidth(float w) {
            this.expressViewAcceptedWidth = w;
            return this;
        }

        public Builder expressViewAcceptedHeight(float h) {
            this.expressViewAcceptedHeight = h;
            return this;
        }

        public Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder fileProviderAuthority(String authority) {
            this.fileProviderAuthority = authority;
            return this;
        }

        public Builder excitingVideoId(String id) {
            this.excitingVideoId = id;
            return this;
        }

        public Builder hostAppName(String name) {
            this.hostAppName = name;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder hideShareMenu(boolean hidden) {
            this.hideShareMenu = hidden;
            return this;
        }

        public Builder hideFeedbackMenu(boolean hidden) {
            this.hideFeedbackMenu = hidden;
            return this;
        }

        /**
         * Kept apart from the account service held by RedConfig; this one is read back through
         * getGameLoginService().
         */
        public Builder gameLoginService(IAccountService loginService) {
            this.loginService = loginService;
            return this;
        }

        /**
         * Copies the fields one by one. A field added to both classes must also be assigned here,
         * or the built config keeps the class's own initial value.
         */
        public GameConfig build() {
            GameConfig config = new GameConfig();
            config.channel = this.channel;
            config.excitingVideoId = this.excitingVideoId;
            config.gameProvider = this.gameProvider;
            config.expressViewAcceptedHeight = this.expressViewAcceptedHeight;
            config.expressViewAcceptedWidth = this.expressViewAcceptedWidth;
            config.imageAcceptedHeight = this.imageAcceptedHeight;
            config.imageAcceptedWith = this.imageAcceptedWith;
            config.fileProviderAuthority = this.fileProviderAuthority;
            config.hideFeedbackMenu = this.hideFeedbackMenu;
            config.hideShareMenu = this.hideShareMenu;
            config.siteId = this.siteId;
            config.hostAppName = this.hostAppName;
            config.versionCode = this.versionCode;
            config.versionName = this.versionName;
            config.loginService = this.loginService;
            return config;
        }
    }


}
