/*
 * Shows one meeting's details and lets the user join, share, edit, cancel or dial into it. The
 * meeting arrives as a Serializable inside a Bundle extra, both keyed MEETING_DETAIL, and bindData
 * fills the layout from it; the same bindData runs again when a meeting_detail reply comes back
 * after an edit. Server replies all come through the single observer in initObservable and are
 * routed by request number, so each view model call started here (meetingDetail, meetingCancel,
 * meetingCheck) finishes there. Calling and calendar sharing go through the base class's
 * permission checks, whose callbacks resume the action by request code.
 */
package com.obmerel.app.view.ui.meeting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.room.model.ResponseInfo;
import com.android.room.model.meeting.Meeting;
import com.android.room.model.meeting.check.MeetingCheckResp;
import com.obmerel.app.App;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityMeetingDetailBinding;
import com.obmerel.app.databinding.ItemMeetingShareBinding;
import com.obmerel.app.service.MeetingService;
import com.obmerel.app.util.MeetingStatus;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.timer.DateFormatUtil;
import com.obmerel.app.view.dialog.DialogBuilder;
import com.obmerel.app.view.dialog.DialogMeetingEdit;
import com.obmerel.app.view.dialog.DialogShare;
import com.obmerel.app.viewModel.meeting.MeetingDetailModel;

public class MeetingDetailActivity extends HeaderActivity<ActivityMeetingDetailBinding,MeetingDetailModel> {

    /**
     * Key used both for the Intent's Bundle extra and for the Meeting stored inside that Bundle;
     * MeetingEditActivity reads its input with the same pair.
     */
    public static final String MEETING_DETAIL = "meeting_detail";

    /**
     * Meeting being shown; bindData replaces it whenever a fresh copy is loaded, and the join,
     * share, edit, cancel and call paths all read it.
     */
    private Meeting meeting;

    /**
     * Request code for MeetingEditActivity; a RESULT_OK under it triggers a reload in
     * onActivityResult.
     */
    private final int REQUEST_CODE_MEETING = 201;
    /**
     * Permission request codes; the permission callbacks below branch on them to resume calendar
     * sharing or the phone call.
     */
    private final int REQUEST_CODE_CALENDAR = 202;
    private final int REQUEST_CODE_CALL = 203;
    private DialogShare dialogShare;

    @Override
    public void initObservable() {
        // One observer handles every reply; the request number tells which call it answers, and
        // the loading indicator is dismissed before any branch runs.
        viewModel.onMessage().observe(this, responseInfo -> {
            dismiss();
            switch (responseInfo.getRequestNo()){
                case "meeting_detail":
                    dismiss();
                    if (responseInfo.isOk()){
                        Meeting meeting = viewModel.getMeeting(responseInfo);
                        bindData(meeting);
                    }
                    break;
                // A successful cancel closes the screen and hands RESULT_OK to the caller.
                case "meeting_cancel":
                    dismiss();
                    if (responseInfo.isOk()){
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                // Join check started by the enter button; onCheckResp decides whether the meeting
                // opens.
                case "meeting_join_check":
                    dismiss();
                    onCheckResp(responseInfo);
                    break;
            }
        });
    }

    @Override
    public void initView() {
        setTitle(R.string.meeting_detail);
        // The listener is attached before the extras are read, so the layout's buttons are wired
        // even when no meeting arrives.
        binding.setOnClickListener(this::onClick);

        Bundle bundle = getIntent().getBundleExtra(MEETING_DETAIL);
        // Without a meeting the screen stays empty and the header share/more view is never added.
        if (bundle == null) return;
        meeting = (Meeting) bundle.getSerializable(MEETING_DETAIL);
        if (meeting == null) return;

        bindData(meeting);

        // Runs after meeting is set because the more button's visibility depends on the user's
        // permission for this meeting.
        addRightView();
    }

    private void addRightView() {
        ItemMeetingShareBinding viewBinding = DataBindingUtil.bind(View.inflate(this, R.layout.item_meeting_share, null));
        if (viewBinding != null) {
            viewBinding.setOnClickListener(this::onClick);
            setRightContainer(viewBinding.getRoot());

            // Only users MeetingStatus grants permission for see the more button, which leads to
            // edit and cancel.
            boolean isHasPermission = MeetingStatus.isHasPermission(this, meeting);
            viewBinding.more.setVisibility(isHasPermission ? View.VISIBLE : View.GONE);
        }
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enter:
                showLoading();
                // Uses the meeting loaded in initView; the reply comes back as meeting_join_check.
                viewModel.meetingCheck(meeting.getData_confId());
                break;
            case R.id.share:
                share();
                break;
            case R.id.more:
                showMore();
                break;
            case R.id.layout_phone:
                checkPhonePermission();
                break;
        }
    }

