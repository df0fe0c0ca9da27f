/*
 * Lifecycle observer that only stops the red-package run when its owner reaches ON_DESTROY; it
 * holds no manager and clears no pendant.
 */
package com.bytedance.pangrowth.dpsdk;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

final class DpUtilsObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner){

        DpUtils.stopRedPackage("onDestroy");
    }
}
