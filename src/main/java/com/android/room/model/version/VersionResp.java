/*
 * Read-only response model giving a version string and a store_url from a reply.
 */
package com.android.room.model.version;

public class VersionResp {
    private String store_url;
    private String version;

    public String getStore_url() {
        return store_url;
    }

    public String getVersion() {
        return version;
    }
}
