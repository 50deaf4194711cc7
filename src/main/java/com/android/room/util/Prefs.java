package com.android.room.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved login: token, phone, user id and user name.
 */
public class Prefs {

    private static final String NAME = "user_prefs";
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";

    /**
     * Returned by getUserId while nobody is logged in; server ids start at 1, so no meeting owner
     * has it.
     */
    private static final int NO_USER = -1;

    private final SharedPreferences sp;

    private Prefs(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper over the app's shared preferences, which Android itself caches.
     */
    public static Prefs getInstance(Context context) {
        return new Prefs(context);
    }

    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public void putToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getUserPhone() {
        return sp.getString(KEY_PHONE, "");
    }

    public void putUserPhone(String phone) {
        sp.edit().putString(KEY_PHONE, phone).apply();
    }

    public int getUserId() {
        return sp.getInt(KEY_USER_ID, NO_USER);
    }

    public void putUserId(int userId) {
        sp.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public String getUsername() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public void putUserName(String userName) {
        sp.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
