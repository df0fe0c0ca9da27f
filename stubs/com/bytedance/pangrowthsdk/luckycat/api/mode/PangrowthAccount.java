package com.bytedance.pangrowthsdk.luckycat.api.mode;

/**
 * Stand-in for the red packet SDK's account (outside SDK): the host's user.
 */
public class PangrowthAccount {
    private final long userId;
    private final boolean login;
    private final String sessionId;

    public PangrowthAccount(long userId, boolean login, String sessionId) {
        this.userId = userId;
        this.login = login;
        this.sessionId = sessionId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isLogin() {
        return login;
    }

    public String getSessionId() {
        return sessionId;
    }
}
