package com.bytedance.ug.product.luckycat.impl.config;

import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;

/**
 * Stand-in for the red packet SDK's config manager (outside SDK): holds the account applied
 * through RedPackageSDK.applyAccount.
 */
public class LuckyCatToBConfigManager {
    private static final LuckyCatToBConfigManager INSTANCE = new LuckyCatToBConfigManager();

    private PangrowthAccount account;

    public static LuckyCatToBConfigManager getInstance() {
        return INSTANCE;
    }

    public void setAccount(PangrowthAccount account) {
        this.account = account;
    }

    public PangrowthAccount getAccount() {
        return account;
    }

    public boolean isLogin() {
        return account != null && account.isLogin();
    }
}
