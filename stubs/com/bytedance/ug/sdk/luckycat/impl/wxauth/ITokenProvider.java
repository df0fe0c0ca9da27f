package com.bytedance.ug.sdk.luckycat.impl.wxauth;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the reward SDK's WeChat token provider (outside SDK): the host's tokens.
 */
public interface ITokenProvider {
    @Nullable
    String provideAccessToken();

    @Nullable
    String provideRefreshToken();

    @Nullable
    String provideOpenId();
}
