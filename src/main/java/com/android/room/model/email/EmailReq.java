package com.android.room.model.email;

import com.android.room.net.BaseRequest;

/**
 * Request typed to EmailParams; it only forwards the requestNo to BaseRequest.
 */
public class EmailReq extends BaseRequest<EmailParams> {

    public EmailReq(String requestNo) {
        super(requestNo);
    }
}