    /**检查会议资格*/
    private void onCheckResp(ResponseInfo responseInfo) {
        // A failed request is dropped without a toast; only a successful reply with a non-zero
        // countdown starts the meeting.
        if (!responseInfo.isOk()) return;
        MeetingCheckResp checkResp = viewModel.getCheckResp(responseInfo);
        if (checkResp == null) {
            ToastUtil.showToastTopError(this, "当前会议不可加入");
            return;
        }
        // A countdown of 0 is treated like a missing reply; any other value is copied onto the
        // meeting before MeetingService starts it.
        if (checkResp.getCount_down() == 0) {
            ToastUtil.showToastTopError(this, "当前会议不可加入");
            return;
        }
        meeting.setCount_down(checkResp.getCount_down());
        MeetingService.startMeeting(this, meeting);
    }

    private void bindData(Meeting meeting) {
        // A null meeting leaves the current field and display unchanged.
        if (meeting == null) return;

        // Replacing the field makes the share, edit and join paths use the reloaded meeting.
        this.meeting = meeting;

        // 开始时间加 8 小时偏移
        long startTime = DateFormatUtil.getMillisFromDate(meeting.getData_startTime()) + 28800000L;
        // End is start plus the duration in minutes, e.g. 90 minutes adds 5,400,000 ms; the 1000L
        // makes the last multiply happen in long.
        long endTime = startTime + meeting.getData_duration() * 60 * 1000L;

        binding.setMeetingTitle(meeting.getData_confName());
        binding.setStartTime(DateFormatUtil.getMeetingTimeFormat(startTime));
        binding.setStartDate(DateFormatUtil.getMeetingDateFormat(startTime));
        binding.setEndTime(DateFormatUtil.getMeetingTimeFormat(endTime));
        binding.setEndDate(DateFormatUtil.getMeetingDateFormat(endTime));
        binding.setDelayTime(String.format("%s分钟", meeting.getData_duration()));
        // Status is judged from the shifted start and end, the same times the screen shows.
        binding.setStatus(MeetingStatus.getStatus(startTime, endTime));
        binding.setMeetingNo(String.valueOf(meeting.getData_confNumber()));
        binding.setMeetingPhone(meeting.getData_videoPhone());
        binding.setMeetingMember(String.format("%s人", meeting.getData_confParties()));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit screen counts; a cancelled edit leaves the shown data as
        // it is.
        if (resultCode == RESULT_OK){
            if (requestCode == REQUEST_CODE_MEETING){
                // Remembers that the meeting changed so onBackPressed reports RESULT_OK to this
                // screen's caller.
                isResult = true;
                // The reload answer arrives as meeting_detail and is drawn by bindData.
                viewModel.meetingDetail(meeting.getData_confId());
            }
        }
    }

