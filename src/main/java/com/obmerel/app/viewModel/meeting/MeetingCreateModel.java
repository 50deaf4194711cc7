/*
 * Sends a request to create a meeting and handles its reply. meetingCreate reads the stored token
 * and user id, combines them with the form values into a request tagged "meeting_create", and
 * passes it to the Injection data layer. message() later matches that same tag to branch 0. If
 * that reply is not OK, it shows a top error toast with the server message.
 */
package com.obmerel.app.viewModel.meeting;

import android.app.Application;

import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.meeting.create.MeetingCreateParams;
import com.android.room.model.meeting.create.MeetingCreateReq;
import com.android.room.util.Prefs;
import com.obmerel.app.util.ToastUtil;

/**
 * MeetingCreateModel - 会议创建
 */
public class MeetingCreateModel extends BaseViewModel {

    public MeetingCreateModel(Application application) {
        super(application);
    }

    @Override
    public void message(ResponseInfo info) {
        super.message(info);
        String requestNo = info.getRequestNo();
        // A value of -1 means the request number is not recognised. Any other reply gets only the
        // base-class handling and falls to default.
        int status = -1;
        switch (requestNo) {
            case "meeting_create":
                status = 0;
                break;
        }
        switch (status) {
            case 0: {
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
     * 会议创建
     */
    public void meetingCreate(String title, String content, int hours, String password, int numbers, boolean skip) {
        MeetingCreateReq req = new MeetingCreateReq("meeting_create");
        String token = Prefs.getInstance(context).getToken();
        int uid = Prefs.getInstance(context).getUserId();
        req.builder(new MeetingCreateParams(uid, token, title, content, hours, password, numbers, skip));
        Injection.getInstance(context).meetingCreate(req);
    }
}
