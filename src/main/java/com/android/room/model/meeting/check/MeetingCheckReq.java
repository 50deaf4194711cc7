package com.android.room.model.meeting.check;

import com.android.room.net.BaseRequest;

/**
 * Request typed to MeetingCheckParams; it only forwards the requestNo to BaseRequest.
 */
public class MeetingCheckReq extends BaseRequest<MeetingCheckParams> {
    public MeetingCheckReq(String requestNo) {
        super(requestNo);
    }
}
