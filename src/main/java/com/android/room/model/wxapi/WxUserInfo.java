/*
 * Holds the WeChat user's union id, nickname and avatar url, and is Serializable so it can travel
 * in a Bundle.
 */
package com.android.room.model.wxapi;

import java.io.Serializable;

/**
 * WeChat's /sns/userinfo reply; only the fields the app uses.
 */
public class WxUserInfo implements Serializable {

    /**
     * A fixed version id keeps serialized copies readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    public String unionid;
    public String nickname;
    public String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
