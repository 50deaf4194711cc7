package com.android.room.model.meeting.create;

import com.android.room.net.BaseRequest;

/**
 * Request typed to MeetingCreateParams; it only forwards the requestNo to BaseRequest.
 */
public class MeetingCreateReq extends BaseRequest<MeetingCreateParams> {
    public MeetingCreateReq(String requestNo) {
        super(requestNo);
    }
}
