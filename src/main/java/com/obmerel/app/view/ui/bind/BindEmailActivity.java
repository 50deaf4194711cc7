/*
 * Lets the user bind an email address by requesting a verification code and then submitting the
 * email and code together. Button clicks are validated before the view model is called. The view
 * model answers through onMessage, and each answer is told apart by its request number,
 * "send_email_code" or "bind_email_notify". A successful code request starts a 60-second countdown
 * on the send button, which stays disabled until the countdown ends or the request fails. Text
 * watchers enable the finish button only while the email is non-blank and the code is long enough,
 * and a successful bind refreshes user info and closes the screen.
 */
package com.obmerel.app.view.ui.bind;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.room.model.user.UserLiveData;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityBindEmailBinding;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.VerifyUtil;
import com.obmerel.app.util.listener.SimpleOnTextChangeListener;
import com.obmerel.app.util.timer.TimerCallBack;
import com.obmerel.app.util.timer.TimerClock;
import com.obmerel.app.viewModel.info.BindViewModel;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends HeaderActivity<ActivityBindEmailBinding, BindViewModel> {

    /**
     * Underline color for an unfocused field; it and the focused color below are loaded in
     * initView before the focus listeners are attached.
     */
    private int lineColor;
    private int lineFocusColor;
    /**
     * Created anew on each successful code request; it stays null until the first one, which is
     * why onDestroy checks it.
     */
    private TimerClock timerClock;

    @Override
    public void initObservable() {
        // Each branch first dismisses the loading dialog opened by sendCode or checkValue, then
        // acts on the result; other request numbers are ignored.
        viewModel.onMessage().observe(this, info -> {
            /*判断是哪个接口回调*/
            switch (info.getRequestNo()) {
                case "send_email_code":
                    dismiss();
                    if (info.isOk()) {
                        startTimer();
                    } else {
                        // sendCode disabled the button before the request, so a failed request
                        // must re-enable it for a retry without any countdown.
                        setSendEnable(true);
                        ToastUtil.showToastTopError(this, info.getMessage());
                    }
                    break;
                case "bind_email_notify":
                    dismiss();
                    // Only a successful bind reloads user info and closes the screen; on failure
                    // the loading dialog goes away and the typed input stays for another attempt.
                    if (info.isOk()) {
                        UserLiveData.get(this).getUserInfo();
                        finish();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void initView() {
        lineColor = ContextCompat.getColor(this, R.color.text_color_4);
        lineFocusColor = ContextCompat.getColor(this, R.color.green);
        binding.etEmail.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));
        binding.etEmailCode.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));
        // One handler serves both buttons and dispatches by view id in onClick.
        binding.setOnClickListener(this::onClick);
        initInput();
    }

    private void initInput() {
        binding.etEmail.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // A blank email always disables finish; otherwise the trimmed code must be exactly
                // six characters, so "12345" keeps it disabled and "123456" enables it.
                if (s.toString().trim().length() == 0) {
                    setNextEnable(false);
                } else {
                    String code = binding.etEmailCode.getText().toString().trim();
                    boolean isEnable = !TextUtils.isEmpty(code) && code.length() == 6;
                    setNextEnable(isEnable);
                }
            }
        });
        binding.etEmailCode.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Under six trimmed code characters disables finish; otherwise it is enabled when
                // the email is non-blank. Each watcher reads the other field because either one
                // may be edited last.
                if (s.toString().trim().length() < 6) {
                    setNextEnable(false);
                } else {
                    String email = binding.etEmail.getText().toString().trim();
                    boolean isEnable = !TextUtils.isEmpty(email);
                    setNextEnable(isEnable);
                }
            }
        });
    }

    /*****************************************
     *										 *
     *			   网络和流程分割线			 *
     *										 *
     *****************************************/

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_email_code:
                sendCode();
                break;
            case R.id.btn_finish:
                checkValue();
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        // Disabling first stops repeated taps from sending several requests; each early return
        // below re-enables the button.
        setSendEnable(false);
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToastTopError(this, "邮箱不能为空");
            setSendEnable(true);
            return;
        }

        if (!VerifyUtil.isEmail(email)) {
            ToastUtil.showToastTopError(this, "邮箱不合法");
            setSendEnable(true);
            return;
        }
        // This loading dialog is dismissed in the "send_email_code" branch of initObservable.
        showLoading();
        viewModel.sendEmailCode(email);
    }

    public void setSendEnable(boolean isEnable) {
        binding.btnEmailCode.setEnabled(isEnable);
    }

    public void setNextEnable(boolean isEnable) {
        binding.btnFinish.setEnabled(isEnable);
        // Half alpha gives a visual cue on top of the disabled state.
        binding.btnFinish.setAlpha(isEnable ? 1.0f : 0.5f);
    }

    private void startTimer() {
        // The label is set right away so the button shows the countdown before the first progress
        // callback.
        binding.btnEmailCode.setText("60s后重试");
        timerClock = new TimerClock();
        timerClock.setCallBack(new TimerCallBack() {
            @Override
            public void onProgress(final long progress) {
                // Posting through runOnUiThread keeps the view update on the main thread whichever
                // thread the timer calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is divided by 1000 with integer division, so a progress of
                        // 45000 shows "45s后重试".
                        binding.btnEmailCode.setText(String.format("%ss后重试", progress / 1000));
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> {
                    // After a successful request, the end of the countdown is the only thing that
                    // re-enables sending.
                    setSendEnable(true);
                    binding.btnEmailCode.setText(R.string.get_verify_code);
                });
            }
        });
        timerClock.start(60000, 1000, 1000);
    }

    /**
     * Repeats the email checks from sendCode, then accepts any trimmed code of four or more
     * characters; the loading dialog is dismissed in the "bind_email_notify" branch.
     */
    private void checkValue() {
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToastTopError(this, "邮箱不能为空");
            return;
        }

        if (!VerifyUtil.isEmail(email)) {
            ToastUtil.showToastTopError(this, "邮箱不合法");
            return;
        }

        String emailCode = binding.etEmailCode.getText().toString().trim();
        if (TextUtils.isEmpty(emailCode)) {
            ToastUtil.showToastTopError(this, "验证码不能为空");
            return;
        }
        if (emailCode.length() < 4) {
            ToastUtil.showToastTopError(this, "验证码不合法");
            return;
        }

        showLoading();
        viewModel.bindEmail(email, emailCode);
    }

    /*****************************************
     *										 *
     *			    其它辅助类				 *
     *										 *
     *****************************************/

    private void onFocusChange(View v, boolean hasFocus) {
        // Each field has its own underline view, and its color switches between the two loaded in
        // initView as focus comes and goes.
        switch (v.getId()) {
            case R.id.et_email:
                binding.etEmailLine.setBackgroundColor(hasFocus ? lineFocusColor : lineColor);
                break;
            case R.id.et_email_code:
                binding.etEmailCodeLine.setBackgroundColor(hasFocus ? lineFocusColor : lineColor);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if one was ever started.
        if (timerClock != null) {
            timerClock.onDestroy();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_email;
    }
}
