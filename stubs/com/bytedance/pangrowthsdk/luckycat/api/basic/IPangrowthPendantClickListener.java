package com.bytedance.pangrowthsdk.luckycat.api.basic;

import android.content.Context;

/**
 * Stand-in for the red packet SDK's pendant click listener (outside SDK): true when the click was
 * handled.
 */
public interface IPangrowthPendantClickListener {
    boolean onPangrowthPendantClick(Context context, boolean inTask);
}
