package com.android.room.model.login.pwd;

import com.android.room.net.BaseRequest;

/**
 * Request typed to LoginPwdParams; it only forwards the requestNo to BaseRequest.
 */
public class LoginPwdReq extends BaseRequest<LoginPwdParams> {

    public LoginPwdReq(String requestNo) {
        super(requestNo);
    }
}
