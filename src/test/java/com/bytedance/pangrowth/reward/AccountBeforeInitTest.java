/*
 * Checks the ordering rule for an account set before init. The account is held back, so getAccount
 * still returns null, and init applies it before it calls the host's callback.
 */
package com.bytedance.pangrowth.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.annotation.NonNull;

import com.bytedance.pangrowth.TestHost;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An account set before init waits, and is applied before the host hears the init result.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBeforeInitTest {

    @Test
    public void accountSetBeforeInitIsAppliedBeforeTheHostIsTold() {
        PangrowthAccount account = new PangrowthAccount(9, true, "session");
        RewardSDK.INSTANCE.updateAccount(account);
        // Null here shows that updateAccount before init has not applied the account yet.
        assertNull(RewardSDK.INSTANCE.getAccount());

        PangrowthAccount[] seenInCallback = new PangrowthAccount[1];
        RewardSDK.INSTANCE.init(TestHost.rewardConfig(TestHost.redConfig().build()).build(),
                RuntimeEnvironment.getApplication(), success -> seenInCallback[0] = RewardSDK.INSTANCE.getAccount());
        // Nothing idles the looper in between, so this also expects init to call back
        // synchronously with initApplog true. A callback that had not run yet would leave null and
        // fail the test.
        assertEquals(account, seenInCallback[0]);
    }
}
