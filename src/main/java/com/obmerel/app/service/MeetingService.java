/*
 * Runs a conference SDK meeting in the background from a Meeting object passed in the start
 * intent. startMeeting wraps the Meeting in a Bundle, and onStartCommand unwraps it.
 * prepareMeeting refuses if a meeting is already running, initMeeting authenticates the SDK when
 * needed, and joinMeeting either starts the meeting as host or joins it. joinMeeting then starts a
 * countdown that ends the meeting and, 5000 ms later, fetches a question link shown in a floating
 * view. The SDK object sits in a static field shared with the static helpers, so they report no
 * meeting until onCreate has run.
 */
package com.obmerel.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.meeting.Meeting;
import com.android.room.model.question.QuestionParams;
import com.android.room.model.question.QuestionReq;
import com.android.room.util.AesUtil;
import com.android.room.util.Prefs;
import com.obmerel.app.App;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.util.LogUtil;
import com.obmerel.app.util.MeetingStatus;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.listener.MeetingPageLifecycle;
import com.obmerel.app.util.timer.TimerCallBack;
import com.obmerel.app.util.timer.TimerClock;
import com.obmerel.app.view.ui.question.QuestionActivity;
import com.google.gson.Gson;

import meeting.confcloud.cn.bizaudiosdk.AudioServers;
import meeting.confcloud.cn.bizaudiosdk.BizInMeetingServiceListener;
import meeting.confcloud.cn.bizaudiosdk.BizMeetingFinishedListener;
import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.zoom.sdk.ZoomSDK;

public class MeetingService extends Service implements BizInMeetingServiceListener, BizMeetingFinishedListener {
    private static final String TAG = "MeetingService";

    /**
     * This is null until onCreate runs, and isMeetingAlive checks for that before the static
     * helpers use it.
     */
    private static BizVideoService instance;

    /**
     * 初始化会议 SDK
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = BizVideoService.getInstance(this);
        instance.authSdk("YOUR_CORP_ID", "YOUR_SDK_SECRET");
        // The finished and in-meeting listeners are attached only once the SDK reports its
        // initialization result.
        instance.addSDKInitializeListener((errorCode, internalErrorCode) -> {
            LogUtil.e(TAG, String.format("errorCode : %s, internalErrorCode : %S", errorCode, internalErrorCode));
            LogUtil.e(TAG, "会唱Sdk初始化结果: " + instance.isAutoSuccess());
            instance.addMeetingFinishedListener(MeetingService.this);
            instance.addBizInMeetingServiceListener(MeetingService.this);
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the system restarts a sticky service it passes a null intent, and then there is no
        // meeting to start.
        if (intent == null) return START_STICKY;
        Bundle bundleExtra = intent.getBundleExtra("meeting_detail");
        if (bundleExtra != null) {
            // It reads the same key at both levels, matching the shape startMeeting builds.
            Meeting meeting = (Meeting) bundleExtra.getSerializable("meeting_detail");
            if (meeting != null) {
                prepareMeeting(meeting);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 准备加入会议
     */
    private void prepareMeeting(Meeting meeting) {
        //判断 是否存在正在进行中的会议
        String meetingNumber = instance.getMeetingNumber();
        // An empty number and "0" both count as no meeting; for example, "0" goes on to
        // initMeeting while "123456" shows the busy toast.
        boolean isExistsMeeting = !TextUtils.isEmpty(meetingNumber) && !meetingNumber.equals("0");
        if (!isExistsMeeting) {
            initMeeting(meeting);
        } else {
            ToastUtil.showToastTopError(this, "当前有正在进行的会议");
        }
    }

    /**
     * 初始化会议
     */
    private void initMeeting(Meeting meeting) {
        // If the SDK is not authenticated, the join happens only inside the initialization
        // callback, and a failed authentication shows a toast and joins nothing.
        if (!instance.isAutoSuccess()) {
            instance.authSdk("YOUR_CORP_ID", "YOUR_SDK_SECRET");
            instance.addSDKInitializeListener((errorCode, internalErrorCode) -> {
                LogUtil.e(TAG, String.format("errorCode : %s, internalErrorCode : %S", errorCode, internalErrorCode));
                LogUtil.e(TAG, "instance.isAutoSuccess() : " + instance.isAutoSuccess());
                if (!instance.isAutoSuccess()) {
                    ToastUtil.showToastTopError(MeetingService.this, "加入会议失败");
                } else {
                    joinMeeting(meeting);
                }
            });
        } else {
            joinMeeting(meeting);
        }
    }

