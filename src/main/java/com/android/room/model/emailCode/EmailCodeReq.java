package com.android.room.model.emailCode;

import com.android.room.net.BaseRequest;

/**
 * Request typed to EmailCodeParams; it only forwards the requestNo to BaseRequest.
 */
public class EmailCodeReq extends BaseRequest<EmailCodeParams> {

    public EmailCodeReq(String requestNo) {
        super(requestNo);
    }
}
