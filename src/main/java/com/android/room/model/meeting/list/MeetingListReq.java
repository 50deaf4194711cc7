/*
 * Typed BaseRequest for MeetingListParams; the constructor only passes the request number to
 * BaseRequest.
 */
package com.android.room.model.meeting.list;

import com.android.room.net.BaseRequest;

public class MeetingListReq extends BaseRequest<MeetingListParams> {
    public MeetingListReq(String RequestNo) {
        super(RequestNo);
    }
}
