/*
 * Shows the content SDK's full-screen draw-video feed inside a single activity. onCreate builds
 * the widget and attaches its fragment only when the SDK reports a successful init; otherwise the
 * layout stays empty and widget stays null. The widget's feed and ad listeners only write each
 * callback to RewardLogger. Back presses go to the widget first, then refresh the feed or finish
 * the activity, and onDestroy releases the widget.
 */
package com.bytedance.pangrowth.reward.core.helper;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.bytedance.pangrowth.reward.core.log.RewardLogger;
import com.bytedance.pangrowth.reward.sdk.R;
import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.List;
import java.util.Map;

public class DefaultDrawVideoFullScreenActivity extends AppCompatActivity {

    /**
     * The widget's fragment, held after it has been placed in the layout frame.
     */
    private Fragment fragment;
    /**
     * Null until createDrawWidget runs, and that happens only when the SDK was ready in onCreate;
     * onBackPressed and onDestroy check for this null.
     */
    private IDPWidget widget;

    /**
     * Time of the last refreshing back press from SystemClock.elapsedRealtime; -1 means no press
     * yet.
     */
    private long lastBackTime = -1L;

    /**
     * Options fed into the draw params; this class never reassigns them, so every widget gets
     * these values.
     */
    private int drawChannelType = 1;
    private boolean hideFollow = false;
    private boolean hideChannelName = false;

