/*
 * Checks how the host's AbsRedPackageFunc hooks are reached. Pendant clicks come from views made
 * by DpCallbackManager, while openSchema and clickDPButton are called on FuncAdapter directly,
 * with built-in behaviour when no hooks are given. The hooks object is registered once through
 * TestHost.init and afterwards reads static fields. Each test therefore steers it by reassigning
 * hostListener and inspecting heard. @Before only resets heard and the task-done flag.
 */
package com.bytedance.pangrowth.reward.core.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.pangrowth.TestHost;
import com.bytedance.pangrowth.dpsdk.DefaultPendantClickHandler;
import com.bytedance.pangrowth.dpsdk.DpCallbackManager;
import com.bytedance.pangrowth.reward.api.AbsRedPackageFunc;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IPangrowthPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.mode.DpSDKClickType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The host's red packet hooks as the red packet SDK reaches them through FuncAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class FuncAdapterTest {
    /**
     * Each hook call is stored as text so a test can compare the exact calls and their order; it
     * is static because the hooks object that writes to it is static.
     */
    private static final List<String> heard = new ArrayList<>();
    /**
     * pendantClickListenerProvider returns whatever this holds at call time, so a test can swap
     * the host listener between clicks without registering the hooks again.
     */
    private static IPangrowthPendantClickListener hostListener;
    /**
     * Static because JUnit makes a new instance for each test method; init is retried only until
     * it first returns true.
     */
    private static boolean started;

    private static final AbsRedPackageFunc hostHooks = new AbsRedPackageFunc() {
        @Override
        public IPangrowthPendantClickListener pendantClickListenerProvider() {
            return hostListener;
        }

        @Override
        public boolean openSchema(Context context, String schema) {
            heard.add("open " + schema);
            // The true result is what withHost.openSchema later reports, since FuncAdapter passes
            // the host's answer through.
            return true;
        }

        @Override
        public void clickDPButton(Context context, DpSDKClickType type, Map<String, String> extra) {
            heard.add(type + " " + extra);
        }
    };

    @Before
    public void startOnce() {
        heard.clear();
        // Reset before every test because pendantClickGoesToTheHostThenToTheDefaultTip sets it to
        // true, and the default tip text depends on it.
        RedPackageSDK.setTaskDone(false);
        if (!started) {
            started = TestHost.init(TestHost.rewardConfig(TestHost.redConfig().redPackageFunction(hostHooks).build())
                    .build());
        }
    }

    @Test
    public void pendantClickGoesToTheHostThenToTheDefaultTip() {
        View pendant = DpCallbackManager.INSTANCE.getLuckView(RuntimeEnvironment.getApplication(), 1002);
        TextView tip = (TextView) ((ViewGroup) pendant).getChildAt(0);
        hostListener = (context, inTask) -> heard.add("host click");
        // The lambda returns the result of heard.add, which is true, so the click counts as
        // handled by the host: only "host click" is heard and the default tip stays hidden.
        pendant.performClick();
        assertEquals(List.of("host click"), heard);
        assertEquals(View.GONE, tip.getVisibility());

        // Returning false lets the click fall through to the default handler, which shows a tip
        // whose text follows the task-done flag.
        hostListener = (context, inTask) -> false;
        pendant.performClick();
        assertEquals("观看视频开始赚钱", tip.getText().toString());
        RedPackageSDK.setTaskDone(true);
        pendant.performClick();
        assertEquals("今日奖励已达上限，\n明日继续赚钱", tip.getText().toString());
    }

    @Test
    public void withoutHostHooksTheBuiltInOnesServe() {
        hostListener = null;
        // With no host listener the click falls back to the built-in schema opener, seen only
        // through its log line.
        DpCallbackManager.INSTANCE.getLuckView(RuntimeEnvironment.getApplication(), 1011).performClick();
        assertTrue(TestHost.contains(TestHost.logLines(), "LuckyCatSDK: openSchema SchemaModel{pageType=2, hideBar=true"));

        AbsExcitingAdEventCallback adCallback = new AbsExcitingAdEventCallback() {
        };
        // Built directly rather than through init, so the two calls below test FuncAdapter's
        // forwarding to hostHooks on its own.
        FuncAdapter withHost = new FuncAdapter(hostHooks, adCallback);
        assertTrue(withHost.openSchema(RuntimeEnvironment.getApplication(), "page://a"));
        withHost.clickDPButton(RuntimeEnvironment.getApplication(), DpSDKClickType.DRAW_VIDEO,
                Collections.singletonMap("k", "v"));
        // type + " " + extra renders the enum and the one-entry map as "DRAW_VIDEO {k=v}".
        assertEquals(List.of("open page://a", "DRAW_VIDEO {k=v}"), heard);

        // With null hooks, openSchema reports false and the fallback pendant listener reports the
        // click as handled.
        FuncAdapter alone = new FuncAdapter(null, null);
        assertFalse(alone.openSchema(RuntimeEnvironment.getApplication(), "page://b"));
        assertTrue(alone.pendantClickListenerProvider().onPangrowthPendantClick(RuntimeEnvironment.getApplication(), false));
    }

    @Test
    public void defaultTipNeedsASceneNumber() {
        View pendant = DpCallbackManager.INSTANCE.getLuckView(RuntimeEnvironment.getApplication(), 1021);
        // A scene argument that does not parse as a number leaves the tip hidden, while "1021" on
        // the next call gives the scene tip.
        new DefaultPendantClickHandler().clickPendantDefault("not a scene", pendant, false, null);
        assertEquals(View.GONE, tipOf(pendant).getVisibility());
        new DefaultPendantClickHandler().clickPendantDefault("1021", pendant, false, null);
        assertEquals("读文章看视频\n才能赚钱哦", tipOf(pendant).getText().toString());
    }

    /**
     * Assumes the pendant is a ViewGroup whose first child is the tip TextView.
     */
    private static TextView tipOf(View pendant) {
        return (TextView) ((ViewGroup) pendant).getChildAt(0);
    }
}
