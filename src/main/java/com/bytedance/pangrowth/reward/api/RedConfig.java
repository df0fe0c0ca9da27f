/*
 * Holds the settings for the red-packet feature, built through the nested Builder because the
 * constructor is private. Builder setters return the builder for chaining, and build() copies the
 * collected values into a new RedConfig. The builder supplies non-null defaults for the
 * red-package callbacks and the common ad config, so those two getters return an object unless a
 * caller passes null explicitly. The other services, the debug map and the image loader stay null
 * when not set.
 */
package com.bytedance.pangrowth.reward.api;

import com.bytedance.pangrowthsdk.luckycat.api.basic.IAppConfig;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IPrivacyConfig;
import com.bytedance.pangrowthsdk.luckycat.api.basic.login.IAccountService;
import com.bytedance.ug.product.luckycat.impl.config.ILuckyCatImageLoader;
import com.bytedance.ug.sdk.luckycat.api.depend.ILuckyCatCommonAdConfig;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedPacketConfig;

import java.util.Map;

public class RedConfig {


    /**
     * Defaults to true. It is the only field with a public setter, so it can still be changed
     * after build().
     */
    private boolean isNeedPrecreate = true;

    private AbsRedPackageFunc mCatFunction;
    private IAccountService mAccountService;
    private IRedPacketConfig mRedPacketConfig;

    private boolean autoShowRedPacket = true;

    private IPrivacyConfig mPrivacyConfig;

    /**
     * Stored by reference, so later changes to the passed map are visible through
     * getDebugSettings().
     */
    private Map<String, Object> debugSettings;

    private ILuckyCatImageLoader mLuckyCatImageLoader;

    private IAppConfig mAppConfig;

    private ILuckyCatCommonAdConfig mLuckyCatCommonAdConfig;

    private RedConfig() {}

    public boolean isNeedPrecreate() {
        return isNeedPrecreate;
    }

    public void setNeedPrecreate(boolean needPrecreate) {
        isNeedPrecreate = needPrecreate;
    }

    public AbsRedPackageFunc getCatFunction() {
        return mCatFunction;
    }

    public ILuckyCatImageLoader getLuckyCatImageLoader() {
        return mLuckyCatImageLoader;
    }

    public ILuckyCatCommonAdConfig getLuckyCatCommonAdConfig() {
        return mLuckyCatCommonAdConfig;
    }

    public IAppConfig getAppConfig() {
        return mAppConfig;
    }

    public IAccountService getAccountService() {
        return mAccountService;
    }


    public IRedPacketConfig getRedPacketConfig() {
        return mRedPacketConfig;
    }

    public IPrivacyConfig getPrivacyConfig() {
        return mPrivacyConfig;
    }

    public Map<String, Object> getDebugSettings() {
        return debugSettings;
    }


    public static class Builder {
        private boolean isNeedPrecreate = true;
        /**
         * An anonymous subclass with no overrides. By default pendant clicks get no listener,
         * openSchema returns false, and micro-app and draw-video clicks go on to the reward
         * service.
         */
        private AbsRedPackageFunc mCatFunction = new AbsRedPackageFunc() {
        };
        private IAccountService mAccountService;
        private IRedPacketConfig mRedPacketConfig;
        private IPrivacyConfig mPrivacyConfig;
        private Map<String, Object> debugSettings;
        private ILuckyCatImageLoader mLuckyCatImageLoader;
        private IAppConfig mAppConfig;
        /**
         * This empty anonymous implementation compiles only because the interface leaves no method
         * to implement. It keeps getLuckyCatCommonAdConfig() non-null by default.
         */
        private ILuckyCatCommonAdConfig mLuckyCatCommonAdConfig = new ILuckyCatCommonAdConfig() {
        };


        /**
         * @param loader Lucky Cat Image loader.
         */
        public Builder setLuckyCatImageLoader(ILuckyCatImageLoader loader) {
            this.mLuckyCatImageLoader = loader;
            return this;
        }

        public Builder isNeedPrecreate(boolean needPrecreate) {
            this.isNeedPrecreate = needPrecreate;
            return this;
        }

        /**
         * Passing null replaces the default callbacks, and getCatFunction() then returns null.
         */
        public Builder redPackageFunction(AbsRedPackageFunc catFunction) {
            this.mCatFunction = catFunction;
            return this;
        }

        public Builder accountService(IAccountService service) {
            this.mAccountService = service;
            return this;
        }

        public Builder redPacketConfig(IRedPacketConfig packetConfig) {
            this.mRedPacketConfig = packetConfig;
            return this;
        }

        public Builder privacyConfig(IPrivacyConfig privacyConfig) {
            this.mPrivacyConfig = privacyConfig;
            return this;
        }

        public Builder appConfig(IAppConfig appConfig) {
            this.mAppConfig = appConfig;
            return this;
        }

        public Builder debugSettings(Map<String, Object> debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        /**
         * @param config Lucky Cat Common Ad Config
         */
        public Builder setLuckyCatCommonAdConfig(ILuckyCatCommonAdConfig config) {
            // Passing null replaces the empty default ad config, and the getter then returns null.
            this.mLuckyCatCommonAdConfig = config;
            return this;
        }

        /**
         * Copies each builder value into a fresh instance. Calling it again yields an independent
         * config that shares the same service objects.
         */
        public RedConfig build() {
            RedConfig config = new RedConfig();
            config.mCatFunction = this.mCatFunction;
            config.mAccountService = this.mAccountService;
            config.mRedPacketConfig = this.mRedPacketConfig;
            config.mPrivacyConfig = this.mPrivacyConfig;
            config.isNeedPrecreate = this.isNeedPrecreate;
            config.debugSettings = this.debugSettings;
            config.mLuckyCatImageLoader = this.mLuckyCatImageLoader;
            config.mAppConfig = this.mAppConfig;
            config.mLuckyCatCommonAdConfig = this.mLuckyCatCommonAdConfig;
            return config;
        }
    }

}
