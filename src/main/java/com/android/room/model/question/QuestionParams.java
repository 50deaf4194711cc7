/*
 * Carries the given meetingID under the field name meeting_id for a question request.
 */
package com.android.room.model.question;

import com.android.room.model.BaseParams;

public class QuestionParams extends BaseParams {
    private String meeting_id;
    public QuestionParams(String meetingID) {
        this.meeting_id = meetingID;
    }
}
