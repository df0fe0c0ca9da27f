/*
 * Checks that RewardLogger writes every message to pangrowth_reward_adclog.txt in the app's files
 * directory, while logcat gets only messages at or above the level set with setLevel. It also
 * checks that ApmHelper's events carry the analytics session id. Logger tags appear with the
 * "pangrowth-reward-" prefix both in logcat and in the file. Each file line is a level letter, the
 * tag, a colon, then the message.
 */
package com.bytedance.pangrowth.reward.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.pangrowth.TestHost;
import com.bytedance.pangrowth.reward.core.helper.AdclogHelper;
import com.bytedance.pangrowth.reward.core.helper.ApmHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's own log file, logcat behind RewardLogger's threshold, and the APM monitor.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardLoggerTest {
    @Test
    public void sdkLogsToItsFileAndReportsToApm() throws IOException {
        assertTrue(TestHost.init(TestHost.rewardConfig(TestHost.redConfig().build()).build()));
        String log = adclog();
        // Lines from several classes share the one file; AdclogHelper's own line below carries no
        // tag prefix.
        assertTrue(log.contains("D pangrowth-reward-PangrowthManager: init start\n"));
        // The did written to the file is the one AppLog holds after init.
        assertTrue(log.contains("I AdclogHelper: cloud did = " + AppLog.getDid() + "\n"));
        assertTrue(log.contains("D pangrowth-reward-RedPackageSDK: init appId=12345"));
        assertNotNull(ApmHelper.crashMonitor);

        ApmHelper.reportEvent("reward_show", Collections.singletonMap("scene", "1002"),
                Collections.singletonMap("cost", 1.5));
        // Both the event name and AppLog's session id must appear in the log TestHost captures,
        // which ties the monitor's session to the analytics one.
        assertTrue(TestHost.contains(TestHost.logLines(), "reward_show"));
        assertTrue(TestHost.contains(TestHost.logLines(), AppLog.getSessionId()));
    }

    @Test
    public void thresholdGatesLogcatButNotTheFile() throws IOException {
        // The full-file equality at the end means the file holds nothing but the lines written
        // below.
        AdclogHelper.INSTANCE.initAdclog(RuntimeEnvironment.getApplication());
        RewardLogger.setLevel(Log.ERROR);
        // Below the ERROR threshold, so it stays out of logcat but is still written to the file.
        RewardLogger.debug("t", "quiet");
        RewardLogger.error("t", "loud");
        RewardLogger.setLevel(Log.DEBUG);
        RewardLogger.warn("t", "now");
        // A null message reaches neither logcat nor the file, even at DEBUG.
        RewardLogger.info("t", null);
        // The level is set through a static call, so it is put back to ERROR rather than left at
        // DEBUG.
        RewardLogger.setLevel(Log.ERROR);

        List<String> logcat = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("pangrowth-reward-t")) {
            logcat.add(item.msg);
        }
        assertEquals(List.of("loud", "now"), logcat);
        assertEquals("D pangrowth-reward-t: quiet\nE pangrowth-reward-t: loud\nW pangrowth-reward-t: now\n", adclog());
    }

    private static String adclog() throws IOException {
        // Reads the whole file as UTF-8; the name and directory are fixed.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pangrowth_reward_adclog.txt");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
