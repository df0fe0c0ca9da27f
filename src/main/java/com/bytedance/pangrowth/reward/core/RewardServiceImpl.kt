/*
 * Wires a host app into a set of reward, task, red-packet and content SDKs behind the single
 * IRewardService interface. The init method checks the main thread, which SDKs are bundled and the
 * config. It then stores the config and starts PangrowthManager's initialisation, which reports
 * back through a callback. Account changes are queued until that callback reports success. Init
 * start and end are sent to AppLog as events with the elapsed time. Almost every other method
 * hands its arguments straight to a static manager such as LuckyCatSDK, CustomTaskManager,
 * CommonManager, RedManager or RedPackageSDK, and keeps no state of its own.
 */
package com.bytedance.pangrowth.reward.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.support.annotation.Keep
import android.text.TextUtils
import android.util.Log

import com.bytedance.applog.AppLog
import com.bytedance.pangolin.game.PangrowthGameSDK
import com.bytedance.pangrowth.reward.api.GameConfig
import com.bytedance.pangrowth.reward.api.IRewardInitCallback
import com.bytedance.pangrowth.reward.api.IRewardService
import com.bytedance.pangrowth.reward.api.RedConfig
import com.bytedance.pangrowth.reward.api.RewardConfig
import com.bytedance.pangrowth.reward.api.RewardSDK
import com.bytedance.pangrowth.reward.api.VideoConfig
import com.bytedance.pangrowth.reward.core.log.RewardLogger
import com.bytedance.pangrowth.reward.core.helper.DefaultDrawVideoFullScreenActivity
import com.bytedance.pangrowth.reward.core.helper.GameSchemaHelper
import com.bytedance.pangrowth.reward.core.helper.PangrowthManager
import com.bytedance.pangrowthsdk.base.AdSdkType
import com.bytedance.pangrowthsdk.base.AdTypeUtils
import com.bytedance.pangrowthsdk.base.AssertUtils
import com.bytedance.pangrowthsdk.base.SDKIncludeStatus
import com.bytedance.pangrowthsdk.base.SDKIncludeUtils
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthTaskTabFragment
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPUpdate
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.ug.product.luckycat.impl.config.ILuckyCatToBRedDotConfig
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK
import com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback
import com.bytedance.ug.sdk.luckycat.api.callback.ICommonListenerCallback
import com.bytedance.ug.sdk.luckycat.api.callback.ICpmCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IGetNoticeInfoCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IGetRewardOneTimeCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IGoRewardCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IRequestCommonCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IRewardChangeListener
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskRewardListener
import com.bytedance.ug.sdk.luckycat.api.custom_task.CustomTaskManager
import com.bytedance.ug.sdk.luckycat.api.custom_task.IMultiTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateMultiTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateOneTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskExtra
import com.bytedance.ug.sdk.luckycat.api.manager.CommonManager
import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedCallback
import com.bytedance.ug.sdk.luckycat.api.redpacket.RedManager
import com.bytedance.ug.sdk.luckycat.api.view.ITaskEntrance
import com.bytedance.ug.sdk.luckycat.impl.view.TaskEntranceFactory

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

@Keep
class RewardServiceImpl : IRewardService {

    private val TAG = "RewardServiceImpl"

    /**
     * Set to true right after PangrowthManager's init is started, whatever the outcome. From then
     * on every call to init on this instance does nothing.
     */
    private val hasInit = AtomicBoolean(false)
    /**
     * True only once PangrowthManager's callback reports success. Stays false after a failed or
     * still-running init, and updateAccount checks it to choose between applying and queuing.
     */
    private var inited = false
    /**
     * Read by printSDKMessage and logInitEvent. Before init stores it, those readers get null and
     * fall back to false or drop the field.
     */
    private var mRewardConfig: RewardConfig? = null
    private var mContext: Context? = null
    /**
     * Wall-clock milliseconds taken in logInitStart and subtracted in logInitEnd.
     */
    private var mInitStartTimestamp = 0L
    /**
     * Together with mAccount, this holds the latest account passed to updateAccount before init
     * succeeded. Only the last account is kept, so a second early call replaces the first.
     */
    private var mPendingUpdateAccount = false
    private var mAccount: PangrowthAccount? = null

