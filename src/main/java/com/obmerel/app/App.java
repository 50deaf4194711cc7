package com.obmerel.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.obmerel.app.util.LogUtil;
import com.obmerel.app.util.listener.MeetingPageLifecycle;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

/**
 * Keeps the application context in a static field so code without its own Context can reach it;
 * getCtx returns null until attachBaseContext has run.
 */
public class App extends Application {
    private static Context mContext;
    private String TAG = App.class.getSimpleName();
    public static Context getCtx() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        //注册监听Activity的生命周期
        registerActivityLifecycleCallbacks(new MeetingPageLifecycle());
        initHcSdk();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, before any manifest receiver is made (WatchDogReceiver reads it when it loads).
        mContext = this;
        // Installed here so secondary dex files load before onCreate touches classes in them.
        MultiDex.install(this);
    }

    private void initHcSdk(){
        BizVideoService bizVideoService=BizVideoService.getInstance(this);
        bizVideoService.authSdk("YOUR_APP_ID","YOUR_APP_KEY");
        // The init result is only logged; startup does not wait for it.
        bizVideoService.addSDKInitializeListener((errorCode, internalErrorCode) -> {
            LogUtil.e(TAG,String.format("errorCode : %s, internalErrorCode : %S",errorCode,internalErrorCode));
            LogUtil.e(TAG,"会唱Sdk初始化结果: "+bizVideoService.isAutoSuccess());
        });
    }
}
