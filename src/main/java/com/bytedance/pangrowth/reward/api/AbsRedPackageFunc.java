/*
 * Default callbacks for red-packet entry points, which subclasses override one at a time. Nothing
 * here is abstract, so an empty anonymous subclass works. The two click handlers forward to the
 * IRewardService fetched from ServiceLocator.
 */
package com.bytedance.pangrowth.reward.api;

import android.app.Activity;
import android.content.Context;

import com.bytedance.pangrowth.reward.utils.ServiceLocator;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IPangrowthPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.mode.DpSDKClickType;

import java.util.Map;

public abstract class AbsRedPackageFunc {
    /**
     * @return 默认返回null
     */
    public IPangrowthPendantClickListener pendantClickListenerProvider() {
        return null;
    }


    /**
     * 打开链接，默认返回false。
     *
     * @param schema 需要跳转的链接
     */
    public boolean openSchema(Context context, String schema) {
        return false;
    }

    public void clickMicroAppButton(Context context, String schema) {
        // Only an Activity context is forwarded; an application or service context makes this call
        // do nothing.
        if (context instanceof Activity) {
            ServiceLocator.instance().get(IRewardService.class).openGameSchema((Activity) context, schema);
        }
    }

    /**
     * @param context context
     * @param type 点击的类型
     * @param extra 扩展参数
     */
    public void clickDPButton(Context context, DpSDKClickType type, Map<String, String> extra) {
        // Other click types are ignored; only DRAW_VIDEO opens the default draw-video screen, with
        // extra passed through unchanged.
        if (type == DpSDKClickType.DRAW_VIDEO) {
            ServiceLocator.instance().get(IRewardService.class).openDefaultDrawVideoActivity(context, extra);
        }
    }
}
