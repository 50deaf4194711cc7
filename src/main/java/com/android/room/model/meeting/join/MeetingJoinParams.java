/*
 * Carries the login token and meeting id a join request sends, both stored exactly as passed.
 */
package com.android.room.model.meeting.join;

import com.android.room.model.BaseParams;

public class MeetingJoinParams extends BaseParams {
    private String login_token;
    private String meeting_id;

    public MeetingJoinParams(String login_token, String meeting_id) {
        this.login_token = login_token;
        this.meeting_id = meeting_id;
    }
}
