package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the content SDK's luck hooks (outside SDK, not served by any registry): only the
 * members this project calls. Each setter keeps what it is given; the last call wins.
 */
public final class DPLuck {

    static volatile Callback callback;
    static volatile IDPLuckListener drawListener;
    static volatile IDPLuckListener gridListener;
    static volatile IDPLuckListener newsListener;
    static volatile IDPAdListener drawAdListener;
    static volatile IDPAdListener gridAdListener;

    private DPLuck() {
    }

    public static void callback(Callback callback) {
        DPLuck.callback = callback;
    }

    public static void drawListener(IDPLuckListener listener) {
        drawListener = listener;
    }

    public static void gridListener(IDPLuckListener listener) {
        gridListener = listener;
    }

    public static void newsListener(IDPLuckListener listener) {
        newsListener = listener;
    }

    public static void drawAdListener(IDPAdListener listener) {
        drawAdListener = listener;
    }

    public static void gridAdListener(IDPAdListener listener) {
        gridAdListener = listener;
    }

    /**
     * Host side of the luck feature: gives the pendant view for a scene.
     */
    public interface Callback {
        View getLuckView(Context context, int scene);

        boolean getIsShowGoldPendant();
    }
}