    /**
     * 根据主机id和当前登录 id 来判断是 加入还是开启会议
     */
    private void joinMeeting(Meeting meeting) {
        // The stored login id is compared with the meeting's user_id to decide between host start
        // and attendee join.
        int userId = Prefs.getInstance(this).getUserId();
        LogUtil.e(TAG, "当前登录者 userId : " + userId);
        String user_id = String.valueOf(userId);
        String username = Prefs.getInstance(this).getUsername();
        String data_confPassword = meeting.getData_confPassword();
        String data_confNumber = meeting.getData_confNumber();
        //根据voice_status camera_status 设置 设备的 开启状态
        boolean volumeOpen = MeetingStatus.isVolumeOpen(meeting.getVoice_status());
        boolean closeCamera = MeetingStatus.isCloseCamera(meeting.getCamera_status());
        // Audio and camera settings are applied before starting or joining so they affect this
        // meeting.
        instance.setMeetingSettingConnectAudio(volumeOpen);
        instance.setMeetingSettingCloseCamera(closeCamera);
        //自动接收邀请
        AudioServers.getInstance(this).setNo_invite(true);
        //1.主持人 如果属于当前登录者
        boolean isHost = userId == meeting.getUser_id();
        if (isHost) {
            instance.startMeetingUrl(this, meeting.getData_protocolHostStartUrl());
        } else {
            // The password overload is used only when a password is present.
            if (TextUtils.isEmpty(data_confPassword)) {
                instance.joinMeeting(username, data_confNumber, user_id, null);
            } else {
                instance.joinMeeting(username, data_confNumber, data_confPassword, user_id, null);
            }
        }
        //会议开始计时
        startTimer(meeting.getCount_down());
        // The link is fetched once; if the SDK has no meeting number after 5000 ms, getMeetingLink
        // returns without a request and nothing retries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMeetingLink();
            }
        }, 5000);
    }

    /**
     * 启动页面开始会议
     */
    public static void startMeeting(Context context, Meeting meeting) {
        // A null meeting starts no service.
        if (meeting == null) return;
        Intent intent = new Intent(context, MeetingService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("meeting_detail", meeting);
        intent.putExtra("meeting_detail", bundle);
        context.startService(intent);
    }

    /**
     * 增加成员
     */
    @Override
    public void getMeetingUserJoin(long userId) {
        LogUtil.e(TAG, "getMeetingUserJoin 成员进入房间: " + userId);
    }

    /**
     * 某用户会议结束
     */
    @Override
    public void getMeetingUserLeave(long userId) {
        LogUtil.e(TAG, "getMeetingUserLeave 成员离开房间: " + userId);
    }

    /**
     * BizMeetingFinishedListener 会议结束回调
     */
    @Override
    public void onMeetingFinished() {
        LogUtil.e(TAG, "onMeetingFinished : 会议结束");
        // stopSelf leads to onDestroy, which runs endMeeting and destroys the timer.
        stopSelf();
    }

    /**
     * BizInMeetingServiceListener 会议状态回调
     */
    @Override
    public void inMeetingStatus() {
        LogUtil.e(TAG, "inMeetingStatus");
    }

    /////////////////////////  会议时间控制 ///////////////////////

    private TimerClock timerClock;

    /**
     * 开始会议后  会议结束监听
     */
    private void startTimer(long seconds) {
        // A count_down of 0 means no time limit, so no clock is created.
        if (seconds == 0) return;
        // Any earlier clock is destroyed so only one countdown drives endMeeting.
        if (timerClock != null) timerClock.onDestroy();
        timerClock = new TimerClock();
        timerClock.setCallBack(new TimerCallBack() {
            @Override
            public void onProgress(long time) {
                // The clock is stopped on a tick once the SDK no longer reports a meeting number.
                if (!isMeetingAlive()) {
                    timerClock.onDestroy();
                    LogUtil.e(TAG, "onProgress :时间到了，结束会议");
                }
            }

            @Override
            public void onFinish() {
                LogUtil.e(TAG, "onFinish :时间到了，结束会议");
                endMeeting();
            }
        });
        // Seconds become milliseconds with 1000 ms ticks; for example, count_down 1800 gives
        // 1,800,000 ms.
        timerClock.start(seconds * 1000, 1000, 1000);
    }

    /**
     * 获取问答的地址
     */
    public static void getMeetingLink() {
        // It makes no request unless the SDK object exists and reports a meeting number.
        if (!isMeetingAlive()) return;
        String meetingNumber = instance.getMeetingNumber();
        if (TextUtils.isEmpty(meetingNumber)) return;
        QuestionParams params = new QuestionParams(meetingNumber);
        final QuestionReq questionReq = new QuestionReq();
        questionReq.builder(params);
        Injection.getInstance(App.getCtx()).getMeetingLink(questionReq, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is AES-decoded and parsed into ResponseInfo, and its data is cast to
                // String; a parse or cast failure lands in the catch and shows nothing.
                if (response.body() == null) return;
                try {
                    String responseBody = response.body().string();
                    String responseData = AesUtil.aesDecode(responseBody, "YOUR_AES_KEY_16B");
                    ResponseInfo responseInfo = new Gson().fromJson(responseData, ResponseInfo.class);
                    LogUtil.e(TAG, new Gson().toJson(responseInfo));
                    if (responseInfo.isOk()) {
                        String link = (String) responseInfo.getData();
                        MeetingPageLifecycle.showFloat(link);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is only logged, and no floating link appears.
                LogUtil.e(TAG, new Gson().toJson(t));
            }
        });

    }

    /**
     * 结束会议
     */
    private void endMeeting() {
        try {
            if (isMeetingAlive()) {
                // The question screen is closed before the meeting is left.
                ActivityCollector.finish(QuestionActivity.class.getName());
                // The host leaves through the ZoomSDK meeting service directly, and others leave
                // through BizVideoService.
                if (instance.isMeetingHost()) {
                    ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
                } else {
                    instance.leaveCurrentMeeting(true);
                }
                LogUtil.e(TAG, "endMeeting,isMeetingHost ： " + instance.isMeetingHost());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取会议号
     */
    public static String getMeetingNo() {
        // This returns null before onCreate or while the SDK reports no meeting number.
        if (!isMeetingAlive()) return null;
        return instance.getMeetingNumber();
    }

    /**
     * 是否存在会议
     */
    private static boolean isMeetingAlive() {
        // Only a null or empty number counts as no meeting here, whereas prepareMeeting also
        // treats "0" as none.
        if (instance == null
                || TextUtils.isEmpty(instance.getMeetingNumber())) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁会议
        endMeeting();
        if (timerClock != null) timerClock.onDestroy();
    }
}
