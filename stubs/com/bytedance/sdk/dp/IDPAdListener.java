package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Stand-in for the content SDK's ad event listener (outside SDK, not served by any registry):
 * only the methods this project overrides, each an empty default.
 */
public abstract class IDPAdListener {

    public void onDPAdShow(Map<String, Object> map) {
    }

    public void onDPAdPlayStart(Map<String, Object> map) {
    }

    public void onDPAdPlayPause(Map<String, Object> map) {
    }

    public void onDPAdPlayContinue(Map<String, Object> map) {
    }

    public void onDPAdPlayComplete(Map<String, Object> map) {
    }

    public void onDPAdClicked(Map<String, Object> map) {
    }
}
