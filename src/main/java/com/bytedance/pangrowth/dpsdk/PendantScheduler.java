/*
 * Operations PendantViewFactory needs from its host to record the focused scene and drive the
 * notify and loading timers.
 */
package com.bytedance.pangrowth.dpsdk;

interface PendantScheduler {
    void startNotifyTimer(int notifyDuration, int scene);

    void setScene(int scene);

    int getScene();

    void stopLoadingTimer(boolean show);

    void cancelNotifyTimer();
}
