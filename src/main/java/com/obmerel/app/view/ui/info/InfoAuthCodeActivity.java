/*
 * Second step of changing the password: it collects the SMS code and hands it to
 * UpdatePwdActivity. A 60-second countdown starts once the view is built and keeps the resend
 * button disabled. A successful resend starts a new countdown, and a failed one re-enables the
 * button. The masked phone is built in initObservable and read in initView, so those two must run
 * in that order or the phone label is bound as null.
 */
package com.obmerel.app.view.ui.info;

import android.content.Intent;
import android.os.Bundle;

import com.android.room.util.Prefs;
import com.obmerel.app.App;
import com.obmerel.app.R;
import com.obmerel.app.base.HeaderActivity;
import com.obmerel.app.databinding.ActivityInfoAuthCodeBinding;
import com.obmerel.app.util.timer.TimerCallBack;
import com.obmerel.app.util.timer.TimerClock;
import com.obmerel.app.view.ui.bind.UpdatePwdActivity;
import com.obmerel.app.view.view.VerifyCodeView;
import com.obmerel.app.viewModel.info.BindViewModel;

/**
 * <p>
 * 验证码
 */
public class InfoAuthCodeActivity extends HeaderActivity<ActivityInfoAuthCodeBinding, BindViewModel> {

    private String phoneFormat;

    private TimerClock timerClock;

    @Override
    public int initContentView(Bundle saved) {
        return R.layout.activity_info_auth_code;
    }

    @Override
    public void initObservable() {
        String userPhone = Prefs.getInstance(this).getUserPhone();
        String start = userPhone.substring(0,3);
        String end = userPhone.substring(9);
        phoneFormat = String.format("+86 %s****%s",start,end);

        viewModel.onMessage().observe(this, info -> {
            if ("send_sms_code_auth_argin".equals(info.getRequestNo())) {
                dismiss();
                // On failure the button is re-enabled at once so the user can retry. On success it
                // stays disabled while the new countdown runs.
                setSendEnable(!info.isOk());
                if (info.isOk()) {
                    startTimer();
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.setPhone(phoneFormat);
        binding.setOnClickListener(view -> {
            showLoading();
            String userPhone = Prefs.getInstance(App.getCtx()).getUserPhone();
            viewModel.sendSmsCode(userPhone, "send_sms_code_auth_argin");
        });

        binding.codeLayout.setInputCompleteListener(getInputListener());
        startTimer();
    }

    private VerifyCodeView.InputCompleteListener getInputListener() {
        return new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Fires once the code view is full. The typed code travels as KEY_CODE, and
                // finish() removes this screen so going back from the next one skips it.
                Intent intent = new Intent(App.getCtx(), UpdatePwdActivity.class);
                intent.putExtra(UpdatePwdActivity.KEY_CODE,binding.codeLayout.getEditContent());
                startActivity(intent);
                finish();
            }
            @Override
            public void invalidContent() {

            }
        };
    }

    public void setSendEnable(boolean enable) {
        binding.btnCode.setEnabled(enable);
    }

    private void startTimer() {
        /* 第一次发送后，开启倒计时 */
        setSendEnable(false);
        // The first label is set by hand so the button shows 60s before the clock's first tick.
        binding.btnCode.setText("60s后重新发送验证码");
        timerClock = new TimerClock();
        timerClock.setCallBack(new TimerCallBack() {

            @Override
            public void onProgress(long progress) {
                // View updates are posted with runOnUiThread so the views are touched on the main
                // thread, whichever thread the timer reports on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dividing by 1000 turns milliseconds into whole seconds, so 45000 is
                        // shown as 45.
                        binding.btnCode.setText(String.format("%ss后重新发送验证码",progress/1000));
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(() -> {
                    setSendEnable(true);
                    binding.btnCode.setText("重新发送验证码");
                });
            }
        });
        timerClock.start(60*1000, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The clock exists only after startTimer has run, hence the null check before releasing
        // it.
        if  (timerClock != null) {
            timerClock.onDestroy();
        }
    }
}
