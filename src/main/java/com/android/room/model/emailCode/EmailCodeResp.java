/*
 * Holds an sms_code value, readable only through its getter.
 */
package com.android.room.model.emailCode;

public class EmailCodeResp {

    private String sms_code;

    public String getSms_code() {
        return sms_code;
    }
}
