/*
 * Typed BaseRequest for MeetingEditParams; the constructor only passes the request number to
 * BaseRequest.
 */
package com.android.room.model.meeting.edit;

import com.android.room.net.BaseRequest;

public class MeetingEditReq extends BaseRequest<MeetingEditParams> {
    public MeetingEditReq(String RequestNo) {
        super(RequestNo);
    }
}
