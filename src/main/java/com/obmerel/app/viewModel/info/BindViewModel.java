/*
 * Sends account-binding requests (email, nickname, first password, password change, SMS and email
 * codes), each tagged with a request number, and handles the replies in message by that number.
 * Each request reads the token from Prefs when it is built; bindEmail also needs the locally
 * stored User for its phone, while the password requests take the phone straight from Prefs. Most
 * replies are relayed as "_notify" events via post and shown as error toasts on failure, and some
 * also move the user on by starting or closing activities.
 */
package com.obmerel.app.viewModel.info;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.android.mvvm.BaseViewModel;
import com.android.room.dao.User;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.email.EmailParams;
import com.android.room.model.email.EmailReq;
import com.android.room.model.emailCode.EmailCodeParams;
import com.android.room.model.emailCode.EmailCodeReq;
import com.android.room.model.name.NameParams;
import com.android.room.model.name.NameReq;
import com.android.room.model.pwd.PwdParams;
import com.android.room.model.pwd.PwdReq;
import com.android.room.model.smsCode.SmsParams;
import com.android.room.model.smsCode.SmsReq;
import com.android.room.model.user.UserLiveData;
import com.android.room.net.BaseRequest;
import com.android.room.util.Prefs;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.view.ui.bind.BindNameActivity;
import com.obmerel.app.view.ui.bind.UpdatePwdActivity;
import com.obmerel.app.view.ui.info.InfoAuthActivity;
import com.obmerel.app.view.ui.info.InfoAuthCodeActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;

/**
 * 绑定邮箱、昵称、密码ViewModel
 */
public class BindViewModel extends BaseViewModel {

   public BindViewModel(Application application) {
      super(application);
   }

   /**
    * Cases differ in side effects: bind_name reloads user info whether or not the call succeeded,
    * update_pwd closes the password screen only on success, and send_sms_code_auth posts no notify
    * event. The "send_email_code" reply has no case here, so it reaches only super.message.
    */
   @Override
   public void message(ResponseInfo msg) {
      super.message(msg);

      switch (msg.getRequestNo()) {
         case "bind_email":
            post(msg.isOk(), "bind_email_notify");
            if (!msg.isOk()) {
               ToastUtil.showToastTopError(context, msg.getMessage());
            }
            break;

         case "bind_name":
            post(msg.isOk(), "bind_name_notify");
            if (!msg.isOk()) {
               ToastUtil.showToastTopError(context, msg.getMessage());
            }
            // 获取userInfo
            UserLiveData.get(context)
                        .getUserInfo();
            break;

         case "bind_pwd":
            onBindPwdResp(msg);
            break;

         case "update_pwd":
            post(msg.isOk(), "update_pwd_notify");
            if (msg.isOk()) {
               ActivityCollector.finish(UpdatePwdActivity.class.getName());
            } else {
               ToastUtil.showToastTopError(context, msg.getMessage());
            }
            break;

         case "send_sms_code_auth":
            onAuthCodeResp(msg);
            break;
      }
   }

