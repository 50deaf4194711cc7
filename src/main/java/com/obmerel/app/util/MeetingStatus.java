package com.obmerel.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.room.model.meeting.Meeting;
import com.android.room.util.Prefs;

/**
 * Reads a meeting's state and settings.
 */
public class MeetingStatus {

    /**
     * Status text by the current time, for start and end in milliseconds: the end itself counts as
     * ended.
     */
    public static String getStatus(long startTime, long endTime) {
        long now = System.currentTimeMillis();
        if (now < startTime) {
            return "未开始";
        }
        if (now >= endTime) {
            return "已结束";
        }
        return "已开始";
    }

    /**
     * Only the meeting's owner may edit or cancel it.
     */
    public static boolean isHasPermission(Context context, Meeting meeting) {
        return Prefs.getInstance(context).getUserId() == meeting.getUser_id();
    }

    public static boolean isPasswordOpen(String password) {
        return !TextUtils.isEmpty(password);
    }

    /**
     * voice_status 1 is on; 0 (unset) and 2 are off.
     */
    public static boolean isVolumeOpen(int voiceStatus) {
        return voiceStatus == 1;
    }

    /**
     * camera_status 1 is on; anything else, 0 when unset, keeps the camera closed.
     */
    public static boolean isCloseCamera(int cameraStatus) {
        return cameraStatus != 1;
    }
}
