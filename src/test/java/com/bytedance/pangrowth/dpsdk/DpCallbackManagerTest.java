/*
 * Drives DpCallbackManager's content, ad, pendant and lifecycle callbacks. Each outcome is checked
 * through the red packet SDK's last log line, which names the caller and the running state. The
 * SDK is started once with a short article notify duration. After every test the task-done flag is
 * reset, so a test that marks the task done cannot affect the next one. Pendants come from
 * getLuckView with a scene number, and each one's first child is its tip TextView.
 */
package com.bytedance.pangrowth.dpsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.pangrowth.TestHost;
import com.bytedance.pangrowth.reward.core.helper.DefaultDrawVideoFullScreenActivity;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Content events, pendants, their timers and tips, and the screens' lifecycle driving the red
 * package, on an SDK started once for this class.
 */
@RunWith(RobolectricTestRunner.class)
public class DpCallbackManagerTest {
    /**
     * Static so it survives between this class's tests, since each test gets a new instance.
     */
    private static boolean started;
    private final DpCallbackManager manager = DpCallbackManager.INSTANCE;

    @Before
    public void startOnce() {
        if (!started) {
            Map<String, Object> settings = new HashMap<>();
            // The article test waits at most about three seconds of real time for its tip, so this
            // duration must let the tip come due within that.
            settings.put("article_notify_duration", 1);
            // Unboxing the Boolean means an init that has not answered (null) throws here. A false
            // answer leaves started false, so the next test tries again.
            started = TestHost.init(TestHost.rewardConfig(TestHost.redConfig().debugSettings(settings).build()).build());
        }
    }

    @After
    public void taskNotDone() {
        // Runs even after a failed assertion, so the test that sets the task done cannot leave
        // later tests with it still done.
        RedPackageSDK.setTaskDone(false);
    }

