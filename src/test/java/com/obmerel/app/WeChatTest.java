package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.android.room.model.user.UserLiveData;
import com.android.room.util.Prefs;
import com.obmerel.app.view.ui.bind.BindPwdActivity;
import com.obmerel.app.view.ui.info.InfoActivity;
import com.obmerel.app.view.ui.login.BindPhoneActivity;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6 WeChat login and J23 WeChat binding; WeChat's answers are sent as the WeChat app sends them. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void newWeChatUserBindsPhoneThenSetsPassword() throws Exception {
        installWeChat();
        openLogin();
        SendAuth.Req req = askWeChat(R.id.btn_wechat);
        assertEquals("LOGIN_CODE", req.transaction);
        assertEquals("snsapi_userinfo", req.scope);
        // A code with a fresh nanoTime suffix belongs to no user yet, so the app moves to
        // BindPhoneActivity.
        answer(req, "new" + System.nanoTime(), BaseResp.ErrCode.ERR_OK);
        // token, user info, pre-login: the WeChat account belongs to nobody yet
        assertTrue(driver.settle() instanceof BindPhoneActivity);
        String phone = freshPhone();
        driver.type(R.id.et_phone, phone).click(R.id.btn_code);
        // The verification code is read back from the backend for that phone, then typed as a user
        // would.
        driver.type(R.id.et_code, backend.BackendServer.sentCode(phone)).click(R.id.btn_next);
        assertTrue(driver.top() instanceof BindPwdActivity);
        // logged in as the new user, who now carries the WeChat name
        String user = backend.BackendServer.call("get-user-info",
                "{login_token:'" + Prefs.getInstance(AppDriver.app()).getToken() + "'}");
        assertTrue(user, user.contains("\"phone\":\"" + phone + "\"") && user.contains("微信用户"));
    }

    @Test
    public void profileBindsWeChatThatThenLogsInStraightToMain() {
        installWeChat();
        // Starts the backend first, so addUser can create the user whose token is saved as a login
        // and launch goes straight to MainActivity.
        AppDriver.server();
        String phone = freshPhone();
        Prefs.getInstance(AppDriver.app()).putToken(backend.BackendServer.addUser(phone, "password1", "张三"));
        Prefs.getInstance(AppDriver.app()).putUserPhone(phone);
        assertTrue(driver.launch() instanceof MainActivity);
        assertTrue(driver.click(R.id.header) instanceof InfoActivity);
        assertTrue(driver.texts().contains(AppDriver.app().getString(R.string.info_wechat_unbound)));
        SendAuth.Req req = askWeChat(R.id.layout_wechat);
        assertEquals("BIND_CODE", req.transaction);
        // The code is kept so that, after logout, the same WeChat account can log in again.
        String code = "bind" + System.nanoTime();
        answer(req, code, BaseResp.ErrCode.ERR_OK);
        assertTrue(driver.settle() instanceof InfoActivity);
        assertEquals("微信绑定成功", AppDriver.toast());
        // the profile now shows WeChat bound and the WeChat picture
        assertTrue(driver.texts().contains(AppDriver.app().getString(R.string.info_wechat_bound)));
        assertTrue(UserLiveData.get(AppDriver.app()).getValue().getHeadimgurl().contains("/file/wx/"));
        assertTrue(driver.texts().contains("张三\n" + phone));

        // log out, then log in with the same WeChat account: a known user with phone, password, name
        assertTrue(driver.click(R.id.btn_logout) instanceof LoginActivity);
        driver.click(R.id.confirm);
        // Answering with the bound code logs in the known user, skipping the phone binding, and
        // MainActivity opens.
        answer(askWeChat(R.id.btn_wechat), code, BaseResp.ErrCode.ERR_OK);
        assertTrue(driver.settle() instanceof MainActivity);
        assertEquals(phone, Prefs.getInstance(AppDriver.app()).getUserPhone());
    }

    @Test
    public void missingWeChatRefusedAndCancelledAnswersShowTheirMessage() {
        Activity login = openLogin();
        driver.click(R.id.btn_wechat);
        assertEquals("请检查是否已安装微信", AppDriver.toast());
        // No intent reached WeChat, since its package is not installed yet.
        assertTrue(driver.external.isEmpty());

        installWeChat();
        // A denied and a cancelled answer each show the same toast and leave the login page on
        // top.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            answer(askWeChat(R.id.btn_wechat), "", errCode);
            assertEquals(login, driver.settle());
            assertEquals("微信授权已取消", AppDriver.toast());
        }
    }

    private Activity openLogin() {
        Activity login = driver.launch();
        driver.click(R.id.confirm);
        return login;
    }

    private static String freshPhone() {
        // Eight digits from microseconds: nanoTime 123456789012345 gives 123456789012, mod
        // 100000000 gives 56789012, so the phone is 13756789012.
        return "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
    }

    /** Shows WeChat's package as installed, where the app and the SDK look for it. */
    private static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(AppDriver.app().getPackageManager()).installPackage(info);
    }

    /** Taps the view and returns the auth request that the SDK sent to WeChat. */
    private SendAuth.Req askWeChat(int id) {
        driver.click(id);
        // The last intent sent outside the app is taken and removed; it must be addressed to
        // WeChat's package.
        Intent sent = driver.external.remove(driver.external.size() - 1);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras to read its transaction, scope and
        // state.
        return new SendAuth.Req(sent.getExtras());
    }

    /** WeChat's answer: the SDK's response bundle, sent to the app's WXEntryActivity by the SDK's channel. */
    private static void answer(SendAuth.Req req, String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // State and transaction are copied from the request, so the answer carries the LOGIN_CODE
        // or BIND_CODE transaction that request set.
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppDriver.app().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message goes out with WeChat as its
        // sender rather than the app itself.
        MMessageActV2.send(new ContextWrapper(AppDriver.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }
}
