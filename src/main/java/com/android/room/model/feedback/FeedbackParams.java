package com.android.room.model.feedback;

import com.android.room.model.BaseParams;

public class FeedbackParams extends BaseParams {

    /**
     * 是 string 反馈内容
     */
    private String text;

    /**
     * 否 string 手机号或者邮箱或者微信号。
     */
    private String contact;

    /**
     * 是 string 用户id
     */
    private String user_id;

    /**
     * 是 string 用户姓名
     */
    private String user_name;

    /**
     * images; 是 string 反馈图片，多张图片用分号分割 格式:
     * 图片1地址;图片2地址;图片3地址
     */
    private String images;

    /**
     * 是 string 设备id
     */
    private String device_id;

    /**
     * 是 string token
     */
    private String login_token;

    /**
     * Argument order differs from field order, with images second. user_id arrives as an int and
     * is stored as text, so 42 becomes "42". contact may be null.
     */
    public FeedbackParams(String text, String images, String contact, int user_id, String user_name, String device_id, String login_token) {
        this.text = text;
        this.contact = contact;
        this.user_id = String.valueOf(user_id);
        this.user_name = user_name;
        this.images = images;
        this.device_id = device_id;
        this.login_token = login_token;
    }
}