    @Test
    public void articlePendantTipsAfterItsTimeAndIsDroppedWithItsScreen() throws InterruptedException {
        ActivityController<DefaultDrawVideoFullScreenActivity> screen =
                Robolectric.buildActivity(DefaultDrawVideoFullScreenActivity.class).setup();
        View pendant = manager.getLuckView(screen.get(), 1011);
        TextView tip = (TextView) ((ViewGroup) pendant).getChildAt(0);

        // Calling the focus callback directly is expected to stop the red package with source
        // windowFocus.
        pendant.onWindowFocusChanged(true);
        assertEquals("stop from windowFocus, running=false", TestHost.lastRedPackageLog());
        // Real sleeps let the pendant's delay pass, and idle runs whatever has become due on the
        // main looper. The loop ends as soon as the tip is visible, after at most 30 × 100 ms.
        for (int i = 0; i < 30 && tip.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("读文章看视频\n才能赚钱哦", tip.getText().toString());
        // Showing the tip is expected to come with a stop whose source is handleMsg.
        assertEquals("stop from handleMsg, running=false", TestHost.lastRedPackageLog());

        manager.onDPVideoPlay(null);
        // Whatever onDPVideoPlay logged, destroying the screen must leave onDestroy's stop as the
        // last line and clear the manager's article pendant.
        screen.destroy();
        assertEquals("stop from onDestroy, running=false", TestHost.lastRedPackageLog());
        assertNull(manager.articlePendant);
    }

    @Test
    public void videoEventsStartAndStopTheRedPackage() {
        // Under scene 1001 each of the four video callbacks is expected to start or stop, and the
        // group maps give continue and completion a group_id.
        manager.setScene(1001);
        manager.onDPVideoPlay(null);
        assertEquals("start from onDPVideoPlay, running=true", TestHost.lastRedPackageLog());
        manager.onDPVideoPause(null);
        assertEquals("stop from onDPVideoPause, running=false", TestHost.lastRedPackageLog());
        manager.onDPVideoContinue(group(5L));
        assertEquals("start from onDPVideoContinue, running=true", TestHost.lastRedPackageLog());
        manager.onDPVideoCompletion(group(5L));
        assertEquals("stop from onDPVideoCompletion, running=false", TestHost.lastRedPackageLog());
    }

    @Test
    public void sceneRulesDecideWhoMayStartOrStop() {
        manager.setScene(1002);
        manager.onDPVideoPlay(null);
        manager.setScene(1011);
        manager.onDPVideoPlay(null);
        manager.onDPNewsDetailLoadingOver(null);
        manager.setScene(1001);
        RedPackageSDK.setTaskDone(true);
        manager.onDPVideoPlay(null);
        // None of the calls above may log: play under scenes 1002 and 1011, the detail
        // loading-over, and play while the task is done. ShadowLog starts empty for each test, so
        // null means nothing was logged at all.
        assertNull(TestHost.lastRedPackageLog());

        RedPackageSDK.setTaskDone(false);
        manager.onDPVideoCompletion(group(6L));
        manager.onDPVideoContinue(group(6L));
        manager.handleAdPause(false);
        // After completion of group 6, continue for the same group and handleAdPause(false) add no
        // line of their own.
        assertEquals("stop from onDPVideoCompletion, running=false", TestHost.lastRedPackageLog());
        manager.onDPVideoPause(null);
        manager.handleAdPause(false);
        // After a video pause, the same handleAdPause(false) does stop, with source adPause.
        assertEquals("stop from adPause, running=false", TestHost.lastRedPackageLog());

        manager.getLuckView(RuntimeEnvironment.getApplication(), 1022);
        manager.onDPNewsDetailExit2();
        // With a 1022 pendant the detail exit stops under its own name. After a 1021 pendant is
        // made, the same exit stops through stopTimer instead.
        assertEquals("stop from onDPNewsDetailExit2, running=false", TestHost.lastRedPackageLog());
        manager.getLuckView(RuntimeEnvironment.getApplication(), 1021);
        manager.onDPNewsDetailExit2();
        assertEquals("stop from stopTimer, running=false", TestHost.lastRedPackageLog());

        // Scene 1021 gets the same tip text the article pendant showed above.
        assertEquals("读文章看视频\n才能赚钱哦", DpUtils.getSceneTip(1021));
        assertEquals("观看视频开始赚钱", DpUtils.getSceneTip(1002));
    }

    @Test
    public void adEventsFollowTheCurrentScene() {
        DpAdListener drawAds = new DpAdListener();
        manager.setScene(1002);
        drawAds.onDPAdPlayStart(null);
        // Under scene 1002 a draw ad's play start is expected to do nothing.
        assertNull(TestHost.lastRedPackageLog());

        manager.setScene(1004);
        drawAds.onDPAdShow(null);
        // Under scene 1004 ad show starts, play complete stops, and the grid listener's continue
        // starts again, all following the manager's shared scene.
        assertEquals("start from adPlay, running=true", TestHost.lastRedPackageLog());
        drawAds.onDPAdPlayComplete(null);
        assertEquals("stop from adPause, running=false", TestHost.lastRedPackageLog());
        new DpGridAdListener().onDPAdPlayContinue(null);
        assertEquals("start from adPlay, running=true", TestHost.lastRedPackageLog());

        manager.getLuckView(RuntimeEnvironment.getApplication(), 1011);
        drawAds.onDPAdClicked(null);
        // Once a 1011 pendant exists, an ad click is expected to stop through stopTimer.
        assertEquals("stop from stopTimer, running=false", TestHost.lastRedPackageLog());
    }

    @Test
    public void videoPendantHidesItsTipOnGridClickAndGoesWithItsScreen() {
        ActivityController<DefaultDrawVideoFullScreenActivity> screen =
                Robolectric.buildActivity(DefaultDrawVideoFullScreenActivity.class).setup();
        View pendant = manager.getLuckView(screen.get(), 1002);
        TextView tip = (TextView) ((ViewGroup) pendant).getChildAt(0);
        // showTips makes the tip visible directly, so only the grid click below can be what sets
        // it to GONE.
        DpUtils.showTips("tip", pendant);
        assertEquals(View.VISIBLE, tip.getVisibility());
        manager.onDPGridItemClick(null);
        assertEquals(View.GONE, tip.getVisibility());

        screen.destroy();
        assertNull(manager.videoPendant);
        // At least one red package line must exist by now, or startsWith would throw
        // NullPointerException. Destroying the screen must not end in a start.
        assertFalse(TestHost.lastRedPackageLog().startsWith("start"));
        assertTrue(manager.getIsShowGoldPendant());
    }

    /**
     * An immutable one-entry map that carries only group_id.
     */
    private static Map<String, Object> group(long groupId) {
        return Collections.singletonMap("group_id", groupId);
    }
}
