/*
 * Typed BaseRequest for PwdParams, passing the request number to BaseRequest.
 */
package com.android.room.model.pwd;

import com.android.room.net.BaseRequest;

public class PwdReq extends BaseRequest<PwdParams> {
    public PwdReq(String RequestNo) {
        super(RequestNo);
    }
}
