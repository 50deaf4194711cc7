/*
 * Serializable holder for the code, state, url, lang and country of an authorization result. The
 * constructor stores all five as given, and the fields stay public and writable afterward.
 */
package com.android.room.model.wxapi;

import java.io.Serializable;

public final class WXAuthResp implements Serializable {
    public String code;
    public String state;
    public String url;
    public String lang;
    public String country;

    /**
     * A stored instance can be deserialized only while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public WXAuthResp(String code, String state, String url, String lang, String country) {
        this.code = code;
        this.state = state;
        this.url = url;
        this.lang = lang;
        this.country = country;
    }
}
