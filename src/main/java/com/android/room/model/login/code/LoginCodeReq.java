package com.android.room.model.login.code;

import com.android.room.net.BaseRequest;

/**
 * Request typed to LoginCodeParams; it only forwards the requestNo to BaseRequest.
 */
public class LoginCodeReq extends BaseRequest<LoginCodeParams> {

    public LoginCodeReq(String requestNo) {
        super(requestNo);
    }
}
