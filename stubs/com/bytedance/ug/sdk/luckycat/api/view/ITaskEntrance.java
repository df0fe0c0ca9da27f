package com.bytedance.ug.sdk.luckycat.api.view;

/**
 * Stand-in for the reward SDK's task entrance (outside SDK); it is created as a View.
 */
public interface ITaskEntrance {
}
