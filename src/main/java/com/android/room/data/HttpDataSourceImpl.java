/*
 * Carries out each network operation by building a Retrofit call on ApiService and enqueuing it.
 * The two WeChat calls send a plain parameter map and complete through WxCallback. Every other
 * call turns the request's params into JSON, AES-encrypts them with encode and sends that string.
 * Most of those complete through the project Callback, built with the request's requestNo; three
 * hand the caller's Retrofit callback straight to enqueue. A single shared instance comes from
 * getInstance.
 */
package com.android.room.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.room.Config;
import com.android.room.model.wxapi.AccessTokenReq;
import com.android.room.model.wxapi.UserInfoReq;
import com.android.room.net.ApiService;
import com.android.room.net.BaseRequest;
import com.android.room.net.Callback;
import com.android.room.net.WxCallback;
import com.android.room.util.AesUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Held only so buildHeaderMap can read the app version, channel and ad id through Config.
     */
    private Context context;
    private ApiService apiService;
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed instance
     * rather than a partly published one.
     */
    private static volatile HttpDataSourceImpl INSTANCE;
    /**
     * One Gson instance is reused by encode for every request.
     */
    private Gson gson = new Gson();

    private HttpDataSourceImpl(@NonNull Context context, @NonNull ApiService apiService) {
        this.context = context;
        this.apiService = apiService;

    }

    /**
     * Double-checked locking: the unlocked check avoids synchronizing once the instance exists.
     * Arguments matter only on the first call; a later call with another context or ApiService
     * still returns the first instance.
     */
    public static HttpDataSourceImpl getInstance(@NonNull Context context, @NonNull ApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(context, apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance call builds a new instance from the arguments it is given.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * A fresh map is built per call because timestamp is read from System.currentTimeMillis at
     * that moment; terminal is always the integer 0.
     */
    private Map<String, Object> buildHeaderMap() {
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("terminal", 0);
        headerMap.put("version", Config.getAppVersion(context));
        headerMap.put("channel", Config.getAppChannel(context));
        headerMap.put("idfa", Config.getAdId(context));
        headerMap.put("timestamp", System.currentTimeMillis());
        return headerMap;
    }

    @Override
    public void refreshAccessToken(BaseRequest request) {

    }

    /**
     * The four fields go out as a plain map without encryption, and the response is handled by
     * WxCallback constructed with the request number.
     */
    @Override
    public void getAccessToken(AccessTokenReq req) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", req.getAppid());
        params.put("secret", req.getSecret());
        params.put("code", req.getCode());
        params.put("grant_type", req.getGrant_type());
        apiService.getAccessToken(params).enqueue(new WxCallback<>(req.requestNo));
    }

    /**
     * Like getAccessToken, this sends openid and access_token unencrypted.
     */
    @Override
    public void getWxUserInfo(UserInfoReq req) {
        Map<String, Object> params = new HashMap<>();
        params.put("openid", req.getOpenid());
        params.put("access_token", req.getAccess_token());
        apiService.getWxUserInfo(params).enqueue(new WxCallback<>(req.requestNo));
    }

    /**
     * The pattern every encrypted endpoint below follows: params to JSON, JSON to AES string, then
     * the response is handled by a Callback constructed with the request's requestNo.
     */
    @Override
    public void loginWeChatPre(BaseRequest request) {
        apiService.loginWeChatPre(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void loginWeChat(BaseRequest request) {
        apiService.loginWeChat(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void loginCode(BaseRequest request) {
        apiService.loginCode(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void loginPwd(BaseRequest request) {
        apiService.loginPwd(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void updatePhone(BaseRequest request) {
        apiService.updatePhone(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void updatePwd(BaseRequest request) {
        apiService.updatePwd(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void updateName(BaseRequest request) {
        apiService.updateName(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void updateWeChat(BaseRequest request) {
        apiService.updateWeChat(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void updatePortrait(BaseRequest request) {
        apiService.updatePortrait(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void updateEmail(BaseRequest request) {
        apiService.updateEmail(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void sendSmsCode(BaseRequest request) {
        apiService.sendSmsCode(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void sendEmailCode(BaseRequest request) {
        apiService.sendEmailCode(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void meetingList(BaseRequest request) {
        apiService.meetingList(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void meetingDetail(BaseRequest request) {
        apiService.meetingDetail(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void meetingJoin(BaseRequest request) {
        apiService.meetingJoin(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void meetingCreate(BaseRequest request) {
        apiService.meetingCreate(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void meetingEdit(BaseRequest request) {
        apiService.meetingEdit(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void meetingCancel(BaseRequest request) {
        apiService.meetingCancel(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void meetingCheck(BaseRequest request) {
        apiService.meetingCheck(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void meetingEnd(BaseRequest request) {
        apiService.meetingEnd(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void getUserInfo(BaseRequest request) {
        apiService.getUserInfo(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    /**
     * Uses the getUserInfoLive endpoint rather than getUserInfo, and enqueues the caller's
     * callback directly.
     */
    @Override
    public void getUserInfo(BaseRequest request, retrofit2.Callback<ResponseBody> callback) {
        apiService.getUserInfoLive(encode(request.getParams())).enqueue(callback);
    }

    /**
     * The caller's callback handles the upload-token response; no request-number routing is
     * involved.
     */
    @Override
    public void getUploadToken(BaseRequest request, retrofit2.Callback<ResponseBody> callback) {
        apiService.getUploadToken(encode(request.getParams())).enqueue(callback);
    }

    @Override
    public void saveFeedback(BaseRequest request) {
        apiService.saveFeedback(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    @Override
    public void checkVersion(BaseRequest request) {
        apiService.checkVersion(encode(request.getParams())).enqueue(new Callback<>(request.requestNo));
    }

    /**
     * Same as getUploadToken: encrypted params, with the response delivered to the caller's
     * callback.
     */
    @Override
    public void getMeetingLink(BaseRequest request, retrofit2.Callback<ResponseBody> callback) {
        apiService.getMeetingLink(encode(request.getParams())).enqueue(callback);
    }

    // Serializes the params to JSON and AES-encrypts them; empty string on failure
    private String encode(Object params) {
        // The whole params object is serialized; Gson turns a null argument into the text "null".
        String json = gson.toJson(params);
        String result = "";
        try {
            // The key is a fixed literal passed on every call. Callers hand the returned string
            // straight to ApiService without checking it.
            result = AesUtil.aesEncode(json, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
