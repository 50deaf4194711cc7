/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent give the incoming intent to a freshly
 * created IWXAPI, which calls back onResp. onResp turns the error code and the sender's
 * transaction tag into an error toast. On a successful login or bind authorization it instead
 * posts a ResponseInfo on the default EventBus as "wechat_auth" or "wechat_bind". The activity
 * sets no layout and finishes after each response.
 */
package com.obmerel.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.room.model.ResponseInfo;
import com.android.room.model.wxapi.WXAuthResp;
import com.obmerel.app.App;
import com.obmerel.app.R;
import com.obmerel.app.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero animations keep this pass-through activity from showing a transition.
        overridePendingTransition(0, 0);
        api = WXAPIFactory.createWXAPI(App.getCtx(), "YOUR_WECHAT_APP_ID", false);
        // false means the intent is not a WeChat callback, and onResp will not run to finish the
        // activity.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new callback intent rather than the first one.
        setIntent(intent);
        api = WXAPIFactory.createWXAPI(App.getCtx(), "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Stays empty on a successful response, so no toast is shown.
        String result = "";
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = getString(R.string.wxlogin_cancel);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // The "SHARE" tag set by ShareManager decides whether a cancel message is about
                // sharing or login.
                if ("SHARE".equals(resp.transaction)) {
                    result = getString(R.string.share_cancel);

                } else {
                    result = getString(R.string.wxlogin_cancel);
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A successful share is silent; success with any other tag only finishes the
                // activity.
                if ("SHARE".equals(resp.transaction)) {
                } else if ("LOGIN_CODE".equals(resp.transaction)) {
                    // The cast to SendAuth.Resp relies on the "LOGIN_CODE" tag being used for
                    // authorization requests.
                    onLogin((SendAuth.Resp) resp);
                } else if ("BIND_CODE".equals(resp.transaction)) {
                    onBind((SendAuth.Resp) resp);
                }
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = getString(R.string.error_request_data);
                break;
            default:
                result = "未知错误,请手动打开微信,重新登录后重试";
                break;
        }
        if (!TextUtils.isEmpty(result)) {
            ToastUtil.showToastTopError(this, result);
        }
        // Every response code ends here, so each callback closes the activity.
        finish();
    }

    /**
     * 微信登录返回
     *
     * @param resp SendAuth.Resp
     */
    private void onLogin(SendAuth.Resp resp) {
        // Wraps the authorization fields in a success ResponseInfo, so subscribers can handle it
        // like a server reply keyed by request number.
        WXAuthResp authResp = new WXAuthResp(resp.code, resp.state, resp.url, resp.lang, resp.country);
        ResponseInfo responseInfo = new ResponseInfo(ResponseInfo.SUCCESS);
        responseInfo.setData(authResp);
        responseInfo.setRequestNo("wechat_auth");
        EventBus.getDefault().post(responseInfo);
    }

    /**
     * 微信绑定返回
     *
     * @param resp SendAuth.Resp
     */
    private void onBind(SendAuth.Resp resp) {
        // Same as onLogin except for the request number "wechat_bind".
        WXAuthResp authResp = new WXAuthResp(resp.code, resp.state, resp.url, resp.lang, resp.country);
        ResponseInfo responseInfo = new ResponseInfo(ResponseInfo.SUCCESS);
        responseInfo.setData(authResp);
        responseInfo.setRequestNo("wechat_bind");
        EventBus.getDefault().post(responseInfo);
    }
}