    override fun initTTWebView(context: Context, appId: String) {
        PangrowthManager.getInstance().initTTWebView(context, appId)
    }

    override fun needInitTTWebViewIndependent(context: Context): Boolean {
        return PangrowthManager.getInstance().needInitTTWebViewIndependent(context)
    }

    override fun init(
        rewardConfig: RewardConfig,
        context: Context,
        initCallback: IRewardInitCallback
    ) {
        // Check-then-act on hasInit. The flag is set only after the whole body has run, so the
        // guard only covers calls made one after another.
        if (!hasInit.get()) {
            if (rewardConfig.isDebug) {
                RewardLogger.setLevel(Log.DEBUG)
            }
            RewardLogger.debug(TAG, "===========reward sdk init start==========")
            logInitStart()
            // The Application is used only for the parameter checks. The stored mContext is the
            // context that was passed in.
            val app = context.applicationContext as Application
            // The checks run before anything is stored or started. If one throws, hasInit stays
            // false and init can be called again.
            checkParams(app, rewardConfig)
            mRewardConfig = rewardConfig
            mContext = context
            // Must follow the assignment to mRewardConfig, because printSDKMessage reads the field
            // and not its parameter.
            printSDKMessage(rewardConfig)

            // The result arrives through this callback, which may run after init has returned.
            // hasInit is already true by then, so the host only learns of failure through
            // initCallback.
            PangrowthManager.getInstance()
                .init(rewardConfig, context, object : IRewardInitCallback {
                    override fun onInitResult(success: Boolean) {
                        if (success) {
                            inited = true
                        }

                        // On success, the queued account goes to PangrowthManager. On failure
                        // inited is still false, so updateAccount queues the same account again
                        // and it waits for a later init.
                        if (mPendingUpdateAccount) {
                            mPendingUpdateAccount = false
                            // apply the account that was set before init finished
                            updateAccount(mAccount)
                        }
                        // The host callback runs after any queued account has been handled, and
                        // before the end event is logged.
                        initCallback.onInitResult(success)
                        logInitEnd()
                    }
                })

            //已经执行过init方法
            hasInit.set(true)
            RewardLogger.debug(TAG, "===========reward sdk init end==========")

        }
    }

    /**
     * Each assertHelper call gets the condition under which its message applies, for example an
     * empty appId with "appid can not be null". Missing catFunction, redPacketConfig or
     * privacyConfig are only logged, not rejected.
     */
    private fun checkParams(context: Application, rewardConfig: RewardConfig) {
        // Compares the main looper's thread with the calling thread, so init must be called from
        // the UI thread.
        val mainLooper = Looper.getMainLooper()
        AssertUtils.assertHelper(
            mainLooper.thread != Thread.currentThread(),
            "必须在主线程初始化积分"
        )
        AssertUtils.assertHelper(
            SDKIncludeUtils.getPartnerLuckycatStatus() != SDKIncludeStatus.INCLUDE_STATUS,
            "luckycat sdk must be included"
        )
        AssertUtils.assertHelper(
            SDKIncludeUtils.getRedPackageStatus() != SDKIncludeStatus.INCLUDE_STATUS,
            "RedPackageSDK must be included"
        )
        AssertUtils.assertParams(context, "context can not be null")
        AssertUtils.assertParams(rewardConfig, "rewardConfig can not be null")
        AssertUtils.assertHelper(TextUtils.isEmpty(rewardConfig.appId), "appid can not be null")

        val redConfig = rewardConfig.redConfig
        AssertUtils.assertParams(redConfig, "redConfig can not be null")
        // accountService is the one field inside redConfig that is required.
        AssertUtils.assertParams(
            redConfig!!.accountService,
                "accountService can not be null，请务必实现uid传入"
        )
        val catFunction = redConfig.catFunction
        if (catFunction == null) {
            RewardLogger.debug(TAG, "catFunction为空，将使用默认实现")
        }
        val redPacketConfig = redConfig.redPacketConfig
        if (redPacketConfig == null) {
            RewardLogger.debug(TAG, "redPacketConfig为空，将使用默认新人红包实现")
        }
        val privacyConfig = redConfig.privacyConfig
        if (privacyConfig == null) {
            RewardLogger.debug(TAG, "privacyConfig为空")
        }

        // The game and video checks only apply when their SDK is bundled and the host asked for it
        // to be initialised.
        checkGameParams(rewardConfig.isInitMicroGame,rewardConfig.gameConfig)
        checkVideoConfigParams(rewardConfig.isInitDpSDK,rewardConfig.videoConfig)
    }

