/*
 * Handler that delivers each message to a HandlerCallback held through a WeakReference, so it does
 * not keep the callback alive; after the callback is collected, messages are dropped.
 */
package com.bytedance.pangrowth.dpsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MainThreadHandler extends Handler {

   public MainThreadHandler(Looper looper,HandlerCallback callback){
        super(looper);
        this.callbackRef = new WeakReference<>(callback);
    }
    WeakReference<HandlerCallback> callbackRef;

    public interface HandlerCallback{

        void onMessage(Message msg);
}


    @Override
    public void handleMessage(Message msg) {
        HandlerCallback callback = callbackRef.get();

        if(callback != null && msg != null){
            callback.onMessage(msg);
        }
    }
}
