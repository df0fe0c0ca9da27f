/*
 * Handles a default pendant click by showing a tip on the clicked view. Once RedPackageSDK reports
 * the task done, it shows a fixed text; otherwise it shows the scene tip, with the trigger string
 * parsed as a scene number.
 */
package com.bytedance.pangrowth.dpsdk;

import android.util.Log;
import android.view.View;

import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthDefaultPendantClickListener;

public class DefaultPendantClickHandler implements IPangrowthDefaultPendantClickListener {

    @Override
    public void clickPendantDefault(String triggerStr, View view, boolean isRewardFinish, String taskKey) {
       Log.d("defaultClick","click"+":"+DpUtils.isTaskDone()+" sc:"+triggerStr);


        if(DpUtils.isTaskDone()){
            DpUtils.showTips("今日奖励已达上限，\n明日继续赚钱",view);
        }else {
            try {
                // A null or non-numeric trigger throws NumberFormatException, which the catch
                // below logs, so no tip is shown; e.g. "1011" gives articleTip and "1002" gives
                // videoTip.
                int scene = Integer.parseInt(triggerStr);
                String tip = DpUtils.getSceneTip(scene);
                Log.d("defaultClick","tm:"+tip);

                DpUtils.showTips(tip,view);
            } catch (Exception e) {
                Log.e("defaultCLick","e:"+ e.getMessage());
            }
        }
    }
}
