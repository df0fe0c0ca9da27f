package com.bytedance.pangrowthsdk.luckycat.api.basic;

/**
 * Stand-in for the red packet SDK's webview config (outside SDK).
 */
public interface IWebviewConfig {
    boolean isNeedPrecreate();
}
