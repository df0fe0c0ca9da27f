package com.bytedance.ug.product.luckycat.api;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;

/**
 * Stand-in for the red packet SDK's product module (outside SDK, not served by any registry): the
 * gold pendant shows once the red packet SDK is initialised.
 */
public class LuckyCatToBSDK {

    public static boolean getIsGoldPendant() {
        return RedPackageSDK.isInited();
    }
}