    /**
     * Only logs. Each optional SDK's version is queried only when SDKIncludeUtils reports it as
     * included, so classes that are absent are never touched.
     */
    private fun printSDKMessage(config: RewardConfig) {
        RewardLogger.debug(
            TAG,
            "pangrowthGame include：" + SDKIncludeUtils.getPangrowthGameSDKStatus()
        )
        if (SDKIncludeUtils.getPangrowthGameSDKStatus() === SDKIncludeStatus.INCLUDE_STATUS) {
            RewardLogger.debug(
                TAG,
                "pangrowthGame Version:" + PangrowthGameSDK.getVersion()
            )
        }
        RewardLogger.debug(TAG, "DPSDK include：" + SDKIncludeUtils.getDPSDKStatus())
        if (SDKIncludeUtils.getDPSDKStatus() === SDKIncludeStatus.INCLUDE_STATUS) {
            RewardLogger.debug(
                TAG,
                "DPSDK version:" + DPSdk.getVersion()
            )
        }
        RewardLogger.debug(
            TAG,
            "luckycat include：" + SDKIncludeUtils.getPartnerLuckycatStatus()
        )
        RewardLogger.debug(TAG, "live include：" + SDKIncludeUtils.getLiveStatus())
        RewardLogger.debug(TAG, "pangrowthSDK Version：" + RewardSDK.getRewardVersion())
        // Three outcomes: the OPEN ad SDK logs its version, OPPO logs nothing, and any other type
        // logs that no ad SDK was found.
        if (AdTypeUtils.getAdType() == AdSdkType.OPEN) {
            RewardLogger.debug(
                TAG,
                "ad SDK Type:" + AdSdkType.OPEN + " version:" + TTAdSdk.getAdManager().sdkVersion
            )
        } else if (AdTypeUtils.getAdType() != AdSdkType.OPPO) {
            RewardLogger.debug(TAG, "未检查到ad sdk")
        }
        RewardLogger.debug(
            TAG,
            "init applog by reward sdk? " + mRewardConfig?.isInitApplog
        )
        RewardLogger.debug(
            TAG,
            "applog has started? " + AppLog.hasStarted()
        )
        RewardLogger.debug(TAG, "appLog version: " + AppLog.getSdkVersion())
    }

