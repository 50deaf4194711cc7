package com.android.room.model.meeting.create;

/**
 * Each constant's value is the key text itself; editing a string changes the key, while renaming
 * the constant does not.
 */
public class MeetingCreateField {

    /**
     * 是 string 会议名称
     */
    public static final String meeting_name = "meeting_name";

    /**
     * 是 string 预约开始时间
     */
    public static final String meeting_start_time = "meeting_start_time";

    /**
     * 是 int 会议时长(分钟)
     */
    public static final String meeting_duration = "meeting_duration";

    /**
     * 是 string 会议密码
     */
    public static final String meeting_password = "meeting_password";

    /**
     * 是 int 会议人数类型
     */
    public static final String meeting_parties = "meeting_parties";

    /**
     * 是 int 1默认 视频会议 2语音会议
     */
    public static final String voice_status = "voice_status";
}
