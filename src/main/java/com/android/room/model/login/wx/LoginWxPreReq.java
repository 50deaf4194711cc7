package com.android.room.model.login.wx;

import com.android.room.net.BaseRequest;

/**
 * Request typed to LoginWxPreParams; it only forwards the requestNo to BaseRequest.
 */
public class LoginWxPreReq extends BaseRequest<LoginWxPreParams> {

    public LoginWxPreReq(String requestNo) {
        super(requestNo);
    }
}
