/*
 * Typed BaseRequest for NameParams, passing the request number to BaseRequest.
 */
package com.android.room.model.name;

import com.android.room.net.BaseRequest;

public class NameReq extends BaseRequest<NameParams> {
    public NameReq(String RequestNo) {
        super(RequestNo);
    }
}
