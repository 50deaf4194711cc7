/*
 * Holds the phone, password and login token for a password login; the constructor sets all three
 * once, and the class has no getters or setters.
 */
package com.android.room.model.login.pwd;

import com.android.room.model.BaseParams;

public class LoginPwdParams extends BaseParams {

    /**
     * 是 string 手机号
     */
    private String phone;

    /**
     * 是 string 密码
     */
    private String password;

    /**
     * 是 string token
     */
    private String login_token;

    public LoginPwdParams(String phone, String password, String login_token) {
        this.phone = phone;
        this.password = password;
        this.login_token = login_token;
    }
}
