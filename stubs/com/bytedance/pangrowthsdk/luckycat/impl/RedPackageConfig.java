package com.bytedance.pangrowthsdk.luckycat.impl;

import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsRedPackageCustomFunc;
import com.bytedance.pangrowthsdk.luckycat.api.basic.ILogService;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IPrivacyConfig;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IWebviewConfig;
import com.bytedance.pangrowthsdk.luckycat.api.basic.login.IAccountService;
import com.bytedance.ug.product.luckycat.impl.config.ILuckyCatImageLoader;
import com.bytedance.ug.sdk.luckycat.api.depend.ILuckyCatCommonAdConfig;

import java.util.Map;

/**
 * Stand-in for the red packet SDK's config (outside SDK, not served by any registry): what the
 * host gives RedPackageSDK.init.
 */
public class RedPackageConfig {
    private boolean debug;
    private Map<String, Object> debugSettings;
    private AbsRedPackageCustomFunc redPackageFunction;
    private String appId;
    private boolean innerInitDp;
    private boolean innerInitMicroApp;
    private IAccountService accountService;
    private ILogService logService;
    private IWebviewConfig webviewConfig;
    private IPrivacyConfig privacyConfig;
    private ILuckyCatImageLoader imageLoader;
    private ILuckyCatCommonAdConfig commonAdConfig;

    public Map<String, Object> getDebugSettings() {
        return debugSettings;
    }

    public AbsRedPackageCustomFunc getRedPackageFunction() {
        return redPackageFunction;
    }

    public String getAppId() {
        return appId;
    }

    public ILogService getLogService() {
        return logService;
    }

    public IWebviewConfig getWebviewConfig() {
        return webviewConfig;
    }

    public static class Builder {
        private final RedPackageConfig config = new RedPackageConfig();

        public Builder isDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder debugSettings(Map<String, Object> debugSettings) {
            config.debugSettings = debugSettings;
            return this;
        }

        public Builder redPackageFunction(AbsRedPackageCustomFunc function) {
            config.redPackageFunction = function;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder isPangrowthInnerInitDp(boolean inner) {
            config.innerInitDp = inner;
            return this;
        }

        public Builder isPangrowthInnerInitMicroApp(boolean inner) {
            config.innerInitMicroApp = inner;
            return this;
        }

        public Builder accountService(IAccountService service) {
            config.accountService = service;
            return this;
        }

        public Builder logService(ILogService service) {
            config.logService = service;
            return this;
        }

        public Builder setWebviewConfig(IWebviewConfig webviewConfig) {
            config.webviewConfig = webviewConfig;
            return this;
        }

        public Builder privacyConfig(IPrivacyConfig privacyConfig) {
            config.privacyConfig = privacyConfig;
            return this;
        }

        public Builder setLuckyCatImageLoader(ILuckyCatImageLoader loader) {
            config.imageLoader = loader;
            return this;
        }

        public Builder setLuckyCatCommonAdConfig(ILuckyCatCommonAdConfig adConfig) {
            config.commonAdConfig = adConfig;
            return this;
        }

        public RedPackageConfig build() {
            return config;
        }
    }
}
