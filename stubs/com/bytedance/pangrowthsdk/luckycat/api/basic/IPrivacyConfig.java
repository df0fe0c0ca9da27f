package com.bytedance.pangrowthsdk.luckycat.api.basic;

/**
 * Stand-in for the red packet SDK's privacy config (outside SDK). The project only passes it on.
 */
public interface IPrivacyConfig {
}
