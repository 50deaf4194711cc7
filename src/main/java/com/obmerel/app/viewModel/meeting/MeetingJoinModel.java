/*
 * Joins a meeting either directly or after a time check, and remembers which meeting number was
 * requested. meetingJoin and meetingCheck both store their argument in meetingId before sending a
 * tagged request through Injection. message() handles replies to either tag the same way. When the
 * code is 105 it starts the meeting service for the stored number; otherwise it shows an error
 * toast if the reply is not OK.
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
import com.android.room.util.Prefs;
import com.obmerel.app.service.MeetingService;
import com.obmerel.app.util.ToastUtil;

/**
 * MeetingJoinModel - 会议加入
 */
public class MeetingJoinModel extends BaseViewModel {

    /**
     * Holds the last id passed to meetingJoin or meetingCheck, and message() reads it when a reply
     * arrives. If a second call is made before the first reply returns, it replaces the id that
     * reply will act on.
     */
    private String meetingId;

    public MeetingJoinModel(Application application) {
        super(application);
    }

    @Override
    public void message(ResponseInfo info) {
        super.message(info);
        String requestNo = info.getRequestNo();
        int status = -1;
        switch (requestNo) {
            case "meeting_join":
                status = 0;
                break;
            case "meeting_join_check":
                status = 1;
                break;
        }
        switch (status) {
            case 0:
            case 1: {
                // Code 105 is checked first and takes priority over isOk. A 105 reply to either
                // request therefore starts the meeting with the stored id instead of showing an
                // error.
                if (info.getCode() == 105) {//检查时间是否可以加入会议
                    startMeetings(meetingId);
                    return;
                }
                if (!info.isOk()) {
                    ToastUtil.showToastTopError(context, info.getMessage());
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 加入会议
     */
    public void startMeetings(String confNumber) {
        // Only the conference number is set on the new Meeting before it goes to MeetingService.
        // No other field from a server reply is carried over.
        Meeting meeting = new Meeting();
        meeting.setData_confNumber(confNumber);
        MeetingService.startMeeting(getApplication(), meeting);
    }

    /**
     * 会议加入
     */
    public void meetingJoin(String meetingId) {
        this.meetingId = meetingId;
        MeetingJoinReq req = new MeetingJoinReq("meeting_join");
        String token = Prefs.getInstance(context).getToken();
        req.builder(new MeetingJoinParams(token, meetingId));
        Injection.getInstance(context).meetingJoin(req);
    }

    /**
     * 检查是否可以加入会议室中
     */
    public void meetingCheck(String data_confNumber) {
        this.meetingId = data_confNumber;
        MeetingCheckReq req = new MeetingCheckReq("meeting_join_check");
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
}
