/*
 * Collects a meeting number and a display name, then joins the meeting in two server round trips
 * before handing off to MeetingService. A tap on the enter button runs checkForm, which asks the
 * view model to join by number when a token is stored. The observer in initObservable answers the
 * "meeting_join" reply by requesting a check on the returned conference id. The
 * "meeting_join_check" reply goes to onCheckResp, which starts the meeting only when the countdown
 * is nonzero, and the meeting field carries the join result from the first reply to the second.
 */
package com.obmerel.app.view.ui.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.android.room.model.ResponseInfo;
import com.android.room.model.meeting.Meeting;
import com.android.room.model.meeting.check.MeetingCheckResp;
import com.android.room.util.Prefs;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityMeetingJoinBinding;
import com.obmerel.app.service.MeetingService;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.listener.SimpleOnTextChangeListener;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.viewModel.meeting.MeetingJoinModel;

public class MeetingJoinActivity extends HeaderActivity<ActivityMeetingJoinBinding, MeetingJoinModel> {

    /**
     * Set from the "meeting_join" reply and read again in onCheckResp; the check is only requested
     * after a non-null meeting has been stored here.
     */
    private Meeting meeting;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_meeting_join;
    }

    @Override
    public void initObservable() {
        viewModel.onMessage().observe(this, info -> {
            // Replies are told apart by request number; any other number falls through and is
            // ignored.
            switch (info.getRequestNo()){
                case "meeting_join":
                    if (info.isOk()) {
                        meeting = viewModel.getMeeting(info);
                        if (meeting != null) {
                            // Returning here leaves the loading indicator up, because the check
                            // reply that follows dismisses it.
                            viewModel.meetingCheck(meeting.getData_confId());
                            return;
                        }
                    }
                    // A failed join, or a reply with no meeting in it, ends the flow here with
                    // only the loading indicator dismissed.
                    dismiss();
                    break;
                case "meeting_join_check":
                    // The indicator is dismissed before onCheckResp so it goes away even when the
                    // check fails or the meeting cannot be joined.
                    dismiss();
                    onCheckResp(info);
                    break;
            }

        });
    }

    @Override
    public void initView() {
        setTitle(R.string.meeting_join);
        setLeftTitle(R.string.cancel);
        binding.setOnClickListener(this::onClick);
        initInput();
        // The back-to-login button shows only when the starting intent sets is_fast_join; without
        // the extra it stays hidden.
        boolean isFastJoin = getIntent().getBooleanExtra("is_fast_join", false);
        binding.btnBackLogin.setVisibility(isFastJoin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        finish();
    }

    private void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_enter:
                checkForm();
                break;
            case R.id.btn_back_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * Finishes the join only for a successful reply whose countdown is nonzero. A failed reply
     * returns silently, while a missing body or a zero countdown shows an error toast and keeps
     * the user on this screen. On success the countdown is copied onto the stored meeting before
     * MeetingService receives it, and RESULT_OK tells the caller the join went through.
     */
    private void onCheckResp(ResponseInfo info) {
        if (!info.isOk()) {
            return;
        }
        MeetingCheckResp resp = viewModel.getCheckResp(info);
        if (resp == null) {
            ToastUtil.showToastTopError(this, "当前会议不可加入");
            return;
        }
        if (resp.getCount_down() == 0) {
            ToastUtil.showToastTopError(this, "当前会议不可加入");
            return;
        }
        meeting.setCount_down(resp.getCount_down());
        MeetingService.startMeeting(this, meeting);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Both fields are trimmed, so input made only of spaces counts as empty, and the name is only
     * required to be non-empty here. Without a stored token the number goes to startMeetings and
     * no loading indicator is shown. With a token the indicator appears and meetingJoin starts the
     * two-step flow whose replies arrive in initObservable.
     */
    private void checkForm() {
        String no = binding.etNo.getText().toString().trim();
        if (TextUtils.isEmpty(no)) {
            ToastUtil.showToastTopError(this, "会议号不能为空");
            return;
        }
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastTopError(this, "请输入您的姓名");
            return;
        }
        String token = Prefs.getInstance(this).getToken();
        if (TextUtils.isEmpty(token)) {
            viewModel.startMeetings(no);
        } else {
            showLoading();
            viewModel.meetingJoin(no);
        }
    }

    /**
     * Each field's listener rechecks the other field, so the enter button is enabled only while
     * both trimmed values are non-empty; typing a number while the name is blank keeps it
     * disabled.
     */
    private void initInput() {
        binding.etNo.addTextChangedListener(new SimpleOnTextChangeListener(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().trim().length() == 0) {
                    setNextEnable(false);
                } else {
                    boolean enable = !TextUtils.isEmpty(binding.etName.getText().toString().trim());
                    setNextEnable(enable);
                }
            }
        });
        binding.etName.addTextChangedListener(new SimpleOnTextChangeListener(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().trim().length() == 0) {
                    setNextEnable(false);
                } else {
                    boolean enable = !TextUtils.isEmpty(binding.etNo.getText().toString().trim());
                    setNextEnable(enable);
                }
            }
        });
    }

    /**
     * A disabled button is dimmed to half opacity, so its state can be seen as well as enforced.
     */
    public void setNextEnable(boolean enable) {
        binding.btnEnter.setEnabled(enable);
        binding.btnEnter.setAlpha(enable ? 1.0f : 0.5f);
    }
}
