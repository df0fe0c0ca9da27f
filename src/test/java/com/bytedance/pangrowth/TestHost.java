/*
 * Shared setup for the Robolectric tests. It gives builders for the smallest reward, red packet
 * and game configs, a wrapper around RewardSDK.init that runs the main looper and returns the
 * answer, and readers over ShadowLog. Tests change one field on a returned builder, or add
 * listeners, before calling init.
 */
package com.bytedance.pangrowth;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.pangolin.game.luckycat.AbstractGameProvider;
import com.bytedance.pangrowth.reward.api.GameConfig;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.RewardSDK;
import com.bytedance.pangrowth.reward.api.VideoConfig;
import com.bytedance.pangrowthsdk.luckycat.api.basic.login.IAccountService;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A host app's side of the tests: its configs, and RewardSDK.init as the host calls it.
 */
public final class TestHost {
    /**
     * RewardSDKTest checks for this value literally in the init log, as "app_id":"12345".
     */
    public static final String APP_ID = "12345";

    public static RedConfig.Builder redConfig() {
        // InitRulesTest shows init refusing a RedConfig that has no account service. Both methods
        // here answer false, so no login ever takes place.
        return new RedConfig.Builder().accountService(new IAccountService() {
            @Override
            public boolean login(Context context, PangrowthLoginType type, HashMap<String, Object> params) {
                return false;
            }

            @Override
            public boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
    }

    public static RewardConfig.Builder rewardConfig(RedConfig redConfig) {
        // An appId, initApplog true and a video config name make up the smallest config the tests
        // expect init to accept. InitRulesTest breaks one part at a time.
        return new RewardConfig.Builder().appId(APP_ID).initApplog(true).redConfig(redConfig)
                .videoConfig(new VideoConfig.Builder().configName("test").build());
    }

    public static GameConfig.Builder gameConfig() {
        // Every game field is filled, so InitRulesTest can clear only the channel or set
        // versionCode to 0 to get a refusal.
        return new GameConfig.Builder().channel("test").excitingVideoId("945").siteId("5001").hostAppName("host")
                .versionCode(1).versionName("1.0").fileProviderAuthority("host.fileprovider")
                .abstractGameProvider(new AbstractGameProvider() {
                });
    }

    /**
     * Runs RewardSDK.init on the main thread and what it posts there; returns the init result, or
     * null while init has not answered.
     */
    public static Boolean init(RewardConfig config) {
        // A one-element array lets the lambda write the answer back.
        Boolean[] result = new Boolean[1];
        RewardSDK.INSTANCE.init(config, RuntimeEnvironment.getApplication(), success -> result[0] = success);
        // Runs everything init posted to the main looper. A result still null after this means
        // init is waiting on something else, as InitWaitsForDidTest shows.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    /**
     * The red packet SDK's last log line, which tells its running state and who last started or
     * stopped it.
     */
    public static String lastRedPackageLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RedPackageSDK");
        // Null when the red packet SDK has logged nothing in this test. DpCallbackManagerTest
        // relies on that to prove no start or stop happened.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /**
     * This test's log so far, a line "tag: message" each (Robolectric clears it between tests).
     */
    public static List<String> logLines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.tag + ": " + item.msg);
        }
        return lines;
    }

    /**
     * Matches a substring of a whole line, so the text can span the tag, the ": " and the message.
     */
    public static boolean contains(List<String> lines, String text) {
        for (String line : lines) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
