/*
 * Offers a static facade over the reward service. On first access to RewardSDK, the implementation
 * class is loaded by name through Reflector, constructed, and registered in ServiceLocator under
 * IRewardService. Each public method then looks that service up again on every call and forwards
 * its arguments. Some methods first fill defaults, such as a TaskExtra of zeros or a step of 1, or
 * attach tokenExtra to the caller's TaskExtra. init is just another forwarded call, and the facade
 * does not check that it ran before the others.
 */
package com.bytedance.pangrowth.reward.api

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.pangrowth.reward.utils.Reflector
import com.bytedance.pangrowth.reward.utils.ServiceLocator
import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthTaskTabFragment
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount
import com.bytedance.ug.product.luckycat.impl.config.ILuckyCatToBRedDotConfig
import com.bytedance.ug.sdk.luckycat.api.callback.ICheckRewardCallback
import com.bytedance.ug.sdk.luckycat.api.callback.ICommonListenerCallback
import com.bytedance.ug.sdk.luckycat.api.callback.ICpmCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IGetNoticeInfoCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IGetRewardOneTimeCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IGoRewardCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IRequestCommonCallback
import com.bytedance.ug.sdk.luckycat.api.callback.IRewardChangeListener
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskRewardListener
import com.bytedance.ug.sdk.luckycat.api.custom_task.IMultiTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateMultiTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.IUpdateOneTimeTaskCallback
import com.bytedance.ug.sdk.luckycat.api.custom_task.TaskExtra
import com.bytedance.ug.sdk.luckycat.api.model.SchemaModel
import com.bytedance.ug.sdk.luckycat.api.redpacket.IRedCallback
import com.bytedance.ug.sdk.luckycat.api.view.ITaskEntrance
import org.json.JSONObject

object RewardSDK {

    private const val TAG = "RewardSDK"
    /**
     * Must name a class that implements IRewardService. Otherwise the lookup or the cast below
     * fails and nothing is registered, and renaming or moving that class means changing this
     * string.
     */
    private const val SERVICE_CLASS_NAME = "com.bytedance.pangrowth.reward.core.RewardServiceImpl"

    /**
     * Runs once, when RewardSDK is first accessed, so registration is attempted before any facade
     * method below reads the locator.
     */
    init {
        // Stays null unless the lookup, the construction and the cast all succeed.
        var service: IRewardService? = null
        try {
            service =
                Reflector.on(SERVICE_CLASS_NAME, true).constructor().newInstance() as IRewardService
        } catch (e: Exception) {
            Log.e(TAG, "class $SERVICE_CLASS_NAME not found!", e)
        }

        // Without a service nothing is registered, yet each facade method still asks the locator
        // for IRewardService on every call.
        if (service != null) {
            // Keyed by the interface class, the same key every method below passes to get.
            ServiceLocator.instance().register(IRewardService::class.java, service)
        }
    }

    fun getAccount(): PangrowthAccount? {
        return ServiceLocator.instance().get(IRewardService::class.java).getAccount()
    }

    fun updateAccount(account: PangrowthAccount?) {
        ServiceLocator.instance().get(IRewardService::class.java).updateAccount(account)
    }

    /**
     * Forwarded unchanged, so any outcome is for the service to report through initCallback's
     * success flag rather than a return value.
     */
    fun init(rewardConfig: RewardConfig, context: Context, initCallback: IRewardInitCallback) {
        ServiceLocator.instance().get(IRewardService::class.java)
            .init(rewardConfig, context, initCallback)
    }

    fun tryShowRedPacket(context: Context, callback: IRedCallback?) {
        ServiceLocator.instance().get(IRewardService::class.java)
            .tryShowRedPacket(context, callback)
    }

    @JvmOverloads
    fun updateOneTimeTaskDone(taskKey: String, showToast: Boolean, callback: IUpdateOneTimeTaskCallback, step: Int = 1) {
        // A new TaskExtra is built on each call, and this path never sets its tokenExtra.
        ServiceLocator.instance().get(IRewardService::class.java).updateOneTimeTaskDoneByExtra(taskKey, showToast, TaskExtra(0, 0, 0), callback, step)
    }

