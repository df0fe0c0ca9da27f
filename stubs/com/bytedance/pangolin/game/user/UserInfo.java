package com.bytedance.pangolin.game.user;

/**
 * Stand-in for the micro game SDK's user info (outside SDK, not served by any registry): the
 * fields this project fills in.
 */
public class UserInfo {
    public String avatarUrl;
    public boolean isLogin;
    public String nickName;
    public String userId;
    public String sessionId;

    public UserInfo() {
    }
}
