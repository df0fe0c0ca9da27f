/*
 * Coordinates start-up of the reward SDK and the optional SDKs bundled with it: logging, crash and
 * monitoring, AppLog, the video SDK, the game SDK, red packets and WeChat auth. init stores the
 * config, context and callback, then either calls initCore at once or waits until AppLog reports a
 * device ID and then runs initCore on the main thread. initCore brings up the game SDK, red packet
 * SDK, cloud logging and video SDK, and reports completion through IRewardInitCallback. Account
 * changes from setAccount are pushed to whichever of the game and red packet SDKs are included.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.pangolin.game.PangrowthGameConfig;
import com.bytedance.pangolin.game.PangrowthGameSDK;
import com.bytedance.pangolin.game.user.UserInfo;
import com.bytedance.pangrowth.dpsdk.DpSdkManager;
import com.bytedance.pangrowth.dpsdk.ResultCallback;
import com.bytedance.pangrowth.reward.api.GameConfig;
import com.bytedance.pangrowth.reward.api.IRewardInitCallback;
import com.bytedance.pangrowth.reward.api.RedConfig;
import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.api.WXAuthConfig;
import com.bytedance.pangrowth.reward.core.log.RewardLogger;
import com.bytedance.pangrowth.reward.utils.ProcessUtils;
import com.bytedance.pangrowthsdk.base.SDKIncludeStatus;
import com.bytedance.pangrowthsdk.base.SDKIncludeUtils;
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthTaskTabFragment;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsLoginService;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthLoginType;
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageConfig;
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedPacketConfig;
import com.bytedance.ug.sdk.luckycat.api.redpacket.RedManager;
import com.bytedance.ug.sdk.luckycat.impl.wxauth.ITokenListener;
import com.bytedance.ug.sdk.luckycat.impl.wxauth.ITokenProvider;
import com.bytedance.ug.sdk.luckycat.impl.wxauth.WXAuth;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class PangrowthManager {
    /**
     * Kept as fields so that a deferred initCore, triggered later by the AppLog observer, can
     * still reach the config, context and callback given to init.
     */
    private RewardConfig rewardConfig = null;
    private Context context = null;
    private PangrowthAccount account = null;
    private IRewardInitCallback initCallback = null;

    /**
     * Set true only while init is waiting for a device ID; onDidGenerated clears it so the
     * deferred initCore runs once even though two observer callbacks can fire.
     */
    private boolean waitingForDid = false;

    private Handler mainHandler;
    /**
     * Private so instances come only from SingletonHolder; the handler is bound to the main looper
     * so deferred initialisation is posted to the main thread.
     */
    private PangrowthManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public IPangrowthTaskTabFragment getTaskTabFragment() {
        return RedPackageSDK.getFragment();
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and the JVM's
     * class initialisation makes that happen once.
     */
    private static class SingletonHolder {
        static final PangrowthManager INSTANCE = new PangrowthManager();
    }

    public static PangrowthManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public PangrowthAccount getAccount() {
        return account;
    }

    /**
     * Stores the account, then forwards it to each SDK that is reported as included; the game SDK
     * receives the toUserInfo conversion, which is null when the account is null or its user ID is
     * not positive.
     */
    public void setAccount(PangrowthAccount account) {
        this.account = account;

        if (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            PangrowthGameSDK.updateUserInfo(toUserInfo(account));
        }

        if (SDKIncludeUtils.getPartnerLuckycatStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RedPackageSDK.applyAccount(account);
        }
    }

    /**
     * True when the current process name contains "miniapp"; a null or empty process name counts
     * as not a mini-app process.
     */
    private boolean isMiniApp(Application application) {
        if (!TextUtils.isEmpty(ProcessUtils.getProcessName(application))) {
            if (ProcessUtils.getProcessName(application).contains("miniapp"))
                return true;
        }
        return false;
    }


    public void initTTWebView(Context context, String appId) {
        TTWebviewHelper.INSTANCE.initTtWeb(context, appId);
    }

    /**
     * Delegates to the web view helper, which reports whether the given context is in a process
     * other than the main one.
     */
    public boolean needInitTTWebViewIndependent(Context context) {
        return TTWebviewHelper.INSTANCE.isNonMainProcess(context);
    }

    /**
     * Entry point; config, context and initCallback are stored before anything else because
     * initCore may run later from an observer callback.
     */
    public void init(RewardConfig config, Context context, IRewardInitCallback initCallback) {
        rewardConfig = config;
        this.context = context;
        this.initCallback = initCallback;

        // Done first so the DEBUG level is set before the debug messages below.
        initLog(config, context);

        RewardLogger.debug("PangrowthManager", "init start");

        ApmHelper.initCrashSdk(context);
        // The app ID must be a decimal integer string: "123456" gives 123456, while a non-numeric
        // ID makes parseInt throw NumberFormatException and stops init here.
        ApmHelper.initMonitor(context, Integer.parseInt(config.getAppId()));

        // AppLog is started (or left to the developer) before the device ID check below, since
        // getDid is read straight after.
        initAppLog();
        initDpConfig((Application) context.getApplicationContext(),config);

        // With no device ID yet, initCore is deferred: an observer is registered and either ID
        // callback triggers onDidGenerated.
        if (AppLog.getDid() == null || AppLog.getDid().isEmpty()) {
            waitingForDid = true;
            RewardLogger.debug("PangrowthManager", "did not generated, wait for it");
            AppLog.addDataObserver(new IDataObserver() {
                @Override
                public void onIdLoaded(String did, String iid, String ssid) {
                    onDidGenerated();
                }

                @Override
                public void onRemoteIdGet(boolean changed, String did, String iid, String ssid, String olderDid, String olderIid, String olderSsid) {
                    onDidGenerated();
                }

                @Override
                public void onRemoteConfigGet(boolean configChanged, JSONObject config) {

                }

                @Override
                public void onRemoteAbConfigGet(boolean configChanged, JSONObject abConfig) {

                }

                @Override
                public void onAbVidsChange(String vids, String extra) {

                }
            });
        } else {
            waitingForDid = false;
            RewardLogger.debug("PangrowthManager", "did already generated, init immediately");
            initCore(config, context);
        }
    }


    /**
     * Runs initCore only if init is still waiting; the flag is cleared before posting, so a second
     * ID callback finds it false and does nothing.
     */
    private void onDidGenerated() {
        RewardLogger.debug("PangrowthManager", "did updated, did = " + AppLog.getDid());
        if (waitingForDid) {
            RewardLogger.debug("PangrowthManager", "init after did generated");
            waitingForDid = false;

            // Posted to the main looper so initCore runs on the main thread whichever thread the
            // observer callback arrives on; it reads the stored fields, not arguments.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    initCore(rewardConfig, context);
                }
            });
        }
    }

    private void initLog(RewardConfig config, Context context) {
        AdclogHelper.INSTANCE.initAdclog(context);
        //日志打印级别
        if (config.isDebug()) {
            RewardLogger.setLevel(android.util.Log.DEBUG);
        }
    }

    /**
     * Shared tail of both init paths; the order is game SDK, then an early exit for mini-app
     * processes, then red packets, web view report, cloud logging and the video SDK.
     */
    private void initCore(RewardConfig config, Context context) {
        RewardLogger.debug("PangrowthManager", "init core");
        boolean enableMicroApp = SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS;
        // The game SDK is set up only when it is included and the config asks for it; initGameSdk
        // repeats the inclusion check itself.
        if (enableMicroApp && config.isInitMicroGame()) {
            initGameSdk((Application) context.getApplicationContext(), config);
        }

        // In a mini-app process only the game SDK is set up; the callback reports success and red
        // packets, cloud logging and the video SDK are skipped.
        if (isMiniApp((Application) context.getApplicationContext())) {
            if(initCallback != null) {
                initCallback.onInitResult(true);
            }
            return;
        }
        initRedPacket(context, config);

        TTWebviewHelper.INSTANCE.reportLoaded();

        // Cloud logging gets the device ID, which is present at this point on both the immediate
        // and the deferred path.
        AdclogHelper.INSTANCE.initCloud(context, AppLog.getDid());
        // The init callback fires from the video SDK result, so completion waits for that SDK when
        // the reward SDK initialises it itself.
        initDpSdk((Application) context.getApplicationContext(), config, new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                RewardLogger.debug("PangrowthManager", "dpsdk init success: " + success);
                if(initCallback != null) {
                    initCallback.onInitResult(true);
                }
                RewardLogger.debug("PangrowthManager", "init end");
            }
        });
    }

    /**
     * When the config says the developer starts AppLog, nothing is configured here and the
     * developer's instance supplies the device ID.
     */
    private void initAppLog() {
        if (!rewardConfig.isInitApplog()) {
            RewardLogger.debug("PangrowthManager", "applog init by developer");
            return;
        }
        // The AppLog instance is registered under the reward app ID with the fixed channel
        // "reward_sdk".
        InitConfig config = new InitConfig(rewardConfig.getAppId(), "reward_sdk");
        config.setUriConfig(0);
        // 开启 A/B Test 功能
        config.setAbEnable(true);
        // 启动 APPLog
        config.setAutoStart(true);
        AppLog.init(context, config);
    }

    /**
     * Builds the red packet SDK configuration from RewardConfig, initialises that SDK, then the
     * red packet manager, then WeChat auth if configured.
     */
    private void initRedPacket(Context context, RewardConfig rewardConfig) {
        RedConfig redConfig = rewardConfig.getRedConfig();
        // The ad video callback and the red config's functions are wrapped together in
        // FuncAdapter; the inner-init flags tell the red packet SDK whether this SDK initialises
        // the video and game SDKs.
        RedPackageConfig config = new RedPackageConfig.Builder()
                .isDebug(rewardConfig.isDebug())
                .debugSettings(rewardConfig.getRedConfig().getDebugSettings())
                .redPackageFunction(new FuncAdapter(redConfig.getCatFunction(), rewardConfig.getAdVideoEventCallback()))
                .appId(rewardConfig.getAppId())
                .isPangrowthInnerInitDp(rewardConfig.isInitDpSDK())
                .isPangrowthInnerInitMicroApp(rewardConfig.isInitMicroGame())
                .accountService(rewardConfig.getRedConfig().getAccountService())
                .logService(new LuckyCatLogService(redConfig.getAppConfig()))
                .setWebviewConfig(new PrecreateWebviewConfig(redConfig.isNeedPrecreate()))
                .privacyConfig(rewardConfig.getRedConfig().getPrivacyConfig())
                .setLuckyCatImageLoader(rewardConfig.getRedConfig().getLuckyCatImageLoader())
                .setLuckyCatCommonAdConfig(rewardConfig.getRedConfig().getLuckyCatCommonAdConfig())
                .build();
        RedPackageSDK.init((Application) context.getApplicationContext(), config);
        // Without a red packet config the manager is initialised with auto-show off and a null
        // config.
        boolean autoShowRedPacket = false;
        IRedPacketConfig redPacketConfig = null;
        if (rewardConfig.getRedConfig().getRedPacketConfig() != null) {
            autoShowRedPacket = rewardConfig.getRedConfig().getRedPacketConfig().autoShowRedPacket();
            redPacketConfig = rewardConfig.getRedConfig().getRedPacketConfig();
        }
        RedManager.INSTANCE.init(context, autoShowRedPacket, redPacketConfig);
        WXAuthConfig wxAuthConfig = rewardConfig.getWXAuthConfig();
        RewardLogger.info("PangrowthManager", "WXAuthConfig: = " + wxAuthConfig);
        // WeChat auth is set up only when a config is given; checkWxAuthConfig may throw
        // IllegalStateException, which stops this method before any WXAuth setup.
        if (wxAuthConfig != null) {
            checkWxAuthConfig(context, wxAuthConfig);

            WXAuthConfig.ITokenProvider tokenProvider = wxAuthConfig.getDeveloperTokenProvider();
            WXAuthConfig.ITokenListener tokenListener = wxAuthConfig.getDeveloperTokenListener();

            final WXAuth wxAuth = WXAuth.getInstance(context);
            wxAuth.setAppId(wxAuthConfig.getAppId());
            // The developer's provider is wrapped in the WXAuth provider interface, and each token
            // request is forwarded to it when made; a listener is registered only when a provider
            // exists.
            if (tokenProvider != null) {
                wxAuth.setDeveloperTokenProvider(
                        new ITokenProvider() {
                            @Nullable
                            @Override
                            public String provideAccessToken() {
                                return tokenProvider.provideAccessToken();
                            }

                            @Nullable
                            @Override
                            public String provideRefreshToken() {
                                return tokenProvider.provideRefreshToken();
                            }

                            @Nullable
                            @Override
                            public String provideOpenId() {
                                return tokenProvider.provideOpenId();
                            }
                        });

                if (tokenListener != null) {
                    wxAuth.registerDeveloperTokenListener(
                            new ITokenListener() {
                                @Override
                                public void onTokenUpdate(
                                        @Nullable String accessToken, @Nullable String refreshToken, @Nullable String openId) {
                                    tokenListener.onTokenUpdate(accessToken, openId, refreshToken);
                                }
                            });
                }
            }
            RewardLogger.info("PangrowthManager", "RewardManager: setAppId = " +  wxAuthConfig.getAppId());
            // Registration runs after setAppId so it uses the configured WeChat app ID.
            wxAuth.regToWX();
        }
    }

    /**
     * Three cases: the reward SDK initialises the video SDK itself and the callback waits for it;
     * the developer initialises it and only listeners are attached; or it is absent. The last two
     * report true at once.
     */
    private void initDpSdk(Application application, RewardConfig rewardConfig, ResultCallback callback) {
        if (rewardConfig.isInitDpSDK() && SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RewardLogger.debug("PangrowthManager", "init dpsdk by reward");
            DpSdkManager.INSTANCE.init(application, rewardConfig, callback);
        } else if (SDKIncludeUtils.getDPSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            RewardLogger.debug("PangrowthManager", "init dpsdk by developer, just inject callbacks");
            DpSdkManager.INSTANCE.registerListeners();
            if(callback != null) {
                callback.onResult(true);
            }
        } else {
            RewardLogger.debug("PangrowthManager", "no dpsdk, just return");
            if(callback != null) {
                callback.onResult(true);
            }
        }
    }

    /**
     * 初始化PangrowthGameSDK
     */
    public void initGameSdk(Application application, RewardConfig config) {
        // Does nothing unless the game SDK is included, and stops early when the config has no
        // GameConfig.
        RewardLogger.debug("PangrowthManager", "initGameSdk start:" + SDKIncludeUtils.getPangrowthGameSDKStatus().toString());
        if (SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS) {
            boolean enableMicroApp = SDKIncludeUtils.getPangrowthGameSDKStatus() == SDKIncludeStatus.INCLUDE_STATUS;
            RewardLogger.debug("PangrowthManager", "initGameSdk :" + enableMicroApp);
            GameConfig gameConfig = config.getGameConfig();
            if (gameConfig == null)
                return;
            RewardLogger.debug("PangrowthManager", "initGameSdk begin");

            AbsLoginService loginService = null;
            // The adapter calls getGameLoginService on every login request rather than storing the
            // result; without a login service the game SDK is given null and an error is logged.
            if (gameConfig.getGameLoginService() != null) {
                loginService = new AbsLoginService() {
                    @Override
                    public boolean login(Context context, PangrowthLoginType type, HashMap<String, Object> params) {
                        return gameConfig.getGameLoginService().login(context, type, params);
                    }

                    @Override
                    public boolean handleMicroGameActivityLoginResult(int requestCode, int resultCode, Intent data) {
                        return gameConfig.getGameLoginService().handleMicroGameActivityLoginResult(requestCode, resultCode, data);
                    }
                };
            } else {
                RewardLogger.error("PangrowthManager", "initGameSdk loginService is null");
            }

            // Every option comes straight from RewardConfig and GameConfig, with no defaults
            // filled in here.
            PangrowthGameSDK.init(application, new PangrowthGameConfig.Builder()
                    .AdVideoEventCallback(config.getAdVideoEventCallback())
                    .absLoginService(loginService)
                    .debug(config.isDebug())
                    .appId(config.getAppId())
                    .excitingVideoId(gameConfig.getExcitingVideoId())
                    .hideFeedbackMenu(gameConfig.isHideFeedbackMenu())
                    .absGameProvider(gameConfig.getGameProvider())
                    .hideShareMenu(gameConfig.isHideShareMenu())
                    .expressViewAcceptedHeight(gameConfig.getExpressViewAcceptedHeight())
                    .expressViewAcceptedWidth(gameConfig.getExpressViewAcceptedWidth())
                    .imageAcceptedHeight(gameConfig.getImageAcceptedHeight())
                    .imageAcceptedWith(gameConfig.getImageAcceptedWith())
                    .siteId(gameConfig.getSiteId())
                    .channel(gameConfig.getChannel())
                    .hostAppName(gameConfig.getHostAppName())
                    .versionCode(gameConfig.getVersionCode())
                    .versionName(gameConfig.getVersionName())
                    .fileProviderAuthority(gameConfig.getFileProviderAuthority())
                    .build()
            );

            RewardLogger.debug("PangrowthManager", "initGameSdk end");
        }
    }

    private boolean isValidUserId(long userId) {
        return userId > 0;
    }

    /**
     * Returns null for a null account or a user ID of zero or less; for user ID 42 it yields
     * userId "42", empty avatar and nickname, and the account's login flag and session ID.
     */
    public UserInfo toUserInfo(PangrowthAccount account) {
        if (account == null || !isValidUserId(account.getUserId())) return null;

        UserInfo userInfo = new UserInfo();
        userInfo.avatarUrl = "";
        userInfo.isLogin = account.isLogin();
        userInfo.nickName = "";
        userInfo.userId = String.valueOf(account.getUserId());
        userInfo.sessionId = account.getSessionId();
        return userInfo;
    }

    public RewardConfig getRewardConfig() {
        return rewardConfig;
    }

    /**
     * Copies app ID, debug flag, token and, when a video config exists, channel and name values
     * into the shared DpConfig singleton; a null config leaves it untouched.
     */
    private void initDpConfig(Application context, RewardConfig config) {
        if (config == null) {
            return;
        }
        DpConfig.INSTANCE.setAppId(config.getAppId());
        DpConfig.INSTANCE.setDebug(config.isDebug());
        if (config.getVideoConfig() != null) {
            DpConfig.INSTANCE.setChannel(config.getVideoConfig().getDpPartner());
            DpConfig.INSTANCE.setAppName(config.getVideoConfig().getDpSecureKey());
        }
        DpConfig.INSTANCE.setToken(config.getMockSessionId());
    }

    /**
     * 检测是否将WXEntryActivity正确放置
     */
    private void checkWxAuthConfig(@NonNull Context context, @NonNull WXAuthConfig wxAuthConfig) {
        // Scans the manifest activities, counts entries whose class name ends in
        // wxapi.WXEntryActivity and notes any alias targeting the SDK's own entry activity.
        RewardLogger.info("PangrowthManager", "check wx auth config...");
        int authActivityCount = 0;
        boolean activityAliasExist = false;
        PackageManager manager = context.getPackageManager();
        boolean useSdkAuthAbility = wxAuthConfig.isUseSdkAuthAbility();
        // A lookup failure, including a null activities array making the loop throw, is only
        // logged; the counts then stay 0 and false and are still checked below.
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            ActivityInfo[] activities = info.activities;
            for (ActivityInfo activityInfo : activities) {
                if (!TextUtils.isEmpty(activityInfo.name)) {
                    if (activityInfo.name.endsWith("wxapi.WXEntryActivity")) {
                        authActivityCount++;
                    }

                    if (TextUtils.equals(activityInfo.targetActivity, "com.bytedance.ug.sdk.luckycat.impl.wxauth.WXEntryActivity")) {
                        activityAliasExist = true;
                    }
                }
            }
        } catch (Exception e) {
            RewardLogger.error("PangrowthManager", "checkWXAuthConfig error : " + e.getMessage());
        }

        RewardLogger.info("PangrowthManager", "authActivityCount = " + authActivityCount + ", activityAliasExist = " + activityAliasExist);
        // Exempted configs skip the checks. With the SDK's auth ability on, two or more entry
        // activities throw, and so does a missing alias; with it off, an alias that is present
        // throws.
        if (!wxAuthConfig.isExempted()) {
            if (useSdkAuthAbility) {
                // Example: an app declaring its own wxapi.WXEntryActivity plus one from a library
                // gives a count of 2, which throws here.
                if (authActivityCount >= 2) {
                    throw new IllegalStateException("Using sdk auth ability, but more than one auth activity declared in AndroidManifest.xml, count = " + authActivityCount);
                }

                if (!activityAliasExist) {
                    throw new IllegalStateException("Using sdk auth ability, must declare sdk auth activity in AndroidManifest.xml");
                }
            } else {
               if (activityAliasExist) {
                    throw new IllegalStateException("Do not use sdk auth ability, declaring sdk auth activity-alias in AndroidManifest.xml is unnecessary");
                }
            }
        }
    }
}
