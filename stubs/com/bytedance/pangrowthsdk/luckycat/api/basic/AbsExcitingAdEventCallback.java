package com.bytedance.pangrowthsdk.luckycat.api.basic;

/**
 * Stand-in for the red packet SDK's rewarded-ad event callback (outside SDK, not served by any
 * registry). The project only hands it on, so it has no members.
 */
public abstract class AbsExcitingAdEventCallback {
}