    /**
     * Guards against attaching a second fragment if loadDrawFragment runs again.
     */
    private boolean fragmentAdded = false;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_default_activity_draw_video_full_screen);
        if (DPSdk.isInitSuccess()) {
            RewardLogger.debug("DefaultDrawVideoFullScreenActivity", "dp sdk already inited");
            loadDrawFragment();
        } else {
            RewardLogger.debug("DefaultDrawVideoFullScreenActivity", "dp sdk not inited, can not open draw fragment!");
        }
    }

    /**
     * Order matters: createDrawWidget must assign widget before getFragment is called on it.
     */
    private void loadDrawFragment() {
        if (fragmentAdded) {
            return;
        }
        createDrawWidget();
        fragment = widget.getFragment();
        // replace swaps out whatever is in the frame, and commitAllowingStateLoss lets the commit
        // go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.draw_style1_frame, fragment)
                .commitAllowingStateLoss();
        fragmentAdded = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // keep the support library from restoring saved fragments on recreation
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * Builds the widget with no ad offset, content type 1 and the field options, and it keeps the
     * close button visible.
     */
    private void createDrawWidget() {
        widget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(drawChannelType)
                .hideFollow(hideFollow)
                .hideChannelName(hideChannelName)
                .hideClose(false, null)
                .listener(new IDPDrawListener() {
                    public void onDPRefreshFinish() {
                        logDebug("onDPRefreshFinish");
                    }

                    public void onDPPageChange(int position) {
                        logDebug("onDPPageChange: " + position);
                    }

                    // A null map ends the callback without a log line.
                    public void onDPPageChange(int position, Map<String, Object> map) {
                        if (map == null) {
                            return;
                        }
                        logDebug("onDPPageChange: " + position + ", map = " + map.toString());
                    }

                    public void onDPVideoPlay(Map<String, Object> map) {
                        logDebug("onDPVideoPlay map = " + map.toString());
                    }

                    public void onDPVideoOver(Map<String, Object> map) {
                        logDebug("onDPVideoOver map = " + map.toString());
                    }

                    public void onDPVideoCompletion(Map<String, Object> map) {
                        logDebug("onDPVideoCompletion map = " + map.toString());
                    }

                    public void onDPClose() {
                        logDebug("onDPClose");
                    }

                    public void onDPReportResult(boolean result) {
                        logDebug("onDPReportResult isSucceed = " + result);
                    }

                    public void onDPPageStateChanged(DPPageState pageState) {
                        logDebug("onDPPageStateChanged pageState = " + pageState.toString());
                    }


                    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {
                        logDebug("onDPReportResult isSucceed = " + isSucceed + ", map = " + map.toString());
                    }

                    public void onDPRequestStart(@Nullable Map<String, Object> map) {
                        logDebug("onDPRequestStart");
                    }

                    // Logs each returned item with its index; a null list logs nothing.
                    public void onDPRequestSuccess(List<Map<String, Object>> dramaList) {
                        if (dramaList == null) {
                            return;
                        }
                        for (int i = 0; i < dramaList.size(); i++) {
                            logDebug("onDPRequestSuccess i = " + i + ", map = " + dramaList.get(i).toString());
                        }
                    }

                    // The map is optional here, so the message leaves out the map when it is null.
                    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
                        if (map == null) {
                            logDebug("onDPRequestFail code = " + code + ", msg = " + msg);
                            return;
                        }
                        logDebug("onDPRequestFail  code = " + code + ", msg = " + msg + ", map = " + map.toString());
                    }

                    public void onDPClickAuthorName(Map<String, Object> map) {
                        logDebug("onDPClickAuthorName map = " + map.toString());
                    }

                    public void onDPClickAvatar(Map<String, Object> map) {
                        logDebug("onDPClickAvatar map = " + map.toString());
                    }

                    public void onDPClickComment(Map<String, Object> map) {
                        logDebug("onDPClickComment map = " + map.toString());
                    }

                    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
                        logDebug("onDPClickLike isLike = " + isLike + ", map = " + map.toString());
                    }

                    public void onDPVideoPause(Map<String, Object> map) {
                        logDebug("onDPVideoPause map = " + map.toString());
                    }

                    public void onDPVideoContinue(Map<String, Object> map) {
                        logDebug("onDPVideoContinue map = " + map.toString());
                    }

                    public void onDPClickShare(Map<String, Object> map) {
                        logDebug("onDPClickShare map = " + map.toString());
                    }
                })

                .adListener(new IDPAdListener() {
                    public void onDPAdRequest(Map<String, Object> map) {
                        logDebug("onDPAdRequest map =  " + map.toString());
                    }

                    public void onDPAdRequestSuccess(Map<String, Object> map) {
                        logDebug("onDPAdRequestSuccess map = " + map.toString());
                    }

                    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
                        logDebug("onDPAdRequestFail map = " + map.toString());
                    }

                    public void onDPAdFillFail(Map<String, Object> map) {
                        logDebug("onDPAdFillFail map = " + map.toString());
                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {
                        logDebug("onDPAdShow map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {
                        logDebug("onDPAdPlayStart map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {
                        logDebug("onDPAdPlayPause map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {
                        logDebug("onDPAdPlayContinue map = " + map.toString());
                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {
                        logDebug("onDPAdPlayComplete map = " + map.toString());
                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {
                        logDebug("onDPAdClicked map = " + map.toString());
                    }
                })

        );
    }

    /**
     * Every callback logs under one tag; RewardLogger adds its prefix and decides whether the line
     * reaches logcat.
     */
    private static void logDebug(String msg) {
        RewardLogger.debug("DefaultDrawVideoFullScreenActivity", String.valueOf(msg));
    }


    /**
     * A widget that refuses back (canBackPress false) swallows the press entirely.
     */
    @Override
    public void onBackPressed() {
        if (widget != null && !widget.canBackPress()) {
            return;
        }
        // Without a widget (SDK not ready at onCreate) there is nothing to refresh, so back leaves.
        if (widget == null) {
            super.onBackPressed();
            return;
        }
        // first press refreshes the feed; a second press within 3 seconds leaves
        long curTime = SystemClock.elapsedRealtime();
        // Example: the first press at 10000 ms gives a gap of 10001 from -1, so the feed refreshes
        // and 10000 is stored. A press at 12000 ms is 2000 later, so the activity closes. Had it
        // come at 14000 ms, the 4000 ms gap would refresh the feed again.
        if (curTime - lastBackTime > 3000) {
            lastBackTime = curTime;
            widget.backRefresh();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (widget != null) {
            widget.destroy();
        }
    }
}
