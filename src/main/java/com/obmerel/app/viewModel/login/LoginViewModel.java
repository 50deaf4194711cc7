/*
 * Handles phone login by SMS code or by password. The public methods build a request tagged with a
 * request number and the stored token, then hand it to the Injection repository. Replies come back
 * through message(), which dispatches on that same request number. A successful login saves the
 * user, picks the next screen from what the profile still lacks, and closes the login and register
 * screens. A failed login shows an error toast.
 */
package com.obmerel.app.viewModel.login;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.login.code.LoginCodeParams;
import com.android.room.model.login.code.LoginCodeReq;
import com.android.room.model.login.pwd.LoginPwdParams;
import com.android.room.model.login.pwd.LoginPwdReq;
import com.android.room.model.smsCode.SmsParams;
import com.android.room.model.smsCode.SmsReq;
import com.android.room.model.user.UserLiveData;
import com.android.room.model.user.UserResp;
import com.android.room.net.BaseRequest;
import com.android.room.util.Prefs;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.view.ui.bind.BindNameActivity;
import com.obmerel.app.view.ui.bind.BindPwdActivity;
import com.obmerel.app.view.ui.login.LoginCodeActivity;
import com.obmerel.app.view.ui.login.LoginPwdActivity;
import com.obmerel.app.view.ui.login.RegisterActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;

public class LoginViewModel extends BaseViewModel {
    public LoginViewModel(Application application) {
        super(application);
    }

    @Override
    public void message(ResponseInfo msg) {
        // The base handling runs first. Replies whose request number matches no case below, such
        // as "send_sms_code", get only that handling.
        super.message(msg);
        switch (msg.getRequestNo()) {
            case "login_code":
                // The outcome is posted for failures as well as successes, and it is posted before
                // any navigation starts.
                post(msg.isOk(), "login_notify");
                onLoginResp(msg);
                break;
            case "login_pwd":
                post(msg.isOk(), "login_pwd_notify");
                onLoginResp(msg);
                break;
        }
    }

    /**
     * Both login kinds share this method, so the screen routing is the same whichever way the user
     * signed in.
     */
    private void onLoginResp(ResponseInfo msg) {
        if (msg.isOk()) {
            UserResp user = getUserResp(msg);
            UserLiveData.get(context).saveUser(user);

            Intent intent = new Intent();
            // The password is checked before the name. A user with an empty password and an empty
            // name goes to BindPwdActivity. A user with a password set and a null name goes to
            // BindNameActivity.
            if (TextUtils.isEmpty(user.getPassword())) { //没有设置密码
                intent.setClass(context, BindPwdActivity.class);
            } else if (TextUtils.isEmpty(user.getName())) { //没有设置姓名
                intent.setClass(context, BindNameActivity.class);
            } else intent.setClass(context, MainActivity.class);

            // Android requires this flag when an activity is started from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // All three entry screens are closed whichever one started the login, so going back
            // does not return to them.
            ActivityCollector.finish(LoginCodeActivity.class.getName());
            ActivityCollector.finish(LoginPwdActivity.class.getName());
            ActivityCollector.finish(RegisterActivity.class.getName());
        } else {
            ToastUtil.showToastTopError(context, msg.getMessage());
        }
    }

    /**
     * 验证码登录请求
     */
    public void loginCode(String phone, String code) {
        // The token is read from Prefs on every call, so each request carries the current stored
        // value.
        String token_id = Prefs.getInstance(context).getToken();
        LoginCodeReq req = new LoginCodeReq("login_code");
        LoginCodeParams params = new LoginCodeParams(phone, code, token_id);
        // The reply comes back to message() under "login_code", which must match the case there.
        BaseRequest baseRequest = req.builder(params);
        Injection.getInstance(context).loginCode(baseRequest);
    }

    /**
     * 密码登录请求
     */
    public void loginPwd(String phone, String pwd) {
        LoginPwdReq req = new LoginPwdReq("login_pwd");
        String token_id = Prefs.getInstance(context).getToken();
        LoginPwdParams params = new LoginPwdParams(phone, pwd, token_id);
        BaseRequest baseRequest = req.builder(params);
        Injection.getInstance(context).loginPwd(baseRequest);
    }


    /**
     * 获取短信请求
     */
    public void sendSmsCode(String phone) {
        // There is no case for "send_sms_code" in message(), so its reply gets only the base
        // handling.
        SmsReq req = new SmsReq("send_sms_code");
        String token_id = Prefs.getInstance(context).getToken();
        SmsParams params = new SmsParams(phone, token_id);
        BaseRequest baseRequest = req.builder(params);
        Injection.getInstance(context).sendSmsCode(baseRequest);
    }

    /**
     * The data is written out as JSON and parsed again, so whatever object form it arrived in
     * becomes a typed UserResp.
     */
    private UserResp getUserResp(ResponseInfo msg) {
        String json = gson.toJson(msg.getData());
        return gson.fromJson(json, UserResp.class);
    }

}
