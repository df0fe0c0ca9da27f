package com.bytedance.pangrowthsdk.luckycat.api.mode;

/**
 * Stand-in for the red packet SDK's login type (outside SDK). The project only passes it on.
 */
public enum PangrowthLoginType {
}
