/*
 * Collects a meeting's topic, start and end time, optional password, attendee count and voice
 * switch, then checks them and submits them through the view model. The picker dialogs write the
 * startTime, endTime and quantity fields. checkForm reads those fields when the header's right
 * button is pressed, shows the loading indicator and calls meetingCreate. The "meeting_create"
 * message closes the loader, and on success the screen finishes with RESULT_OK. That result makes
 * the list screen fetch again.
 */
package com.obmerel.app.view.ui.meeting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.android.room.dao.User;
import com.android.room.data.Injection;
import com.android.room.util.Prefs;
import com.obmerel.app.App;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityMeetingCreateBinding;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.timer.DateFormatUtil;
import com.obmerel.app.view.dialog.DialogScrollPicker;
import com.obmerel.app.view.dialog.DialogTimeScrollPicker;
import com.obmerel.app.viewModel.meeting.MeetingCreateModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 会议创建表单页 */
public class MeetingCreateActivity extends HeaderActivity<ActivityMeetingCreateBinding, MeetingCreateModel> {

    // 数据
    private Date startTime;
    /**
     * endTime stays null until it is picked. When startTime is already set, checkDate only accepts
     * an end time after it and within 20 hours.
     */
    private Date endTime;
    /**
     * A quantity of 0 blocks submission. The picker offers values from 1 to the user's
     * meetingUsersNum.
     */
    private int quantity;

    // 组件
    private DialogScrollPicker dialogQuantity;
    /**
     * Both dialogs are created on first use and reused after that.
     */
    private DialogTimeScrollPicker dialogTime;

    @Override
    public void initObservable() {

        viewModel.onMessage().observe(this, info -> {
            switch(info.getRequestNo()) {

                // 创建会议
                case "meeting_create":
                    // The loader is closed only for this request name. A failure leaves the form
                    // open so it can be edited.
                    dismiss();

                    if (info.isOk()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
            }
        });
    }

    @Override
    public void initView() {
        setTitle(R.string.meeting_create);
        setLeftTitle(R.string.cancel);
        setRightTitle(R.string.finish);

        binding.setOnClickListener(this::onClick);

        // 密码
        binding.btnSwitchPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int visible = isChecked ? View.VISIBLE : View.GONE;
            binding.layoutPassword.setVisibility(visible);
            if (!isChecked) {
                // checkForm reads etPassword whatever the switch state, so the text is cleared
                // here to keep hidden text from being submitted.
                binding.etPassword.setText("");
            }
        });

        // 参会人数
        int userId = Prefs.getInstance(this).getUserId();
        User user = Injection.getInstance(this).queryUserById(userId);
        // With no stored user record the count defaults to 10. A user whose meetingUsersNum is 0
        // gets quantity 0, which checkForm rejects.
        quantity = user == null ? 10 : user.meetingUsersNum;
        binding.setMeetingMember(String.format("%s人", quantity));
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        finish();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        checkForm();
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_start_time:
                showTimePicker(true);
                break;
            case R.id.layout_end_time:
                showTimePicker(false);
                break;
            case R.id.layout_quantity:
                showStringPicker();
                break;
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////// 表单验证
    //////////////////////////////////////////////////////////////////////////////////////////////

    private void checkForm() {
        String title = binding.etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToastTopError(this, "请输入会议主题");
            return;
        }
        if (startTime == null) {
            ToastUtil.showToastTopError(this, "请选择会议开始时间");
            return;
        }
        if (endTime == null) {
            ToastUtil.showToastTopError(this, "请选择会议结束时间");
            return;
        }
        // This is checked again because choosing a start time only checks the order against the
        // end, not the 20-hour limit.
        if (isOutOfDuration(startTime, endTime)) {
            ToastUtil.showToastTopError(App.getCtx(), "会议时长不得大于20小时");
            return;
        }
        String pwd = binding.etPassword.getText().toString().trim();
        // A password is required only while the switch is on. When it is off, an empty pwd is
        // sent.
        if (binding.btnSwitchPwd.isChecked() && TextUtils.isEmpty(pwd)) {
            ToastUtil.showToastTopError(this, "请输入密码");
            return;
        }
        if (quantity == 0) {
            ToastUtil.showToastTopError(this, "请选择会议人数");
            return;
        }

        String startTimeText = DateFormatUtil.getDateToString(this.startTime, "yyyy-MM-dd HH:mm:ss");

