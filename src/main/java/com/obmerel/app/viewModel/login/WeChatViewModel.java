/*
 * Runs WeChat sign-in as a chain of requests, each tagged with a request number that message()
 * dispatches. The auth reply leads to a token request, the token reply to a user-info request, and
 * the user-info reply to a pre-login on the app server. The user info is kept in a field so the
 * pre-login step can pass it on to the phone-binding screen. The pre-login either routes a user
 * with a bound phone to password setup, name setup or the main screen, or sends the user to bind a
 * phone. That screen then calls loginWeChat with a phone number and SMS code.
 */
package com.obmerel.app.viewModel.login;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.login.wx.LoginWxParams;
import com.android.room.model.login.wx.LoginWxPreParams;
import com.android.room.model.login.wx.LoginWxPreReq;
import com.android.room.model.login.wx.LoginWxReq;
import com.android.room.model.smsCode.SmsParams;
import com.android.room.model.smsCode.SmsReq;
import com.android.room.model.user.UserLiveData;
import com.android.room.model.user.UserResp;
import com.android.room.model.wxapi.AccessTokenReq;
import com.android.room.model.wxapi.UserInfoReq;
import com.android.room.model.wxapi.WXAuthResp;
import com.android.room.model.wxapi.WxCode;
import com.android.room.model.wxapi.WxUnionid;
import com.android.room.model.wxapi.WxUserInfo;
import com.android.room.net.BaseRequest;
import com.android.room.util.Prefs;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.util.LogUtil;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.view.ui.bind.BindNameActivity;
import com.obmerel.app.view.ui.bind.BindPwdActivity;
import com.obmerel.app.view.ui.login.BindPhoneActivity;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;
import com.google.gson.Gson;

public class WeChatViewModel extends BaseViewModel {
    /**
     * This field is set when the user-info reply succeeds and is read by the pre-login handler. It
     * stays null until that reply has arrived.
     */
    private WxUserInfo wxUserInfo;

    public WeChatViewModel(Application application) {
        super(application);
    }

    @Override
    public void message(ResponseInfo msg) {
        super.message(msg);

        // The first three cases are the WeChat-side steps. They check isSuccessful() and drop
        // failures without a toast. The two server steps check isOk() and show the server message
        // when they fail.
        switch (msg.getRequestNo()) {
            case "wechat_auth":
                onWxAuthResp(msg);
                break;
            case "access_token":
                onWxTokenResp(msg);
                break;
            case "user_info":
                onWxUserResp(msg);
                break;
            case "login_weChat_pre": //1.先判断用户是否已经登录过
                // Only a successful pre-login goes on to routing. Unlike "login_weChat", nothing
                // is posted here.
                if (msg.isOk()) onLoginWxPreResp(msg);
                else ToastUtil.showToastTopError(context, msg.getMessage());
                break;
            case "login_weChat":
                // The outcome is posted before the success branch or the toast runs.
                post(msg.isOk(), "login_wechat_notify");
                if (msg.isOk()) {
                    onLoginWxResp(msg);
                } else ToastUtil.showToastTopError(context, msg.getMessage());
                break;
        }
    }

