/*
 * Stand-in for the outside meeting SDK's BizVideoService (meeting.confcloud.cn.bizaudiosdk), which is
 * not served. There is no real meeting: it keeps the meeting number while "in" a meeting, opens the
 * plain meeting page ConfActivityNormal on join or start, closes it on leave, and calls the app's
 * listeners.
 */
package meeting.confcloud.cn.bizaudiosdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zipow.videobox.ConfActivityNormal;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;

public class BizVideoService implements MeetingService {
    private static BizVideoService instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SDKInitializeListener> initializeListeners = new ArrayList<>();
    private final List<BizMeetingFinishedListener> finishedListeners = new ArrayList<>();
    private final List<BizInMeetingServiceListener> inMeetingListeners = new ArrayList<>();

    private boolean authSuccess;
    private boolean connectAudio = true;
    private boolean closeCamera;
    private String meetingNumber;
    private boolean host;
    // In-meeting user ids are handed out in join order.
    private long userId;

    private BizVideoService(Context context) {
        this.context = context;
    }

    /**
     * One service per application, so a new application (as under a test host) gets a fresh one.
     */
    public static synchronized BizVideoService getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new BizVideoService(app);
        return instance;
    }

    /**
     * The stand-in has no auth server: any non-empty id and key pass. The result reaches the
     * listeners waiting for it later on the main thread, like a real answer, so a listener added
     * right after this call gets it; each listener gets one result.
     */
    public void authSdk(String appId, String appKey) {
        authSuccess = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        if (authSuccess) ZoomSDK.getInstance().initialize(this);
        int errorCode = authSuccess ? 0 : 1;
        handler.post(() -> {
            List<SDKInitializeListener> waiting = new ArrayList<>(initializeListeners);
            initializeListeners.clear();
            for (SDKInitializeListener listener : waiting) {
                listener.onSDKInitializeResult(errorCode, 0);
            }
        });
    }

    public void addSDKInitializeListener(SDKInitializeListener listener) {
        initializeListeners.add(listener);
    }

    public boolean isAutoSuccess() {
        return authSuccess;
    }

    public void addMeetingFinishedListener(BizMeetingFinishedListener listener) {
        if (!finishedListeners.contains(listener)) finishedListeners.add(listener);
    }

    public void addBizInMeetingServiceListener(BizInMeetingServiceListener listener) {
        if (!inMeetingListeners.contains(listener)) inMeetingListeners.add(listener);
    }

    public void setMeetingSettingConnectAudio(boolean connectAudio) {
        this.connectAudio = connectAudio;
    }

    public void setMeetingSettingCloseCamera(boolean closeCamera) {
        this.closeCamera = closeCamera;
    }

    /**
     * The current meeting number, null when not in a meeting.
     */
    public String getMeetingNumber() {
        return meetingNumber;
    }

    public boolean isMeetingHost() {
        return host;
    }

    /**
     * Starts the meeting as its host. The number is the URL's confno parameter
     * (zoommtg://host/start?confno=N&...) or its last path segment (http://host/s/N).
     */
    public void startMeetingUrl(Context from, String url) {
        Uri uri = Uri.parse(url);
        String number = uri.getQueryParameter("confno");
        enterMeeting(from, TextUtils.isEmpty(number) ? uri.getLastPathSegment() : number, true, null);
    }

    public void joinMeeting(String name, String number, String userId, Context from) {
        joinMeeting(name, number, null, userId, from);
    }

    /**
     * The stand-in has no meeting server, so the password and the caller's user id are not checked.
     *
     * @param from context to open the meeting page from, null for the application
     */
    public void joinMeeting(String name, String number, String password, String userId, Context from) {
        enterMeeting(from, number, false, name);
    }

    private void enterMeeting(Context from, String number, boolean isHost, String name) {
        meetingNumber = number;
        host = isHost;
        userId++;
        Intent intent = new Intent(context, ConfActivityNormal.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("meeting_number", number);
        intent.putExtra("host", isHost);
        intent.putExtra("name", name);
        intent.putExtra("connect_audio", connectAudio);
        intent.putExtra("close_camera", closeCamera);
        intent.putExtra("no_invite", AudioServers.getInstance(context).no_invite);
        (from != null ? from : context).startActivity(intent);
        for (BizInMeetingServiceListener listener : new ArrayList<>(inMeetingListeners)) {
            listener.inMeetingStatus();
            listener.getMeetingUserJoin(userId);
        }
    }

    /**
     * The stand-in has no other participants, so ending the meeting for everyone and leaving it
     * are the same.
     */
    @Override
    public void leaveCurrentMeeting(boolean endMeeting) {
        meetingNumber = null;
        host = false;
        ConfActivityNormal.close();
        for (BizInMeetingServiceListener listener : new ArrayList<>(inMeetingListeners)) {
            listener.getMeetingUserLeave(userId);
            listener.inMeetingStatus();
        }
        for (BizMeetingFinishedListener listener : new ArrayList<>(finishedListeners)) {
            listener.onMeetingFinished();
        }
    }
}
