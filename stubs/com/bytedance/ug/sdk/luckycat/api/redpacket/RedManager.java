package com.bytedance.ug.sdk.luckycat.api.redpacket;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the reward SDK's new-user red packet (outside SDK, not served by any registry; a
 * reward service, so only a plain one): it shows once, as a toast, at init when auto show is on or
 * on the first tryShowRedPacket after init.
 */
public class RedManager {
    public static final RedManager INSTANCE = new RedManager();

    private Context context;
    private boolean shown;

    public void init(Context context, boolean autoShowRedPacket, IRedPacketConfig config) {
        this.context = context.getApplicationContext();
        if (autoShowRedPacket) {
            show(null);
        }
    }

    public static void tryShowRedPacket(Context context, IRedCallback callback) {
        INSTANCE.show(callback);
    }

    private void show(IRedCallback callback) {
        if (context == null || shown) {
            if (callback != null) {
                callback.onFailed(context == null ? 1 : 2, context == null ? "not inited" : "red packet already shown");
            }
            return;
        }
        shown = true;
        Toast.makeText(context, "new user red packet", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
