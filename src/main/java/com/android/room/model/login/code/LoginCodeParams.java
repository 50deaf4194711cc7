package com.android.room.model.login.code;

import com.android.room.model.BaseParams;

public class LoginCodeParams extends BaseParams {

    /**
     * phone; 是 string 手机号
     */
    private String phone;

    /**
     * 是 string 短信验证码
     */
    private String sms_code;

    /**
     * 是 string token
     */
    private String login_token;

    /**
     * Stores phone, sms_code and login_token as given; nothing here checks format or emptiness.
     */
    public LoginCodeParams(String phone, String sms_code, String login_token) {
        this.phone = phone;
        this.sms_code = sms_code;
        this.login_token = login_token;
    }
}
