package com.bytedance.sdk.dp;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the content SDK's widget handle (outside SDK, not served by any registry): only
 * the members this project calls.
 */
public interface IDPWidget {

    Fragment getFragment();

    boolean canBackPress();

    void backRefresh();

    void destroy();
}
