package com.bytedance.pangolin.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bytedance.pangolin.game.user.UserInfo;

/**
 * Stand-in for the micro game SDK's entry point (outside SDK, not served by any registry): only
 * the members this project calls. It hosts no games; a schema is handed to the system as a view
 * intent.
 */
public final class PangrowthGameSDK {

    private static final String TAG = "PangrowthGameSDK";
    private static final String VERSION = "1.0.0.0";

    private static volatile PangrowthGameConfig config;
    private static volatile UserInfo userInfo;

    private PangrowthGameSDK() {
    }

    /**
     * Keeps the config and marks the SDK as inited.
     */
    public static void init(Application application, PangrowthGameConfig config) {
        PangrowthGameSDK.config = config;
    }

    public static String getVersion() {
        return VERSION;
    }

    /**
     * Keeps the user info; null clears it.
     */
    public static void updateUserInfo(UserInfo userInfo) {
        PangrowthGameSDK.userInfo = userInfo;
    }

    /**
     * Once inited, starts an ACTION_VIEW intent for the schema from the activity. Before init it
     * only logs a warning.
     */
    public static void launchBySchema(Activity activity, String schema) {
        if (config == null) {
            Log.w(TAG, "launchBySchema before init, schema: " + schema);
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(schema)));
    }
}
