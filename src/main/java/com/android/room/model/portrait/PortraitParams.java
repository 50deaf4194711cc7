/*
 * Pairs a portrait_url with the login token as the parameters of a portrait request, storing both
 * as given.
 */
package com.android.room.model.portrait;

import com.android.room.model.BaseParams;

public class PortraitParams extends BaseParams {
    private String portrait_url;
    private String login_token;

    public PortraitParams(String portrait_url, String login_token) {
        this.portrait_url = portrait_url;
        this.login_token = login_token;
    }
}
