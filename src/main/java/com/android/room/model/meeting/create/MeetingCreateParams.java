/*
 * Builds the body of a create-meeting request: user id, token, name, start time, duration in
 * minutes, password, party type and a video or voice flag. The full constructor converts its int
 * user id and boolean flag into the stored forms. The getters and setters cover only the six
 * meeting fields, whose names match the keys in MeetingCreateField.
 */
package com.android.room.model.meeting.create;

import com.android.room.model.BaseParams;

public class MeetingCreateParams extends BaseParams {

    /**
     * 是 string 用户id
     */
    private String user_id;

    /**
     * 是 string token
     */
    private String login_token;

    /**
     * 是 string 会议名称
     */
    private String meeting_name;

    /**
     * 是 string 预约开始时间
     */
    private String meeting_start_time;

    /**
     * 是 int 会议时长(分钟)
     */
    private int meeting_duration;

    /**
     * 是 string 会议密码
     */
    private String meeting_password;

    /**
     * 是 int 会议人数类型
     */
    private int meeting_parties;

    /**
     * 是 int 1默认 视频会议,2 语音会议
     */
    private int voice_status;

    /**
     * Leaves user_id and login_token null and the ints at 0; no setter can fill those two later.
     */
    public MeetingCreateParams() {
    }

    public MeetingCreateParams(int user_id, String login_token, String meeting_name, String meeting_start_time,
                               int meeting_duration, String meeting_password, int meeting_parties, boolean voice_status) {
        // Stored as text, so an id of 42 becomes "42".
        this.user_id = String.valueOf(user_id);
        this.login_token = login_token;
        this.meeting_name = meeting_name;
        this.meeting_start_time = meeting_start_time;
        this.meeting_duration = meeting_duration;
        this.meeting_password = meeting_password;
        this.meeting_parties = meeting_parties;
        // true gives 1 (video) and false gives 2 (voice), matching the field's documented codes.
        this.voice_status = voice_status ? 1 : 2;
    }

    public String getMeeting_name() {
        return meeting_name;
    }

    public void setMeeting_name(String meeting_name) {
        this.meeting_name = meeting_name;
    }

    public String getMeeting_start_time() {
        return meeting_start_time;
    }

    public void setMeeting_start_time(String meeting_start_time) {
        this.meeting_start_time = meeting_start_time;
    }

    public int getMeeting_duration() {
        return meeting_duration;
    }

    public void setMeeting_duration(int meeting_duration) {
        this.meeting_duration = meeting_duration;
    }

    public String getMeeting_password() {
        return meeting_password;
    }

    public void setMeeting_password(String meeting_password) {
        this.meeting_password = meeting_password;
    }

    public int getMeeting_parties() {
        return meeting_parties;
    }

    public void setMeeting_parties(int meeting_parties) {
        this.meeting_parties = meeting_parties;
    }

    public int getVoice_status() {
        return voice_status;
    }

    /**
     * Takes any int unchecked, unlike the constructor, which only ever yields 1 or 2.
     */
    public void setVoice_status(int voice_status) {
        this.voice_status = voice_status;
    }
}
