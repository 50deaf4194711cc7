/*
 * Lets the user change a meeting's title, start and end time, password, voice setting and number
 * of participants, then sends the change. bindData reads the meeting from the MEETING_DETAIL
 * Bundle extra, fills the form and records the original values in paramsInit; later changes by
 * watchers, switches and pickers write their keys into paramsEdit. checkForm compares the two maps
 * to close without a request when nothing changed, validates the rest and calls meetingEdit; the
 * meeting_edit reply returns RESULT_OK to the detail screen, which reloads the meeting.
 */
package com.obmerel.app.view.ui.meeting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.android.room.dao.User;
import com.android.room.data.Injection;
import com.android.room.model.meeting.Meeting;
import com.android.room.util.Prefs;
import com.obmerel.app.App;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityMeetingEditBinding;
import com.obmerel.app.util.MeetingStatus;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.listener.SimpleOnTextChangeListener;
import com.obmerel.app.util.timer.DateFormatUtil;
import com.obmerel.app.view.dialog.DialogScrollPicker;
import com.obmerel.app.view.dialog.DialogTimeScrollPicker;
import com.obmerel.app.viewModel.meeting.MeetingEditModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeetingEditActivity extends HeaderActivity<ActivityMeetingEditBinding,MeetingEditModel> {
    /**
     * Meeting read from the Intent; its id is what meetingEdit targets.
     */
    private Meeting meeting;
    private DialogTimeScrollPicker dialogTime;
    private DialogScrollPicker dialogQuantity;
    /**
     * Chosen times in the shifted, displayed frame; null until bindData or a picker sets them, and
     * refreshDate keeps start strictly before end.
     */
    private Date startTime,endTime;

    /**
     * Participant count sent with the edit; replaced by the meeting's value in bindData and by the
     * quantity picker.
     */
    private int quantity = 10;  //会议人数

    /**
     * Both maps use the same keys; keeping paramsEdit's values in the same form as paramsInit's is
     * what lets equals detect an unchanged form.
     */
    private Map<String, Object> paramsInit = new LinkedHashMap<>();  //存储init修改前的数
    private Map<String, Object> paramsEdit = new LinkedHashMap<>();  //存储edit修改后的数据


    @Override
    public void initObservable() {
        viewModel.onMessage().observe(this, responseInfo -> {
            // Only the edit reply is handled; on success the caller's onActivityResult gets
            // RESULT_OK and reloads.
            switch (responseInfo.getRequestNo()){
                case "meeting_edit":
                    dismiss();
                    if (responseInfo.isOk()){
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
            }
        });
    }

    @Override
    public void initView() {
        setTitle(R.string.meeting_edit);
        setLeftTitle(R.string.cancel);
        setRightTitle(R.string.finish);
        binding.setOnClickListener(this::onClick);
        // Both switches share onCheckedChange, which branches on the view id.
        binding.btnSwitchPwd.setOnCheckedChangeListener(this::onCheckedChange);
        binding.btnSwitchVolume.setOnCheckedChangeListener(this::onCheckedChange);

        // The title watcher is attached before bindData; anything it writes while the form fills
        // is overwritten by the putAll at the end of bindData.
        binding.etTitle.addTextChangedListener(textWatcherTitle);

        bindData();


    }

    private void onCheckedChange(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()){
            case R.id.btn_switch_pwd:
                int visibility = isChecked?View.VISIBLE:View.GONE;
                binding.layoutPassword.setVisibility(visibility);
                if (!isChecked){
                    binding.etPassword.setText(""); //清除密码
                    // Turning the password off clears the field and records null, and removing the
                    // watcher keeps later text changes out of paramsEdit until it is turned on
                    // again.
                    paramsEdit.put("meeting_password", null);
                    binding.etPassword.removeTextChangedListener(textWatcherPwd);
                }else binding.etPassword.addTextChangedListener(textWatcherPwd);
                break;
            case R.id.btn_switch_volume:
                // Voice is recorded as 1 when on and 2 when off.
                paramsEdit.put("voice_status", isChecked?1:2);
                break;
        }
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        // Leaving by the left button sets no result, so the detail screen does not reload.
        finish();
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        checkForm();
    }

    private void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_start_time:
                // The picker opens at the current choice, or at the present moment when none is
                // set.
                showTimePicker(startTime,true);
                break;
            case R.id.layout_end_time:
                showTimePicker(endTime,false);
                break;
            case R.id.layout_quantity:
                showStringPicker();
                break;
        }
    }

    private void bindData(){
        Bundle bundle = getIntent().getBundleExtra(MeetingDetailActivity.MEETING_DETAIL);
        if (bundle == null) return;
        this.meeting = (Meeting) bundle.getSerializable(MeetingDetailActivity.MEETING_DETAIL);
        if (this.meeting == null) return;

        // 开始时间加 8 小时偏移
        long startTime = DateFormatUtil.getMillisFromDate(meeting.getData_startTime()) + 28800000L;
        // Same derivation as the detail screen: end is start plus the stored duration in minutes.
        long endTime = startTime + meeting.getData_duration() * 60 * 1000L;

        binding.setMeetingTitle(meeting.getData_confName());
        // The start call runs with endTime still null, so only the end call checks order; with a
        // stored duration of 0 the end equals the start, the end call is rejected and endTime
        // stays null.
        refreshDate(true, new Date(startTime));
        refreshDate(false, new Date(endTime));
        binding.setMeetingMember(String.format("%s人", meeting.getData_confParties()));
        String meetingPwd = meeting.getData_confPassword();
        binding.setMeetingPwd(meetingPwd);

        boolean isSwitchPwdOpened = MeetingStatus.isPasswordOpen(meetingPwd);
        boolean isSwitchVolumeOpened = MeetingStatus.isVolumeOpen(meeting.getVoice_status());

        binding.btnSwitchVolume.setChecked(isSwitchVolumeOpened);
        // setChecked runs onCheckedChange only when the state changes; any value it writes is
        // overwritten by the putAll below.
        binding.btnSwitchPwd.setChecked(isSwitchPwdOpened);

        // Seeds quantity so an untouched picker still sends the stored participant count.
        quantity = meeting.getData_confParties();

        paramsInit.put("meeting_name", meeting.getData_confName());
        paramsInit.put("meeting_start_time", meeting.getData_startTime());
        paramsInit.put("meeting_duration", meeting.getData_duration());
        paramsInit.put("meeting_password", meeting.getData_confPassword());
        paramsInit.put("voice_status", meeting.getVoice_status());
        paramsInit.put("meeting_parties", meeting.getData_confParties());

        // Copied last so paramsEdit starts equal to paramsInit, whatever the listeners wrote while
        // the form was filled.
        paramsEdit.putAll(paramsInit);
    }

    private void checkForm() {
        // Map equality compares every key and value, so one changed entry is enough to send the
        // request.
        boolean isUnchanged = paramsEdit.equals(paramsInit);
        String pwd = binding.etPassword.getText().toString().trim();

        // With the password switch on, an unchanged form closes early only when a password is
        // present; an empty one falls through to the validation below, which asks for it.
        if (binding.btnSwitchPwd.isChecked()){
            if (isUnchanged && !TextUtils.isEmpty(pwd)){
                finish();//未更改任何信息，直接取消---
                return;
            }
        }else {
            if (isUnchanged){
                finish();//未更改任何信息，直接取消---
                return;
            }
        }

        String title = binding.etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)){
            ToastUtil.showToastTopError(this,"请输入会议主题");
            return;
        }
        if (startTime==null){
            ToastUtil.showToastTopError(this,"请选择会议开始时间");
            return;
        }
        if (endTime==null){
            ToastUtil.showToastTopError(this,"请选择会议结束时间");
            return;
        }
        //校验会议时长不超过20小时
        if (DateFormatUtil.isOutOfDuration(startTime, endTime)) {
            ToastUtil.showToastTopError(App.getCtx(), "会议时长不得大于20小时");
            return;
        }
        if (binding.btnSwitchPwd.isChecked()){
            if (TextUtils.isEmpty(pwd)){
                ToastUtil.showToastTopError(this,"请输入密码");
                return;
            }
        }
        // Zero can come from a stored count of 0 that the picker has not replaced, since the
        // picker only offers values from 1.
        if (quantity==0){
            ToastUtil.showToastTopError(this,"请选择会议人数");
            return;
        }


        String time = DateFormatUtil.getDateToString(startTime,"yyyy-MM-dd HH:mm:ss");

        //会议时长单位 分钟
        int duration = DateFormatUtil.getDuration(startTime, endTime);

        // The voice switch is sent as a boolean; the 1/2 values in paramsEdit serve only for
        // change detection.
        boolean isVoice = binding.btnSwitchVolume.isChecked();

        // The loading indicator is dismissed when the meeting_edit reply arrives.
        showLoading();
        viewModel.meetingEdit(
                meeting.getData_confId(),
                title,time,duration,pwd, quantity,isVoice  //会议人数
              );
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_edit;
    }


    public void showTimePicker(Date selectDate, boolean isStart) {
        // One picker is reused for start and end; each call rebinds its date and confirm listener,
        // so isStart follows the row tapped last.
        if (dialogTime==null) {
            dialogTime = new DialogTimeScrollPicker(this);
            dialogTime.setCanceledOnTouchOutside(false);
        }
        if (selectDate == null){
            selectDate = new Date(System.currentTimeMillis());
        }

        dialogTime.setDate(selectDate)
                .setDate(selectDate, DialogTimeScrollPicker.PickerType.YEAR_Month_Day_Hour_Minute)
                .setOnConfirmClickListener((date,dialog) -> {
                    dialog.dismiss();
                    // The chosen date goes through refreshDate's checks; a rejected date leaves
                    // the previous time in place.
                    refreshDate(isStart, date);
                });

        if (!dialogTime.isShowing())
            dialogTime.show(android.view.Gravity.BOTTOM);
    }

    private void refreshDate(boolean isStart, Date date) {
        if (isStart) {
            // Start must be strictly before the current end, so equal times are rejected too.
            if (endTime!=null && date.getTime() >= endTime.getTime()) {
                ToastUtil.showToastTopError(App.getCtx(),"开始时间不能晚于结束时间");
                return;
            }
            startTime = date;
            String yearMonthDay = DateFormatUtil.getDateToString(date, "yyyy-MM-dd");
            String hourMinute = DateFormatUtil.getDateToString(date, "HH:mm");
            binding.setStartDate(yearMonthDay);
            binding.setStartTime(hourMinute);
            // Kept as the server gives it (8 hours early), the form paramsInit holds.
            paramsEdit.put("meeting_start_time", DateFormatUtil.getDateToString(
                    new Date(date.getTime() - 28800000L), "yyyy-MM-dd HH:mm:ss"));
        } else {
            if (startTime!=null) {
                if (date.getTime() <= startTime.getTime()) { //结束时间晚于修改后的开始时间才可修改
                    ToastUtil.showToastTopError(App.getCtx(),"结束时间不能早于开始时间");
                    return;
                }
                // The duration ceiling is checked here only when a start exists; checkForm repeats
                // it before sending.
                if (DateFormatUtil.isOutOfDuration(startTime, date)) {
                    ToastUtil.showToastTopError(App.getCtx(),"会议时长不得大于20小时");
                    return;
                }
            }
            endTime = date;
            String yearMonthDay = DateFormatUtil.getDateToString(date, "yyyy-MM-dd");
            String hourMinute = DateFormatUtil.getDateToString(date, "HH:mm");
            binding.setEndDate(yearMonthDay);
            binding.setEndTime(hourMinute);
        }

        // Duration is recomputed after either side changes, so moving only the start also changes
        // the recorded duration.
        if (startTime !=null && endTime !=null){
            int duration = DateFormatUtil.getDuration(startTime, endTime);
            paramsEdit.put("meeting_duration", duration);
        }
    }

    /**
     * 选择参会人数
     */
    public void showStringPicker() {
        // The upper bound comes from the stored user record; without a record the picker is not
        // shown.
        int userId = Prefs.getInstance(this).getUserId();
        final User user = Injection.getInstance(this).queryUserById(userId);
        if (user == null) return;
        final int meetingUsersNum = user.meetingUsersNum;

        if (dialogQuantity == null) {
            // Built once, so its list is fixed at first use: a limit of 3 gives 1, 2 and 3, and a
            // limit of 0 gives an empty list.
            dialogQuantity = new DialogScrollPicker(this).setOnConfirmClickListener((value, dialog) ->{
                dialog.dismiss();
                // The values are the strings built below, so parseInt reads back the chosen
                // number.
                quantity = Integer.parseInt(value.toString());
                binding.setMeetingMember(String.format("%s人",quantity));
                paramsEdit.put("meeting_parties",quantity);
            });
            dialogQuantity.setCanceledOnTouchOutside(false);
            List<CharSequence> quantityList = new ArrayList<>();
            for (int i = 1; i < meetingUsersNum+1; i++) quantityList.add(String.valueOf(i));
            dialogQuantity.setData(quantityList);
            // Starts at the first item, 1, rather than at the current quantity.
            dialogQuantity.setSelectedPosition(0); //先无条件选择最前一项---
        }

        if (!dialogQuantity.isShowing())
            dialogQuantity.show(android.view.Gravity.BOTTOM);
    }


    /**
     * Attached only while the password switch is on; records the trimmed text, the same form
     * checkForm sends.
     */
    private TextWatcher textWatcherPwd = new SimpleOnTextChangeListener() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            String pwd = editable.toString().trim();
            paramsEdit.put("meeting_password", pwd);
        }
    };

    /**
     * Records the trimmed title, so adding only spaces around it leaves the form counted as
     * unchanged.
     */
    private TextWatcher textWatcherTitle = new SimpleOnTextChangeListener() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            String title = editable.toString().trim();
            paramsEdit.put("meeting_name", title);
        }
    };
}