    /**
     * Set once an edit succeeded; decides the result returned on back press.
     */
    boolean isResult = false;
    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity.
        setResult(isResult?RESULT_OK:RESULT_CANCELED);
        super.onBackPressed();
    }


    private void showMore() {
        new DialogMeetingEdit(this).setOnItemClickListener(new DialogMeetingEdit.OnItemClickListener() {
            @Override
            public void onEdit(DialogBuilder dialog) {
                dialog.dismiss();
                // The edit screen gets the meeting in the same Bundle layout this activity reads,
                // and its RESULT_OK comes back to onActivityResult.
                Intent intent = new Intent(App.getCtx(), MeetingEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(MEETING_DETAIL, meeting);
                intent.putExtra(MEETING_DETAIL, bundle);
                startActivityForResult(intent, REQUEST_CODE_MEETING);
            }

            @Override
            public void onCancel(DialogBuilder dialog) {
                dialog.dismiss();
                if (meeting == null) return;
                // Permission is checked again at the moment of cancelling; without it only a toast
                // is shown.
                if (MeetingStatus.isHasPermission(App.getCtx(), meeting)) {
                    showLoading();
                    // Success arrives as meeting_cancel and closes the screen.
                    viewModel.meetingCancel(meeting.getData_confId());
                } else {
                    ToastUtil.showToastTopError(App.getCtx(), "无法取消会议哦～");
                }
            }
        }).show(0.95, android.view.Gravity.BOTTOM);
    }


    /**
     * When the dialog needs calendar access it asks through checkCalendarPermission; the grant
     * comes back in onPermissionsAllowed, which calls shareCalendar on this same dialog.
     */
    private void share() {
        // The share dialog is built once; each share hands it the meeting held now, so a reload
        // through bindData after an edit reaches it.
        if (dialogShare==null)
            dialogShare = new DialogShare(this)
                    .setOnPermissionListener(() ->
                            checkCalendarPermission(REQUEST_CODE_CALENDAR));
        dialogShare.setMeeting(meeting);
        // A second tap while the dialog is up only updates its meeting.
        if (!dialogShare.isShowing())
            dialogShare.show(1.0, android.view.Gravity.BOTTOM);
    }

    private void checkPhonePermission() {
        // A true result means the permission is already held and the call goes out at once;
        // otherwise the grant callback under REQUEST_CODE_CALL calls callPhone.
        if (checkPermissions(REQUEST_CODE_CALL, new String[]{Manifest.permission.CALL_PHONE}))
            callPhone();
    }

    /*
     *直接拨打电话
     */
    private void callPhone() {
        if (meeting==null) return;
        String phoneNum = meeting.getData_videoPhone();
        // An empty number ends silently, with no toast.
        if (TextUtils.isEmpty(phoneNum)) return;
        if(isCanUseSim()){
            // ACTION_CALL dials directly without the dialer's confirmation, which is why
            // CALL_PHONE is requested first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        }else{
            ToastUtil.showToastTopError(this, "请确认该手机是否装有sim卡！");
        }
    }


    /**
     * 获取SIM卡的完整状态
     * if android.telephony.TelephonyManager.getSimState() == android.telephony.TelephonyManager.SIM_STATE_READY
     */
    public boolean isCanUseSim() {
        try {
            // A missing telephony service or any exception counts as no usable SIM.
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Only SIM_STATE_READY passes; absent, locked or unknown states all return false.
                return TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onPermissionsRefusedNever(int requestCode, String[] permissions, int[] grantResults) {
        super.onPermissionsRefusedNever(requestCode, permissions, grantResults);
        // Both refusal callbacks show the same message per request code, whether or not the user
        // chose never to be asked again.
        if (requestCode == REQUEST_CODE_CALENDAR)
            ToastUtil.showToastTopError(this,"缺少访问日历的权限");
        else if (requestCode == REQUEST_CODE_CALL)
            ToastUtil.showToastTopError(this,"缺少访问电话的权限");
    }

    @Override
    public void onPermissionsRefused(int requestCode, String[] permissions, int[] grantResults) {
        super.onPermissionsRefused(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CALENDAR)
            ToastUtil.showToastTopError(this,"缺少访问日历的权限");
        else if (requestCode == REQUEST_CODE_CALL)
            ToastUtil.showToastTopError(this,"缺少访问电话的权限");
    }

    @Override
    public void onPermissionsAllowed(int requestCode, String[] permissions, int[] grantResults) {
        super.onPermissionsAllowed(requestCode, permissions, grantResults);
        // A calendar grant finishes the share that asked for it; dialogShare exists by then
        // because only its listener makes this request.
        if (requestCode == REQUEST_CODE_CALENDAR){
            if (dialogShare!=null)
                dialogShare.shareCalendar();
        }else if (requestCode == REQUEST_CODE_CALL){
           callPhone();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here.
        if (dialogShare!=null){
            if (dialogShare.isShowing())
                dialogShare.dismiss();
        }
    }
}
