/*
 * Holds the token and meeting id for a cancel request, set once; the constructor takes login_token
 * first, then meeting_id.
 */
package com.android.room.model.meeting.cancel;

import com.android.room.model.BaseParams;

public class MeetingCancelParams extends BaseParams {

    /**
     * login_token 是 string token
     */
    private String login_token;

    /**
     * meeting_id 是 string 会议id
     */
    private String meeting_id;

    public MeetingCancelParams(String login_token, String meeting_id) {
        this.login_token = login_token;
        this.meeting_id = meeting_id;
    }
}
