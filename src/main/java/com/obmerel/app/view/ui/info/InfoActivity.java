/*
 * Account and settings home screen that binds the current user from the shared UserLiveData to the
 * layout and sends every tap through one click handler. The header is rebound each time that live
 * data emits a new user. Each row does one of three things: it opens another activity, it opens
 * WebViewActivity with a WebType extra that picks the page, or it calls into WeChat or the logout
 * receiver.
 */
package com.obmerel.app.view.ui.info;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.room.model.user.UserLiveData;
import com.android.room.util.Prefs;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityInfoBinding;
import com.obmerel.app.receiver.WatchDogReceiver;
import com.obmerel.app.view.ui.bind.BindEmailActivity;
import com.obmerel.app.view.ui.settings.FeedBackActivity;
import com.obmerel.app.view.ui.settings.SettingsActivity;
import com.obmerel.app.view.ui.web.WebType;
import com.obmerel.app.view.ui.web.WebViewActivity;
import com.obmerel.app.viewModel.info.InfoViewModel;
import com.obmerel.app.wxapi.WeChatManager;

/**
 * <p>
 * 设置首页
 */
public class InfoActivity extends HeaderActivity<ActivityInfoBinding, InfoViewModel> {

    @Override
    public int initContentView(Bundle saved) {
        return R.layout.activity_info;
    }

    @Override
    public void initObservable() {
        UserLiveData.get(this).observe(this, userResp -> {
            binding.setUserResp(userResp);
        });
    }

    @Override
    public void initView() {
        // Transition names exist only from API 21. This name lets the header act as a shared
        // element in activity transitions that use the same name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.header.setTransitionName("shareView");
        }
        binding.setOnClickListener(this::onClick);
    }

    @Override
    public void onGoBack(View view) {
        // The header's back control behaves exactly like the system back key.
        onBackPressed();
    }

    private void onClick(View view) {
        // Dispatches on the clicked view's id. Any id not listed here falls to default and does
        // nothing.
        switch (view.getId()) {

            case R.id.layout_email: {
                /* 绑定邮箱 */
                startActivity(new Intent(this,BindEmailActivity.class));
                break;
            }

            case R.id.layout_pwd: {
                /* 修改密码 */
                String userPhone = Prefs.getInstance(this).getUserPhone();
                // TextUtils.isEmpty is true for both null and an empty string. Without a bound
                // phone the password flow is skipped silently, because InfoAuthActivity masks that
                // number and sends a code to it.
                if (TextUtils.isEmpty(userPhone)) {
                    /* 手机号没有绑定，受限 */
                    return;
                }
                startActivity(new Intent(this, InfoAuthActivity.class));
                break;
            }

            case R.id.layout_wechat: {
                /* 微信客服 */
                WeChatManager.callWeChat(this, false);
                break;
            }

            case R.id.layout_feedback: {
                    /* 意见反馈 */
                Intent intent = new Intent(this, FeedBackActivity.class);
                 startActivity(intent);
                break;
            }

            case R.id.btn_logout: {
                /* 退出登录 */
                WatchDogReceiver.logOut();
                break;
            }

            case R.id.layout_header: {
                /* 头像个人信息 */
                startActivity(new Intent(this, InfoHeaderActivity.class));
                break;
            }

            case R.id.layout_settings: {
                /* 软件设置 */
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            }

            case R.id.layout_about_us: {
                startWebAboutUs();
                break;
            }

            case R.id.layout_help: {
                /* 帮助 */
                startWebHelper();
                break;
            }

            default:
                break;
        }
    }



    /**
     * The two web helpers differ only in the WebType they pass, which WebViewActivity reads under
     * WEB_TYPE to choose the page.
     */
    private void startWebHelper() {
        Intent intent = new Intent(this,WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEB_TYPE, WebType.HELPER);
        startActivity(intent);
    }

    private void startWebAboutUs() {
        Intent intent = new Intent(this,WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEB_TYPE, WebType.AboutUs);
        startActivity(intent);
    }
}
