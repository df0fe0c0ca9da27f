package com.bytedance.ug.sdk.luckycat.api.depend;

/**
 * Stand-in for the reward SDK's common ad config (outside SDK). The project only passes it on.
 */
public interface ILuckyCatCommonAdConfig {
}
