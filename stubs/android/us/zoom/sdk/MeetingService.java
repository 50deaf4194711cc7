/*
 * Stand-in for the meeting SDK's Zoom layer (us.zoom.sdk.MeetingService): the meeting service that
 * ZoomSDK hands out. BizVideoService is the one service of this stand-in.
 */
package us.zoom.sdk;

public interface MeetingService {

    /**
     * @param endMeeting true when the host ends the meeting for everyone
     */
    void leaveCurrentMeeting(boolean endMeeting);
}
