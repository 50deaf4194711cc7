/*
 * Gives the integer error code 40029 a name, so callers compare against UNIONID_ERROR instead of
 * repeating the literal.
 */
package com.android.room.model.wxapi;

public class WxCode {
    public static final int UNIONID_ERROR = 40029;
}
