/*
 * Typed BaseRequest for UserParams, passing the request number to BaseRequest.
 */
package com.android.room.model.user;

import com.android.room.net.BaseRequest;

public class UserReq extends BaseRequest<UserParams> {
    public UserReq(String RequestNo) {
        super(RequestNo);
    }
}
