/*
 * Declares the app's network operations. Every method returns void, so results arrive
 * asynchronously rather than as return values. Three methods also take a Retrofit callback so the
 * caller handles the raw response body itself.
 */
package com.android.room.data;

import com.android.room.model.wxapi.AccessTokenReq;
import com.android.room.model.wxapi.UserInfoReq;
import com.android.room.net.BaseRequest;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public interface HttpDataSource {

    /**
     * The two WeChat methods take their own request types with named fields instead of the generic
     * BaseRequest used everywhere else.
     */
    void getAccessToken(AccessTokenReq req);

    void getWxUserInfo(UserInfoReq req);

    void loginWeChatPre(BaseRequest request);

    void loginWeChat(BaseRequest request);

    void loginCode(BaseRequest request);

    void loginPwd(BaseRequest request);

    void refreshAccessToken(BaseRequest request);

    void updatePhone(BaseRequest request);

    void updatePwd(BaseRequest request);

    void updateName(BaseRequest request);

    void updateWeChat(BaseRequest request);

    void updatePortrait(BaseRequest request);

    void updateEmail(BaseRequest request);

    void sendSmsCode(BaseRequest request);

    void meetingList(BaseRequest request);

    void meetingDetail(BaseRequest request);

    void meetingJoin(BaseRequest request);

    void meetingCreate(BaseRequest request);

    void meetingEdit(BaseRequest request);

    void meetingCancel(BaseRequest request);

    void meetingCheck(BaseRequest request);

    void meetingEnd(BaseRequest request);

    void getUserInfo(BaseRequest request);

    /**
     * The caller's callback receives the untouched ResponseBody, so the response does not pass
     * through the shared request-number callback path.
     */
    void getUploadToken(BaseRequest request, Callback<ResponseBody> callback);

    /**
     * Overloads getUserInfo above; choosing this form means the caller's callback gets the
     * response directly.
     */
    void getUserInfo(BaseRequest request, Callback<ResponseBody> callback);

    void saveFeedback(BaseRequest request);

    void sendEmailCode(BaseRequest request);

    void checkVersion(BaseRequest request);

    void getMeetingLink(BaseRequest request, Callback<ResponseBody> callback);

}