    /**
     * Validation only happens when initDpSDK is true, the DP SDK is included and videoConfig is
     * non-null. In every other case the reason is logged at error level and nothing is checked.
     */
    private fun checkVideoConfigParams(initDpSDK: Boolean, videoConfig: VideoConfig?) {
        if (initDpSDK &&SDKIncludeUtils.getDPSDKStatus() === SDKIncludeStatus.INCLUDE_STATUS && videoConfig != null) {
            AssertUtils.assertParams(
                videoConfig,
                "pangrowthConfig.videoConfig can not be null"
            )
            // By the assertion messages, a config with an empty configName must supply both
            // dpPartner and dpSecureKey instead.
            if (TextUtils.isEmpty(videoConfig.configName)) {
                Log.d("PangrowthSDK", "configName:" + videoConfig.configName)
                AssertUtils.assertHelper(
                    TextUtils.isEmpty(videoConfig.dpPartner),
                    "configName and dpPartner can not be both empty"
                )
                AssertUtils.assertHelper(
                    TextUtils.isEmpty(videoConfig.dpSecureKey),
                    "configName and dpSecureKey can not be both empty"
                )
            }else {
                Log.e("PangrowthSDK", "configName:null")
            }
        }else {
            Log.e("PangrowthSDK", "isInitDp:"+ initDpSDK +" DPSDKStatus:" + SDKIncludeUtils.getDPSDKStatus())
        }
    }

    private fun checkRedConfigParams(redConfig: RedConfig) {
        AssertUtils.assertParams(
            redConfig,
                "pangrowthConfig.redConfig can not be null"
        )
        AssertUtils.assertParams(
            redConfig.catFunction, "RedConfig.CatFunction can not be null")
    }

    /**
     * Same gating as the video check: a null gameConfig, a false flag or a game SDK that is not
     * bundled skips every assertion and only logs the inputs.
     */
    private fun checkGameParams(shouldInitGame: Boolean, gameConfig: GameConfig?) {
        if (shouldInitGame && SDKIncludeUtils.getPangrowthGameSDKStatus() === SDKIncludeStatus.INCLUDE_STATUS && gameConfig != null) {
            AssertUtils.assertParams(gameConfig, "GameConfig can not be null")
            AssertUtils.assertHelper(
                TextUtils.isEmpty(gameConfig.channel),
                "channel can not be null"
            )
            AssertUtils.assertHelper(
                TextUtils.isEmpty(gameConfig.excitingVideoId),
                "excitingVideoId can not be null"
            )
            AssertUtils.assertHelper(
                TextUtils.isEmpty(gameConfig.siteId),
                "siteId can not be null"
            )
            AssertUtils.assertHelper(
                TextUtils.isEmpty(gameConfig.hostAppName),
                "hostAppName can not be null"
            )
            // A versionCode of 0 counts as not set, so 0 is rejected even though it is a valid
            // integer.
            AssertUtils.assertHelper(gameConfig.versionCode == 0, "versionCode should be set")
            AssertUtils.assertHelper(
                TextUtils.isEmpty(gameConfig.versionName),
                "versionName can not be null"
            )
            AssertUtils.assertHelper(
                TextUtils.isEmpty(gameConfig.fileProviderAuthority),
                "fileProvider can not be null"
            )
            AssertUtils.assertParams(
                gameConfig.gameProvider,
                "gameProvider can not be null"
            )
        }else {
            Log.e("PangrowthSDK", "inInitGame:"+ shouldInitGame +" gameSDKStatus:" + SDKIncludeUtils.getPangrowthGameSDKStatus() + " partnerGame:" + SDKIncludeUtils.getPangrowthGameSDKStatus())
        }
    }

    /**
     * Safe to call before or during init. For example, a call made before the callback stores the
     * account, and the success branch of the init callback replays it once.
     */
    override fun updateAccount(account: PangrowthAccount?) {
        RewardLogger.debug(TAG, "updateAccount")
        if (!inited) {
            RewardLogger.warn(TAG, "updateAccount before inited, pending")
            mPendingUpdateAccount = true
            mAccount = account
        } else {
            PangrowthManager.getInstance().setAccount(account)
        }
    }

    /**
     * Reads from PangrowthManager, so an account still queued in mAccount is not returned until
     * init has succeeded and applied it.
     */
    override fun getAccount(): PangrowthAccount? {
        return PangrowthManager.getInstance().account
    }

