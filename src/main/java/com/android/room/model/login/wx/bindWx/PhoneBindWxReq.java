package com.android.room.model.login.wx.bindWx;

import com.android.room.net.BaseRequest;

/**
 * Request typed to PhoneBindWxParams; it only forwards the requestNo to BaseRequest.
 */
public class PhoneBindWxReq extends BaseRequest<PhoneBindWxParams> {

    public PhoneBindWxReq(String requestNo) {
        super(requestNo);
    }
}
