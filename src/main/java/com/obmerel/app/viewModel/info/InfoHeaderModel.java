/*
 * Updates the user's portrait. An image is uploaded by first fetching a token from the backend,
 * decrypting it and passing the file to an UploadManager, and the result is broadcast on the
 * default EventBus as an "upload_notify" ResponseInfo with the uploaded key as data.
 * updatePortrait separately sends a portrait id, and its reply arrives in message as
 * "update_portrait", becoming an "update_portrait_notify" event plus a toast on failure. The
 * uploadManager field is created on first use and then reused.
 */
package com.obmerel.app.viewModel.info;

import android.app.Application;
import android.text.TextUtils;

import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.portrait.PortraitParams;
import com.android.room.model.portrait.PortraitReq;
import com.android.room.model.upload.UploadParams;
import com.android.room.model.upload.UploadReq;
import com.android.room.util.AesUtil;
import com.android.room.util.Prefs;
import com.obmerel.app.util.LogUtil;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.UploadUtil;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoHeaderModel extends BaseViewModel {

   /**
    * Null until the first upload reaches an existing file.
    */
   private UploadManager uploadManager;

   public InfoHeaderModel(Application application) {
      super(application);
   }

   @Override
   public void message(ResponseInfo msg) {
      super.message(msg);

      switch (msg.getRequestNo()) {
         case "update_portrait":
            // The notify event is posted on both outcomes; only failure adds a toast.
            post(msg.isOk(), "update_portrait_notify");
            if (!msg.isOk()) {
               ToastUtil.showToastTopError(context, msg.getMessage());
            }
            break;
      }
   }

   /**
    * 更新头像
    *
    * @param portraitId 头像id
    */
   public void updatePortrait(String portraitId) {
      PortraitReq request = new PortraitReq("update_portrait");
      String token = Prefs.getInstance(context).getToken();
      request.builder(new PortraitParams(portraitId, token));
      Injection.getInstance(context).updatePortrait(request);
   }

   /**
    * 通过七牛上传图片
    *
    * @param filePath 图片的路径
    */
   public void upload(String filePath) {
      // The file is uploaded only inside this request's callback, after the token has been fetched
      // and decrypted.
      UploadReq request = new UploadReq("get_upload_token");

      // The key is shared by the token request and the upload, so the token covers exactly that
      // object name; final because the callback captures it.
      final String key = UploadUtil.getUploadFeedback();
      String token = Prefs.getInstance(context).getToken();
      request.builder(new UploadParams(key, token));

      Injection.getInstance(context).getUploadToken(request, new Callback<ResponseBody>() {
                 @Override
                 public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                       if (response.body() == null) {
                          postImage(false);
                       } else {
                          String jsonString = null;
                          // 对返回json字符串进行解密
                          try {
                             // Decryption failures are only logged; jsonString then stays null and
                             // the empty check posts failure.
                             jsonString = AesUtil.aesDecode(response.body().string(), "YOUR_AES_KEY_16B");
                          } catch (Exception e) {
                             e.printStackTrace();
                          }
                          if (TextUtils.isEmpty(jsonString)) {
                             postImage(false);
                          } else {
                             JSONObject jsonObject = new JSONObject(jsonString);
                             // A missing "data" field or bad JSON throws inside the outer try,
                             // which posts failure.
                             String uploadToken = jsonObject.getString("data");
                             uploadWithToken(filePath, key, uploadToken);
                          }
                       }
                    } catch (Exception e) {
                       e.printStackTrace();
                       postImage(false);
                    }
                 }

                 @Override
                 public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure produces the same failure event as an unusable body.
                    postImage(false);
                 }
              });
   }

   /**
    * 真正上传
    */
   private void uploadWithToken(String filePath, final String key, String token) {
      // A null path makes new File throw, which the caller's try turns into postImage(false); a
      // path to a missing file posts failure before any UploadManager is built.
      File file = new File(filePath);
      if (!file.exists()) {
         postImage(false);
         return;
      }

      if (uploadManager == null) {
         uploadManager = new UploadManager(UploadUtil.config());
      }

      // Success is posted only when info reports OK, carrying the uploaded key; the logs after it
      // do not affect the result.
      uploadManager.put(file, key, token, (uploadedKey, info, response) -> {
                 postImage(info.isOK(), uploadedKey);

                 LogUtil.e(TAG, "complete");
                 LogUtil.e(TAG, "key : " + uploadedKey);
                 LogUtil.e(TAG, "info : " + gson.toJson(info));
                 LogUtil.e(TAG, "response : " + gson.toJson(response));
              }
              , new UploadOptions(null, "test-type", true, null, null));
   }

   /**
    * 通知图片上传结果
    */
   private void postImage(boolean isSuccess, String... keys) {
      // Failure calls pass no key, so their events carry no data; only the first key is ever used.
      int status = isSuccess ? ResponseInfo.OK : ResponseInfo.ERROR;
      ResponseInfo msg = new ResponseInfo(status);
      msg.setRequestNo("upload_notify");
      if (keys != null && keys.length > 0) {
         msg.setData(keys[0]);
      }
      EventBus.getDefault().post(msg);
   }
}
