/*
 * Holds the appid, secret and authorization code for an access token request, with grant_type
 * fixed to authorization_code. The constructor only passes the request number on. The builder
 * fills the three values and returns this, so creating and filling can chain in one expression,
 * and the getters read the values back.
 */
package com.android.room.model.wxapi;

import com.android.room.net.BaseRequest;

public class AccessTokenReq extends BaseRequest {
    private String appid;
    private String secret;
    private String code;
    private String grant_type = "authorization_code";

    public AccessTokenReq(String requestNo) {
        super(requestNo);
    }

    /**
     * Overwrites all three fields on every call; a request used without calling it reads back null
     * for each.
     */
    public AccessTokenReq builder(String appid, String secret, String code) {
        this.appid = appid;
        this.secret = secret;
        this.code = code;
        return this;
    }

    public String getAppid() {
        return appid;
    }

    public String getSecret() {
        return secret;
    }

    public String getCode() {
        return code;
    }

    public String getGrant_type() {
        return grant_type;
    }
}
