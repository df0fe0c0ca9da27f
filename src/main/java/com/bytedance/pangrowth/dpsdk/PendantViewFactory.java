/*
 * Builds a RedPackageSDK pendant view for a scene and ties its window focus to the host's timers.
 * Gaining focus records the scene on the host and, for 1011 or 1002, stops the run and starts a
 * notify timer with the duration from the SDK. Losing focus cancels that notify timer; for 1021 it
 * stops the loading timer, but only while the host's scene is still 1021.
 */
package com.bytedance.pangrowth.dpsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantWindowFocusListener;
import com.bytedance.ug.product.luckycat.api.LuckyCatToBSDK;

public class PendantViewFactory {

    private PendantScheduler host;

    public PendantViewFactory(PendantScheduler host) {

        this.host=host;
    }

    /**
     * Returns null when the gold pendant is off, so callers must accept a null view.
     */
    public View createPendantView(Context context, int scene) {
        if (!LuckyCatToBSDK.getIsGoldPendant()) {
            return null;
        }
        // The scene is passed as its decimal string, e.g. 1011 becomes "1011".
        IRedPackagePendantView pendant = RedPackageSDK.createPendantView(context,String.valueOf(scene));
        pendant.setWindowFocusChangedListener(new IRedPackagePendantWindowFocusListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                Log.d("PendantRedView","onWindowFocusChanged:" + scene);

                handleWindowFocus(hasFocus,scene,pendant,context);

            }

        });
        return (View) pendant;
    }

    private void handleWindowFocus(boolean hasFocus, int scene, IRedPackagePendantView pendant, Context context) {
        if(hasFocus){

            // Recorded on every focus gain, before the duration checks, so the host's scene
            // changes even when no timer starts.
            host.setScene(scene);

            if(scene == 1011){
                int notifyDuration = RedPackageSDK.getArticleNotifyDuration();
                // A duration of zero or less turns the notify off and leaves the run untouched.
                if (notifyDuration <= 0) {
                    return;
                }
                DpUtils.stopRedPackage("windowFocus");
                host.startNotifyTimer(notifyDuration,scene);
            }else if(scene == 1002){
                int videoNotifyDuration = RedPackageSDK.getVideoNotifyDuration();
                if(videoNotifyDuration<=0){
                    return;
                }
                DpUtils.stopRedPackage("windowFocus");

                host.startNotifyTimer(videoNotifyDuration,scene);
            }

        }else{

            if(scene == 1011){
                host.cancelNotifyTimer();
            }else if(scene == 1002){
                host.cancelNotifyTimer();
            }
            else if(host.getScene()==1021&&scene == 1021){

                host.stopLoadingTimer(false);
            }

        }

    }

}
