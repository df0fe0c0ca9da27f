/*
 * Static helpers that route ad events to DpCallbackManager.INSTANCE, wrap RedPackageSDK start,
 * stop and task-done calls with logging, choose a scene's tip text, and show or hide tips on a
 * pendant. The pendant is found either as the view itself or as the first child of up to two
 * nested FrameLayouts.
 */
package com.bytedance.pangrowth.dpsdk;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;

public class DpUtils {

    /**
     * Tip for every scene that isRewardScene accepts; videoTip covers all other scenes.
     */
    private static  String articleTip = "读文章看视频\n才能赚钱哦";
    private static  String videoTip = "观看视频开始赚钱";

    public static void startCurrentScene() {
        DpCallbackManager.INSTANCE.startCurrentScene();
    }

    public static void handleAdPause(boolean clicked) {
        DpCallbackManager.INSTANCE.handleAdPause(clicked);
    }

    /**
     * Only scenes 1001 and 1004 start the run on ad play; any other scene is ignored.
     */
    public static void startAdScene(int scene) {
        if (scene == 1001 || scene == 1004) {
            startRedPackage("adPlay");
        }
    }

    public static String getSceneTip(int scene) {
        if (isRewardScene(scene)) {
            return articleTip;
        } else {
            return videoTip;
        }
    }


    /**
     * Each tip stays for 3000 ms. E.g. a FrameLayout whose first child is a FrameLayout holding
     * the pendant is found at the third level; deeper nesting or a different first child only
     * logs.
     */
    public static void showTips(String toast, View pendant) {
        if (pendant == null) {
            Log.d("dpu", "view==null");
            return;
        }
        if (pendant instanceof IRedPackagePendantView) {
            Log.d("dpu", "install 1");
            ((IRedPackagePendantView) pendant).showTips(toast, 3000L);
            return;
        }
        if (pendant instanceof FrameLayout) {

            View view = ((FrameLayout) pendant).getChildAt(0);
            if (view instanceof IRedPackagePendantView) {
                Log.d("dpu", "install 2");

                ((IRedPackagePendantView) view).showTips(toast, 3000L);
                return;
            } else if (view instanceof FrameLayout) {
                Log.d("dpu", "install 3");

                View v = ((FrameLayout) view).getChildAt(0);
                if (v instanceof IRedPackagePendantView) {
                    Log.d("dpu", "install 4");

                    ((IRedPackagePendantView) v).showTips(toast, 3000L);
                } else {
                    Log.d("dpu", "install 5");

                }
            } else {
                Log.d("dpu", "install 6");

            }
        }
    }

    /**
     * Uses the same three-level search as showTips. A null view matches no instanceof check, so
     * nothing happens.
     */
    public static void hideTips(View pendant) {

        if (pendant instanceof IRedPackagePendantView) {
            ((IRedPackagePendantView) pendant).hideTips();
        } else if (pendant instanceof FrameLayout) {
            // getChildAt(0) returns null for an empty FrameLayout, and null fails both checks
            // below.
            View view = ((FrameLayout) pendant).getChildAt(0);
            if (view instanceof IRedPackagePendantView) {
                ((IRedPackagePendantView) view).hideTips();
                return;
            } else if (view instanceof FrameLayout) {

                View v = ((FrameLayout) view).getChildAt(0);
                if (v instanceof IRedPackagePendantView) {

                    ((IRedPackagePendantView) v).hideTips();
                }
            }
        }
    }


    /**
     * from is only a label; it is logged and passed on to RedPackageSDK.
     */
    public static void startRedPackage(String from) {
        Log.d("DPUtils","start-->"+from);
        RedPackageSDK.start(from);
    }

    public static void stopRedPackage(String from) {
        Log.d("DPUtils","stop-->"+from);
        RedPackageSDK.stop(from);
    }


    /**
     * Scenes 1011, 1021 and 1022 get articleTip; e.g. 1002 and 1012 are not reward scenes and get
     * videoTip.
     */
    public static boolean isRewardScene(int s) {
        return s == 1011 || s == 1021 ||s==1022;
    }

    public static boolean isTaskDone(){
        return RedPackageSDK.isTaskDone();
    }

}
