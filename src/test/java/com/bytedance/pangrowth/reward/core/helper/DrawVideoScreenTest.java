/*
 * Drives DefaultDrawVideoFullScreenActivity under Robolectric, moving the main looper's clock by
 * hand so the 3 second back-press window can be timed exactly. One test covers three activities in
 * order. The first is opened before TestHost.init. The second is opened after init and gets its
 * second press at 2.5 s. The third gets its second press at 3.5 s. The order matters because the
 * later two screens rely on init having run.
 */
package com.bytedance.pangrowth.reward.core.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.pangrowth.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Back on the draw video screen: it leaves at once without a content widget; with one, the first
 * press refreshes and a second within 3 seconds leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawVideoScreenTest {

    @Test
    public void backRefreshesFirstAndLeavesWithinThreeSeconds() {
        idleFor(10_000);
        DefaultDrawVideoFullScreenActivity blank = open();
        blank.onBackPressed();
        assertTrue(blank.isFinishing());

        assertTrue(TestHost.init(TestHost.rewardConfig(TestHost.redConfig().build()).debug(true).build()));
        DefaultDrawVideoFullScreenActivity screen = open();
        screen.onBackPressed();
        // A first press on a screen opened after init does not finish it; the refresh callback's
        // log line shows what ran instead.
        assertFalse(screen.isFinishing());
        assertTrue(TestHost.contains(TestHost.logLines(), "DefaultDrawVideoFullScreenActivity: onDPRefreshFinish"));
        // 2.5 s of looper time keeps the second press inside the 3 s window, so this press
        // finishes the screen.
        idleFor(2_500);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        DefaultDrawVideoFullScreenActivity slow = open();
        slow.onBackPressed();
        // 3.5 s is past the window, so the second press below does not finish the screen.
        idleFor(3_500);
        slow.onBackPressed();
        assertFalse(slow.isFinishing());
    }

    private static DefaultDrawVideoFullScreenActivity open() {
        return Robolectric.buildActivity(DefaultDrawVideoFullScreenActivity.class).setup().get();
    }

    /**
     * Advances the paused main looper's clock and runs the tasks that fall due, so the window is
     * crossed without real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
