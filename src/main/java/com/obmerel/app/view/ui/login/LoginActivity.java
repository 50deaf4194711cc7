/*
 * Entry login screen. Each time it is created, it shows a non-cancelable protocol dialog whose
 * cancel button closes the screen. Button taps then lead to WeChat login, code login or a quick
 * meeting join. The toolbar navigation icon is a settings icon, and onGoBack opens settings
 * instead of leaving.
 */
package com.obmerel.app.view.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityLoginBinding;
import com.obmerel.app.view.dialog.DialogBuilder;
import com.obmerel.app.view.dialog.DialogProtocol;
import com.obmerel.app.view.ui.meeting.MeetingJoinActivity;
import com.obmerel.app.view.ui.settings.SettingsActivity;
import com.obmerel.app.viewModel.login.WeChatViewModel;
import com.obmerel.app.wxapi.WeChatManager;

public class LoginActivity extends HeaderActivity<ActivityLoginBinding, WeChatViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initObservable() {
    }

    @Override
    public void initView() {
        setToolbarNavigationIcon(R.drawable.ic_settings);
        binding.setOnClickListener(this::onClick);
        showProtocol();
    }

    @Override
    public void onGoBack(View v) {
        // Unlike the other navigation here, this does not finish, so the login screen stays
        // beneath settings.
        startActivity(new Intent(this, SettingsActivity.class));
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wechat:
                //微信登陆
                WeChatManager.callWeChat(this, true);
                break;
            case R.id.btn_center:
                // Switching to code login or meeting join finishes this screen;
                // LoginCodeActivity's onGoBack relaunches it.
                startActivity(new Intent(this, LoginCodeActivity.class));
                finish();
                break;
            case R.id.btn_join:
                Intent intent = new Intent(this, MeetingJoinActivity.class);
                intent.putExtra("is_fast_join", true);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void showProtocol() {
        new DialogProtocol(this)
                .setOnItemClickListener(new DialogProtocol.OnItemClickListener() {
                    @Override
                    public void onCancel(DialogBuilder dialog) {
                        dialog.dismiss();
                        // Declining the protocol closes the login screen itself.
                        finish();
                    }

                    @Override
                    public void onConfirm(DialogBuilder dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
