package com.obmerel.app.wxapi;

import android.app.Activity;

import com.obmerel.app.App;
import com.obmerel.app.R;
import com.obmerel.app.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks WeChat for an auth code. The answer comes back through WXEntryActivity, which tells login
 * ("LOGIN_CODE") from binding ("BIND_CODE") by the request's transaction.
 */
public class WeChatManager {

    /**
     * @param login true to log in with WeChat, false to bind WeChat to the signed-in account
     */
    public static void callWeChat(Activity activity, boolean login) {
        // Without WeChat there is nothing to ask; the user is told to install it.
        if (!ShareManager.isWeChatAlive(activity)) {
            ToastUtil.showToast(activity, activity.getString(R.string.check_wechat_is_install));
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(App.getCtx(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.transaction = login ? "LOGIN_CODE" : "BIND_CODE";
        api.sendReq(req);
    }
}
