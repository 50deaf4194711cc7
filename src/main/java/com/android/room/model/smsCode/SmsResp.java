/*
 * Response model that exposes only the sms_code read from a reply.
 */
package com.android.room.model.smsCode;

public class SmsResp {
    private String sms_code;

    public String getSms_code() {
        return sms_code;
    }
}
