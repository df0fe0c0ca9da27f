/*
 * With initApplog false, init does not start AppLog itself and does not answer until the host's
 * AppLog has a device id. The answer stays null after the looper idles. After AppLog.init it is
 * still null until the next idle, which shows that the finish is posted to the main thread rather
 * than run on the caller's stack.
 */
package com.bytedance.pangrowth.reward;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.pangrowth.TestHost;
import com.bytedance.pangrowth.reward.api.RewardSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * When the host starts AppLog itself, init waits for the device id and then finishes on the main
 * thread.
 */
@RunWith(RobolectricTestRunner.class)
public class InitWaitsForDidTest {

    @Test
    public void initFinishesOnceTheHostsAppLogHasADeviceId() {
        Boolean[] result = new Boolean[1];
        RewardSDK.INSTANCE.init(TestHost.rewardConfig(TestHost.redConfig().build()).initApplog(false).build(),
                RuntimeEnvironment.getApplication(), success -> result[0] = success);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result[0]);

        // "12345" is the same value as TestHost.APP_ID.
        AppLog.init(RuntimeEnvironment.getApplication(), new InitConfig("12345", "host"));
        assertNull(result[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result[0]);
    }
}
