/*
 * Registration screen using a phone number and an SMS code. A tap on the code button validates the
 * phone, disables the button, shows loading and asks the view model to send a code. A successful
 * "send_sms_code" reply starts a 60-second countdown on the button; a failed reply re-enables the
 * button and toasts the server message. Text watchers enable the register button once the phone
 * has 11 characters and the code 6, and a tap on it re-validates and calls register. A styled tip
 * below the form carries two links that open the user agreement and the privacy policy in
 * WebViewActivity.
 */
package com.obmerel.app.view.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityRegisterBinding;
import com.obmerel.app.util.ClickSpan;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.VerifyUtil;
import com.obmerel.app.util.listener.SimpleOnTextChangeListener;
import com.obmerel.app.util.timer.TimerCallBack;
import com.obmerel.app.util.timer.TimerClock;
import com.obmerel.app.view.ui.web.WebType;
import com.obmerel.app.view.ui.web.WebViewActivity;
import com.obmerel.app.viewModel.login.RegisterViewModel;

public class RegisterActivity extends HeaderActivity<ActivityRegisterBinding,RegisterViewModel> {

    /**
     * Created anew by startTimer on each successful code request; onDestroy releases the latest
     * one.
     */
    private TimerClock timerClock;

    private int lineColor;
    private int lineFocusColor;

    @Override
    public void initObservable() {
        // Both handled replies dismiss the loading indicator started by sendCode or checkForm;
        // only the SMS reply has follow-up logic.
        viewModel.onMessage().observe(this, responseInfo -> {
            final String requestNo = responseInfo.getRequestNo();
            switch (requestNo){
                case "send_sms_code":
                    dismiss();
                    if (responseInfo.isOk()){
                        startTimer();
                    }else {
                        // sendCode disabled the button before the request, so a failure must
                        // re-enable it or the user could not ask again.
                        setSendEnable(true);
                        ToastUtil.showToastTopError(RegisterActivity.this,responseInfo.getMessage());
                    }
                    break;
                case "register_notify":
                    dismiss();
                    // The registration reply only closes the loading indicator here.
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a code was requested, so it can still be null here.
        if (timerClock != null) {
            timerClock.onDestroy();
        }
    }

    @Override
    public void initView() {
        lineColor = ContextCompat.getColor(this,R.color.text_color_4);
        lineFocusColor = ContextCompat.getColor(this,R.color.green);

        binding.etPhone.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));
        binding.etCode.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));

        // One binding-level click listener routes the register and code buttons through onClick by
        // view id.
        binding.setOnClickListener(v -> onClick(v));

        initInput();

