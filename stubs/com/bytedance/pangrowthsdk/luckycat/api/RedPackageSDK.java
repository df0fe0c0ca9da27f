package com.bytedance.pangrowthsdk.luckycat.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsRedPackageCustomFunc;
import com.bytedance.pangrowthsdk.luckycat.api.basic.IPangrowthPendantClickListener;
import com.bytedance.pangrowthsdk.luckycat.api.mode.PangrowthAccount;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.IRedPackagePendantView;
import com.bytedance.pangrowthsdk.luckycat.api.pendant.RedPackagePendantView;
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageConfig;
import com.bytedance.ug.product.luckycat.impl.config.ILuckyCatToBRedDotConfig;
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stand-in for the red packet SDK (outside SDK, not served by any registry; a reward service, so
 * only a plain one): keeps the red package's running state, makes pendants whose clicks go to the
 * host's hooks, and tells red-dot listeners when a reward waits unseen. Its log lines go to
 * logcat (tag RedPackageSDK) and to the config's log service.
 */
public class RedPackageSDK {
    private static final String TAG = "RedPackageSDK";

    private static Application application;
    private static RedPackageConfig config;
    private static WebView precreatedWebView;
    private static final List<ILuckyCatToBRedDotConfig> redDotListeners = new CopyOnWriteArrayList<>();
    private static boolean running;
    /**
     * Whether today's reward limit is reached: the server's answer, so the one state a test sets.
     */
    private static boolean taskDone;

    public static void init(Application app, RedPackageConfig redPackageConfig) {
        application = app;
        config = redPackageConfig;
        if (config.getWebviewConfig() != null && config.getWebviewConfig().isNeedPrecreate()) {
            precreatedWebView = new WebView(app);
        }
        log("init appId=" + config.getAppId() + " precreate=" + (precreatedWebView != null));
        if (config.getLogService() != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("app_id", config.getAppId());
            } catch (Exception ignored) {
            }
            config.getLogService().onEvent("red_package_init", params);
        }
    }

    public static boolean isInited() {
        return config != null;
    }

    public static Context getContext() {
        return application;
    }

    public static void setTaskDone(boolean done) {
        taskDone = done;
    }

    public static boolean isTaskDone() {
        return taskDone;
    }

    public static IPangrowthTaskTabFragment getFragment() {
        return new TaskTabFragment();
    }

    public static void applyAccount(PangrowthAccount account) {
        LuckyCatToBConfigManager.getInstance().setAccount(account);
        log("applyAccount login=" + LuckyCatToBConfigManager.getInstance().isLogin());
    }

    public static void registerRedDotListener(ILuckyCatToBRedDotConfig listener) {
        redDotListeners.add(listener);
    }

    public static void unregisterRedDotListener(ILuckyCatToBRedDotConfig listener) {
        redDotListeners.remove(listener);
    }

    public static void notifyRedDot(boolean show) {
        for (ILuckyCatToBRedDotConfig listener : redDotListeners) {
            listener.onRedDotChanged(show);
        }
    }

    public static void setInnerDpInitSuccess(boolean success) {
        log("inner dp init success=" + success);
    }

    public static void start(String from) {
        running = true;
        log("start from " + from + ", running=" + running);
    }

    public static void stop(String from) {
        running = false;
        log("stop from " + from + ", running=" + running);
    }

    /**
     * A click goes to the host's pendant listener; where there is none or it declines, to the
     * default click listener.
     */
    public static IRedPackagePendantView createPendantView(Context context, String scene) {
        RedPackagePendantView pendant = new RedPackagePendantView(context);
        pendant.setOnClickListener(view -> {
            AbsRedPackageCustomFunc func = config == null ? null : config.getRedPackageFunction();
            if (func == null) {
                return;
            }
            IPangrowthPendantClickListener listener = func.pendantClickListenerProvider();
            if (listener != null && listener.onPangrowthPendantClick(view.getContext(), running)) {
                return;
            }
            IPangrowthDefaultPendantClickListener defaultListener = func.pendantDefaultClickListenerProvider();
            if (defaultListener != null) {
                defaultListener.clickPendantDefault(scene, view, taskDone, scene);
            }
        });
        return pendant;
    }

    /**
     * Seconds before the article tip; 0 (no tip) unless debugSettings names it.
     */
    public static int getArticleNotifyDuration() {
        return setting("article_notify_duration");
    }

    public static int getVideoNotifyDuration() {
        return setting("video_notify_duration");
    }

    private static int setting(String key) {
        Map<String, Object> settings = config == null ? null : config.getDebugSettings();
        Object value = settings == null ? null : settings.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private static void log(String message) {
        Log.d(TAG, message);
        if (config != null && config.getLogService() != null) {
            config.getLogService().log(Log.DEBUG, TAG, message);
        }
    }

    /**
     * The task tab page: a plain text view.
     */
    public static class TaskTabFragment extends android.support.v4.app.Fragment implements IPangrowthTaskTabFragment {
        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                 android.os.Bundle savedInstanceState) {
            android.widget.TextView view = new android.widget.TextView(inflater.getContext());
            view.setText("tasks, login=" + LuckyCatToBConfigManager.getInstance().isLogin());
            return view;
        }
    }
}
