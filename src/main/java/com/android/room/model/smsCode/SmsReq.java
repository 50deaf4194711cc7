/*
 * Typed BaseRequest for SmsParams, passing the request number to BaseRequest.
 */
package com.android.room.model.smsCode;

import com.android.room.net.BaseRequest;

public class SmsReq extends BaseRequest<SmsParams> {
    public SmsReq(String RequestNo) {
        super(RequestNo);
    }
}
