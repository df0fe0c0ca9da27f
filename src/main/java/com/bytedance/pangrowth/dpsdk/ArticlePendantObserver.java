/*
 * Lifecycle observer that, when its owner is destroyed, stops the red-package run and releases the
 * article pendant stored on the callback manager.
 */
package com.bytedance.pangrowth.dpsdk;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

class ArticlePendantObserver implements LifecycleObserver {

    final DpCallbackManager manager;

    ArticlePendantObserver(DpCallbackManager manager) {
        this.manager = manager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        DpUtils.stopRedPackage("onDestroy");
        // Clearing the field makes onMessage and onDPNewsDetailEnter skip the article pendant
        // until getLuckView stores a new one.
        manager.articlePendant =null;
    }
}
