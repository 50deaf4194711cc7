/*
 * Sends the detail, cancel and join-check requests for one meeting and handles their replies. Each
 * request method builds a tagged request, with cancel and check adding the stored token, and
 * passes it to Injection. message() maps the reply's request number to a branch and shows a top
 * error toast on failure. For the join check it shows a not-started message when the code is 105.
 * getMeeting and getCheckResp turn a reply's untyped data into model objects by serialising it to
 * JSON with gson and reading it back.
 */
package com.obmerel.app.viewModel.meeting;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.meeting.Meeting;
import com.android.room.model.meeting.cancel.MeetingCancelParams;
import com.android.room.model.meeting.cancel.MeetingCancelReq;
import com.android.room.model.meeting.check.MeetingCheckParams;
import com.android.room.model.meeting.check.MeetingCheckReq;
import com.android.room.model.meeting.check.MeetingCheckResp;
import com.android.room.model.meeting.detail.MeetingDetailParams;
import com.android.room.model.meeting.detail.MeetingDetailReq;
import com.android.room.util.Prefs;
import com.obmerel.app.util.ToastUtil;

/**
 * MeetingDetailModel 会议--详情
 */
public class MeetingDetailModel extends BaseViewModel {

    public MeetingDetailModel(Application application) {
        super(application);
    }

    @Override
    public void message(ResponseInfo info) {
        super.message(info);
        String requestNo = info.getRequestNo();
        // For example, "meeting_cancel" maps to 1 and "meeting_edit" maps to 2. Both share the
        // plain error-toast branch with detail, although this class sends no edit request itself.
        // Unknown request numbers stay at -1 and reach default.
        int status = -1;
        switch (requestNo) {
            case "meeting_detail":
                status = 0;
                break;
            case "meeting_cancel":
                status = 1;
                break;
            case "meeting_edit":
                status = 2;
                break;
            case "meeting_join_check":
                status = 3;
                break;
        }
        switch (status) {
            case 0:
            case 1:
            case 2: {
                //会议详情--取消--编辑会议
                if (!info.isOk()) {
                    ToastUtil.showToastTopError(context, info.getMessage());
                    return;
                }
                break;
            }
            case 3: {
                //检查是否可以加入会议室中;
                if (info.getCode() == 105) {
                    ToastUtil.showToastTopError(context, "此会议还没有开始哟");
                } else if (!info.isOk()) {
                    ToastUtil.showToastTopError(context, info.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 取消会议
     */
    public void meetingCancel(String data_confId) {
        MeetingCancelReq req = new MeetingCancelReq("meeting_cancel");
        String token = Prefs.getInstance(context).getToken();
        req.builder(new MeetingCancelParams(token, data_confId));
        Injection.getInstance(context).meetingCancel(req);
    }

    /**
     * 会议--详情
     */
    public void meetingDetail(String data_confId) {
        MeetingDetailReq req = new MeetingDetailReq("meeting_detail");
        req.builder(new MeetingDetailParams(data_confId));
        Injection.getInstance(context).meetingDetail(req);
    }

    /**
     * 检查是否可以加入会议室中
     */
    public void meetingCheck(String data_confNumber) {
        MeetingCheckReq req = new MeetingCheckReq("meeting_join_check");
        String token = Prefs.getInstance(context).getToken();
        req.builder(new MeetingCheckParams(data_confNumber, token));
        Injection.getInstance(context).meetingCheck(req);
    }

    public Meeting getMeeting(ResponseInfo info) {
        // The untyped data goes through gson JSON and back, so the reply's field names map onto
        // Meeting's fields.
        String json = gson.toJson(info.getData());
        return gson.fromJson(json, Meeting.class);
    }

    public MeetingCheckResp getCheckResp(ResponseInfo info) {
        Object data = info.getData();
        String json = gson.toJson(data);
        // Reads count_down with fastjson from the string gson produced. Only that field is copied
        // into the new MeetingCheckResp, and the returned object is never null.
        JSONObject jsonObj = JSONObject.parseObject(json);
        MeetingCheckResp resp = new MeetingCheckResp();
        resp.setCount_down(jsonObj.getLong("count_down"));
        return resp;
    }
}