    /**
     * 微信预登录回复，如果已经绑定手机号，则用直接登录，未绑定手机号，则跳转到绑定页面
     */
    private void onLoginWxPreResp(ResponseInfo msg) {
        // The user is saved before branching, so even a user without a bound phone is stored.
        UserResp user = getLoginWxResp(msg);
        UserLiveData.get(context).saveUser(user);
        LogUtil.e(TAG, String.format("微信用户 ：%s 登录成功", user.getNickname()));

        Intent intent = new Intent();
        // Both conditions must hold. If hasLogin() is true but the phone is empty, the user is
        // sent to BindPhoneActivity.
        if (user.hasLogin() && !TextUtils.isEmpty(user.getPhone())) { //已经绑定手机号
            if (TextUtils.isEmpty(user.getPassword())) { //没有设置密码
                intent.setClass(context, BindPwdActivity.class);
            } else if (TextUtils.isEmpty(user.getName())) { //没有设置姓名
                intent.setClass(context, BindNameActivity.class);
            } else intent.setClass(context, MainActivity.class);
        } else {
            // The user info goes into a Bundle, and that Bundle is put in the intent under the
            // same key. The receiving screen has to read the Bundle first and then the
            // serializable inside it.
            Bundle bundle = new Bundle();
            bundle.putSerializable(BindPhoneActivity.WX_USER_INFO, wxUserInfo);
            intent.putExtra(BindPhoneActivity.WX_USER_INFO, bundle);
            intent.setClass(context, BindPhoneActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // Only LoginActivity is closed here, because the binding screen has not been opened yet.
        ActivityCollector.finish(LoginActivity.class.getName());

    }

    /**
     * 微信登录回复
     */
    private void onLoginWxResp(ResponseInfo msg) {
        // This handles the reply to loginWeChat, sent after the phone has been bound. Routing
        // skips the phone check and uses only the password and name.
        UserResp user = getLoginWxResp(msg);
        UserLiveData.get(context).saveUser(user);

        Intent intent = new Intent();
        if (TextUtils.isEmpty(user.getPassword())) { //没有设置密码
            intent.setClass(context, BindPwdActivity.class);
        } else if (TextUtils.isEmpty(user.getName())) { //没有设置姓名
            intent.setClass(context, BindNameActivity.class);
        } else intent.setClass(context, MainActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // BindPhoneActivity is closed too, since this reply follows the binding screen.
        ActivityCollector.finish(LoginActivity.class.getName());
        ActivityCollector.finish(BindPhoneActivity.class.getName());
    }

    private UserResp getLoginWxResp(ResponseInfo msg) {
        String json = gson.toJson(msg.getData());
        return gson.fromJson(json, UserResp.class);
    }

    /**
     * 微信登录获取用户信息成功,判断该用户是否注册过
     */
    private void onWxUserResp(ResponseInfo msg) {
        if (msg.isSuccessful()) {
            // The cast expects the "user_info" reply data to be a WxUserInfo.
            wxUserInfo = (WxUserInfo) msg.getData();
            LogUtil.e(TAG, "微信登录获取用户信息成功 " + new Gson().toJson(msg.getData()));

            // The unionid, nickname and avatar URL from the user info are sent with the stored
            // token. The reply returns as "login_weChat_pre".
            LoginWxPreReq req = new LoginWxPreReq("login_weChat_pre");
            String token_id = Prefs.getInstance(context).getToken();
            LoginWxPreParams params = new LoginWxPreParams(wxUserInfo.unionid, wxUserInfo.nickname, wxUserInfo.headimgurl, token_id);
            req.builder(params);
            Injection.getInstance(context).loginWeChatPre(req);
        }
    }

    /**
     * 微信登录获取token成功,获取用户信息
     */
    private void onWxTokenResp(ResponseInfo msg) {
        if (msg.isSuccessful()) {
            LogUtil.e(TAG, "微信登录获取token成功");
            WxUnionid unionid = (WxUnionid) msg.getData();
            // Any error code other than WxCode.UNIONID_ERROR lets the chain go on. That error
            // stops it silently.
            if (unionid.getErrcode() != WxCode.UNIONID_ERROR) { // 40029 无效的code码
                getWxUserInfo(unionid);
            }
        }
    }

    /**
     * 微信登录授权成功
     */
    private void onWxAuthResp(ResponseInfo msg) {
        if (msg.isSuccessful()) {
            WXAuthResp authResp = (WXAuthResp) msg.getData();
            // Null auth data ends the chain here with no message.
            if (authResp != null) {
                LogUtil.e(TAG, "微信登录授权成功");
                getWxUnionid(authResp);
            }
        }
    }

    /**
     * 微信登录  获取Token_id
     */
    private void getWxUnionid(WXAuthResp authResp) {
        AccessTokenReq req = new AccessTokenReq("access_token");
        // The authorization code from the auth reply is sent along with the app credentials. The
        // reply returns as "access_token".
        req.builder("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", authResp.code);
        Injection.getInstance(context).getAccessToken(req);
    }

    /**
     * 微信登录  获取用户信息
     */
    private void getWxUserInfo(WxUnionid unionid) {
        UserInfoReq req = new UserInfoReq("user_info");
        // The openid and access token from the token reply identify whose profile to fetch. The
        // reply returns as "user_info".
        req.builder(unionid.getOpenid(), unionid.getAccess_token());
        Injection.getInstance(context).getWxUserInfo(req);
    }

    /**
     * 微信登录
     */
    public void loginWeChat(String unionid, String nickname, String heardImg, String phone, String code) {
        // The reply arrives under "login_weChat", which is handled by onLoginWxResp or by a toast.
        LoginWxReq req = new LoginWxReq("login_weChat");
        String token_id = Prefs.getInstance(context).getToken();
        LoginWxParams params = new LoginWxParams(unionid, nickname, heardImg, phone, code, token_id);
        BaseRequest baseRequest = req.builder(params);
        Injection.getInstance(context).loginWeChat(baseRequest);
    }

    /**
     * 获取短信请求
     */
    public void sendSmsCode(String phone, String requestNo) {
        // The caller picks the request number, and that number decides which case in message(), if
        // any, handles the reply.
        SmsReq req = new SmsReq(requestNo);
        String token_id = Prefs.getInstance(context).getToken();
        SmsParams params = new SmsParams(phone, token_id);
        BaseRequest baseRequest = req.builder(params);
        Injection.getInstance(context).sendSmsCode(baseRequest);
    }
}
