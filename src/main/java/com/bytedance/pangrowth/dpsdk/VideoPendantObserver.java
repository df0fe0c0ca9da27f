/*
 * Lifecycle observer attached for scene 1002 views; on destroy it stops the red-package run and
 * releases the manager's stored video pendant.
 */
package com.bytedance.pangrowth.dpsdk;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

class VideoPendantObserver implements LifecycleObserver {

    final DpCallbackManager manager;

    VideoPendantObserver(DpCallbackManager manager) {
        this.manager = manager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        DpUtils.stopRedPackage("onDestroy");
        // Clearing the field makes onMessage and onDPGridItemClick skip the video pendant until
        // getLuckView stores a new one.
        manager.videoPendant =null;
    }
}
