/*
 * Holds a long count_down that is read and written through its getter and setter.
 */
package com.android.room.model.meeting.check;

public class MeetingCheckResp {

    private long count_down;

    public long getCount_down() {
        return count_down;
    }

    public void setCount_down(long count_down) {
        this.count_down = count_down;
    }
}
