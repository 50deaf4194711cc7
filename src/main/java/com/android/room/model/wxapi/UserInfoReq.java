/*
 * Holds the openid and access token for a user info request. The builder sets both and returns
 * this for chaining, and the getters read them back.
 */
package com.android.room.model.wxapi;

import com.android.room.net.BaseRequest;

import java.io.Serializable;

public class UserInfoReq extends BaseRequest implements Serializable {

    /**
     * A serialized instance can be read back only into a class that declares this same value.
     */
    public static final long serialVersionUID = -7595411733943758832L;
    private String access_token;
    private String openid;

    public UserInfoReq(String requestNo) {
        super(requestNo);
    }

    public UserInfoReq builder(String openid, String access_token) {
        this.openid = openid;
        this.access_token = access_token;
        return this;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
