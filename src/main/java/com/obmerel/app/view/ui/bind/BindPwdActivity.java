/*
 * Lets the user set a password: the finish button validates the input and calls bindPwd, and the
 * eye button toggles whether the text is visible. The "bind_pwd_notify" reply always dismisses the
 * loading dialog but closes the screen only on success. The header back action is overridden to
 * open LoginActivity rather than return to the previous screen.
 */
package com.obmerel.app.view.ui.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityBindPwdBinding;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.VerifyUtil;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.viewModel.info.BindViewModel;

/**
 * 绑定密码的界面
 */
public class BindPwdActivity extends HeaderActivity<ActivityBindPwdBinding, BindViewModel> {

    /*******
     * 用于控制密码是否可见 *
     *******/
    private boolean isPwdVisible;

    @Override
    public void initObservable() {
        viewModel.onMessage().observe(this, info -> {
            /*判断是哪个接口回调*/
            switch (info.getRequestNo()) {
                case "bind_pwd_notify":
                    dismiss();
                    // On failure the screen stays open with the typed password so the user can
                    // correct it.
                    if (info.isOk()) {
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
        binding.setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.btn_finish: {
                    checkForm();
                }
                break;
                case R.id.btn_eye:
                    switchMethod();
                    break;
                default:
                    break;
            }
        });
    }

    /*****************************************
     *										 *
     *			   网络和流程分割线			 *
     *										 *
     *****************************************/

    @Override
    public void onGoBack(View v) {
        //返回时直接到登录界面
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing after starting the login screen keeps this screen out of the back stack.
        finish();
    }

    /**
     * Checks run in order: blank input, fewer than 8 trimmed characters, then
     * VerifyUtil.isPassword; the last two share one message. For example, a 7-character "abc1234"
     * is rejected by the length check before isPassword runs. The trimmed value is what gets sent.
     */
    private void checkForm() {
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
        showLoading();
        viewModel.bindPwd(pwd);
    }

    /*****************************************
     *										 *
     *			    其它辅助类				 *
     *										 *
     *****************************************/

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_pwd;
    }

    private void switchMethod() {
        // The flag starts false, so the first tap reveals the text; flipping it before applying
        // the new mode keeps flag and field in step.
        isPwdVisible = !isPwdVisible;
        // The trimmed length never exceeds the text length, so setSelection stays in range; the
        // cursor lands at the end unless there are trailing spaces.
        int length = binding.etPwd.getText().toString().trim().length();
        if (isPwdVisible) {
            // Plain text input with HideReturnsTransformationMethod shows the characters, while
            // the password variation with PasswordTransformationMethod masks them.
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
