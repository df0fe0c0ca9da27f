/*
 * Sends a micro game schema to the game SDK only when that SDK reports itself as included, and
 * otherwise records an error line.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.app.Activity;

import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.bytedance.pangrowth.reward.core.log.RewardLogger;
import com.bytedance.pangrowthsdk.base.SDKIncludeStatus;
import com.bytedance.pangrowthsdk.base.SDKIncludeUtils;

public class GameSchemaHelper {

    /**
     * Opens the micro game for the schema through the game SDK; without that SDK it is only logged.
     */
    public static void launchSchema(Activity activity, String schema) {
        // The include check runs first, so PangrowthGameSDK is never touched when the status says
        // the SDK is absent. The schema is passed on as given.
        if (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            PangrowthGameSDK.launchBySchema(activity, schema);
        } else {
            RewardLogger.error("GameSchemaHelper", "game sdk not included, can not open " + schema);
        }
    }
}
