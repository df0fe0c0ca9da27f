package com.bytedance.sdk.dp;

/**
 * Stand-in for the content SDK's page state (outside SDK, not served by any registry). The
 * project only prints it.
 */
public enum DPPageState {
    IDLE,
    LOADING
}
