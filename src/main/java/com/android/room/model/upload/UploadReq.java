/*
 * Typed BaseRequest for UploadParams, passing the request number to BaseRequest.
 */
package com.android.room.model.upload;

import com.android.room.net.BaseRequest;

public class UploadReq extends BaseRequest<UploadParams> {
    public UploadReq(String RequestNo) {
        super(RequestNo);
    }
}
