/*
 * Pairs a user_name value with the login token as the parameters of a name request.
 */
package com.android.room.model.name;

import com.android.room.model.BaseParams;

public class NameParams extends BaseParams {
    private String user_name;
    private String login_token;

    public NameParams(String user_name, String login_token) {
        this.user_name = user_name;
        this.login_token = login_token;
    }
}
