/*
 * Stand-in for the meeting SDK's Zoom layer (us.zoom.sdk.ZoomSDK): hands out the meeting service that
 * BizVideoService registers when its auth succeeds.
 */
package us.zoom.sdk;

public class ZoomSDK {
    private static final ZoomSDK instance = new ZoomSDK();

    private MeetingService meetingService;

    public static ZoomSDK getInstance() {
        return instance;
    }

    public void initialize(MeetingService meetingService) {
        this.meetingService = meetingService;
    }

    /**
     * The meeting service, or null before the SDK is initialised.
     */
    public MeetingService getMeetingService() {
        return meetingService;
    }
}