    override fun getTaskTabFragment(): IPangrowthTaskTabFragment {
        return PangrowthManager.getInstance().taskTabFragment
    }

    /**
     * Returns the LuckyCat SDK version name. printSDKMessage logs a different value, from
     * RewardSDK.getRewardVersion.
     */
    override fun getRewardVersion(): String {
        return LuckyCatSDK.VERSION_NAME
    }

    /**
     * The callback is nullable and passed through unchanged. The methods from here on forward to
     * their managers whether or not init has run.
     */
    override fun tryShowRedPacket(context: Context, callback: IRedCallback?) {
        RedManager.tryShowRedPacket(context, callback)
    }

    override fun getOneTimeTaskStatus(taskKey: String, callback: IOneTimeTaskCallback) {
        CustomTaskManager.getOneTimeTaskStatus(taskKey, callback)
    }

    override fun getMultiTimeTaskProgress(taskKey: String, callback: IMultiTimeTaskCallback) {
        CustomTaskManager.getMultiTimeTaskProgress(taskKey, callback)
    }

    override fun registerTaskRewardListener(listener: ITaskRewardListener) {
        LuckyCatSDK.registerTaskRewardListener(listener)
    }

    override fun unregisterTaskRewardListener(listener: ITaskRewardListener) {
        LuckyCatSDK.unregisterTaskRewardListener(listener)
    }

    override fun registerRewardQueryListener(callback: IRewardChangeListener) {
        LuckyCatSDK.registerRewardQueryListener(callback)
    }

    /**
     * Takes no listener, so at most one reward-query listener is cleared as a whole. The same
     * holds for the CPM and common listeners below.
     */
    override fun unregisterRewardQueryListener() {
        LuckyCatSDK.unregisterRewardQueryListener()
    }

    override fun queryCurrentReward(callback: IGetRewardOneTimeCallback) {
        LuckyCatSDK.queryCurrentReward(callback)
    }

    override fun queryNoticeInfo(callback: IGetNoticeInfoCallback) {
        LuckyCatSDK.queryNoticeInfo(callback)
    }

    override fun unregisterRedDotListener(redDotListener: ILuckyCatToBRedDotConfig) {
        RedPackageSDK.unregisterRedDotListener(redDotListener)
    }

    override fun registerRedDotListener(redDotListener: ILuckyCatToBRedDotConfig) {
        RedPackageSDK.registerRedDotListener(redDotListener)
    }

    override fun registerCpmListener(callback: ICpmCallback) {
        LuckyCatSDK.registerCpmListener(callback)
    }

    override fun unregisterCpmListener() {
        LuckyCatSDK.unregisterCpmListener()
    }



    /**
     * Called at the top of init, so the measured duration includes the parameter checks as well as
     * the asynchronous PangrowthManager init.
     */
    private fun logInitStart() {
        mInitStartTimestamp = System.currentTimeMillis()
        logInitEvent("pangrowth_reward_init_start", null)
    }

    /**
     * Duration is end time minus start time, for example 10250 - 10000 = 250 ms. It is copied into
     * the event through the extra object.
     */
    private fun logInitEnd() {
        val duration = System.currentTimeMillis() - mInitStartTimestamp
        val extra = JSONObject()
        extra.put("duration", duration)
        logInitEvent("pangrowth_reward_init_end", extra)
    }

