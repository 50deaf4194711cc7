/*
 * Holds the openid, nickname, avatar URL and login token for a Wx pre-login step; unlike
 * LoginWxParams it has no phone or sms_code fields, and the constructor sets every value once.
 */
package com.android.room.model.login.wx;

import com.android.room.model.BaseParams;

public class LoginWxPreParams extends BaseParams {

    /**
     * 是 string
     */
    private String openid;

    /**
     * 是 string 用户昵称
     */
    private String nickname;

    /**
     * 是 string 头像
     */
    private String headimgurl;

    /**
     * 是 string token
     */
    private String login_token;

    public LoginWxPreParams(String openid, String nickname, String headimgurl, String login_token) {
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.login_token = login_token;
    }
}
