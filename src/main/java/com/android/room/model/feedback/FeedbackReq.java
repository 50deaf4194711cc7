package com.android.room.model.feedback;

import com.android.room.net.BaseRequest;

/**
 * Request typed to FeedbackParams; it only forwards the requestNo to BaseRequest.
 */
public class FeedbackReq extends BaseRequest<FeedbackParams> {

    public FeedbackReq(String requestNo) {
        super(requestNo);
    }
}
