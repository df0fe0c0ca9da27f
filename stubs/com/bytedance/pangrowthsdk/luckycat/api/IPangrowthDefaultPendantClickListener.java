package com.bytedance.pangrowthsdk.luckycat.api;

import android.view.View;

/**
 * Stand-in for the red packet SDK's default pendant click listener (outside SDK).
 */
public interface IPangrowthDefaultPendantClickListener {
    void clickPendantDefault(String triggerStr, View view, boolean isRewardFinish, String taskKey);
}
