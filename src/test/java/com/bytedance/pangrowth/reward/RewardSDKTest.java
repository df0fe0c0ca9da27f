/*
 * Starts the SDK once with every optional part configured: TT webview, debug, WX auth with a token
 * provider and listener, a game config and a video init listener. All host-facing RewardSDK calls
 * are then checked against that one instance. State carries from test to test through the static
 * fields and the SDK itself, since task keys, listeners and the account persist, so each test uses
 * its own task keys. Callback results are collected into string lists and compared in order, which
 * is how each test fixes the sequence of callbacks.
 */
package com.bytedance.pangrowth.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.pangrowth.TestHost;
import com.bytedance.pangrowth.reward.api.AbsRedPackageFunc;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.bytedance.pangrowth.reward.api.VideoConfig;
import com.bytedance.pangrowth.reward.api.WXAuthConfig;
import com.bytedance.pangrowth.reward.core.helper.DefaultDrawVideoFullScreenActivity;
import com.bytedance.pangrowthsdk.luckycat.api.mode.DpSDKClickType;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.ug.product.luckycat.impl.config.ILuckyCatToBRedDotConfig;
import com.bytedance.ug.sdk.luckycat.api.callback.IGetRewardOneTimeCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IGoRewardCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.IRequestCommonCallback;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskRewardListener;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateMultiTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateOneTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskExtra;
import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host app's jobs through RewardSDK, on an SDK started once for this class.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardSDKTest {
    /**
     * Null until the first startOnce run, so later tests skip the setup once it is set.
     */
    private static Boolean initResult;
    /**
     * Filled by the token and video init listeners during init. It is static so tests running
     * after setup can still read it.
     */
    private static final List<String> events = new ArrayList<>();
    private static RedConfig redConfig;
    /**
     * Snapshot of the log taken right after init, because Robolectric clears ShadowLog before the
     * next test.
     */
    private static List<String> initLog;

    @Before
    public void startOnce() {
        if (initResult != null) {
            return;
        }
        // Called before init so that the init log can carry the TT webview line checked in
        // ttWebViewIsReportedAndMainProcessNeedsNoOwnInit.
        RewardSDK.INSTANCE.initTTWebView(RuntimeEnvironment.getApplication(), TestHost.APP_ID);
        redConfig = TestHost.redConfig().build();
        // With the sdk auth ability off and no alias declared, InitRulesTest's manifest refusals
        // do not apply. The provider's fixed tokens come back through the listener registered
        // below.
        WXAuthConfig wxAuthConfig = WXAuthConfig.get().setAppId("wx1").setIsUseSdkAuthAbility(false)
                .setTokenProvider(new WXAuthConfig.ITokenProvider() {
                    public String provideAccessToken() {
                        return "access";
                    }

                    public String provideRefreshToken() {
                        return "refresh";
                    }

                    public String provideOpenId() {
                        return "open";
                    }
                })
                .registerTokenListener((accessToken, openId, refreshToken) ->
                        events.add("token " + accessToken + " " + openId + " " + refreshToken));
        // Debug on, a filled game config, and a video init listener that records "dp true" or "dp
        // false" into events.
        initResult = TestHost.init(TestHost.rewardConfig(redConfig).debug(true).wxAuthConfig(wxAuthConfig)
                .gameConfig(TestHost.gameConfig().build())
                .videoConfig(new VideoConfig.Builder().configName("test")
                        .initListener((success, message) -> events.add("dp " + success)).build())
                .build());
        initLog = TestHost.logLines();
    }

    @Test
    public void initStartsEverySdkAndAnswersTrue() {
        assertTrue(initResult);
        assertTrue(events.contains("dp true"));
        // Expects a line tagged AppLog recording the init end event, and a JSON app_id equal to
        // TestHost.APP_ID.
        assertTrue(TestHost.contains(initLog, "AppLog: onEventV3 pangrowth_reward_init_end"));
        assertTrue(TestHost.contains(initLog, "\"app_id\":\"12345\""));
    }

    @Test
    public void weChatTokenUpdateReachesTheHostInItsOrder() {
        // The provider's access, open id and refresh values must reach the listener in its own
        // parameter order.
        assertTrue(events.contains("token access open refresh"));
    }

    @Test
    public void accountIsAppliedAndReadBack() {
        PangrowthAccount account = new PangrowthAccount(7, true, "session");
        RewardSDK.INSTANCE.updateAccount(account);
        assertEquals(account, RewardSDK.INSTANCE.getAccount());

        // Passing null clears the account, so getAccount gives null again.
        RewardSDK.INSTANCE.updateAccount(null);
        assertNull(RewardSDK.INSTANCE.getAccount());
    }

    @Test
    public void customTasksKeepTheirState() {
        List<String> answers = new ArrayList<>();
        IUpdateOneTimeTaskCallback oneTime = new IUpdateOneTimeTaskCallback() {
            public void onSuccess() {
                answers.add("done");
            }

            public void onFailed(int errorCode, String errorMessage) {
                answers.add("failed " + errorMessage);
            }
        };
        // Expected trace: the status before any update is false, the first update succeeds, and
        // the status is then true. A second update on the same key fails with "task read already
        // done".
        RewardSDK.INSTANCE.getOneTimeTaskStatus("read", done -> answers.add("status " + done));
        RewardSDK.INSTANCE.updateOneTimeTaskDone("read", false, oneTime);
        RewardSDK.INSTANCE.getOneTimeTaskStatus("read", done -> answers.add("status " + done));
        RewardSDK.INSTANCE.updateOneTimeTaskDone("read", false, oneTime);
        assertEquals(List.of("status false", "done", "status true", "failed task read already done"), answers);

        IUpdateMultiTimeTaskCallback multiTime = new IUpdateMultiTimeTaskCallback() {
            public void onSuccess(int progress) {
                answers.add("progress " + progress);
            }

            public void onFailed(int errorCode, String errorMessage) {
                answers.add("failed " + errorMessage);
            }
        };
        answers.clear();
        // Progress adds up: 2 after the first call, 2 + 3 = 5 after the second, and reading it
        // back gives 5.
        RewardSDK.INSTANCE.updateTaskProgress("watch", true, 2, multiTime);
        TaskExtra extra = new TaskExtra(0, 0, 0);
        JSONObject token = new JSONObject();
        RewardSDK.INSTANCE.updateTaskProgressByExtra("watch", false, 3, extra, multiTime, token);
        RewardSDK.INSTANCE.getMultiTimeTaskProgress("watch", progress -> answers.add("read " + progress));
        assertEquals(List.of("progress 2", "progress 5", "read 5"), answers);
        // The token JSON passed in is expected on extra.tokenExtra afterwards.
        assertEquals(token, extra.tokenExtra);
        // The latest toast is "+2", not "+3", so the call whose flag is false is expected to show
        // no toast.
        assertEquals("+2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardsReachTheListenersAndQueries() {
        List<String> heard = new ArrayList<>();
        ITaskRewardListener taskListener = (taskKey, amount) -> heard.add("task " + taskKey + " " + amount);
        ILuckyCatToBRedDotConfig redDot = show -> heard.add("dot " + show);
        RewardSDK.INSTANCE.registerTaskRewardListener(taskListener);
        RewardSDK.INSTANCE.registerRedDotListener(redDot);
        RewardSDK.INSTANCE.registerRewardQueryListener(amount -> heard.add("total"));
        RewardSDK.INSTANCE.updateAccount(new PangrowthAccount(8, true, "s"));
        // An array lets the lambda keep the starting amount, so the later query can be compared
        // with it.
        int[] before = new int[1];
        RewardSDK.INSTANCE.queryCurrentReward(rewardCallback(amount -> before[0] = amount));

        RewardSDK.INSTANCE.updateOneTimeTaskDone("share", false, noOneTimeAnswer(), 4);
        RewardSDK.INSTANCE.queryCurrentReward(rewardCallback(amount -> heard.add("now +" + (amount - before[0]))));
        RewardSDK.INSTANCE.goReward(RuntimeEnvironment.getApplication(), new SchemaModel.Builder().build(),
                new IGoRewardCallback() {
                    public void onSuccess() {
                        heard.add("page");
                    }

                    public void onFailed(int errorCode, String errorMessage) {
                        heard.add(errorMessage);
                    }
                });
        // Expected order: the task listener hears "share 4", then the query listener fires, then
        // the red dot turns on. Querying again gives 4 more than before. Opening the reward page
        // turns the dot off before its own success.
        assertEquals(List.of("task share 4", "total", "dot true", "now +4", "dot false", "page"), heard);

        heard.clear();
        // Once the listeners are removed, no task, dot or total entries are expected, so the
        // "like" update adds nothing to heard.
        RewardSDK.INSTANCE.unregisterTaskRewardListener(taskListener);
        RewardSDK.INSTANCE.unregisterTaskRewardListener(redDot);
        RewardSDK.INSTANCE.unregisterRewardQueryListener();
        RewardSDK.INSTANCE.registerCommonListener((type, result) -> heard.add("common " + type));
        RewardSDK.INSTANCE.updateOneTimeTaskDone("like", false, noOneTimeAnswer(), 1);
        // The answer carries the user id of the account set above, 8, and the common listener then
        // hears the request type.
        RewardSDK.INSTANCE.requestCommon("sign_in", new JSONObject(), new IRequestCommonCallback() {
            public void onSuccess(JSONObject result) {
                heard.add("answer " + result.optLong("user_id"));
            }

            public void onFailed(int errorCode, String errorMessage) {
                heard.add(errorMessage);
            }
        });
        RewardSDK.INSTANCE.checkTaskReward("like", new com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback() {
            public void onSuccess(boolean rewarded) {
                heard.add("rewarded " + rewarded);
            }

            public void onFailed(int errorCode, String errorMessage) {
                heard.add(errorMessage);
            }
        });
        // The request's answer comes before the common listener's entry, and the check reports
        // true because "like" was marked done above.
        assertEquals(List.of("answer 8", "common sign_in", "rewarded true"), heard);
    }

    @Test
    public void redPacketShowsOnceAndTaskUiIsMade() {
        List<String> answers = new ArrayList<>();
        IRedCallback callback = new IRedCallback() {
            public void onSuccess() {
                answers.add("shown");
            }

            public void onFailed(int errorCode, String errorMessage) {
                answers.add(errorMessage);
            }
        };
        RewardSDK.INSTANCE.tryShowRedPacket(RuntimeEnvironment.getApplication(), callback);
        RewardSDK.INSTANCE.tryShowRedPacket(RuntimeEnvironment.getApplication(), callback);
        // A second call in the same process is refused with "red packet already shown".
        assertEquals(List.of("shown", "red packet already shown"), answers);

        assertTrue(RewardSDK.INSTANCE.getTaskTabFragment() instanceof Fragment);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The entrance is expected to be a TextView that shows the key it was given.
        assertEquals("read", ((TextView) RewardSDK.INSTANCE.getTaskEntrance(activity, "read")).getText().toString());
    }

    @Test
    public void ttWebViewIsReportedAndMainProcessNeedsNoOwnInit() {
        // The tag carries RewardLogger's prefix in front of TTWebviewHelper's own tag, and "true"
        // is the result init recorded.
        assertTrue(TestHost.contains(initLog, "pangrowth-reward-TTWebviewHelper: tt webview loaded: true"));
        // The main process, unlike MiniAppProcessTest's, is expected to need no separate TT
        // webview init.
        assertFalse(RewardSDK.INSTANCE.needInitTTWebViewIndependent(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void drawVideoButtonOpensTheScreenWithItsExtra() {
        Application app = RuntimeEnvironment.getApplication();
        AbsRedPackageFunc func = redConfig.getCatFunction();
        func.clickDPButton(app, DpSDKClickType.DRAW_VIDEO, Collections.singletonMap("from", "task"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultDrawVideoFullScreenActivity.class.getName(), started.getComponent().getClassName());
        // Starting from the Application context needs FLAG_ACTIVITY_NEW_TASK, so the flag bit is
        // checked here.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        DefaultDrawVideoFullScreenActivity screen =
                Robolectric.buildActivity(DefaultDrawVideoFullScreenActivity.class, started).setup().get();
        ViewGroup frame = screen.findViewById(com.bytedance.pangrowth.reward.sdk.R.id.draw_style1_frame);
        // The screen shows a fixed prefix followed by the extras map's toString.
        assertEquals("draw video {from=task}", ((TextView) frame.getChildAt(0)).getText().toString());
    }

    @Test
    public void microGameButtonOpensTheGameFromAnActivityOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbsRedPackageFunc func = redConfig.getCatFunction();
        func.clickMicroAppButton(activity, "microgame://open?id=1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // From an activity, the click is expected to start a VIEW intent that carries the schema
        // as its data.
        assertEquals("microgame://open?id=1", started.getDataString());

        func.clickMicroAppButton(RuntimeEnvironment.getApplication(), "microgame://open?id=2");
        // From the Application context no activity is expected to start, and null shows that
        // nothing was recorded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * onFailed throws AssertionError, so a failed query fails the test at once instead of leaving
     * the amount unset.
     */
    private static IGetRewardOneTimeCallback rewardCallback(java.util.function.IntConsumer onAmount) {
        return new IGetRewardOneTimeCallback() {
            public void onSuccess(int rewardAmount) {
                onAmount.accept(rewardAmount);
            }

            public void onFailed(int errorCode, String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        };
    }

    /**
     * Success is ignored, and any failure such as "already done" throws so the test fails.
     */
    private static IUpdateOneTimeTaskCallback noOneTimeAnswer() {
        return new IUpdateOneTimeTaskCallback() {
            public void onSuccess() {
            }

            public void onFailed(int errorCode, String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        };
    }
}
