/*
 * Second step of a WeChat sign-in: it collects a phone number and an SMS code, then submits them
 * together with the WeChat profile carried in the launching intent. The send-code button calls
 * viewModel.sendSmsCode with the tag "send_sms_code", and initObservable matches replies by that
 * tag. On success it starts a 60-second countdown; on failure it re-enables the button. Two text
 * watchers keep the next button enabled only while both fields look complete, and checkValue
 * repeats its own checks before calling loginWeChat. The countdown lives in timerClock and
 * receives onDestroy when the screen is destroyed.
 */
package com.obmerel.app.view.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.room.model.wxapi.WxUserInfo;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityLoginBindBinding;
import com.obmerel.app.util.ClickSpan;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.VerifyUtil;
import com.obmerel.app.util.listener.SimpleOnTextChangeListener;
import com.obmerel.app.util.timer.TimerCallBack;
import com.obmerel.app.util.timer.TimerClock;
import com.obmerel.app.view.ui.web.WebType;
import com.obmerel.app.view.ui.web.WebViewActivity;
import com.obmerel.app.viewModel.login.WeChatViewModel;

public class BindPhoneActivity extends HeaderActivity<ActivityLoginBindBinding, WeChatViewModel> {
    /**
     * The same key is used twice: for the Bundle extra on the launching intent and for the
     * WxUserInfo serializable stored inside that bundle (see checkValue).
     */
    public static final String WX_USER_INFO = "wxUserInfo";//用户信息key
    private int lineColor;
    private int lineFocusColor;
    /**
     * A new clock is created by each successful send and stays null until the first one, which is
     * why onDestroy checks it.
     */
    private TimerClock timerClock;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_bind;
    }

    @Override
    public void initObservable() {
        // Replies are told apart only by request tag, so these strings must match the tags the
        // view model reports. Every handled reply first dismisses the loading shown before its
        // request.
        viewModel.onMessage().observe(this, info -> {
            switch (info.getRequestNo()) {
                case "send_sms_code":
                    dismiss();
                    if (info.isOk()) {
                        startTimer();
                    } else {
                        setSendEnable(true);
                        ToastUtil.showToastTopError(this, info.getMessage());
                    }
                    break;
                // Only the loading is closed here; this observer does no navigation after the
                // WeChat login.
                case "login_wechat_notify":
                    dismiss();
                    break;
            }
        });
    }

    @Override
    public void onGoBack(View v) {
        // Going back launches the login screen afresh and closes this one, rather than popping the
        // back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void initView() {
        lineColor = ContextCompat.getColor(this, R.color.text_color_4);
        lineFocusColor = ContextCompat.getColor(this, R.color.green);
        binding.etPhone.setOnFocusChangeListener(this::onFocusChange);
        binding.etCode.setOnFocusChangeListener(this::onFocusChange);
        binding.setOnClickListener(this::onClick);
        setRegisterTips();
        initInput();
    }

    private void initInput() {
        binding.etPhone.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // A phone shorter than 11 characters disables next outright. At 11 or more, next
                // depends on the code being exactly 6 characters; for example, a 10-character
                // phone keeps it disabled whatever the code is.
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
                // This is the mirror check from the code side: exactly 6 characters plus a phone
                // of at least 11, so an edit in either field recomputes the same state.
                if (s.toString().trim().length() != 6) {
                    setNextEnable(false);
                } else {
                    String phone = binding.etPhone.getText().toString().trim();
                    boolean isNext = !TextUtils.isEmpty(phone) && phone.length() >= 11;
                    setNextEnable(isNext);
                }
            }
        });
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                sendCode();
                break;
            case R.id.btn_next:
                checkValue();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The button is disabled first so repeated taps can't send again. Each early return below
        // re-enables it, while success leaves it to the countdown's onFinish.
        setSendEnable(false);
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastTopError(this, "手机号不能为空");
            setSendEnable(true);
            return;
        }
        // Sending checks only that the trimmed phone has 11 characters; checkValue additionally
        // runs VerifyUtil.isMobile.
        if (phone.length() != 11) {
            ToastUtil.showToastTopError(this, "手机号不合法");
            setSendEnable(true);
            return;
        }
        showLoading();
        viewModel.sendSmsCode(phone, "send_sms_code");
    }

    public void setSendEnable(boolean enable) {
        binding.btnCode.setEnabled(enable);
    }

    public void setNextEnable(boolean enable) {
        binding.btnNext.setEnabled(enable);
        binding.btnNext.setAlpha(enable ? 1f : 0.5f);
    }

    /**
     * 发送验证码成功 倒计时
     * 60秒后才能重新获取
     */
    private void startTimer() {
        // The countdown runs 60000 ms, ticking every 1000 ms. The label is set to the 60 s text at
        // once instead of waiting for the first onProgress.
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
                // Posted through runOnUiThread like the ticks, this restores the enabled state and
                // default label, ending the lockout begun in sendCode.
                runOnUiThread(() -> {
                    setSendEnable(true);
                    binding.btnCode.setText(R.string.get_verify_code);
                });
            }
        });
        timerClock.start(millis, interval, delayed);
    }

    private void checkValue() {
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
        // Here any code of 4 or more characters is accepted, while the text watchers enable next
        // only at exactly 6.
        if (code.length() < 4) {
            ToastUtil.showToastTopError(this, "验证码不合法");
            return;
        }
        // If the intent lacks the bundle or the bundle lacks the user info, the method returns
        // with no message and no loading.
        Bundle wxBundle = getIntent().getBundleExtra(WX_USER_INFO);
        if (wxBundle == null) {
            return;
        }
        WxUserInfo wxUserInfo = (WxUserInfo) wxBundle.getSerializable(WX_USER_INFO);
        if (wxUserInfo == null) {
            return;
        }
        showLoading();
        // Sends the WeChat unionid, nickname and avatar URL along with the phone and code. The
        // observer closes the loading on the "login_wechat_notify" reply.
        viewModel.loginWeChat(wxUserInfo.getUnionid(),wxUserInfo.getNickname(),wxUserInfo.getHeadimgurl(), phone, code);
    }

    /**
     * Colors the underline of whichever field gained or lost focus: green while focused,
     * text_color_4 otherwise.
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

    private void setRegisterTips() {
        String clauseSRights = "《软件许可及服务协议》";
        String clausePrivacy = "《隐私政策》";
        String registerTips = String.format("点击「注册」按钮，即表示您已阅读并同意\n%s和%s", clauseSRights, clausePrivacy);
        SpannableString ss = new SpannableString(registerTips);
        int mColorLink = ContextCompat.getColor(this, R.color.green);
        // Spans are placed by indexOf on the formatted text. The opening sentence plus newline
        // takes 20 characters, so the first clause covers 20–31, "和" covers 31–32 and the privacy
        // clause covers 32–38. Gray style goes on 0–20 and 31–32, and green click spans go on the
        // clauses.
        ss.setSpan(new TextAppearanceSpan(this, R.style.text_color_9_12_style_regular), 0, registerTips.indexOf(clauseSRights), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickSpan(mColorLink, (v) -> {
            startWebProtocol();
        }), registerTips.indexOf(clauseSRights), registerTips.indexOf(clauseSRights) + clauseSRights.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(this, R.style.text_color_9_12_style_regular), registerTips.indexOf(clauseSRights) + clauseSRights.length(), registerTips.indexOf(clausePrivacy), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickSpan(mColorLink, (v) -> {
            startWebPrivate();
        }), registerTips.indexOf(clausePrivacy), registerTips.indexOf(clausePrivacy) + clausePrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRegisterTips.setText(ss);
        // LinkMovementMethod lets the text view route taps to the click spans.
        binding.tvRegisterTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both clause links open WebViewActivity and differ only in the WebType extra.
     */
    private void startWebProtocol() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEB_TYPE, WebType.UserProtocol);
        startActivity(intent);
    }

    private void startWebPrivate() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEB_TYPE, WebType.UserPrivacy);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerClock != null) {
            timerClock.onDestroy();
        }
    }
}
