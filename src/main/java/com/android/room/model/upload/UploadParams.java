/*
 * Pairs a key with the login token as the parameters of an upload request, storing both as given.
 */
package com.android.room.model.upload;

import com.android.room.model.BaseParams;

public class UploadParams extends BaseParams {
    private String key;
    private String login_token;

    public UploadParams(String key, String login_token) {
        this.key = key;
        this.login_token = login_token;
    }
}
