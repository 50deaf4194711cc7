package com.android.room.model.login.wx;

import com.android.room.model.BaseParams;

public class LoginWxParams extends BaseParams {

    /**
     * 是 string
     */
    private String openid;

    /**
     * 是 string 用户昵称
     */
    private String nickname;

    /**
     * 否 string 手机号 下面两个参数是一起的才需要上传 否则不用上传
     */
    private String phone;

    /**
     * 否 string 验证码
     */
    private String sms_code;

    /**
     * 是 string 头像
     */
    private String headimgurl;

    /**
     * 是 string token
     */
    private String login_token;

    /**
     * Arguments run openid, nickname, headimgurl, phone, sms_code, unlike the field order. Pass
     * phone and sms_code both or neither; this constructor does not enforce that.
     */
    public LoginWxParams(String openid, String nickname, String headimgurl, String phone, String sms_code,
                         String login_token) {
        this.openid = openid;
        this.nickname = nickname;
        this.phone = phone;
        this.sms_code = sms_code;
        this.headimgurl = headimgurl;
        this.login_token = login_token;
    }
}
