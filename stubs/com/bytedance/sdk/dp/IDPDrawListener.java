package com.bytedance.sdk.dp;

/**
 * Stand-in for the content SDK's draw widget listener (outside SDK, not served by any registry):
 * only the method the stand-in widget calls, an empty default.
 */
public abstract class IDPDrawListener {

    /**
     * Called by the draw widget when backRefresh finishes.
     */
    public void onDPRefreshFinish() {
    }
}
