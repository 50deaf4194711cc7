/*
 * Collects a new password and submits it to updatePwd together with a code taken from the
 * launching intent. It uses the same blank, length and VerifyUtil.isPassword checks as the
 * bind-password screen, and has its own visibility toggle. The "update_pwd_notify" reply only
 * dismisses the loading dialog, so the screen stays open whatever the result.
 */
package com.obmerel.app.view.ui.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityPwdUpdateBinding;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.VerifyUtil;
import com.obmerel.app.viewModel.info.BindViewModel;

public class UpdatePwdActivity extends HeaderActivity<ActivityPwdUpdateBinding, BindViewModel> {

    /**
     * Intent extra key under which the launching screen passes the code; it is read only when
     * finish is tapped.
     */
    public static final String KEY_CODE = "key_code";

    /********
     * 用于控制密码是否可见 *
     ********/
    private boolean isPwdVisible;

    @Override
    public void initObservable() {
        viewModel.onMessage().observe(this, info -> {
            /*判断是哪个接口回调*/
            String requestNo = info.getRequestNo();
            // No success check is made here: the reply only clears the loading dialog.
            if ("update_pwd_notify".equals(requestNo)) {
                dismiss();
            }
        });
    }

    @Override
    public void initView() {
        binding.setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.btn_eye:
                    switchMethod();
                    break;
                case R.id.btn_finish: {
                    // Rejects blank input, then fewer than 8 trimmed characters, then anything
                    // VerifyUtil.isPassword refuses, stopping at the first failure.
                    String pwd = binding.etPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtil.showToastTopError(this, "请输入密码");
                        return;
                    }
                    if (pwd.length() < 8) {
                        ToastUtil.showToastTopError(this, "密码不合法");
                        return;
                    }
                    if (!VerifyUtil.isPassword(pwd)) {
                        ToastUtil.showToastTopError(this, "密码不合法");
                        return;
                    }
                    Intent intent = getIntent();
                    // If the launching intent lacks this extra, getStringExtra returns null and
                    // that null is passed on to updatePwd.
                    String code = intent.getStringExtra(KEY_CODE);
                    showLoading();
                    viewModel.updatePwd(pwd, code);
                }
                break;
                default:
                    break;
            }
        });
    }

    /*****************************************
     *										 *
     *			    其它辅助类				 *
     *										 *
     *****************************************/

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pwd_update;
    }

    private void switchMethod() {
        // The flag starts false, so the first tap shows the text; the trimmed length used for the
        // cursor is never longer than the field's text.
        isPwdVisible = !isPwdVisible;
        int length = binding.etPwd.getText().toString().trim().length();
        if (isPwdVisible) {
            binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.etPwd.setSelection(length);
        } else {
            binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.etPwd.setSelection(length);
        }
    }
}