    fun getOneTimeTaskStatus(taskKey: String, callback: IOneTimeTaskCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).getOneTimeTaskStatus(taskKey, callback)
    }

    fun getMultiTimeTaskProgress(taskKey: String, callback: IMultiTimeTaskCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).getMultiTimeTaskProgress(taskKey, callback)
    }

    /**
     * Multi-time counterpart of updateOneTimeTaskDone: progressValue passes through as given, and
     * the extra is a fresh TaskExtra(0, 0, 0).
     */
    fun updateTaskProgress(
        taskKey: String,
        showToast: Boolean,
        progressValue: Int,
        callback: IUpdateMultiTimeTaskCallback
    ) {
        ServiceLocator.instance().get(IRewardService::class.java).updateTaskProgressByExtra(taskKey, showToast, progressValue, TaskExtra(0, 0, 0), callback)
    }

    fun getRewardVersion(): String {
        return ServiceLocator.instance().get(IRewardService::class.java).getRewardVersion()
    }

    fun getTaskTabFragment(): IPangrowthTaskTabFragment {
        return ServiceLocator.instance().get(IRewardService::class.java).getTaskTabFragment()
    }

    /**
     * Returns whatever the service produces for the given activity and task key, with no caching
     * in the facade.
     */
    fun getTaskEntrance(activity: Activity, taskKey: String): ITaskEntrance {
        return ServiceLocator.instance().get(IRewardService::class.java).getTaskEntrance(activity, taskKey)
    }

    fun checkTaskReward(taskKey: String, callback: ICheckRewardCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).checkTaskReward(taskKey, callback)
    }

    fun registerTaskRewardListener(listener: ITaskRewardListener) {
        ServiceLocator.instance().get(IRewardService::class.java).registerTaskRewardListener(listener)
    }

    fun unregisterTaskRewardListener(listener: ITaskRewardListener) {
        ServiceLocator.instance().get(IRewardService::class.java).unregisterTaskRewardListener(listener)
    }

    fun registerRedDotListener(redDotListener: ILuckyCatToBRedDotConfig) {
        ServiceLocator.instance().get(IRewardService::class.java).registerRedDotListener(redDotListener)
    }

    /**
     * Shares its name with the task-reward remover above but takes a red-dot config. Kotlin picks
     * the overload by argument type, and this one forwards to unregisterRedDotListener, matching
     * registerRedDotListener.
     */
    fun unregisterTaskRewardListener(listener: ILuckyCatToBRedDotConfig) {
        ServiceLocator.instance().get(IRewardService::class.java).unregisterRedDotListener(listener)
    }

    fun initTTWebView(context: Context, appId: String) {
        ServiceLocator.instance().get(IRewardService::class.java).initTTWebView(context, appId)
    }

    /**
     * Returns the service's Boolean as is, and the facade never calls initTTWebView itself based
     * on it.
     */
    fun needInitTTWebViewIndependent(context: Context): Boolean {
        return ServiceLocator.instance().get(IRewardService::class.java).needInitTTWebViewIndependent(context)
    }

    fun registerRewardQueryListener(callback: IRewardChangeListener) {
        ServiceLocator.instance().get(IRewardService::class.java).registerRewardQueryListener(callback)
    }

    /**
     * Takes no listener, mirroring the service method, so the callback given to
     * registerRewardQueryListener is not passed back.
     */
    fun unregisterRewardQueryListener() {
        ServiceLocator.instance().get(IRewardService::class.java).unregisterRewardQueryListener()
    }

    fun queryCurrentReward(callback: IGetRewardOneTimeCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).queryCurrentReward(callback)
    }

    fun queryNoticeInfo(callback: IGetNoticeInfoCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).queryNoticeInfo(callback)
    }

    fun registerCpmListener(callback: ICpmCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).registerCpmListener(callback)
    }

    fun unregisterCpmListener() {
        ServiceLocator.instance().get(IRewardService::class.java).unregisterCpmListener()
    }

    /**
     * Overload that adds tokenExtra, fixing the step at 1. The JSON is written into the caller's
     * taskExtra, so that object keeps it after the call. Example: a TaskExtra reused across two
     * calls carries the second call's tokenExtra from then on.
     */
    fun updateOneTimeTaskDoneByExtra(
        taskKey: String,
        showToast: Boolean,
        taskExtra: TaskExtra,
        callback: IUpdateOneTimeTaskCallback,
        tokenExtra: JSONObject
    ) {
        // Set before forwarding, since the service receives this same TaskExtra instance.
        taskExtra.tokenExtra = tokenExtra
        ServiceLocator.instance().get(IRewardService::class.java)
            .updateOneTimeTaskDoneByExtra(taskKey, showToast, taskExtra, callback, 1)
    }

    /**
     * Same pattern for progress updates: tokenExtra is stored on the passed taskExtra, then
     * everything, including progressValue, goes to the service unchanged.
     */
    fun updateTaskProgressByExtra(
        taskKey: String,
        showToast: Boolean,
        progressValue: Int,
        taskExtra: TaskExtra,
        callback: IUpdateMultiTimeTaskCallback,
        tokenExtra: JSONObject
    ) {
        taskExtra.tokenExtra = tokenExtra
        ServiceLocator.instance().get(IRewardService::class.java)
            .updateTaskProgressByExtra(taskKey, showToast, progressValue, taskExtra, callback)
    }

    /**
     * Passes type, payload and callback straight through, with no checks in the facade.
     */
    fun requestCommon(type: String, data: JSONObject, callback: IRequestCommonCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).requestCommon(type, data, callback)
    }

    fun registerCommonListener(callback: ICommonListenerCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).registerCommonListener(callback)
    }

    fun unregisterCommonListener() {
        ServiceLocator.instance().get(IRewardService::class.java).unregisterCommonListener()
    }

    /**
     * Forwards context, model and callback unchanged, so any result comes back only through
     * callback.
     */
    fun goReward(context: Context, model: SchemaModel, callback: IGoRewardCallback) {
        ServiceLocator.instance().get(IRewardService::class.java).goReward(context, model, callback)
    }
}
