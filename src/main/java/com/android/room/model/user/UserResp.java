package com.android.room.model.user;

import android.text.TextUtils;

/**
 * The user as the server sends it (login, WeChat pre-login and get-user-info replies). Field
 * names are the JSON keys.
 */
public class UserResp {
    private int id;
    private String name;
    private String nickname;
    private String phone;
    private String email;
    /**
     * The server's hash of the password, or empty while none is set.
     */
    private String password;
    private String headimgurl;
    private String login_token;
    /**
     * Most participants the user's meetings may have; 0 means no meeting plan.
     */
    private int meeting_users_num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getLogin_token() {
        return login_token;
    }

    public int getMeeting_users_num() {
        return meeting_users_num;
    }

    /**
     * A WeChat pre-login reply carries a login token only when that WeChat account already
     * belongs to a user.
     */
    public boolean hasLogin() {
        return !TextUtils.isEmpty(login_token);
    }

    public boolean hasMeetingCreatePermission() {
        return meeting_users_num > 0;
    }
}
