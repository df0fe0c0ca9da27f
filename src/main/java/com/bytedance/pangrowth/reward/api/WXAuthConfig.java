/*
 * Settings for wxAuthConfig handling, set by chaining setters on the instance itself rather than
 * through a builder. Values therefore stay changeable after the object is passed around. A caller
 * may supply a token provider, a token listener and two flags.
 */
package com.bytedance.pangrowth.reward.api;

public class WXAuthConfig {

    /**
     * Returns a new instance on every call, not a shared one, so settings made on one result are
     * not seen by another.
     */
    public static WXAuthConfig get() {
        return new WXAuthConfig();
    }

    private String mAppId;
    private ITokenProvider mTokenProvider;
    private ITokenListener mListener;
    private boolean mIsUseSdkAuthAbility = true;
    /**
     * Starts false, so isExempted() returns false until setExempted(true) is called.
     */
    private boolean mExempted = false;

    private WXAuthConfig() {
    }

    public String getAppId() {
        return mAppId;
    }

    public WXAuthConfig setAppId(String appId) {
        mAppId = appId;
        return this;
    }


    public WXAuthConfig setTokenProvider(ITokenProvider tokenProvider) {
        this.mTokenProvider = tokenProvider;
        return this;
    }

    public ITokenProvider getDeveloperTokenProvider() {
        return mTokenProvider;
    }

    /**
     * 注册token监听器
     */
    public WXAuthConfig registerTokenListener(ITokenListener tokenListener) {
        // Holds a single listener; registering another replaces the previous one.
        mListener = tokenListener;
        return this;
    }

    public ITokenListener getDeveloperTokenListener() {
        return mListener;
    }

    /**
     * 是否使用SDK提供的登录态相关能力（默认true）
     */
    public WXAuthConfig setIsUseSdkAuthAbility(boolean b) {
        mIsUseSdkAuthAbility = b;
        return this;
    }

    public boolean isUseSdkAuthAbility() {
        return mIsUseSdkAuthAbility;
    }

    public boolean isExempted() {
        return mExempted;
    }

    public WXAuthConfig setExempted(boolean exempted) {
        mExempted = exempted;
        return this;
    }

    /**
     * Receives the same three values the provider below supplies, in the order access token, open
     * id, refresh token.
     */
    public interface ITokenListener {

        /**
         * token值更新时回调
         */
        void onTokenUpdate(String accessToken, String openId, String refreshToken);
    }

    public interface ITokenProvider {
        /**
         * 提供应用的token值
         */
        String provideAccessToken();

        /**
         * 提供应用的refreshToken值
         */
        String provideRefreshToken();

        /**
         * 提供应用的openId值
         */
        String provideOpenId();
    }
}
