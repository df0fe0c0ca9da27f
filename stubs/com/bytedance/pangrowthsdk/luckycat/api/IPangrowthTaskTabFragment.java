package com.bytedance.pangrowthsdk.luckycat.api;

/**
 * Stand-in for the red packet SDK's task tab page (outside SDK, not served by any registry). The
 * project only hands it to the host.
 */
public interface IPangrowthTaskTabFragment {
}
