/*
 * Lifecycle observer that getLuckView attaches for scenes other than 1011, 1012 and 1002; on
 * destroy it stops the red-package run but clears no stored pendant.
 */
package com.bytedance.pangrowth.dpsdk;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

class DestroyObserver implements LifecycleObserver {

    final DpCallbackManager manager;
    DestroyObserver(DpCallbackManager manager) {
        this.manager = manager;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner){
        DpUtils.stopRedPackage("onDestroy");
    }
}
