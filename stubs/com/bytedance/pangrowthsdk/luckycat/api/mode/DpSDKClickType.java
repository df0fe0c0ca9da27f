package com.bytedance.pangrowthsdk.luckycat.api.mode;

/**
 * Stand-in for the red packet SDK's content button type (outside SDK).
 */
public enum DpSDKClickType {
    DRAW_VIDEO
}
