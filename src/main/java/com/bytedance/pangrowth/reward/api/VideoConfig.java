/*
 * Holds the settings for the video part: a config name, the dpPartner and dpSecureKey strings, and
 * an init callback. The private constructor leaves the Builder as the only way to create one, and
 * build() copies all four values into a new instance.
 */
package com.bytedance.pangrowth.reward.api;

public class VideoConfig {

    private String configName;
    private String dpPartner;
    private String dpSecureKey;
    private IDPInitCallback initListener;

    private VideoConfig() {
    }

    public String getDpPartner() {
        return dpPartner;
    }

    public String getDpSecureKey() {
        return dpSecureKey;
    }

    public String getConfigName() {
        return configName;
    }

    public IDPInitCallback getInitListener() {
        return initListener;
    }

    /**
     * Every field starts null and no setter checks its input, so an unset value reaches the
     * getters as null.
     */
    public static class Builder {

        private String configName;
        private String dpPartner;
        private String dpSecureKey;
        private IDPInitCallback initListener;

        public Builder() {
        }

        public Builder configName(String configName) {
            this.configName = configName;
            return this;
        }

        public Builder dpPartner(String dpPartner) {
            this.dpPartner = dpPartner;
            return this;
        }

        public Builder dpSecureKey(String dpSecureKey) {
            this.dpSecureKey = dpSecureKey;
            return this;
        }

        public Builder initListener(IDPInitCallback initListener) {
            this.initListener = initListener;
            return this;
        }

        /**
         * Each call makes a fresh, separate config from the builder's current values.
         */
        public VideoConfig build() {
            VideoConfig config = new VideoConfig();
            config.configName = this.configName;
            config.dpPartner = this.dpPartner;
            config.dpSecureKey = this.dpSecureKey;
            config.initListener = this.initListener;
            return config;
        }
    }
}
