package com.bytedance.sdk.dp;

import android.view.View;

import java.util.Map;

/**
 * Stand-in for the content SDK's luck event listener (outside SDK, not served by any registry):
 * only the methods this project overrides, each an empty default.
 */
public abstract class IDPLuckListener {

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }

    public void onDPGridItemClick(Map<String, Object> map) {
    }

    public void onDPNewsDetailExit2() {
    }

    public void onDPNewsDetailLoadingOver(Map<String, Object> map) {
    }

    public void onDPNewsDetailEnter(Map<String, Object> map) {
    }

    public void onDPNewsDetailScrollChange(View view, int i, int i1, int i2) {
    }
}
