package com.bytedance.sdk.dp;

import android.support.v4.app.Fragment;

/**
 * Stand-in draw widget made by {@link DPSdk#factory()} (content SDK, outside SDK). Its fragment
 * shows the extra last set through {@link DPUpdate}.
 */
final class DPDrawWidget implements IDPWidget {

    private final DPWidgetDrawParams params;
    private Fragment fragment;
    private boolean destroyed;

    DPDrawWidget(DPWidgetDrawParams params) {
        this.params = params;
    }

    /**
     * Makes the fragment on first use and returns the same one afterwards.
     */
    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new DPDrawFragment();
        }
        return fragment;
    }

    @Override
    public boolean canBackPress() {
        return !destroyed;
    }

    /**
     * Tells the params' draw listener, when one was given, that the refresh finished.
     */
    @Override
    public void backRefresh() {
        if (params != null && params.listener != null) {
            params.listener.onDPRefreshFinish();
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
