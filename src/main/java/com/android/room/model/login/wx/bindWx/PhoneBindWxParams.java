package com.android.room.model.login.wx.bindWx;

import com.android.room.model.BaseParams;

public class PhoneBindWxParams extends BaseParams {

    /**
     * unionid 是 string
     */
    private String unionid;

    /**
     * nickname 是 string 用户昵称
     */
    private String nickname;

    /**
     * headimgurl 是 string 头像
     */
    private String headimgurl;

    /**
     * 否 int 覆盖已绑定微信，值等于1 或不传
     */
    private int overwritten = 1;

    /**
     * login_token 是 string token
     */
    private String login_token;

    /**
     * overwritten stays 1 in every instance, since it has no setter and this constructor does not
     * touch it. Takes unionid, not openid.
     */
    public PhoneBindWxParams(String unionid, String nickname, String headimgurl, String login_token) {
        this.unionid = unionid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.login_token = login_token;
    }
}
