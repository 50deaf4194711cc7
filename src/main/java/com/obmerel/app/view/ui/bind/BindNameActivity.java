/*
 * Asks for a nickname and submits it through the view model, then waits for the "bind_name_notify"
 * reply. On success the screen closes. Unless the launching intent set KEY_IS_EDIT to true, it
 * opens MainActivity first, so the first-time flow lands on the main screen while edit mode just
 * returns to the caller.
 */
package com.obmerel.app.view.ui.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityBindNameBinding;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.view.ui.meeting.MainActivity;
import com.obmerel.app.viewModel.info.BindViewModel;

/**
 * 绑定昵称
 */
public class BindNameActivity extends HeaderActivity<ActivityBindNameBinding, BindViewModel> {

    /**
     * 是否为编辑模式，编辑完成后不进入主页
     */
    public static final String KEY_IS_EDIT = "is_edit";

    @Override
    public void initObservable() {
        viewModel.onMessage().observe(this, info -> {
            /*判断是哪个接口回调*/
            switch (info.getRequestNo()) {
                case "bind_name_notify":
                    dismiss();
                    if (info.isOk()) {
                        // A missing extra defaults to false, so a launch without it counts as a
                        // first-time bind and goes to MainActivity.
                        if (!getIntent().getBooleanExtra(KEY_IS_EDIT, false)) {
                            startActivity(new Intent(this, MainActivity.class));
                        }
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
            if (v.getId() == R.id.btn_finish) {
                String nickName = binding.etNickname.getText().toString().trim();

                // Only a name that is blank after trimming is rejected; no length limit is checked
                // here.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showToastTopError(this, "请输入您入会时的姓名");
                    return;
                }
                // The loading dialog is dismissed in the notify branch whether or not the bind
                // succeeded.
                showLoading();
                viewModel.bindName(nickName);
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
        return R.layout.activity_bind_name;
    }
}
