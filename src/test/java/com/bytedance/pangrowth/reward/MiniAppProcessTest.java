/*
 * Makes ActivityManager list the current pid under the name package + ":miniapp".
 * ProcessUtils.getProcessName then returns a name other than the package name, so the process
 * counts as a secondary one. Init is expected to answer true without any red packet log line or
 * gold pendant. The SDK should also report that this process needs its own TT webview init.
 */
package com.bytedance.pangrowth.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.bytedance.pangrowth.TestHost;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.bytedance.ug.product.luckycat.api.LuckyCatToBSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * In the mini app process only the game SDK starts, and init still answers true.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniAppProcessTest {

    @Test
    public void miniAppProcessStartsNoRedPacket() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        // The pid must equal myPid for ProcessUtils to pick this entry, and any name other than
        // the package name counts as non-main.
        process.processName = app.getPackageName() + ":miniapp";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        assertTrue(TestHost.init(TestHost.rewardConfig(TestHost.redConfig().build()).build()));
        assertNull(TestHost.lastRedPackageLog());
        assertFalse(LuckyCatToBSDK.getIsGoldPendant());
        assertTrue(RewardSDK.INSTANCE.needInitTTWebViewIndependent(app));
    }
}
