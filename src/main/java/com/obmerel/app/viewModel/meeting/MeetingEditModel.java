/*
 * Sends an edit request for an existing meeting and handles its reply. meetingEdit combines the
 * stored token with the meeting id and the new form values into a request tagged "meeting_edit"
 * and passes it to Injection. message() routes that same tag to branch 0. A reply that is not OK
 * shows a top error toast with the server message; any other reply is left to the base class.
 */
package com.obmerel.app.viewModel.meeting;

import android.app.Application;

import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.meeting.edit.MeetingEditParams;
import com.android.room.model.meeting.edit.MeetingEditReq;
import com.android.room.util.Prefs;
import com.obmerel.app.util.ToastUtil;

/**
 * MeetingEditModel - 会议修改
 */
public class MeetingEditModel extends BaseViewModel {

    public MeetingEditModel(Application application) {
        super(application);
    }

    @Override
    public void message(ResponseInfo info) {
        super.message(info);
        String requestNo = info.getRequestNo();
        int status = -1;
        switch (requestNo) {
            case "meeting_edit":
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
     * 会议修改
     */
    public void meetingEdit(String confId, String title, String content, int hours, String password, int numbers, boolean skip) {
        // This tag must match the case string in message(), or the reply falls through to default.
        MeetingEditReq req = new MeetingEditReq("meeting_edit");
        String token = Prefs.getInstance(context).getToken();
        req.builder(new MeetingEditParams(token, confId, title, content, hours, password, numbers, skip));
        Injection.getInstance(context).meetingEdit(req);
    }
}
