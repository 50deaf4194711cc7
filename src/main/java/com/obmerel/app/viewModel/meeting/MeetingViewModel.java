/*
 * Drives the main meeting screen: logout, the meeting list, a version check and a two-step join.
 * meetingJoin sends "meeting_join_main". When that reply is OK, message() stores the parsed
 * Meeting and sends "meeting_join_check_main" with its conference id. An OK check reply goes to
 * onCheckResp, which copies the countdown into the stored meeting and starts MeetingService with
 * it. Other replies only produce error toasts, except logout, which calls WatchDogReceiver.logOut
 * whatever the reply.
 */
package com.obmerel.app.viewModel.meeting;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.meeting.Meeting;
import com.android.room.model.meeting.check.MeetingCheckParams;
import com.android.room.model.meeting.check.MeetingCheckReq;
import com.android.room.model.meeting.check.MeetingCheckResp;
import com.android.room.model.meeting.join.MeetingJoinParams;
import com.android.room.model.meeting.join.MeetingJoinReq;
import com.android.room.model.meeting.list.MeetingListParams;
import com.android.room.model.meeting.list.MeetingListReq;
import com.android.room.model.version.VersionParams;
import com.android.room.model.version.VersionReq;
import com.android.room.model.version.VersionResp;
import com.android.room.util.Prefs;
import com.obmerel.app.receiver.WatchDogReceiver;
import com.obmerel.app.service.MeetingService;
import com.obmerel.app.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * MeetingViewModel - 会议model
 */
public class MeetingViewModel extends BaseViewModel {

    /**
     * Set from the join reply and read by onCheckResp, so a check reply is acted on only after a
     * join reply has filled this field.
     */
    private Meeting meeting;

    public MeetingViewModel(Application application) {
        super(application);
    }

    @Override
    public void message(ResponseInfo info) {
        super.message(info);
        String requestNo = info.getRequestNo();
        int status = -1;
        // requestNo must not be null, because a switch on a String throws NullPointerException for
        // null. Only the "_main" join and check tags match here. Replies tagged "meeting_join" or
        // "meeting_join_check" keep status -1 and fall to default.
        switch (requestNo) {
            case "logout":
                status = 0;
                break;
            case "meeting_list":
                status = 1;
                break;
            case "meeting_join_main":
                status = 2;
                break;
            case "meeting_join_check_main":
                status = 3;
                break;
        }
        switch (status) {
            // 退出登录
            case 0: {
                WatchDogReceiver.logOut();
                break;
            }
            //会议列表
            case 1: {
                // For the list, code 105 is treated like success and shows no toast. Any other
                // failing code shows the server message.
                if (info.isOk() || info.getCode() == 105) return;
                ToastUtil.showToastTopError(context, info.getMessage());
                break;
            }
            //会议加入
            case 2: {
                if (!info.isOk()) {
                    ToastUtil.showToastTopError(context, info.getMessage());
                    return;
                }
                this.meeting = getMeeting(info);
                // Uses the conference id from the join reply as the check argument. A null parse
                // result ends the chain without any message.
                if (meeting != null) meetingCheck(meeting.getData_confId());
                break;
            }
            //检查时间是否可以加入会议
            case 3: {
                //检查是否可以加入会议室中;
                if (info.getCode() == 105) {
                    ToastUtil.showToastTopError(context, "此会议还没有开始哟");
                } else if (!info.isOk()) {
                    ToastUtil.showToastTopError(context, info.getMessage());
                } else {
                    //可以加入会议室中
                    onCheckResp(info);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * 可以加入会议室中
     */
    private void onCheckResp(ResponseInfo info) {
        if (!info.isOk()) return;
        MeetingCheckResp resp = getCheckResp(info);
        if (resp == null) {
            ToastUtil.showToastTopError(getApplication(), "当前会议不可加入");
            return;
        }
        // A countdown of zero is refused with the same not-joinable toast. For example, count_down
        // 0 stops here, while 300 is copied onto meeting and the service starts.
        if (resp.getCount_down() == 0) {
            ToastUtil.showToastTopError(getApplication(), "当前会议不可加入");
            return;
        }
        meeting.setCount_down(resp.getCount_down());

        //检查是否可以加入会议后执行加入会议
        MeetingService.startMeeting(getApplication(), meeting);
    }

    /**
     * 会议加入
     */
    public void meetingJoin(String meetingId) {
        MeetingJoinReq req = new MeetingJoinReq("meeting_join_main");
        String token = Prefs.getInstance(context).getToken();
        req.builder(new MeetingJoinParams(token, meetingId));
        Injection.getInstance(context).meetingJoin(req);
    }

    /**
     * 检查是否可以加入会议室中
     */
    public void meetingCheck(String data_confNumber) {
        MeetingCheckReq req = new MeetingCheckReq("meeting_join_check_main");
        String token = Prefs.getInstance(context).getToken();
        req.builder(new MeetingCheckParams(data_confNumber, token));
        Injection.getInstance(context).meetingCheck(req);
    }

    public Meeting getMeeting(ResponseInfo info) {
        String json = gson.toJson(info.getData());
        return gson.fromJson(json, Meeting.class);
    }

    public MeetingCheckResp getCheckResp(ResponseInfo info) {
        Object data = info.getData();
        String json = gson.toJson(data);
        JSONObject jsonObj = JSONObject.parseObject(json);
        MeetingCheckResp resp = new MeetingCheckResp();
        resp.setCount_down(jsonObj.getLong("count_down"));
        return resp;
    }

    /**
     * 获取会议列表
     */
    public void getMeetingList() {
        MeetingListReq req = new MeetingListReq("meeting_list");
        String token = Prefs.getInstance(context).getToken();
        req.builder(new MeetingListParams(token));
        Injection.getInstance(context).meetingList(req);
    }

    /**
     * The TypeToken keeps the generic List<Meeting> type at runtime, so gson builds Meeting
     * elements instead of generic maps.
     */
    public List<Meeting> getMeetingList(ResponseInfo info) {
        String json = gson.toJson(info.getData());
        Type type = new TypeToken<List<Meeting>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public VersionResp getVersion(ResponseInfo info) {
        String json = gson.toJson(info.getData());
        return gson.fromJson(json, VersionResp.class);
    }

    /**
     * Sends an empty VersionParams with no token, tagged "check_version". message() does not match
     * that tag, so the reply gets only base handling; getVersion(ResponseInfo) can parse its data
     * into a VersionResp.
     */
    public void getVersion() {
        VersionReq req = new VersionReq("check_version");
        VersionParams params = new VersionParams();
        req.builder(params);
        Injection.getInstance(context).checkVersion(req);
    }
}