        setRegisterTips();
    }


    private void onClick(View v){
        switch (v.getId()){
            case R.id.btn_register:
                checkForm();
                break;
            case R.id.btn_code:
                sendCode();
                break;
            default:
                break;
        }
    }

    private void initInput() {
        binding.etPhone.addTextChangedListener(new SimpleOnTextChangeListener(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Same scheme as the login screen: each watcher re-reads the other field. Example:
                // phone "13800000000" with code "123456" enables the register button; a 5-digit
                // code disables it.
                int length = s.toString().trim().length();
                if (length < 11){
                    setNextEnable(false);
                }else {
                    String code = binding.etCode.getText().toString().trim();
                    setNextEnable(!TextUtils.isEmpty(code)&&code.length() == 6);
                }
            }
        });
        binding.etCode.addTextChangedListener(new SimpleOnTextChangeListener(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length = s.toString().trim().length();
                if (length < 6){
                    setNextEnable(false);
                }else {
                    String phone = binding.etPhone.getText().toString().trim();
                    setNextEnable(!TextUtils.isEmpty(phone)&&phone.length() == 11);
                }
            }
        });
    }

    private void sendCode(){
        // Disabled first so a double tap cannot send two requests; each validation exit below
        // re-enables it before returning.
        setSendEnable(false);
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showToastTopError(this,"手机号不能为空");
            setSendEnable(true);
            return;
        }
        if (!VerifyUtil.isMobile(phone)){
            ToastUtil.showToastTopError(this,"手机号不合法");
            setSendEnable(true);
            return;
        }

        // The button stays disabled across the request; the send_sms_code reply either starts the
        // countdown or re-enables it.
        showLoading();
        viewModel.sendSmsCode(phone);
    }

    public void setSendEnable(boolean isEnable){
        binding.btnCode.setEnabled(isEnable);
    }
    public void setNextEnable(boolean isEnable){
        binding.btnRegister.setEnabled(isEnable);
        binding.btnRegister.setAlpha(isEnable?1f:0.5f);
    }
    private void startTimer(){
        // The label is set at once so the button shows 60 seconds before the first progress tick
        // arrives.
        binding.btnCode.setText("60s后重试");
        timerClock = new TimerClock();
        timerClock.setCallBack(new TimerCallBack() {
            @Override
            public void onProgress(long progress) {
                // Timer callbacks are wrapped in runOnUiThread so the button is updated on the
                // main thread, whichever thread the timer calls from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Integer division by 1000 shows whole seconds: a progress of 45000
                        // displays as 45 seconds.
                        binding.btnCode.setText(String.format("%ss后重试",progress/1000));
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(()->{
                    // The code button is re-enabled and its label restored only when the countdown
                    // ends, so no new code can be requested during the 60 seconds.
                    setSendEnable(true);
                    binding.btnCode.setText(R.string.get_verify_code);
                });
            }
        } );
        // 60*1000 ms gives the 60-second countdown that matches the initial label.
        timerClock.start(60*1000,1000,1000);
    }

    /**
     * Validation stops at the first failure with an error toast: empty phone, phone rejected by
     * VerifyUtil.isMobile, empty code, code shorter than 6. A valid form shows loading and calls
     * register.
     */
    private void checkForm(){
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showToastTopError(this,"手机号不能为空");
            return;
        }
        if (!VerifyUtil.isMobile(phone)){
            ToastUtil.showToastTopError(this,"手机号不合法");
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            ToastUtil.showToastTopError(this,"验证码不能为空");
            return;
        }
        if (code.length() < 6){
            ToastUtil.showToastTopError(this,"验证码不合法");
            return;
        }

        showLoading();
        viewModel.register(phone,code);
    }

    private void setRegisterTips(){
        // The span offsets below are found by indexOf on this exact text, so both bracketed titles
        // must appear verbatim; editing a title also means changing the hard-coded lengths.
        String initStr = "点击「注册」按钮，即表示您已阅读并同意\n《软件许可及服务协议》和《隐私政策》";
        SpannableString spannableString = new SpannableString(initStr);
        int color = ContextCompat.getColor(this, R.color.green);
        // Plain styled text runs from the start up to the first title.
        spannableString.setSpan(new TextAppearanceSpan(this,R.style.text_color_9_12_style_regular),0,
                initStr.indexOf("《软件许可及服务协议》"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first title is 11 characters including both brackets, hence +11; the span end is
        // exclusive, so the link covers exactly the title.
        spannableString.setSpan(new ClickSpan(color,(view)->startWebProtocol()),
                initStr.indexOf("《软件许可及服务协议》"),
                initStr.indexOf("《软件许可及服务协议》")+11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text between the two titles gets the same plain style.
        spannableString.setSpan(new TextAppearanceSpan(this,R.style.text_color_9_12_style_regular),
                initStr.indexOf("《软件许可及服务协议》")+11,
                initStr.indexOf("《隐私政策》"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second title is 6 characters including its brackets, hence +6; it ends the string,
        // so this span reaches the last character.
        spannableString.setSpan(
                new ClickSpan(color,(view)->startWebPrivate()),
                initStr.indexOf("《隐私政策》"),
                initStr.indexOf("《隐私政策》")+6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        binding.tvRegisterTips.setText(spannableString);
        // LinkMovementMethod makes the TextView pass taps to the clickable spans; without it the
        // links would be styled but not respond.
        binding.tvRegisterTips.setMovementMethod(LinkMovementMethod.getInstance());
    }
    private void startWebProtocol(){
        Intent intent =new Intent(this, WebViewActivity.class);
        // The WEB_TYPE extra selects which page type WebViewActivity shows; startWebPrivate
        // differs only in passing UserPrivacy.
        intent.putExtra(WebViewActivity.WEB_TYPE,WebType.UserProtocol);
        startActivity(intent);
    }
    private void startWebPrivate(){
        Intent intent =new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEB_TYPE,WebType.UserPrivacy);
        startActivity(intent);
    }

    /**
     * Same underline focus handling as on the login screen, applied to the phone and code fields.
     */
    private void onFocusChange(View view, boolean hasFocus){
        switch (view.getId()){
            case R.id.et_code:
                binding.etCodeLine.setBackgroundColor(hasFocus ? lineFocusColor : lineColor);
                break;
            case R.id.et_phone:
                binding.etPhoneLine.setBackgroundColor(hasFocus ? lineFocusColor : lineColor);
                break;
            default:
                break;
        }
    }
}
