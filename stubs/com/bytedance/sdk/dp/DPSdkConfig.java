package com.bytedance.sdk.dp;

/**
 * Stand-in for the content SDK's init config (outside SDK, not served by any registry): only the
 * members this project calls. Built with {@link Builder}; DPSdk reads the init listener.
 */
public final class DPSdkConfig {

    private final boolean needInitAppLog;
    private final boolean debug;
    private final LuckConfig luckConfig;
    private final InitListener initListener;

    private DPSdkConfig(Builder builder) {
        this.needInitAppLog = builder.needInitAppLog;
        this.debug = builder.debug;
        this.luckConfig = builder.luckConfig;
        this.initListener = builder.initListener;
    }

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
     * Setters return this for chaining; build copies the values into a new config.
     */
    public static class Builder {
        private boolean needInitAppLog;
        private boolean debug;
        private LuckConfig luckConfig;
        private InitListener initListener;

        public Builder needInitAppLog(boolean needInitAppLog) {
            this.needInitAppLog = needInitAppLog;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            this.luckConfig = luckConfig;
            return this;
        }

        public Builder initListener(InitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
