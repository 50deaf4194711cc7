/*
 * Typed BaseRequest for VersionParams, passing the request number to BaseRequest.
 */
package com.android.room.model.version;

import com.android.room.net.BaseRequest;

public class VersionReq extends BaseRequest<VersionParams> {
    public VersionReq(String RequestNo) {
        super(RequestNo);
    }
}
