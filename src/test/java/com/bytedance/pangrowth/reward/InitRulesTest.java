/*
 * Each case takes TestHost's smallest valid config, breaks one part and expects init to throw with
 * the exact message text. Changing a message in the SDK therefore breaks these tests. Config
 * checks throw IllegalArgumentException and the WX auth manifest checks throw
 * IllegalStateException, while only the message is checked for the thread rule.
 */
package com.bytedance.pangrowth.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;

import com.bytedance.pangrowth.TestHost;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.VideoConfig;
import com.bytedance.pangrowth.reward.api.WXAuthConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Configs that RewardSDK.init refuses. Each refusal leaves the SDK free to be started again.
 */
@RunWith(RobolectricTestRunner.class)
public class InitRulesTest {

    @Test
    public void configChecksRefuseIncompleteConfigs() {
        RedConfig redConfig = TestHost.redConfig().build();
        // An empty app id gets the "can not be null" message, so empty counts as missing.
        assertRefused("appid can not be null", TestHost.rewardConfig(redConfig).appId("").build());
        // A RedConfig built with no account service at all.
        assertRefused("accountService can not be null，请务必实现uid传入",
                TestHost.rewardConfig(new RedConfig.Builder().build()).build());
        // Game config is optional, but once given its channel must be set and its versionCode must
        // not be 0.
        assertRefused("channel can not be null",
                TestHost.rewardConfig(redConfig).gameConfig(TestHost.gameConfig().channel(null).build()).build());
        assertRefused("versionCode should be set",
                TestHost.rewardConfig(redConfig).gameConfig(TestHost.gameConfig().versionCode(0).build()).build());
        // With neither configName nor dpPartner the first check fires. Giving only dpPartner moves
        // the refusal on to the missing dpSecureKey.
        assertRefused("configName and dpPartner can not be both empty",
                TestHost.rewardConfig(redConfig).videoConfig(new VideoConfig.Builder().build()).build());
        assertRefused("configName and dpSecureKey can not be both empty", TestHost.rewardConfig(redConfig)
                .videoConfig(new VideoConfig.Builder().dpPartner("partner").build()).build());
    }

    @Test
    public void initOffTheMainThreadIsRefused() throws InterruptedException {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // init runs on a worker thread, and the Throwable is caught there and handed back through
        // the AtomicReference, because otherwise it would end only the worker.
        Thread worker = new Thread(() -> {
            try {
                TestHost.init(TestHost.rewardConfig(TestHost.redConfig().build()).build());
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        worker.start();
        // join waits for the worker, so thrown holds its outcome. If nothing was thrown, get
        // returns null and getMessage fails the test with NullPointerException.
        worker.join();
        assertEquals("必须在主线程初始化积分", thrown.get().getMessage());
    }

    @Test
    public void weChatAuthNeedsTheManifestToMatchItsMode() {
        // Only the app id is set, which puts the config in sdk auth mode. With no auth activity
        // declared, init refuses.
        WXAuthConfig sdkAuth = WXAuthConfig.get().setAppId("wx1");
        assertWeChatRefused("Using sdk auth ability, must declare sdk auth activity in AndroidManifest.xml", sdkAuth);

        // Both entries stay registered for the rest of this test, so the third assertion also runs
        // with both declared.
        addActivity("host.wxapi.WXEntryActivity", null);
        // A non-null targetActivity makes the entry an activity-alias in Android's model, here
        // pointing at the library's WXEntryActivity.
        addActivity("com.bytedance.pangrowth.reward.sdk.wxapi.WXEntryActivity",
                "com.bytedance.ug.sdk.luckycat.impl.wxauth.WXEntryActivity");
        assertWeChatRefused("Using sdk auth ability, but more than one auth activity declared in AndroidManifest.xml, count = 2",
                sdkAuth);
        // Turning the ability off while the alias is still declared gives a different refusal.
        assertWeChatRefused("Do not use sdk auth ability, declaring sdk auth activity-alias in AndroidManifest.xml is unnecessary",
                WXAuthConfig.get().setIsUseSdkAuthAbility(false));
    }

    private static void assertRefused(String message, RewardConfig config) {
        // assertThrows returns the thrown exception, and its message is compared exactly.
        assertEquals(message, assertThrows(IllegalArgumentException.class, () -> TestHost.init(config)).getMessage());
    }

    private static void assertWeChatRefused(String message, WXAuthConfig wxAuthConfig) {
        RewardConfig config = TestHost.rewardConfig(TestHost.redConfig().build()).wxAuthConfig(wxAuthConfig).build();
        assertEquals(message, assertThrows(IllegalStateException.class, () -> TestHost.init(config)).getMessage());
    }

    /**
     * Registers the activity with Robolectric's package manager as if it were declared in the
     * manifest.
     */
    private static void addActivity(String name, String targetActivity) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo info = new ActivityInfo();
        info.packageName = app.getPackageName();
        info.name = name;
        info.targetActivity = targetActivity;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
    }
}
