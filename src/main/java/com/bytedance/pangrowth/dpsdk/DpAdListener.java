/*
 * Ad listener, registered through DPLuck.drawAdListener, that maps ad events onto the red-package
 * run through DpUtils and then passes each map to an empty hook that subclasses can override.
 * Show, start and continue call startCurrentScene, which starts the run only when the manager's
 * current scene is 1001 or 1004. Pause and complete call handleAdPause(false), and click calls
 * handleAdPause(true). Every override calls super first.
 */
package com.bytedance.pangrowth.dpsdk;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;

public class DpAdListener extends IDPAdListener {

    @Override
    public void onDPAdShow(Map<String, Object> map) {
        super.onDPAdShow(map);

        DpUtils.startCurrentScene();
        onAdShown(map);
    }

    public void onAdShown(Map<String, Object> map){
    }

    @Override
    public void onDPAdPlayStart(Map<String, Object> map) {
        super.onDPAdPlayStart(map);

        DpUtils.startCurrentScene();

        onAdPlayStarted(map);
    }


    public void onAdPlayStarted(Map<String, Object> map){
      
    }

    @Override
    public void onDPAdPlayPause(Map<String, Object> map) {
        super.onDPAdPlayPause(map);

        DpUtils.handleAdPause(false);

        onAdPlayPaused(map);
    }

    public void onAdPlayPaused(Map<String, Object> map){

    }


    @Override
    public void onDPAdPlayContinue(Map<String, Object> map) {
        super.onDPAdPlayContinue(map);
        DpUtils.startCurrentScene();

        onAdPlayResumed(map);
    }
    public void onAdPlayResumed(Map<String, Object> map){

    }

    @Override
    public void onDPAdPlayComplete(Map<String, Object> map) {
        super.onDPAdPlayComplete(map);

        DpUtils.handleAdPause(false);

        onAdPlayCompleted(map);
    }
    public void onAdPlayCompleted(Map<String, Object> map) {

    }
    @Override
    public void onDPAdClicked(Map<String, Object> map) {
        super.onDPAdClicked(map);

        // With true, when the last pendant view was built for scene 1011, handleAdPause also
        // cancels the loading timer through stopLoadingTimer(false) instead of only stopping the
        // run.
        DpUtils.handleAdPause(true);
        onAdClicked(map);

    }
    public void onAdClicked(Map<String, Object> map){

    }
}
