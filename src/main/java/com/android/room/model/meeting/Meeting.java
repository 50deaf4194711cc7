/*
 * Describes one meeting as a Serializable bean: its ids, camera and voice switches, countdown and
 * creation values, plus a group of data_ fields with the conference name, password, start time,
 * duration, join and host URLs, media server addresses and H.323 password. The class declares no
 * constructor, and only count_down and data_confNumber have setters, so every other field stays 0
 * or null unless it is filled outside these methods, for example by Java deserialization. Readers
 * go through the getters; nothing here checks or derives any value.
 */
package com.android.room.model.meeting;

import java.io.Serializable;

public class Meeting implements Serializable {

    /**
     * Fixed so that Java serialization keeps accepting stored or passed Meeting objects across
     * compatible class changes; altering it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 8683452581122892189L;
    private int id;
    private int user_id;
    /**
     * Holds 0 or 1 by convention only; the getter returns whatever int was stored, with no range
     * check.
     */
    private int camera_status;//0关闭，1打开
    private int voice_status;//0关闭，1打开
    private int status;
    /**
     * MeetingCheckResp carries a long count_down of the same name, which can be copied in through
     * setCount_down.
     */
    private long count_down;//倒计时时间戳

    private int data_userId;
    private String data_userName;
    private String data_token;
    private String data_timeStamp;
    private String data_siteSign;
    private String data_confName;
    private String data_confPassword;
    private String data_startTime;
    private int data_duration;//会议时常，单位分钟
    private int data_optionJbh;
    private int data_optionVideoHost;
    private int data_optionVideoParticipants;
    //会议人数类型
    private int data_confParties;
    private String data_videoPhone;
    //协议URL地址
    private String data_protocolHostStartUrl;
    private String data_protocolJoinUrl;
    //URL地址
    private String data_hostStartUrl;
    private String data_joinUrl;
    private int data_confStatus;
    //编号
    private String data_confNumber;
    private int data_confDelFlag;
    private int data_roomId;
    private String data_confId;
    private String invite_url;
    //媒体服务器地址（IP）
    private String data_rcIps;
    //会场h323密码
    private String data_h323pwd;
    private long created;

    /**
     * One of only two mutators, so the countdown can be refreshed on an existing instance without
     * rebuilding it.
     */
    public void setCount_down(long count_down) {
        this.count_down = count_down;
    }

    /**
     * The other mutator; it lets the conference number be replaced after the object exists.
     */
    public void setData_confNumber(String data_confNumber) {
        this.data_confNumber = data_confNumber;
    }

    public long getCount_down() {
        return count_down;
    }

    public String getData_videoPhone() {
        return data_videoPhone;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCamera_status() {
        return camera_status;
    }

    public int getVoice_status() {
        return voice_status;
    }

    public int getStatus() {
        return status;
    }

    public int getData_userId() {
        return data_userId;
    }

    public String getData_userName() {
        return data_userName;
    }

    public String getData_token() {
        return data_token;
    }

    public String getData_timeStamp() {
        return data_timeStamp;
    }

    public String getData_siteSign() {
        return data_siteSign;
    }

    public String getData_confName() {
        return data_confName;
    }

    public String getData_confPassword() {
        return data_confPassword;
    }

    public String getData_startTime() {
        return data_startTime;
    }

    public int getData_duration() {
        return data_duration;
    }

    public int getData_optionJbh() {
        return data_optionJbh;
    }

    public int getData_optionVideoHost() {
        return data_optionVideoHost;
    }

    public int getData_optionVideoParticipants() {
        return data_optionVideoParticipants;
    }

    public int getData_confParties() {
        return data_confParties;
    }

    public String getData_protocolHostStartUrl() {
        return data_protocolHostStartUrl;
    }

    public String getData_protocolJoinUrl() {
        return data_protocolJoinUrl;
    }

    public String getData_hostStartUrl() {
        return data_hostStartUrl;
    }

    public String getData_joinUrl() {
        return data_joinUrl;
    }

    public int getData_confStatus() {
        return data_confStatus;
    }

    public int getData_confDelFlag() {
        return data_confDelFlag;
    }

    public int getData_roomId() {
        return data_roomId;
    }

    public String getData_confId() {
        return data_confId;
    }

    public String getData_rcIps() {
        return data_rcIps;
    }

    /**
     * Returns the H.323 room password in plain text as stored.
     */
    public String getData_h323pwd() {
        return data_h323pwd;
    }

    public String getData_confNumber() {
        return data_confNumber;
    }

    public long getCreated() {
        return created;
    }
}
