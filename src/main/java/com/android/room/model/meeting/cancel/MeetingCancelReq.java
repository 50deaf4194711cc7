package com.android.room.model.meeting.cancel;

import com.android.room.net.BaseRequest;

/**
 * Request typed to MeetingCancelParams; it only forwards the requestNo to BaseRequest.
 */
public class MeetingCancelReq extends BaseRequest<MeetingCancelParams> {
    public MeetingCancelReq(String requestNo) {
        super(requestNo);
    }
}
