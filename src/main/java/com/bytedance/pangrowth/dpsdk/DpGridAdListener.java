/*
 * Ad listener, registered through DPLuck.gridAdListener, that matches DpAdListener for start,
 * pause, continue and complete. Start and continue call startCurrentScene; pause and complete call
 * handleAdPause(false). Each then passes the map to an empty hook for subclasses. Show and click
 * are not overridden and keep IDPAdListener's own behaviour.
 */
package com.bytedance.pangrowth.dpsdk;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;

public class DpGridAdListener extends IDPAdListener {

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
}
