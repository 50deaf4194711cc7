/*
 * Stand-in for the outside meeting SDK's BizMeetingFinishedListener
 * (meeting.confcloud.cn.bizaudiosdk): told when the current meeting has been left or ended.
 */
package meeting.confcloud.cn.bizaudiosdk;

public interface BizMeetingFinishedListener {

    void onMeetingFinished();
}
