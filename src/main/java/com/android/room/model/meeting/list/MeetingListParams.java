/*
 * Carries only the login token, the one field a meeting list request sends.
 */
package com.android.room.model.meeting.list;

import com.android.room.model.BaseParams;

public class MeetingListParams extends BaseParams {
    private String login_token;

    public MeetingListParams(String login_token) {
        this.login_token = login_token;
    }
}
