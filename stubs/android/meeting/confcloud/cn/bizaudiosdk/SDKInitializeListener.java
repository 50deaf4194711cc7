/*
 * Stand-in for the outside meeting SDK's initialize listener (meeting.confcloud.cn.bizaudiosdk), as
 * passed to BizVideoService.addSDKInitializeListener.
 */
package meeting.confcloud.cn.bizaudiosdk;

public interface SDKInitializeListener {

    /**
     * @param errorCode 0 when the auth succeeded
     */
    void onSDKInitializeResult(int errorCode, int internalErrorCode);
}
