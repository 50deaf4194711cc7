/*
 * Builds password request parameters in two forms, and the constructor chosen fixes the type field
 * so the receiver can tell the forms apart.
 */
package com.android.room.model.pwd;

import com.android.room.model.BaseParams;

public class PwdParams extends BaseParams {
    private String phone;
    private String password;
    /**
     * Set only by the constructors: 2 when no sms_code is given, 1 when one is.
     */
    private int type;
    private String sms_code;
    private String login_token;

    /**
     * Leaves sms_code null, so only phone, password and token carry values.
     */
    public PwdParams(String phone, String password, String login_token) {
        this.phone = phone;
        this.password = password;
        this.type = 2;
        this.login_token = login_token;
    }

    public PwdParams(String phone, String password, String sms_code, String login_token) {
        this.phone = phone;
        this.password = password;
        this.sms_code = sms_code;
        this.login_token = login_token;
        this.type = 1;
    }
}
