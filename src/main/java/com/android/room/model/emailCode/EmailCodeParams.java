/*
 * Holds the email and login token for an email-code request, set once by the constructor, with no
 * accessors here.
 */
package com.android.room.model.emailCode;

import com.android.room.model.BaseParams;

public class EmailCodeParams extends BaseParams {

    /**
     * 是 string 邮箱
     */
    private String email;

    /**
     * 是 string token
     */
    private String login_token;

    public EmailCodeParams(String email, String login_token) {
        this.email = email;
        this.login_token = login_token;
    }
}
