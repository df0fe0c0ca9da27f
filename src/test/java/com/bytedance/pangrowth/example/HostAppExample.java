/*
 * Walks through a host app's usual calls in order and prints each answer. It builds the configs,
 * runs init, sets and reads back the account, marks and queries a one-time task, then presses the
 * draw video button and opens the screen it asks for. Unlike TestHost.init, nothing here idles the
 * main looper explicitly, so the init line prints only when its callback runs. The step numbers in
 * the output mark which call each line belongs to.
 */
package com.bytedance.pangrowth.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.bytedance.pangrowth.reward.api.VideoConfig;
import com.bytedance.pangrowth.reward.core.helper.DefaultDrawVideoFullScreenActivity;
import com.bytedance.pangrowth.reward.sdk.R;
import com.bytedance.pangrowthsdk.luckycat.api.basic.login.IAccountService;
import com.bytedance.pangrowthsdk.luckycat.api.mode.DpSDKClickType;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateOneTimeTaskCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

/**
 * Example: a host app, run under Robolectric, that starts the reward SDK and uses it, printing
 * what comes back at each step. Run it with: mvn -q test -Dtest=HostAppExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();

        // The account service is required by init. Both methods answer false, so no login happens.
        RedConfig redConfig = new RedConfig.Builder()
                .accountService(new IAccountService() {
                    @Override
                    public boolean login(Context context, PangrowthLoginType type, HashMap<String, Object> params) {
                        return false;
                    }

                    @Override
                    public boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent data) {
                        return false;
                    }
                })
                .build();
        // An appId, initApplog true and a video config name are the minimum that InitRulesTest
        // expects init to accept.
        RewardConfig rewardConfig = new RewardConfig.Builder()
                .appId("12345")
                .initApplog(true)
                .redConfig(redConfig)
                .videoConfig(new VideoConfig.Builder().configName("example").build())
                .build();
        // Prints whatever the config's toString gives.
        System.out.println("1. config: " + rewardConfig);

        RewardSDK.INSTANCE.init(rewardConfig, app, success -> System.out.println("2. init result: " + success));

        // The first argument is read back as the user id and the second as the login flag.
        // RewardSDKTest expects getAccount to return the same account that was passed in.
        RewardSDK.INSTANCE.updateAccount(new PangrowthAccount(1001, true, "session-1"));
        PangrowthAccount account = RewardSDK.INSTANCE.getAccount();
        System.out.println("3. account: user " + account.getUserId() + ", logged in " + account.isLogin());

        // RewardSDKTest expects a second done update for the same key to fail with "already done".
        // Within one running SDK only the first call reaches onSuccess.
        RewardSDK.INSTANCE.updateOneTimeTaskDone("read_article", false, new IUpdateOneTimeTaskCallback() {
            @Override
            public void onSuccess() {
                System.out.println("4. task read_article marked done");
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                System.out.println("4. task read_article failed: " + errorMessage);
            }
        });
        // The status is asked for after the update, so by RewardSDKTest's customTasks trace it
        // should print true.
        RewardSDK.INSTANCE.getOneTimeTaskStatus("read_article",
                done -> System.out.println("4. task read_article done: " + done));

        // RewardSDKTest expects this click to start DefaultDrawVideoFullScreenActivity with
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a non-activity context
        // such as the app.
        redConfig.getCatFunction().clickDPButton(app, DpSDKClickType.DRAW_VIDEO, Collections.singletonMap("from", "example"));
        // Takes the intent Robolectric recorded for the click, so building the screen from it
        // carries the extras map along.
        Intent opened = shadowOf(app).getNextStartedActivity();
        DefaultDrawVideoFullScreenActivity screen =
                Robolectric.buildActivity(DefaultDrawVideoFullScreenActivity.class, opened).setup().get();
        ViewGroup frame = screen.findViewById(R.id.draw_style1_frame);
        // The frame's first child shows text built from the extras, which RewardSDKTest expects as
        // "draw video {from=task}" for its own map.
        System.out.println("5. draw video screen shows: " + ((TextView) frame.getChildAt(0)).getText());
    }
}
