package com.bytedance.ug.sdk.luckycat.impl.wxauth;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the reward SDK's WeChat token listener (outside SDK).
 */
public interface ITokenListener {
    void onTokenUpdate(@Nullable String accessToken, @Nullable String refreshToken, @Nullable String openId);
}
