/*
 * Typed BaseRequest for MeetingJoinParams; the constructor only passes the request number to
 * BaseRequest.
 */
package com.android.room.model.meeting.join;

import com.android.room.net.BaseRequest;

public class MeetingJoinReq extends BaseRequest<MeetingJoinParams> {
    public MeetingJoinReq(String RequestNo) {
        super(RequestNo);
    }
}