    /**
     * Builds one flat JSON payload. It starts with the keys of extra, then adds fixed fields that
     * overwrite any key with the same name. Any exception stops the filling early, but the partly
     * built payload is still logged and sent.
     */
    private fun logInitEvent(event: String, extra: JSONObject?) {
        val log = JSONObject()
        try {
            if (extra != null) {
                val iterator = extra.keys()
                // keys() is null-checked before iterating.
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        log.put(key, extra[key])
                    }
                }
            }
            log.put("pangrowth_luckycat_version", "1.0.1.0")
            log.put("pangrowth_luckycat_version_code", LuckyCatSDK.VERSION_CODE.toString())
            log.put("pangrowth_luckycat_version_name", LuckyCatSDK.VERSION_NAME)
            // With org.json, putting a null value removes the key, so app_id is left out while no
            // config is stored.
            log.put("app_id", mRewardConfig?.appId)
            // Login state is sent as 1 or 0 rather than a boolean.
            val isLoggedIn = if (LuckyCatToBConfigManager.getInstance().isLogin()) 1 else 0
            log.put("is_loggedin", isLoggedIn)
            // Each flag falls back to false when mRewardConfig is null, so the start event always
            // carries all three.
            log.put("init_dp", mRewardConfig?.isInitDpSDK ?: false)
            log.put("init_applog", mRewardConfig?.isInitApplog ?: false)
            log.put("init_game", mRewardConfig?.isInitMicroGame ?: false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        RewardLogger.debug(TAG, "$event $log")
        // Sent even when the JSON building above threw.
        AppLog.onEventV3(event, log)
    }

    override fun openDefaultDrawVideoActivity(context: Context, extra: Map<String, String>) {
        // The extra map is handed over before the activity starts so that it can be read on
        // launch. Android rejects startActivity from a non-Activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set, so it is set for any context.
        DPUpdate.setExtraFromLuckycat(extra)
        // DefaultDrawVideoFullScreenActivity reads the extra that DPUpdate received just before
        // this.
        val intent = Intent(context, DefaultDrawVideoFullScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The activity is passed through to GameSchemaHelper, which uses it to start the schema.
     */
    override fun openGameSchema(activity: Activity, schema: String) {
        GameSchemaHelper.launchSchema(activity, schema)
    }

    /**
     * The type string and JSON data go unchanged to CommonManager, and the result comes back only
     * through the callback.
     */
    override fun requestCommon(
        type: String,
        data: JSONObject,
        callback: IRequestCommonCallback
    ) {
        CommonManager.requestCommon(type, data, callback)
    }

    override fun registerCommonListener(callback: ICommonListenerCallback) {
        CommonManager.registerCommonListener(callback)
    }

    override fun unregisterCommonListener() {
        CommonManager.unregisterCommonListener()
    }

    /**
     * A new entrance object comes from TaskEntranceFactory on every call. The result is not cached
     * here.
     */
    override fun getTaskEntrance(activity: Activity, taskKey: String):ITaskEntrance {
        return TaskEntranceFactory.create(activity, taskKey)
    }

    /**
     * Asks LuckyCatSDK for the reward state of one task key.
     */
    override fun checkTaskReward(taskKey: String, callback: ICheckRewardCallback){
        LuckyCatSDK.checkTaskReward(taskKey,callback)
    }
    /**
     * The context, schema model and callback are passed straight to LuckyCatSDK.
     */
    override fun goReward(context: Context, model: SchemaModel, callback: IGoRewardCallback){
        LuckyCatSDK.goReward(context,model,callback)
    }

    /**
     * CustomTaskManager takes the arguments in a different order (callback, then step, then
     * taskExtra), so they are reordered here. Keep this mapping when changing either signature.
     */
    override fun updateOneTimeTaskDoneByExtra(taskKey: String,  showToast: Boolean, taskExtra: TaskExtra, callback: IUpdateOneTimeTaskCallback, step: Int){
        CustomTaskManager.updateOneTimeTaskDone(taskKey,showToast,callback,step,taskExtra)
    }

    /**
     * Also reordered: callback comes before taskExtra in the manager call, unlike this method's
     * parameter list.
     */
    override fun updateTaskProgressByExtra(taskKey: String, showToast: Boolean, progressValue: Int, taskExtra: TaskExtra, callback: IUpdateMultiTimeTaskCallback) {
        CustomTaskManager.updateMultiTimeTask(taskKey,showToast,progressValue,callback,taskExtra)
    }

}
