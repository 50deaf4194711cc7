/*
 * Declares the Retrofit calls for the app's own server and for the WeChat OAuth service. Each
 * server call is a form POST whose only field, "data", carries the whole request as one string,
 * and its reply comes back as a raw ResponseBody for Callback to decrypt and parse. Every call
 * carries a url_type header, and UrlInterceptor reads that header to pick the host. Because PATH
 * is empty, each server path starts at the root of that host. The WeChat calls are GETs whose
 * query map supplies every parameter, and their replies are converted straight into typed models.
 */
package com.android.room.net;

import com.android.room.model.ResponseInfo;
import com.android.room.model.wxapi.WxUnionid;
import com.android.room.model.wxapi.WxUserInfo;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {


    final static String MediaType_ACCEPT = "Accept: application/json";
    /**
     * Header line written in Retrofit's "name: value" form; only the WeChat GET calls send it,
     * alongside their url_type header.
     */
    final static String MediaType_JSON = "Content-Type: application/json;charset=UTF-8";

    /**
     * * 检查版本
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/check-version")
    Call<ResponseBody> checkVersion(@Field("data") String data);

    /**
     * * 发送短信验证码
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/send-sms-code")
    Call<ResponseBody> sendSmsCode(@Field("data") String data);

    /**
     * * 发送邮箱验证码
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/send-email-code")
    Call<ResponseBody> sendEmailCode(@Field("data") String data);

    /**
     * * 登录用户
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/login-sms")
    Call<ResponseBody> loginCode(@Field("data") String data);

    /**
     * Has no doc comment; it follows the same pattern as the others: the basic-host header, a form
     * body and a single "data" field.
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/pre-login-wechat")
    Call<ResponseBody> loginWeChatPre(@Field("data") String data);

    /**
     * Pairs with loginWeChatPre on the neighbouring login-wechat path, and returns the raw body
     * like every server call.
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/login-wechat")
    Call<ResponseBody> loginWeChat(@Field("data") String data);

    /**
     * * 登录用户
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/login-password")
    Call<ResponseBody> loginPwd(@Field("data") String data);

    /**
     * * 获取登录用户信息
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/get-user-info")
    Call<ResponseBody> getUserInfo(@Field("data") String data);

    /**
     * Posts to the same path as getUserInfo with the same field, so the server sees identical
     * requests and only the caller differs.
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/get-user-info")
    Call<ResponseBody> getUserInfoLive(@Field("data") String data);

    /**
     * * 获取会议号
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/check-meeting-id")
    Call<ResponseBody> getMeetingLink(@Field("data") String data);

    /**
     * * 创建会议
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/create-meeting")
    Call<ResponseBody> meetingCreate(@Field("data") String data);

    /**
     * * 修改会议
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/modify-meeting")
    Call<ResponseBody> meetingEdit(@Field("data") String data);

    /**
     * * 开启会议
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/check-meeting-start")
    Call<ResponseBody> meetingCheck(@Field("data") String data);

    /**
     * * 结束会议
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/ending-meeting")
    Call<ResponseBody> meetingEnd(@Field("data") String data);

    /**
     * * 加入会议
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/add-user-to-meeting")
    Call<ResponseBody> meetingJoin(@Field("data") String data);

    /**
     * * 会议列表
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/get-meeting-list")
    Call<ResponseBody> meetingList(@Field("data") String data);

    /**
     * * 会议详情
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/get-meeting-info")
    Call<ResponseBody> meetingDetail(@Field("data") String data);

    /**
     * * 取消会议
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/cancel-meeting")
    Call<ResponseBody> meetingCancel(@Field("data") String data);

    /**
     * * 修改用户密码
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/update-password")
    Call<ResponseBody> updatePwd(@Field("data") String data);

    /**
     * * 修改用户手机号
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/update-phone")
    Call<ResponseBody> updatePhone(@Field("data") String data);

    /**
     * * 修改用户邮箱
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/update-email")
    Call<ResponseBody> updateEmail(@Field("data") String data);

    /**
     * * 修改用户姓名
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/update-user-name")
    Call<ResponseBody> updateName(@Field("data") String data);

    /**
     * * 修改用户头像
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/update-portrait")
    Call<ResponseBody> updatePortrait(@Field("data") String data);

    /**
     * HEADER_WE_CHAT makes UrlInterceptor send this to WeChatUrl's host while keeping the path.
     * The reply is converted into WxUnionid, so only WxCallback, not the ResponseBody-typed
     * Callback, matches this Call's type.
     */
    @Headers({UrlPathType.HEADER_WE_CHAT, MediaType_JSON})
    @GET("/sns/oauth2/access_token")
    Call<WxUnionid> getAccessToken(@QueryMap Map<String, Object> params);

    /**
     * The reply is parsed directly into ResponseInfo rather than decrypted, so its code and
     * message come from whatever fields the JSON happens to share with that model.
     */
    @Headers({UrlPathType.HEADER_WE_CHAT, MediaType_JSON})
    @GET("/sns/oauth2/refresh_token")
    Call<ResponseInfo> refreshAccessToken(@QueryMap Map<String, Object> params);

    /**
     * The query map supplies every parameter, and the JSON reply is converted into WxUserInfo;
     * like the other WeChat calls, it is sent to the WeChat host.
     */
    @Headers({UrlPathType.HEADER_WE_CHAT, MediaType_JSON})
    @GET("/sns/userinfo")
    Call<WxUserInfo> getWxUserInfo(@QueryMap Map<String, Object> params);

    /**
     * * 获取七牛token
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/get-qiniu-token")
    Call<ResponseBody> getUploadToken(@Field("data") String data);


    /**
     * * 绑定微信
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/update-wechat")
    Call<ResponseBody> updateWeChat(@Field("data") String data);

    /**
     * Has no doc comment; the feedback text travels inside the single "data" string, like every
     * other server call.
     */
    @Headers(UrlPathType.HEADER_BASIC)
    @FormUrlEncoded
    @POST(UrlPathType.PATH + "/api/default/save-feedback")
    Call<ResponseBody> saveFeedback(@Field("data") String data);

}
