package com.android.room.model.email;

import com.android.room.model.BaseParams;

/**
 * Request body for the email call; every field is written only by the constructor.
 */
public class EmailParams extends BaseParams {

    /**
     * 是 string 手机号
     */
    private String phone;

    /**
     * 是 string 邮箱
     */
    private String email;

    /**
     * 是 string 邮箱验证码
     */
    private String email_code;

    /**
     * 是 string token
     */
    private String login_token;

    /**
     * Arguments go straight into the fields with no checks; null or empty values are stored as
     * given.
     */
    public EmailParams(String phone, String email, String email_code, String login_token) {
        this.phone = phone;
        this.email = email;
        this.email_code = email_code;
        this.login_token = login_token;
    }
}
