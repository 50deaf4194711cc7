/*
 * Binds a WeChat account to the logged-in user through a chain of replies handled in message. An
 * auth reply carrying a code leads to an access-token request, a token reply with errcode 0 leads
 * to a user-info request, and that profile is sent with the stored token as a "BIND_WECHAT"
 * request. Each step continues only on a successful reply, so an earlier failure ends the chain
 * with no notify event; only the final bind posts "bind_wechat_notify" and a toast.
 */
package com.obmerel.app.viewModel.info;

import android.app.Application;

import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.login.wx.bindWx.PhoneBindWxParams;
import com.android.room.model.login.wx.bindWx.PhoneBindWxReq;
import com.android.room.model.user.UserLiveData;
import com.android.room.model.wxapi.AccessTokenReq;
import com.android.room.model.wxapi.UserInfoReq;
import com.android.room.model.wxapi.WXAuthResp;
import com.android.room.model.wxapi.WxUnionid;
import com.android.room.model.wxapi.WxUserInfo;
import com.android.room.util.Prefs;
import com.obmerel.app.util.LogUtil;
import com.obmerel.app.util.ToastUtil;
import com.google.gson.Gson;

/**
 * 绑定微信
 */
public class InfoViewModel extends BaseViewModel {

   public InfoViewModel(Application application) {
      super(application);
   }

   @Override
   public void message(ResponseInfo msg) {
      super.message(msg);

      switch (msg.getRequestNo()) {
         case "BIND_WECHAT":
            post(msg.isOk(), "bind_wechat_notify");
            // On success the user info is reloaded so the new binding is reflected.
            if (msg.isOk()) {
               // 更新用户信息
               UserLiveData.get(context).getUserInfo();
               ToastUtil.showToastTopSuccess(context, "微信绑定成功");
            } else {
               ToastUtil.showToastTopError(context, msg.getMessage());
            }
            break;

         case "wechat_bind":
            onWxAuthResp(msg);
            break;

         case "access_token":
            onWxTokenResp(msg);
            break;

         case "user_info":
            onWxUserResp(msg);
            break;
      }
   }

   /**
    * 微信授权返回第一步获取token
    */
   private void onWxAuthResp(ResponseInfo msg) {
      // A null payload stops the chain here without any event.
      if (msg.isSuccessful()) {
         WXAuthResp resp = (WXAuthResp) msg.getData();
         if (resp != null) {
            LogUtil.e(TAG, "微信授权成功");
            getWxUnionid(resp);
         }
      }
   }

   /**
    * 获取token
    */
   private void getWxUnionid(WXAuthResp resp) {
      AccessTokenReq request = new AccessTokenReq("access_token");
      // The one-time code from the auth reply is exchanged for a token together with the
      // configured app credentials.
      request.builder("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", resp.code);
      Injection.getInstance(context).getAccessToken(request);
   }

   /**
    * 微信授权返回第二步获取微信用户信息
    */
   private void onWxTokenResp(ResponseInfo msg) {
      if (msg.isSuccessful()) {
         LogUtil.e(TAG, "微信授权获取token成功");
         WxUnionid wxUnionId = (WxUnionid) msg.getData();
         // errcode 0 is the only value that leads on to the user-info request.
         if (wxUnionId.getErrcode() == 0) {
            getWxUserInfo(wxUnionId);
         }
      }
   }

   /**
    * 获取用户信息
    */
   private void getWxUserInfo(WxUnionid wxUnionId) {
      UserInfoReq request = new UserInfoReq("user_info");
      // The openid and access token from the previous reply identify whose profile is fetched.
      request.builder(wxUnionId.getOpenid(), wxUnionId.getAccess_token());
      Injection.getInstance(context).getWxUserInfo(request);
   }

   /**
    * 微信授权返回用户信息
    */
   private void onWxUserResp(ResponseInfo msg) {
      if (msg.isSuccessful()) {
         WxUserInfo wxUserInfo = (WxUserInfo) msg.getData();
         LogUtil.e(TAG, "微信授权获取用户信息成功 " + new Gson().toJson(msg.getData()));

         // 绑定
         PhoneBindWxReq request = new PhoneBindWxReq("BIND_WECHAT");
         String token = Prefs.getInstance(context).getToken();
         // The profile's unionid, nickname and avatar URL go to the backend along with the app
         // token from Prefs.
         request.builder(new PhoneBindWxParams(wxUserInfo.unionid, wxUserInfo.nickname, wxUserInfo.headimgurl, token));
         Injection.getInstance(context).updateWeChat(request);
      }
   }
}
