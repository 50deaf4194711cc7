/*
 * Logs in with a phone number and SMS code. sendCode validates the phone with VerifyUtil.isMobile
 * and asks the view model for a code, and checkForm validates both fields before calling
 * loginCode. Replies arrive on onMessage and are matched by request tag. A successful
 * "send_sms_code" starts a 60-second countdown that keeps the send button disabled, while
 * "login_notify" only closes the loading. Text watchers enable the login button while the fields
 * look complete, and other buttons lead to password login, registration or back to LoginActivity.
 */
package com.obmerel.app.view.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityLoginCodeBinding;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.VerifyUtil;
import com.obmerel.app.util.listener.SimpleOnTextChangeListener;
import com.obmerel.app.util.timer.TimerCallBack;
import com.obmerel.app.util.timer.TimerClock;
import com.obmerel.app.viewModel.login.LoginViewModel;

public class LoginCodeActivity extends HeaderActivity<ActivityLoginCodeBinding, LoginViewModel> {
    private int lineColor;
    private int lineFocusColor;
    private TimerClock timerClock;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_code;
    }

    @Override
    public void initObservable() {
        // Each handled reply closes the loading opened before its request; unmatched tags are
        // ignored.
        viewModel.onMessage().observe(this, info -> {
            switch (info.getRequestNo()) {
                case "send_sms_code":
                    dismiss();
                    // On success the send button stays disabled; only the countdown's onFinish
                    // enables it again.
                    if (info.isOk()) {
                        startTimer();
                    } else {
                        setSendEnable(true);
                        ToastUtil.showToastTopError(this, info.getMessage());
                    }
                    break;
                case "login_notify":
                    dismiss();
                    break;
            }
        });
    }

    @Override
    public void initView() {
        lineColor = ContextCompat.getColor(this, R.color.text_color_4);
        lineFocusColor = ContextCompat.getColor(this, R.color.green);
        binding.etPhone.setOnFocusChangeListener(this::onFocusChange);
        binding.etCode.setOnFocusChangeListener(this::onFocusChange);
        binding.setOnClickListener(this::onClick);
        initInput();
    }

    @Override
    public void onGoBack(View v) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                checkForm();
                break;
            case R.id.btn_code:
                sendCode();
                break;
            case R.id.btn_change:
                // Password login finishes this screen, while registration keeps it on the back
                // stack, so returning lands here.
                startActivity(new Intent(this, LoginPwdActivity.class));
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void initInput() {
        binding.etPhone.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // From the phone side, login is enabled when the phone has 11 or more characters
                // and the code has exactly 6.
                if (s.toString().trim().length() < 11) {
                    setNextEnable(false);
                } else {
                    String code = binding.etCode.getText().toString().trim();
                    boolean isNext = !TextUtils.isEmpty(code) && code.length() == 6;
                    setNextEnable(isNext);
                }
            }
        });

        binding.etCode.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // From the code side, the test is a code of at least 6 characters and a phone of
                // exactly 11, so the last watcher to fire decides. Take an 11-character phone and
                // a 7-character code: editing the code enables login, but editing the phone
                // disables it.
                if (s.toString().trim().length() < 6) {
                    setNextEnable(false);
                } else {
                    String phone = binding.etPhone.getText().toString().trim();
                    boolean isNext = !TextUtils.isEmpty(phone) && phone.length() == 11;
                    setNextEnable(isNext);
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // Disabled up front against repeated taps. Each failed check re-enables it, and success
        // leaves it to the countdown.
        setSendEnable(false);
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastTopError(this, "手机号不能为空");
            setSendEnable(true);
            return;
        }
        if (!VerifyUtil.isMobile(phone)) {
            ToastUtil.showToastTopError(this, "手机号不合法");
            setSendEnable(true);
            return;
        }
        showLoading();
        // No request tag is passed here, yet the observer still expects the "send_sms_code" reply
        // tag.
        viewModel.sendSmsCode(phone);
    }

    public void setSendEnable(boolean enable) {
        binding.btnCode.setEnabled(enable);
    }

    public void setNextEnable(boolean enable) {
        binding.btnLogin.setEnabled(enable);
        binding.btnLogin.setAlpha(enable ? 1f : 0.5f);
    }

    /**
     * 发送验证码成功 倒计时
     * 60秒后才能重新获取
     */
    private void startTimer() {
        // The countdown runs 60000 ms, ticking every 1000 ms. The label shows 60 s at once rather
        // than after the first onProgress.
        int millis = 60000;
        int interval = 1000;
        int delayed = 1000;
        binding.btnCode.setText("60s后重试");
        timerClock = new TimerClock();
        timerClock.setCallBack(new TimerCallBack() {
            @Override
            public void onProgress(final long millisUntilFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Integer division truncates, so 45300 ms remaining shows "45s后重试".
                        String text = String.format("%ss后重试", (millisUntilFinished / 1000));
                        binding.btnCode.setText(text);
                    }
                });
            }

            @Override
            public void onFinish() {
                // runOnUiThread keeps the button updates on the UI thread; this ends the lockout
                // begun in sendCode.
                runOnUiThread(() -> {
                    setSendEnable(true);
                    binding.btnCode.setText(R.string.get_verify_code);
                });
            }
        });
        timerClock.start(millis, interval, delayed);
    }

    private void checkForm() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastTopError(this, "手机号不能为空");
            return;
        }
        if (!VerifyUtil.isMobile(phone)) {
            ToastUtil.showToastTopError(this, "手机号不合法");
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastTopError(this, "验证码不能为空");
            return;
        }
        // Codes shorter than 6 characters are rejected; longer ones pass this check.
        if (code.length() < 6) {
            ToastUtil.showToastTopError(this, "验证码不合法");
            return;
        }
        showLoading();
        viewModel.loginCode(phone, code);
    }

    /**
     * The underline of the focused field turns green and returns to text_color_4 when focus
     * leaves.
     */
    private void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_phone:
                binding.etPhoneLine.setBackgroundColor(hasFocus ? lineFocusColor : lineColor);
                break;
            case R.id.et_code:
                binding.etCodeLine.setBackgroundColor(hasFocus ? lineFocusColor : lineColor);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerClock stays null until a code has been sent successfully.
        if (timerClock != null) {
            timerClock.onDestroy();
        }
    }
}
