/*
 * Pairs a phone number with the login token as the parameters of an SMS code request.
 */
package com.android.room.model.smsCode;

import com.android.room.model.BaseParams;

public class SmsParams extends BaseParams {
    private String phone;
    private String login_token;

    public SmsParams(String phone, String login_token) {
        this.phone = phone;
        this.login_token = login_token;
    }
}
