package com.android.room.model.login.wx;

import com.android.room.net.BaseRequest;

/**
 * Request typed to LoginWxParams; it only forwards the requestNo to BaseRequest.
 */
public class LoginWxReq extends BaseRequest<LoginWxParams> {

    public LoginWxReq(String requestNo) {
        super(requestNo);
    }
}