   /**
    * 下一步验证账号
    */
   private void onAuthCodeResp(ResponseInfo msg) {
      // On success the code-entry screen is started before the auth screen is closed;
      // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an activity.
      if (!msg.isOk()) {
         ToastUtil.showToastTopError(context, msg.getMessage());
      } else {
         Intent intent = new Intent(context, InfoAuthCodeActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
         ActivityCollector.finish(InfoAuthActivity.class.getName());
      }
   }

   /**
    * 绑定密码返回
    *
    * <p>
    * - 如果有昵称，跳转到首页，没有昵称，跳转绑定昵称
    */

   private void onBindPwdResp(ResponseInfo msg) {
      // The notify event goes out before any navigation, so the current screen learns the result
      // even when a new activity is started.
      post(msg.isOk(), "bind_pwd_notify");
      if (!msg.isOk()) {
         ToastUtil.showToastTopError(context, msg.getMessage());
      } else {
         int userId = Prefs.getInstance(context).getUserId();
         // The next screen depends on the stored User: no user, or an alias that is null or empty,
         // leads to BindNameActivity; otherwise MainActivity. Example: alias "" opens
         // BindNameActivity.
         User user = Injection.getInstance(context).queryUserById(userId);
         Intent intent = new Intent();
         if (user == null || TextUtils.isEmpty(user.alias)) {
            intent.setClass(context, BindNameActivity.class);
         } else {
            intent.setClass(context, MainActivity.class);
         }
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      }
   }

   /**
    * 绑定邮箱
    *
    * @param email 邮箱地址
    * @param code 邮箱验证码
    */
   public void bindEmail(String email, String code) {
      int userId = Prefs.getInstance(context).getUserId();
      User user = Injection.getInstance(context).queryUserById(userId);
      // Without a stored user there is no phone to send, so an error is posted under
      // bind_email_notify and no request is made.
      if (user == null) {
         postError("bind_email_notify");
         return;
      }
      String phone = user.phone;
      String token = Prefs.getInstance(context).getToken();

      EmailReq request = new EmailReq("bind_email");
      EmailParams params = new EmailParams(phone, email, code, token);
      BaseRequest baseRequest = request.builder(params);
      Injection.getInstance(context).updateEmail(baseRequest);
   }

   /**
    * 绑定昵称
    *
    * @param name 用户昵称
    */
   public void bindName(String name) {
      NameReq request = new NameReq("bind_name");
      String token = Prefs.getInstance(context).getToken();

      NameParams params = new NameParams(name, token);
      BaseRequest baseRequest = request.builder(params);
      Injection.getInstance(context).updateName(baseRequest);
   }

   /**
    * 绑定密码
    *
    * @param password 密码
    */
   public void bindPwd(String password) {
      // Binding and changing a password share PwdReq and updatePwd; only the request number and
      // the three- or four-argument PwdParams tell them apart, and message routes the replies by
      // that number.
      PwdReq request = new PwdReq("bind_pwd");
      String phone = Prefs.getInstance(context).getUserPhone();
      String token = Prefs.getInstance(context).getToken();
      PwdParams params = new PwdParams(phone, password, token);
      BaseRequest baseRequest = request.builder(params);
      Injection.getInstance(context).updatePwd(baseRequest);
   }

   /**
    * 修改密码
    *
    * @param oldPwd 旧密码
    * @param newPwd 新密码
    */
   public void updatePwd(String oldPwd, String newPwd) {
      PwdReq request = new PwdReq("update_pwd");
      String phone = Prefs.getInstance(context).getUserPhone();
      String token = Prefs.getInstance(context).getToken();
      PwdParams params = new PwdParams(phone, oldPwd, newPwd, token);
      BaseRequest baseRequest = request.builder(params);
      Injection.getInstance(context).updatePwd(baseRequest);
   }

   /**
    * 请求发送短信验证码
    *
    * @param phone 手机号
    * @param type 请求类型
    */
   public void sendSmsCode(String phone, String type) {
      // type becomes the request number, so message reacts only when it is "send_sms_code_auth";
      // other types reach just super.message.
      SmsReq request = new SmsReq(type);
      String token = Prefs.getInstance(context).getToken();
      SmsParams params = new SmsParams(phone, token);
      BaseRequest baseRequest = request.builder(params);
      Injection.getInstance(context).sendSmsCode(baseRequest);
   }

   /**
    * 发送邮箱验证码
    *
    * @param email 邮箱地址
    */
   public void sendEmailCode(String email) {
      String token = Prefs.getInstance(context).getToken();

      EmailCodeReq request = new EmailCodeReq("send_email_code");
      EmailCodeParams params = new EmailCodeParams(email, token);
      BaseRequest baseRequest = request.builder(params);

      Injection.getInstance(context).sendEmailCode(baseRequest);
   }
}
