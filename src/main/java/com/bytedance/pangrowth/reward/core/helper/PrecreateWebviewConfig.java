/*
 * Gives the red packet SDK a fixed answer chosen at construction; isNeedPrecreate can never return
 * anything else afterwards.
 */
package com.bytedance.pangrowth.reward.core.helper;

import com.bytedance.pangrowthsdk.luckycat.api.basic.IWebviewConfig;

/**
 * Tells the red packet SDK whether to precreate its webview.
 */
public class PrecreateWebviewConfig implements IWebviewConfig {
    private final boolean needPrecreate;

    public PrecreateWebviewConfig(boolean needPrecreate) {
        this.needPrecreate = needPrecreate;
    }

    @Override
    public boolean isNeedPrecreate() {
        return needPrecreate;
    }
}
