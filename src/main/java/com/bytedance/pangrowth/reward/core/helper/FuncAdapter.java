/*
 * Wraps an optional AbsRedPackageFunc, which may be null, so it can act as the
 * AbsRedPackageCustomFunc the reward SDK calls. Click and schema calls go to the delegate when
 * there is one and otherwise fall back to the parent behavior. The provider methods return the
 * delegate's pendant listener or a built-in one that opens a page, return the ad callback given at
 * construction, and create a default pendant handler once and then reuse it.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.content.Context;
import android.util.Log;

import com.bytedance.pangrowth.dpsdk.DefaultPendantClickHandler;
import com.bytedance.pangrowth.reward.api.AbsRedPackageFunc;
import com.bytedance.pangrowthsdk.base.SDKIncludeStatus;
import com.bytedance.pangrowthsdk.base.SDKIncludeUtils;
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthDefaultPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsRedPackageCustomFunc;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IPangrowthPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.mode.DpSDKClickType;
import com.bytedance.sdk.dp.DPUpdate;
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK;
import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel;

import java.util.Map;

/**
 * 将 AbsRedPackageFunc 适配为 AbsRedPackageCustomFunc
 */
public class FuncAdapter extends AbsRedPackageCustomFunc {

    private final String tag = "funcAdapter";
    /**
     * May be null; every method checks it before use, and a null delegate means base-class
     * behavior or built-in defaults.
     */
    private AbsRedPackageFunc delegate;
    private AbsExcitingAdEventCallback adCallback;
    /**
     * Created on first request in pendantDefaultClickListenerProvider and reused on later calls.
     */
    private DefaultPendantClickHandler defaultPendantListener;

    public FuncAdapter(AbsRedPackageFunc delegate, AbsExcitingAdEventCallback callback) {
        this.delegate = delegate;
        adCallback = callback;
    }

    @Override
    public void clickDPButton(Context context, DpSDKClickType clickType, Map<String, String> clickInfo) {
        super.clickDPButton(context, clickType, clickInfo);
        Log.d(tag, "clickDPButton?" + (delegate != null));
        if (delegate != null) {
            if (SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
                DPUpdate.setExtraFromLuckycat(clickInfo);
            }
            delegate.clickDPButton(context, clickType, clickInfo);
        }

    }

    @Override
    public void clickMicroAppButton(Context context, String schema) {
        super.clickMicroAppButton(context, schema);
        Log.d(tag, "clickMicroAppButton?" + (delegate != null) + " schema:" + schema);
        if (delegate != null) {
            delegate.clickMicroAppButton(context, schema);
        }
    }

    @Override
    public boolean openSchema(Context context, String schema) {
        Log.d(tag, "openSchema?" + (delegate != null));
        if (delegate != null) {
            return delegate.openSchema(context, schema);
        } else {
            return super.openSchema(context, schema);
        }
    }

    /**
     * Prefers a non-null listener from the delegate; if there is no delegate, or it returns null,
     * the built-in pendantClickListener is used. The delegate's provider is called twice here.
     */
    public IPangrowthPendantClickListener pendantClickListenerProvider() {
        Log.d(tag, "ClickListener?" + (delegate != null));
        return delegate != null && delegate.pendantClickListenerProvider() != null
                ? delegate.pendantClickListenerProvider()
                : pendantClickListener;
    }

    /**
     * Returns the callback given at construction, which may be null.
     */
    public AbsExcitingAdEventCallback excitingAdEventCallbackProvider() {
        Log.d(tag, "mAdCallback?" + (adCallback != null));
        return this.adCallback;
    }

    public IPangrowthDefaultPendantClickListener pendantDefaultClickListenerProvider() {
        Log.d(tag, "DefaultListener?" + (defaultPendantListener != null));
        if (defaultPendantListener == null) {
            defaultPendantListener = new DefaultPendantClickHandler();
        }
        return defaultPendantListener;
    }

    /**
     * Built when the instance is constructed. On a click it opens page type 2 with bars hidden and
     * encoding on, and returns true whether or not inTask is set.
     */
    private IPangrowthPendantClickListener pendantClickListener = new IPangrowthPendantClickListener() {
        @Override
        public boolean onPangrowthPendantClick(Context context, boolean inTask) {
            SchemaModel schemaModel = new SchemaModel.Builder()
                    .setPageType(2)
                    .setHideBar(true)
                    .setHideStatusBar(true)
                    .setNeedEncode(true)
                    .setBackButtonColor(false)
                    .setStatusBarTextColor(false)
                    .build();
            LuckyCatSDK.openSchema(context, schemaModel);
            return true;
        }
    };
}
