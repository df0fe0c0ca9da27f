/*
 * Defines the contract of the reward service that RewardSDK looks up in ServiceLocator and
 * forwards its calls to. The operations cover startup, task UI such as the entrance, tab fragment
 * and red packet, task status and progress updates, listener registration pairs, reward and notice
 * queries, account access, and opening draw-video, game or reward pages. Apart from the getters
 * and needInitTTWebViewIndependent, which return values, methods return nothing and hand any
 * outcome to the callback passed in.
 */
package com.bytedance.pangrowth.reward.api

import android.app.Activity
import android.content.Context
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

interface IRewardService {

    /**
     * Takes the config, an Android context and a callback whose only result is a success flag;
     * RewardSDK.init forwards here unchanged.
     */
    fun init(rewardConfig: RewardConfig, context: Context, initCallback: IRewardInitCallback)

    fun getTaskEntrance(activity: Activity, taskKey: String): ITaskEntrance
    fun getTaskTabFragment(): IPangrowthTaskTabFragment
    fun tryShowRedPacket(context: Context, callback: IRedCallback?)
    /**
     * Marks a one-time task done. RewardSDK passes step 1 from its tokenExtra overload and 1 by
     * default from updateOneTimeTaskDone, and taskExtra carries any tokenExtra the facade
     * attached.
     */
    fun updateOneTimeTaskDoneByExtra(
        taskKey: String,
        showToast: Boolean,
        taskExtra: TaskExtra,
        callback: IUpdateOneTimeTaskCallback,
        step: Int
    )

    fun getOneTimeTaskStatus(taskKey: String, callback: IOneTimeTaskCallback)
    fun getMultiTimeTaskProgress(taskKey: String, callback: IMultiTimeTaskCallback)
    /**
     * Reports progress on a multi-time task. Unlike the one-time variant it has no step argument,
     * and the amount travels in progressValue.
     */
    fun updateTaskProgressByExtra(
        taskKey: String,
        showToast: Boolean,
        progressValue: Int,
        taskExtra: TaskExtra,
        callback: IUpdateMultiTimeTaskCallback
    )

    fun getRewardVersion(): String

    /**
     * Task-reward and red-dot listeners are added and removed by passing the same instance to both
     * calls of a pair.
     */
    fun registerTaskRewardListener(listener: ITaskRewardListener)
    fun unregisterTaskRewardListener(listener: ITaskRewardListener)
    fun registerRedDotListener(redDotListener: ILuckyCatToBRedDotConfig)
    fun unregisterRedDotListener(redDotListener: ILuckyCatToBRedDotConfig)

    /**
     * Takes an app id as well as the context, while needInitTTWebViewIndependent below answers
     * with a Boolean for a context alone.
     */
    fun initTTWebView(context: Context, appId: String)
    fun needInitTTWebViewIndependent(context: Context): Boolean

    /**
     * The reward-query, CPM and common listener pairs unregister without an argument, so the
     * caller cannot choose which registered callback to drop.
     */
    fun registerRewardQueryListener(callback: IRewardChangeListener)
    fun unregisterRewardQueryListener()
    fun queryCurrentReward(callback: IGetRewardOneTimeCallback)
    fun queryNoticeInfo(callback: IGetNoticeInfoCallback)

    fun registerCpmListener(callback: ICpmCallback)
    fun unregisterCpmListener()

    fun registerCommonListener(callback: ICommonListenerCallback)
    fun unregisterCommonListener()
    /**
     * Sends a request named by type with a JSON payload. This interface does not fix the shape of
     * either.
     */
    fun requestCommon(type: String, data: JSONObject, callback: IRequestCommonCallback)
    /**
     * The account may be null here, and updateAccount also accepts null.
     */
    fun getAccount(): PangrowthAccount?
    fun updateAccount(account: PangrowthAccount?)
    /**
     * Accepts any Context plus string extras, while openGameSchema requires an Activity and a raw
     * schema string.
     */
    fun openDefaultDrawVideoActivity(context: Context, extra: Map<String, String>)
    fun openGameSchema(activity: Activity, schema: String)
    fun checkTaskReward(taskKey: String, callback: ICheckRewardCallback)
    /**
     * Takes a SchemaModel rather than a raw string, unlike openGameSchema.
     */
    fun goReward(
        context: Context,
        model: SchemaModel,
        callback: IGoRewardCallback
    )
}
