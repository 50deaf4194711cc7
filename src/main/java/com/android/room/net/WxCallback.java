/*
 * Publishes WeChat API replies on the default EventBus, tagged with the requestNo and tag given to
 * the constructor. Retrofit has already converted the body to T, so no decryption is done. A
 * non-null body means SUCCESS and a null body means ERROR. Unlike Callback, it does no logout
 * check, and the reply's code is never inspected.
 */
package com.android.room.net;

import com.android.room.model.ResponseInfo;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class WxCallback<T> implements retrofit2.Callback<T> {


    public String TAG = getClass().getName();

    private Object tag;
    private String requestNo;

    public WxCallback(String requestNo) {
        this.requestNo = requestNo;
    }

    public WxCallback(String requestNo, Object tag) {
        this.requestNo = requestNo;
        this.tag = tag;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        ResponseInfo responseModel;
        if (response.body() == null) {
            responseModel = new ResponseInfo(ResponseInfo.ERROR);
        } else {
            responseModel = new ResponseInfo(ResponseInfo.SUCCESS);
        }
        // On a null body, the data stays null and no message is set, unlike in onFailure.
        responseModel.setData(response.body());
        responseModel.setRequestNo(requestNo);
        responseModel.setTag(tag);
        EventBus.getDefault().post(responseModel);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ResponseInfo responseModel = new ResponseInfo(ResponseInfo.ERROR);
        responseModel.setRequestNo(requestNo);
        responseModel.setTag(tag);
        responseModel.setMessage("数据请求失败");
        EventBus.getDefault().post(responseModel);
    }
}
