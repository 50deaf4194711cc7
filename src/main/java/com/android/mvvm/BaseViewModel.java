/*
 * Base view model that reports request outcomes over the default EventBus and turns them back into
 * LiveData for the UI. postSuccess and postError publish a ResponseInfo tagged with a request
 * number; every registered instance receives each such event on the main thread and stores it in
 * liveData, which observers read through onMessage. Registration lives between onCreate and
 * onDestroy, which the activity and fragment bases drive by adding the model as a lifecycle
 * observer.
 */
package com.android.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.room.model.ResponseInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseViewModel extends AndroidViewModel implements IBaseViewModel {
    public String TAG = getClass().getName();
    protected Gson gson = new GsonBuilder().create();
    private MutableLiveData<ResponseInfo> liveData = new MutableLiveData<>();
    protected Application context;

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public BaseViewModel(Application application) {
        super(application);
        this.context = application;
    }

    @Override
    public void onAny(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    @Override
    public void onCreate() {
        // Without this registration the message subscriber gets no events; it must be paired with
        // the unregister in onDestroy or the bus keeps holding this model.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery is needed because setValue may only be called on the main thread; since every
     * registered model gets every ResponseInfo, observers tell events apart by requestNo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(ResponseInfo responseInfo) {
        this.liveData.setValue(responseInfo);
    }

    public MutableLiveData<ResponseInfo> onMessage() {
        return this.liveData;
    }

    /**
     * For example, post(false, "r1") sends an ERROR ResponseInfo carrying "r1".
     */
    protected void post(boolean success, String requestNo) {
        if (success) {
            postSuccess(requestNo);
        } else {
            postError(requestNo);
        }
    }

    protected void postError(String requestNo) {
        ResponseInfo responseInfo = new ResponseInfo(ResponseInfo.ERROR);
        responseInfo.setRequestNo(requestNo);
        EventBus.getDefault().post(responseInfo);
    }

    protected void postSuccess(String requestNo) {
        ResponseInfo responseInfo = new ResponseInfo(ResponseInfo.OK);
        responseInfo.setRequestNo(requestNo);
        EventBus.getDefault().post(responseInfo);
    }
}
