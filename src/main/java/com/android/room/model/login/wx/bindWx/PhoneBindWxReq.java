package com.android.room.model.login.wx.bindWx;

import com.android.room.net.BaseRequest;

/**
 * Request typed to PhoneBindWxParams; it only forwards the url to BaseRequest.
 */
public class PhoneBindWxReq extends BaseRequest<PhoneBindWxParams> {

    public PhoneBindWxReq(String url) {
        super(url);
    }
}
