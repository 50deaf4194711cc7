/*
 * A process-wide singleton that passes each call unchanged to one of two data sources and adds no
 * logic of its own. The network methods that take only a request return void, so their replies are
 * handled inside HttpDataSource and not here. The three methods that also take a Callback instead
 * hand the raw ResponseBody back to the caller. User reads and writes go straight to
 * LocalDataSource.
 */
package com.android.room.repository;

import androidx.annotation.NonNull;

import com.android.room.dao.User;
import com.android.room.data.HttpDataSource;
import com.android.room.data.LocalDataSource;
import com.android.room.model.wxapi.AccessTokenReq;
import com.android.room.model.wxapi.UserInfoReq;
import com.android.room.net.BaseRequest;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * The one entry the view models use: remote calls go to the HttpDataSource, the stored user to
 * the LocalDataSource.
 */
public class Repository {

    /**
     * volatile, so a thread that reads it outside the lock sees a fully constructed repository.
     */
    private static volatile Repository INSTANCE;
    private final HttpDataSource httpDataSource;
    private final LocalDataSource localDataSource;

    /**
     * The constructor is private, so getInstance is the only way to obtain a repository.
     */
    private Repository(@NonNull HttpDataSource httpDataSource, @NonNull LocalDataSource localDataSource) {
        this.httpDataSource = httpDataSource;
        this.localDataSource = localDataSource;
    }

    /**
     * Double-checked locking: the sources are used only by the call that builds the instance.
     * Every later call ignores its arguments and returns that first repository.
     */
    public static Repository getInstance(@NonNull HttpDataSource httpDataSource, @NonNull LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (Repository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Repository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The two WeChat calls take their own request types, while every backend call below takes a
     * BaseRequest.
     */
    public void getAccessToken(AccessTokenReq req) {
        httpDataSource.getAccessToken(req);
    }

    public void getWxUserInfo(UserInfoReq req) {
        httpDataSource.getWxUserInfo(req);
    }

    public void checkVersion(BaseRequest request) {
        httpDataSource.checkVersion(request);
    }

    /**
     * No result comes back to the caller here; use the overload with a Callback to read the reply
     * directly.
     */
    public void getUserInfo(BaseRequest request) {
        httpDataSource.getUserInfo(request);
    }

    public void loginCode(BaseRequest request) {
        httpDataSource.loginCode(request);
    }

    public void loginPwd(BaseRequest request) {
        httpDataSource.loginPwd(request);
    }

    public void loginWeChat(BaseRequest request) {
        httpDataSource.loginWeChat(request);
    }

    public void loginWeChatPre(BaseRequest request) {
        httpDataSource.loginWeChatPre(request);
    }

    /**
     * The meeting, send, update and save calls below follow the same pattern: they hand over the
     * request and return nothing.
     */
    public void meetingCancel(BaseRequest request) {
        httpDataSource.meetingCancel(request);
    }

    public void meetingCheck(BaseRequest request) {
        httpDataSource.meetingCheck(request);
    }

    public void meetingCreate(BaseRequest request) {
        httpDataSource.meetingCreate(request);
    }

    public void meetingDetail(BaseRequest request) {
        httpDataSource.meetingDetail(request);
    }

    public void meetingEdit(BaseRequest request) {
        httpDataSource.meetingEdit(request);
    }

    public void meetingJoin(BaseRequest request) {
        httpDataSource.meetingJoin(request);
    }

    public void meetingList(BaseRequest request) {
        httpDataSource.meetingList(request);
    }

    public void saveFeedback(BaseRequest request) {
        httpDataSource.saveFeedback(request);
    }

    public void sendEmailCode(BaseRequest request) {
        httpDataSource.sendEmailCode(request);
    }

    public void sendSmsCode(BaseRequest request) {
        httpDataSource.sendSmsCode(request);
    }

    public void updateEmail(BaseRequest request) {
        httpDataSource.updateEmail(request);
    }

    public void updateName(BaseRequest request) {
        httpDataSource.updateName(request);
    }

    public void updatePortrait(BaseRequest request) {
        httpDataSource.updatePortrait(request);
    }

    public void updatePwd(BaseRequest request) {
        httpDataSource.updatePwd(request);
    }

    public void updateWeChat(BaseRequest request) {
        httpDataSource.updateWeChat(request);
    }

    /**
     * Sends the same request as getUserInfo(BaseRequest), but the caller's callback receives the
     * raw response body.
     */
    public void getUserInfo(BaseRequest request, Callback<ResponseBody> callback) {
        httpDataSource.getUserInfo(request, callback);
    }

    public void getUploadToken(BaseRequest request, Callback<ResponseBody> callback) {
        httpDataSource.getUploadToken(request, callback);
    }

    public void getMeetingLink(BaseRequest request, Callback<ResponseBody> callback) {
        httpDataSource.getMeetingLink(request, callback);
    }

    public void insertUser(User user) {
        localDataSource.insertUser(user);
    }

    /**
     * Returns LocalDataSource's result unchanged.
     */
    public int updateUser(User user) {
        return localDataSource.updateUser(user);
    }

    /**
     * id is the server user id that keys the stored user.
     */
    public User queryUserById(int id) {
        return localDataSource.queryUserById(id);
    }
}