        // The duration is whole minutes, rounded down; 90 minutes 59 seconds gives 90.
        int duration = getDuration(this.startTime, endTime);

        boolean isVoice = binding.btnSwitchVolume.isChecked();

        showLoading();
        viewModel.meetingCreate(title, startTimeText, duration, pwd, quantity, isVoice);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////// Time & Date PickView
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @param isStart true: 开始时间; false: 结束时间
     */
    public void showTimePicker(boolean isStart) {

        if (dialogTime == null) {
            dialogTime = new DialogTimeScrollPicker(this);
            dialogTime.setCanceledOnTouchOutside(false);
        }

        Date now = new Date(System.currentTimeMillis());
        // Both setDate calls use the current time. The confirm listener is attached again on each
        // call, so one dialog serves both fields with the right isStart.
        dialogTime.setDate(now).setDate(now, DialogTimeScrollPicker.PickerType.YEAR_Month_Day_Hour_Minute)
                .setOnConfirmClickListener((date, picker) -> {
                    picker.dismiss();
                    checkDate(isStart, date);
                });

        if (!dialogTime.isShowing()) dialogTime.show(android.view.Gravity.BOTTOM);
    }

    private void checkDate(boolean isStart, Date date) {

        // 开始时间
        if (isStart) {
            // 与结束时间比较
            if (endTime != null && (date.getTime() >= endTime.getTime())) {
                ToastUtil.showToastTopError(App.getCtx(), "开始时间不能晚于结束时间");
                return;
            }

            startTime = date;

            String dateText = DateFormatUtil.getDateToString(date, "yyyy-MM-dd");
            String time = DateFormatUtil.getDateToString(date, "HH:mm");
            binding.setStartDate(dateText);
            binding.setStartTime(time);
        }

        // 结束时间
        else {
            // 与开始时间比较
            if (startTime != null) {
                // If no start time is set yet, any end time is accepted here and the check happens
                // later in checkForm.
                if (date.getTime() <= startTime.getTime()) {
                    ToastUtil.showToastTopError(App.getCtx(), "结束时间不能早于开始时间");
                    return;
                }
                else if (isOutOfDuration(startTime, date)) {
                    ToastUtil.showToastTopError(App.getCtx(), "会议时长不得大于20小时");
                    return;
                }
            }

            endTime = date;

            String dateText = DateFormatUtil.getDateToString(date, "yyyy-MM-dd");
            String time = DateFormatUtil.getDateToString(date, "HH:mm");
            binding.setEndDate(dateText);
            binding.setEndTime(time);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////// Text PickView
    //////////////////////////////////////////////////////////////////////////////////////////////

    public void showStringPicker() {

        int userId = Prefs.getInstance(this).getUserId();
        User user = Injection.getInstance(this).queryUserById(userId);
        // Without a stored user record the picker does not open.
        if (user == null) return;
        int maxNum = user.meetingUsersNum;

        // The options are built once, at first open. With maxNum 5 they are "1" to "5", and "1" is
        // selected even though quantity may already hold a larger default.
        if (dialogQuantity == null) {
            dialogQuantity = new DialogScrollPicker(this).setOnConfirmClickListener((text, picker) -> {
                picker.dismiss();
                // The text is always one of the generated number strings, so parseInt gets an
                // integer.
                quantity = Integer.parseInt(text.toString());
                binding.setMeetingMember(String.format("%s人", quantity));
            });
            dialogQuantity.setCanceledOnTouchOutside(false);

            List<CharSequence> list = new ArrayList<>();
            for (int i = 1; i < maxNum+1; i++) {
                list.add(String.valueOf(i));
            }
            dialogQuantity.setData(list);
            dialogQuantity.setSelectedPosition(0);
        }

        if (!dialogQuantity.isShowing()) dialogQuantity.show(android.view.Gravity.BOTTOM);
    }

    /** 时长是否超出20小时 */
    private boolean isOutOfDuration(Date time1, Date time2) {
        // A missing time counts as within the limit.
        if (time1 == null || time2 == null) return false;
        long duration = 72000000; // 20*3600*1000
        // Exactly 20 hours is allowed because the test is strict. 08:00 to 04:00 the next day
        // passes, and 04:01 fails.
        return time2.getTime() - time1.getTime() > duration;
    }

    private int getDuration(Date time1, Date time2) {
        long ms = time2.getTime() - time1.getTime();
        return (int) (ms / 1000 / 60);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_create;
    }


}
