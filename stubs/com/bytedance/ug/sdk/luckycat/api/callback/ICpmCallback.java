package com.bytedance.ug.sdk.luckycat.api.callback;

/**
 * Stand-in for the reward SDK's callback (outside SDK, not served by any registry). The stand-in
 * has no ad revenue to report, so it calls nothing here.
 */
public interface ICpmCallback {
}
