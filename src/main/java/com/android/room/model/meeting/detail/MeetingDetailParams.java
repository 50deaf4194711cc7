/*
 * Carries only the meeting_id of the meeting whose details a request asks for.
 */
package com.android.room.model.meeting.detail;

import com.android.room.model.BaseParams;

public class MeetingDetailParams extends BaseParams {
    private String meeting_id;

    public MeetingDetailParams(String meeting_id) {
        this.meeting_id = meeting_id;
    }
}
