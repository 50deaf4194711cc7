/*
 * First step of changing the password. It shows the stored phone number masked and, on tap, asks
 * the view model to send a verification code to it under its own request tag.
 */
package com.obmerel.app.view.ui.info;

import android.os.Bundle;

import com.android.room.util.Prefs;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityInfoAuthBinding;
import com.obmerel.app.viewModel.info.BindViewModel;

/**
 * <p>
 * 数字验证
 */
public class InfoAuthActivity extends HeaderActivity<ActivityInfoAuthBinding, BindViewModel> {

    @Override
    public int initContentView(Bundle saved) {
        return R.layout.activity_info_auth;
    }

    @Override
    public void initObservable() {
        viewModel.onMessage().observe(this, info -> {
            switch (info.getRequestNo()) {
                // The request tag sent below comes back here, and the only reaction is hiding the
                // loading spinner.
                case "send_sms_code_auth": {
                    dismiss();
                    break;
                }
            }
        });
    }

    @Override
    public void initView() {
        String userPhone = Prefs.getInstance(this).getUserPhone();
        // Expects a stored phone of at least 9 characters. For 13812345678 this keeps 138 and 78,
        // which are shown as +86 138****78.
        String start = userPhone.substring(0,3);
        String end = userPhone.substring(9);

        binding.setPhone(String.format("+86 %s****%s",start,end));
        binding.setOnClickListener(view -> {
            showLoading();
            viewModel.sendSmsCode(userPhone, "send_sms_code_auth");
        });
    }
}
