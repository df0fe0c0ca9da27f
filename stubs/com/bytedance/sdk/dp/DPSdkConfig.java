package com.bytedance.sdk.dp;

/**
 * Stand-in for the content SDK's init config (outside SDK, not served by any registry): only the
 * members this project calls. Built with {@link Builder}; DPSdk reads the init listener.
 */
public final class DPSdkConfig {

    private boolean needInitAppLog;
    private boolean debug;
    private LuckConfig luckConfig;
    private InitListener initListener;

    InitListener getInitListener() {
        return initListener;
    }

    /**
     * Told once when init ends. It is an interface so callers can build it as a dynamic proxy.
     */
    public interface InitListener {
        void onInitComplete(boolean isSuccess, String message);
    }

    /**
     * Switch for the SDK's own luck feature.
     */
    public static class LuckConfig {
        public boolean mEnableLuck;
    }

    /**
     * Setters return this for chaining; build returns the config they filled.
     */
    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder needInitAppLog(boolean needInitAppLog) {
            config.needInitAppLog = needInitAppLog;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            config.luckConfig = luckConfig;
            return this;
        }

        public Builder initListener(InitListener initListener) {
            config.initListener = initListener;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
