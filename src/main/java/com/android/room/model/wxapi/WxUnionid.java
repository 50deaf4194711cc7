/*
 * Read-only model of a reply holding an openid, an access token, expires_in, a unionid and an
 * error code. It has no setters, so its values come from whatever parser fills its fields.
 */
package com.android.room.model.wxapi;

public class WxUnionid {
    private String openid;
    private String access_token;
    /**
     * Stays 0 when nothing sets it, because int fields default to zero.
     */
    private int errcode;   //	错误代码
    private String expires_in;
    private String unionid;

    public int getErrcode() {
        return errcode;
    }

    /**
     * Returns expires_in under a different name, as the raw string from the reply.
     */
    public String getExpiresTime() {
        return expires_in;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
