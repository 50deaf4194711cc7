/*
 * Holds a meeting id and login token for a check request; here the constructor takes meeting_id
 * first, the reverse of MeetingCancelParams.
 */
package com.android.room.model.meeting.check;

import com.android.room.model.BaseParams;

public class MeetingCheckParams extends BaseParams {

    /**
     * meeting_id 是 string 会议id
     */
    private String meeting_id;

    /**
     * login_token 是 string token
     */
    private String login_token;

    public MeetingCheckParams(String meeting_id, String login_token) {
        this.meeting_id = meeting_id;
        this.login_token = login_token;
    }
}
