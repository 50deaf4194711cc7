/*
 * Typed BaseRequest for MeetingDetailParams; the constructor only passes the request number to
 * BaseRequest.
 */
package com.android.room.model.meeting.detail;

import com.android.room.net.BaseRequest;

public class MeetingDetailReq extends BaseRequest<MeetingDetailParams> {
    public MeetingDetailReq(String RequestNo) {
        super(RequestNo);
    }
}
