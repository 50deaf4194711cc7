/*
 * Holds the fields a meeting edit request sends, converting the constructor's int duration and
 * party count to text and its mute flag to a numeric voice status.
 */
package com.android.room.model.meeting.edit;

import com.android.room.model.BaseParams;

public class MeetingEditParams extends BaseParams {
    private String login_token;
    private String meeting_id;
    private String meeting_name;
    private String meeting_start_time;
    /**
     * Kept as text, so a duration of 60 is stored as "60"; meeting_parties is converted the same
     * way.
     */
    private String meeting_duration;
    private String meeting_password;
    private String meeting_parties;
    /**
     * The constructor only ever sets 1 or 2 here, so no other value can come from this class.
     */
    private int voice_status;

    public MeetingEditParams(String login_token, String meeting_id, String meeting_name, String meeting_start_time,
                             int meeting_duration, String meeting_password, int meeting_parties, boolean isAllMuted) {
        this.login_token = login_token;
        this.meeting_id = meeting_id;
        this.meeting_name = meeting_name;
        this.meeting_start_time = meeting_start_time;
        this.meeting_duration = String.valueOf(meeting_duration);
        this.meeting_password = meeting_password;
        this.meeting_parties = String.valueOf(meeting_parties);
        this.voice_status = isAllMuted ? 1 : 2;   //状态（1. 全体禁言 2.全体发言）
    }
}
