/*
 * Turns each server reply into a ResponseInfo and publishes it on the default EventBus.
 * Subscribers tell replies apart by the requestNo and tag given to the constructor. A reply that
 * is missing, fails AES decryption or decrypts to empty text becomes an ERROR result with a fixed
 * message. Otherwise the decrypted JSON is parsed with Gson, and MessageResp may rewrite its
 * message. A logout reply is republished under the requestNo "logout" with no tag, so one
 * subscriber can handle it whatever request caused it.
 */
package com.android.room.net;

import android.text.TextUtils;

import com.android.room.model.ResponseInfo;
import com.android.room.util.AesUtil;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * api请求返回
 */

public class Callback<T> implements retrofit2.Callback<ResponseBody> {

    public String TAG = getClass().getName();

    public Callback(String requestNo) {
        this.requestNo = requestNo;
    }

    public Callback(String requestNo, Object tag) {
        this.requestNo = requestNo;
        this.tag = tag;
    }

    private Object tag;

    private String requestNo;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseInfo responseModel;
        if (response.body() == null) {
            responseModel = new ResponseInfo(ResponseInfo.ERROR);
            responseModel.setMessage("数据请求失败");
        } else {
            String json = null;
            try {
                // string() reads the whole body, and it can be read only once. Any failure while
                // reading or decrypting is swallowed here, leaving json null, which is reported
                // below as a failed request.
                json = AesUtil.aesDecode(response.body().string(), "YOUR_AES_KEY_16B");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(json)) {
                responseModel = new ResponseInfo(ResponseInfo.ERROR);
                responseModel.setMessage("数据请求失败");
            } else {
                Gson gson = new Gson();
                responseModel = gson.fromJson(json, ResponseInfo.class);
                MessageResp.resetResp(responseModel);
            }
        }
        // Checked before requestNo and tag are set, so a logout reply never reaches the subscriber
        // waiting on this request.
        if (responseModel.isLogOut()) {
            responseModel.setRequestNo("logout");
            EventBus.getDefault().post(responseModel);
            return;
        }
        responseModel.setRequestNo(requestNo);
        responseModel.setTag(tag);
        EventBus.getDefault().post(responseModel);
    }


    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network or conversion failures get the same message as a missing body, but keep this
        // request's requestNo and tag so the caller can match them.
        ResponseInfo responseModel = new ResponseInfo(ResponseInfo.ERROR);
        responseModel.setMessage("数据请求失败");
        responseModel.setRequestNo(requestNo);
        responseModel.setTag(tag);
        EventBus.getDefault().post(responseModel);
    }
}
