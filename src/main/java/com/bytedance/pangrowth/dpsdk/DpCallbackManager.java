/*
 * Singleton that receives the content SDK's video, grid and news callbacks, plus the ad events
 * routed through DpUtils, and turns them into start and stop calls on the red-package run. It
 * keeps the pendant views that getLuckView builds per scene, the scene that last gained window
 * focus (set by PendantViewFactory through PendantScheduler) and the scene of the last built view.
 * Two java.util.Timer loops run on their own threads: a notify timer posts the scene as a message
 * once its duration has passed, and a loading timer keeps the run going until ten seconds after
 * the last news scroll. Messages return on the main thread through MainThreadHandler into
 * onMessage, which shows the scene's tip on the stored pendant.
 */
package com.bytedance.pangrowth.dpsdk;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.ug.product.luckycat.api.LuckyCatToBSDK;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DpCallbackManager extends IDPLuckListener implements PendantScheduler, MainThreadHandler.HandlerCallback, DPLuck.Callback {

    /**
     * Bound to the main looper so that timer threads can post messages and onMessage runs on the
     * UI thread; the handler holds this manager only weakly.
     */
    private MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper(),this);

    public final static DpCallbackManager INSTANCE=new DpCallbackManager();

    private DpCallbackManager(){}


    /**
     * Start time in ms of the latest notify timer; each tick compares elapsed time against it.
     */
    private long notifyStartTime;
    private Timer notifyTimer;
    private Timer loadingTimer;
    /**
     * Volatile because onDPNewsDetailScrollChange writes it while the timer thread reads it; each
     * write pushes the end of the ten-second loading window later.
     */
    private volatile long loadingStartTime;
    /**
     * True between a video play or continue and the next pause, completion or over; while it is
     * set, handleAdPause returns without touching the run.
     */
    private boolean videoPlaying;

    /**
     * Scene of the pendant that last gained window focus; startCurrentScene and the video and news
     * callbacks branch on it.
     */
    private int currentScene;

    /**
     * Volatile and true while a loading timer runs; it keeps a second timer from being started
     * alongside it.
     */
    private volatile boolean loadingActive;
    /**
     * group_id of the last completed video; onDPVideoPlay resets it to 0.
     */
    private long lastGroupId;
    /**
     * Package-private so that ArticlePendantObserver and VideoPendantObserver can null
     * articlePendant and videoPendant on destroy.
     */
    ScenePendant articlePendant;
    ScenePendant videoPendant;

    private ScenePendant newsPendant;

    /**
     * Scene passed to the latest getLuckView call; it can differ from currentScene while the
     * newest view has not yet gained focus.
     */
    private int lastViewScene;

    /**
     * Reached from the ad listeners through DpUtils; the run starts only when currentScene is 1001
     * or 1004, so ad events in any other scene do nothing here.
     */
    public void startCurrentScene(){

        DpUtils.startAdScene(currentScene);

    }

    /**
     * While a content video plays, ad pause, complete and click are ignored so the run keeps going
     * for the video. Otherwise the run is stopped; when the last view is scene 1011, a click
     * instead goes through stopLoadingTimer(false), which stops the run and also cancels the
     * loading timer.
     */
    public void handleAdPause(boolean clicked){
        if(this.videoPlaying){
            Log.d("DPCallback","adPause return");
            return;
        }
        if(lastViewScene == 1011){
           if(clicked){
               stopLoadingTimer(false);
           }else {
               DpUtils.stopRedPackage("adPause");
           }
        }else {
            DpUtils.stopRedPackage("adPause");
        }
    }

    /**
     * PendantViewFactory returns null when the gold pendant is off; the null is still stored, and
     * DpUtils later skips tips for it. Scenes 1011 and 1012 share articlePendant. An observer is
     * added only when the context is a LifecycleOwner, and each call adds a new one.
     */
    public View getLuckView(@NonNull Context context,int scene){
        Log.d("DPCallback","getLuckView（）:"+scene);

        PendantViewFactory factory = new PendantViewFactory(this);

        View pendant = factory.createPendantView(context, scene);
        if(scene == 1011 || scene == 1012){
            articlePendant = new ScenePendant(scene,pendant);
        }else if (scene == 1002){
            videoPendant = new ScenePendant(scene,pendant);
        }else if(scene == 1021){
            newsPendant = new ScenePendant(scene,pendant);
        }
        if (context instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            if (scene == 1011 || scene == 1012) {
                lifecycle.addObserver(new ArticlePendantObserver(this));
            } else if (scene == 1002) {
                lifecycle.addObserver(new VideoPendantObserver(this));
            } else {
                lifecycle.addObserver(new DestroyObserver(this));
            }
        }
        this.lastViewScene = scene;
        return pendant;
    }


    /**
     * Same flag PendantViewFactory checks before building any pendant.
     */
    public boolean getIsShowGoldPendant() {
        return LuckyCatToBSDK.getIsGoldPendant();
    }

    @Override
    public void startNotifyTimer(int notifyDuration, int scene) {
        this.notifyTimer = new Timer();
        this.notifyStartTime = System.currentTimeMillis();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                boolean finished = (System.currentTimeMillis() - notifyStartTime) >= notifyDuration*1000;
                if(finished){
                    Message message = Message.obtain();
                    message.what= scene;
                    handler.sendMessage(message);
                    cancelNotifyTimer();
                }
            }
        };
        notifyTimer.scheduleAtFixedRate(task,0,1000);
    }


    @Override
    public void setScene(int scene) {
        this.currentScene = scene;
    }

    @Override
    public int getScene() {
        return currentScene;
    }

    @Override
    public void cancelNotifyTimer() {
        if(this.notifyTimer!=null){
            this.notifyTimer.cancel();
        }
    }


    @Override
    public void onDPVideoPlay(Map<String, Object> map) {
        super.onDPVideoPlay(map);

        Log.d("DPCallback","onDPVideoPlay");

        if(currentScene==1011
                ||currentScene==1002){
            return;
        }
        this.lastGroupId = 0;
        if(!DpUtils.isTaskDone())
        {
            this.videoPlaying=true;
            DpUtils.startRedPackage("onDPVideoPlay");
        }
    }

    @Override
    public void onDPVideoPause(Map<String, Object> map) {
        super.onDPVideoPause(map);
        Log.d("DPCallback","onDPVideoPause");

        this.videoPlaying=false;
        DpUtils.stopRedPackage("onDPVideoPause");
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> map) {
        // videoPlaying is set even when the run is not restarted. The cast unboxes group_id as a
        // Long; a missing key gives null and throws NullPointerException.
        super.onDPVideoContinue(map);

        Log.d("DPCallback","onDPVideoContinue");

        this.videoPlaying=true;
        long groupId = (long) map.get("group_id");

        // A continue for the last completed video returns without restarting the run; e.g. after
        // id 42 completes, a continue for 42 returns, and one for 43 starts the run.
        if(lastGroupId==groupId){
            return;
        }else {
            if(!DpUtils.isTaskDone()){
                DpUtils.startRedPackage("onDPVideoContinue");
            }
        }
    }

    @Override
    public void onDPVideoCompletion(Map<String, Object> map) {
        super.onDPVideoCompletion(map);
        Log.d("DPCallback","onDPVideoCompletion");

        DpUtils.stopRedPackage("onDPVideoCompletion");
        this.videoPlaying=false;
        this.lastGroupId = (long)map.get("group_id");
    }

    @Override
    public void onDPVideoOver(Map<String, Object> map) {
        super.onDPVideoOver(map);
        Log.d("DPCallback","onDPVideoOver");

        try {
            String categoryName = (String) map.get("category_name");
            if(TextUtils.equals("hotsoon_video",categoryName)||TextUtils.equals("hotsoon_video_detail_draw",categoryName)){

                this.videoPlaying=false;
                DpUtils.stopRedPackage("onDPVideoOver");
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDPGridItemClick(Map<String, Object> map) {
        super.onDPGridItemClick(map);
        Log.d("DPCallback","onDPGridItemClick");

        if(videoPendant==null){
            return;
        }
        if(videoPendant.getPendant()!=null){
            DpUtils.hideTips(videoPendant.getPendant());
        }

    }

    @Override
    public void onDPNewsDetailExit2() {
        super.onDPNewsDetailExit2();
        Log.d("DPCallback","onDPNewsDetailExit2");

        this.newsPendant=null;
        if(DpUtils.isTaskDone()){
            return;
        }

        if(this.lastViewScene == 1022){
            DpUtils.stopRedPackage("onDPNewsDetailExit2");

        }else {
            stopLoadingTimer(false);
        }

        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onDPNewsDetailLoadingOver(Map<String, Object> map) {
        super.onDPNewsDetailLoadingOver(map);
        Log.d("DPCallback","onDPNewsDetailLoadingOver");


        if(DpUtils.isTaskDone()||currentScene==1011){
            return;
        }
        DpUtils.startRedPackage("onDPNewsDetailLoadingOver");
        if(!loadingActive){
            startLoadingTimer();
        }
    }

    @Override
    public void onDPNewsDetailEnter(Map<String, Object> map) {
        super.onDPNewsDetailEnter(map);
        Log.d("DPCallback","onDPNewsDetailEnter");


        if(articlePendant == null){
            return;
        }
        if(articlePendant.getPendant()!=null){
            DpUtils.hideTips(articlePendant.getPendant());
        }

    }

    @Override
    public synchronized void stopLoadingTimer(boolean show) {
        this.loadingActive=false;

        if(show){

            Message message = Message.obtain();
            message.what= 1021;
            handler.sendMessage(message);
        }

        DpUtils.stopRedPackage("stopTimer");

        if(this.loadingTimer != null){

            this.loadingTimer.cancel();
        }
    }

    /**
     * Ticks every second starting at once. Each tick under ten seconds since loadingStartTime
     * restarts the run, and the first tick at or past 10000 ms calls stopLoadingTimer(true). E.g.
     * started at t=0 with no scroll, ticks at 0 to 9 s restart the run and the tick at 10 s ends
     * it; a scroll at 6 s moves the end to 16 s.
     */
    public synchronized void startLoadingTimer(){

        this.loadingActive=true;
        this.loadingTimer = new Timer("dpcallback");
        this.loadingStartTime = System.currentTimeMillis();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                boolean finished = (System.currentTimeMillis() - loadingStartTime) >= 10*1000;
                if(finished){

                   stopLoadingTimer(true);

                }else {

                    DpUtils.startRedPackage("onDPNewsDetailLoadingOver");

                }
            }
        };
        loadingTimer.scheduleAtFixedRate(task,0,1000);

    }

    @Override
    public void onDPNewsDetailScrollChange(View view, int i, int i1, int i2) {
        super.onDPNewsDetailScrollChange(view, i, i1, i2);
        Log.d("DPCallback","onDPNewsDetailScrollChange");

        if(DpUtils.isTaskDone()){
            return;
        }

        this.loadingStartTime = System.currentTimeMillis();
        // The window was reset above; a new timer starts only when none is active, and never when
        // the last view is scene 1022.
        if(!this.loadingActive && this.lastViewScene != 1022){
            startLoadingTimer();
        }

    }


    /**
     * Posts the same message that a finished scene-1011 notify timer sends.
     */
    public void onNotifyToast() {

        Message message = Message.obtain();
        message.what= 1011;
        handler.sendMessage(message);
    }

    @Override
    public void onMessage(Message msg) {
        String toast = DpUtils.getSceneTip(msg.what);
        if (msg.what == 1011) {
            if(articlePendant==null){
                return;
            }
           DpUtils.stopRedPackage("handleMsg");

            DpUtils.showTips(toast,articlePendant.getPendant());
        }else if(msg.what == 1021){

            if(newsPendant==null){
                return;
            }
            DpUtils.showTips("滑动阅读赚更多",newsPendant.getPendant());
        }else if(msg.what==1002){
            if(videoPendant==null){
                return;
            }
            DpUtils.showTips(toast,videoPendant.getPendant());
        }
    }

}
