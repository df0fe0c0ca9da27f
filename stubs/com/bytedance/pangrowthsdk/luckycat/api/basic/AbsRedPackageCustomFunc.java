package com.bytedance.pangrowthsdk.luckycat.api.basic;

import android.content.Context;

import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthDefaultPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.mode.DpSDKClickType;

import java.util.Map;

/**
 * Stand-in for the red packet SDK's host hooks (outside SDK, not served by any registry): the SDK
 * asks these when the user clicks its buttons or pendant. The defaults do nothing.
 */
public abstract class AbsRedPackageCustomFunc {

    public void clickDPButton(Context context, DpSDKClickType clickType, Map<String, String> clickInfo) {
    }

    public void clickMicroAppButton(Context context, String schema) {
    }

    public boolean openSchema(Context context, String schema) {
        return false;
    }

    public IPangrowthPendantClickListener pendantClickListenerProvider() {
        return null;
    }

    public AbsExcitingAdEventCallback excitingAdEventCallbackProvider() {
        return null;
    }

    public IPangrowthDefaultPendantClickListener pendantDefaultClickListenerProvider() {
        return null;
    }
}
