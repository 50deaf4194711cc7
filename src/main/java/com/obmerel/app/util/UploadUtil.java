package com.obmerel.app.util;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.util.UUID;

/**
 * Keys and settings for Qiniu uploads.
 */
public class UploadUtil {

    /**
     * The upload host as host[:port], e.g. "127.0.0.1:8080" for a local server. Read each
     * time a Configuration is built.
     */
    public static String UploadHost = "upload.qiniup.com";

    /**
     * A new key for an uploaded picture, e.g. "feedback/3f2c...e1.jpg".
     */
    public static String getUploadFeedback() {
        return "feedback/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /**
     * Form uploads go to UploadHost over plain http. The SDK's own upload statistics (sent to
     * Qiniu's log host) are switched off.
     */
    public static Configuration config() {
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        return new Configuration.Builder()
                .zone(new FixedZone(new String[]{UploadHost}))
                .useHttps(false)
                .build();
    }
}
