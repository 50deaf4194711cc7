/*
 * Password login screen. Two text watchers enable the login button once the phone and password
 * fields reach their required lengths. A tap on the button re-validates both fields, shows a
 * loading indicator and hands phone and password to the view model. The view model answers through
 * its message stream, and a "login_pwd_notify" reply dismisses the loading indicator. Other
 * buttons switch to code login or open registration, and focus changes recolour the underline
 * under each field.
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
import com.obmerel.app.databinding.ActivityLoginPwdBinding;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.VerifyUtil;
import com.obmerel.app.util.listener.SimpleOnTextChangeListener;
import com.obmerel.app.viewModel.login.LoginViewModel;

public class LoginPwdActivity extends HeaderActivity<ActivityLoginPwdBinding,LoginViewModel> {
    /**
     * Unfocused and focused underline colours, resolved once in initView and reused by
     * onFocusChange for both fields.
     */
    private int lineColor;
    private int lineFocusColor;

    @Override
    public void initObservable() {
        // Each reply carries a request number naming the call it answers; dismiss() here pairs
        // with the showLoading() call in checkForm.
        viewModel.onMessage().observe(this, responseInfo -> {
            final String requestNo = responseInfo.getRequestNo();
            // status stays -1 for any request number except "login_pwd_notify", so other messages
            // are ignored.
            int status = -1;
            switch (requestNo){
                case "login_pwd_notify":
                    status = 0;
                    break;
                default:
                    break;
            }
            switch (status){
                case 0:
                    dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initView() {
        lineColor = ContextCompat.getColor(this,R.color.text_color_4);
        lineFocusColor = ContextCompat.getColor(this,R.color.green);

        binding.etPhone.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));
        binding.etPwd.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));

        // One listener set on the binding routes every bound click through onClick, which
        // dispatches on the view id.
        binding.setOnClickListener(v -> onClick(v));

        initInput();
    }

    @Override
    public void onGoBack(View view) {
        // Back explicitly restarts LoginActivity and finishes this screen rather than returning
        // through the back stack.
        startActivity(new Intent(this,LoginActivity.class) );
        finish();
    }

    private void onClick(View v){
        switch (v.getId()){
            case R.id.btn_change:
                // Switching to code login finishes this screen so the two login modes do not
                // stack; registration opens on top, so leaving it returns here.
                startActivity(new Intent(this, LoginCodeActivity.class)  );
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class)  );
                break;
            case R.id.btn_login:
                checkForm();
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
                // Lengths are trimmed, so surrounding spaces do not count. Example: phone
                // "13800000000" (11 chars) with password "abcd1234" (8) enables the button;
                // deleting one phone digit disables it again.
                int length = s.toString().trim().length();
                if (length < 11){
                    setNextEnable(false);
                }else {
                    String pwd = binding.etPwd.getText().toString().trim();
                    setNextEnable(!TextUtils.isEmpty(pwd)&&pwd.length() >= 8);
                }
            }
        });
        binding.etPwd.addTextChangedListener(new SimpleOnTextChangeListener(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length = s.toString().trim().length();
                // Mirrors the phone watcher: each watcher re-reads the other field, so whichever
                // field changed last decides the button state.
                if (length < 8){
                    setNextEnable(false);
                }else {
                    String phone = binding.etPhone.getText().toString().trim();
                    setNextEnable(!TextUtils.isEmpty(phone)&&phone.length() == 11);
                }
            }
        });
    }

    public void setNextEnable(boolean isEnable){
        binding.btnLogin.setEnabled(isEnable);
        // Half alpha dims the button while it is disabled, alongside setEnabled.
        binding.btnLogin.setAlpha(isEnable?1f:0.5f);
    }

    /**
     * Checks run in order and stop at the first failure with an error toast: empty phone, phone
     * rejected by VerifyUtil.isMobile, empty password, password under 8 characters. Only a fully
     * valid form shows loading and calls loginPwd.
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
        String pwd = binding.etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)){
            ToastUtil.showToastTopError(this,"密码不能为空");
            return;
        }
        if (pwd.length() < 8){
            ToastUtil.showToastTopError(this,"密码不合法");
            return;
        }

        showLoading();
        viewModel.loginPwd(phone,pwd);
    }

    /**
     * Dispatches on the view id so one handler serves both fields; a field's underline takes the
     * focus colour while it has focus and reverts when focus leaves.
     */
    private void onFocusChange(View view, boolean hasFocus){
        switch (view.getId()){
            case R.id.et_pwd:
                binding.etPwdLine.setBackgroundColor(hasFocus ? lineFocusColor : lineColor);
                break;
            case R.id.et_phone:
                binding.etPhoneLine.setBackgroundColor(hasFocus ? lineFocusColor : lineColor);
                break;
            default:
                break;
        }
    }
}
