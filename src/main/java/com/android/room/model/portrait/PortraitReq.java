/*
 * Typed BaseRequest for PortraitParams, passing the request number to BaseRequest.
 */
package com.android.room.model.portrait;

import com.android.room.net.BaseRequest;

public class PortraitReq extends BaseRequest<PortraitParams> {
    public PortraitReq(String RequestNo) {
        super(RequestNo);
    }
}
