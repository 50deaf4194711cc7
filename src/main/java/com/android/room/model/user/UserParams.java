/*
 * Pairs a phone number with the login token as the parameters of a user info request.
 */
package com.android.room.model.user;

import com.android.room.model.BaseParams;

public class UserParams extends BaseParams {
    private String phone;
    private String login_token;

    public UserParams(String phone, String login_token) {
        this.phone = phone;
        this.login_token = login_token;
    }
}
