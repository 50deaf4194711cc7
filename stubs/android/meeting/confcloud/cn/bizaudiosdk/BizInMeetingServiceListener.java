/*
 * Stand-in for the outside meeting SDK's BizInMeetingServiceListener
 * (meeting.confcloud.cn.bizaudiosdk): told about users joining and leaving the current meeting and
 * about changes of its status.
 */
package meeting.confcloud.cn.bizaudiosdk;

public interface BizInMeetingServiceListener {

    /**
     * @param userId the user's id inside the meeting
     */
    void getMeetingUserJoin(long userId);

    void getMeetingUserLeave(long userId);

    void inMeetingStatus();
}
