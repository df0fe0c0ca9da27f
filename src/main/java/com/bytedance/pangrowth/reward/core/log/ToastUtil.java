/*
 * Shows a short toast with the given context and message through the shared INSTANCE.
 */
package com.bytedance.pangrowth.reward.core.log;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static final ToastUtil INSTANCE = new ToastUtil();

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
