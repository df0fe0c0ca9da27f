package com.bytedance.pangrowthsdk.luckycat.api.pendant;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the red packet SDK's pendant view (outside SDK; a renderer, so only a plain one): a
 * red square with a tip text that shows for the given time.
 */
public class RedPackagePendantView extends FrameLayout implements IRedPackagePendantView {

    private final TextView tipView;
    private IRedPackagePendantWindowFocusListener focusListener;
    private final Runnable hideRunnable = this::hideTips;

    public RedPackagePendantView(Context context) {
        super(context);
        setBackgroundColor(Color.RED);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setVisibility(View.GONE);
        addView(tipView);
    }

    @Override
    public void showTips(String tips, long durationMillis) {
        tipView.setText(tips);
        tipView.setVisibility(View.VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, durationMillis);
    }

    @Override
    public void hideTips() {
        removeCallbacks(hideRunnable);
        tipView.setVisibility(View.GONE);
    }

    @Override
    public void setWindowFocusChangedListener(IRedPackagePendantWindowFocusListener listener) {
        focusListener = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (focusListener != null) {
            focusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
