/*
 * Initializes the content SDK for the app's process and, once it reports success, registers
 * DpCallbackManager and the ad listeners with DPLuck. The result reaches the caller through
 * ResultCallback. A miniapp or unnamed process gets true at once; any other process gets the
 * result from a dynamic proxy listener when the SDK calls onInitComplete. Debug mode and config
 * name are read from the stored RewardConfig, so init stores it before building the SDK config.
 */
package com.bytedance.pangrowth.dpsdk;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.pangrowth.reward.api.RewardConfig;
import com.bytedance.pangrowth.reward.utils.ProcessUtils;
import com.bytedance.pangrowthsdk.luckycat.api.RedPackageSDK;
import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DpSdkManager{
    public static final DpSdkManager INSTANCE = new DpSdkManager();

    private final String TAG = "manager";

    /**
     * Replaced on every init call; read by the proxy listener and by isDebugMode and
     * getConfigName.
     */
    private RewardConfig rewardConfig;

    /**
     * 初始化DPSDK
     */
    public void init(Application application, RewardConfig config, ResultCallback callback){
        rewardConfig = config;

        String curProcessName = ProcessUtils.getProcessName(application);
        // An empty process name, or one containing "miniapp", skips SDK init but still reports
        // success.
        if (TextUtils.isEmpty(curProcessName)
                || curProcessName.contains("miniapp")) {
            callback.onResult(true);
            return;
        }

        DPSdkConfig.InitListener listener = null;
        try {
            // Built as a java.lang.reflect.Proxy that reacts only to onInitComplete; any other
            // method call on it does nothing and returns null.
            listener = (DPSdkConfig.InitListener) Proxy.newProxyInstance(this.getClass().getClassLoader(), new Class[] {DPSdkConfig.InitListener.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    try {
                        if ("onInitComplete".equals(method.getName())) {
                            Log.d("adapter","dpsdk初始化结果："+(boolean)args[0]);
                            boolean success = (boolean) args[0];
                            // The message argument is optional; with a single argument an empty
                            // string is passed on.
                            String msg = args.length > 1 ? (String) args[1] : "";
                            // RedPackageSDK records the result before the app's own init listener
                            // and the caller are told.
                            RedPackageSDK.setInnerDpInitSuccess(success);
                            if (rewardConfig != null && rewardConfig.getVideoConfig() != null && rewardConfig.getVideoConfig().getInitListener() != null) {
                                rewardConfig.getVideoConfig().getInitListener().onInitComplete(success, msg);
                            }
                            if(success){
                                DpSdkManager.INSTANCE.registerListeners();
                            }
                            callback.onResult(success);
                        }
                    }catch (IllegalArgumentException e){
                        e.printStackTrace();
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        DPSdkConfig.LuckConfig luckConfig = new DPSdkConfig.LuckConfig();
        luckConfig.mEnableLuck= false;
        DPSdkConfig.Builder builder = new DPSdkConfig.Builder();
        builder.needInitAppLog(false)
                .debug(isDebugMode())
                .luckConfig(luckConfig)
                .initListener(listener);
        Log.d(TAG,"dp config init");
        DPSdkConfig dpSdkConfig = builder.build();
        // getConfigName returns null when no video config was given.
        DPSdk.init(application,getConfigName(), dpSdkConfig);
    }



    public void registerListeners(){
        DPLuck.callback(DpCallbackManager.INSTANCE);
        DPLuck.drawListener(DpCallbackManager.INSTANCE);
        DPLuck.gridListener(DpCallbackManager.INSTANCE);

        DPLuck.newsListener(DpCallbackManager.INSTANCE);

        try {
            if (DPSdk.getVersion().compareTo("3.6.0.0") >= 0) {
                DPLuck.drawAdListener(new DpAdListener());
                DPLuck.gridAdListener(new DpGridAdListener());

            }
        } catch (Exception e) {

        }

    }

    /**
     * The debug flag comes from RewardConfig itself, but it is read only when a video config is
     * present; otherwise the result is false.
     */
    public boolean isDebugMode(){
        if (rewardConfig != null && rewardConfig.getVideoConfig() != null) {
            Log.d(TAG,"is");
            return rewardConfig.isDebug();
        }else {
            return false;
        }
    }

    /**
     * Null unless both the reward config and its video config are set.
     */
    public String getConfigName(){
        if (rewardConfig != null && rewardConfig.getVideoConfig() != null) {
            Log.d(TAG,"config");
            return rewardConfig.getVideoConfig().getConfigName();
        }
        return null;
    }

}
