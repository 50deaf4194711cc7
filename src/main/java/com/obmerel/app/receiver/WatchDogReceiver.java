/*
 * Receives this app's package-scoped login and logout broadcasts and acts on them. The static
 * login() and logOut() send an explicit broadcast aimed at this receiver by component name, and
 * onReceive dispatches on the action. Logout clears saved preferences and user data and leaves any
 * meeting the conference SDK reports. It then opens the login screen in a new task and finishes
 * the main and info activities.
 */
package com.obmerel.app.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.room.model.user.UserLiveData;
import com.android.room.util.Prefs;
import com.obmerel.app.App;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.view.ui.info.InfoActivity;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

public class WatchDogReceiver extends BroadcastReceiver {
    /**
     * These are computed at class load, so App.getCtx() must already return a context when this
     * class is first touched.
     */
    private static final String packageName = App.getCtx().getPackageName();
    /**
     * This must equal this class's real name; with package "com.obmerel.app" it becomes
     * "com.obmerel.app.receiver.WatchDogReceiver", which matches only while the package name
     * equals the Java package.
     */
    private static String className = String.format("%s.receiver.WatchDogReceiver", packageName);
    public static final String ACTION_LOGOUT = String.format("%s.receiver.LOGOUT", packageName);
    public static final String ACTION_LOGIN = String.format("%s.receiver.LOGIN", packageName);
    private final String TAG = getClass().getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equals on the constant means a null action matches neither branch and is
        // ignored.
        if (ACTION_LOGIN.equals(action)) {
            executeLogin();
        } else if (ACTION_LOGOUT.equals(action)) {
            executeLogout(context);
        }
    }

    /**
     * 退出
     */
    private void executeLogout(Context context) {
        // Stored data is cleared before the login screen is launched, so that screen starts with
        // no saved user.
        onDestroy();
        Intent intent = new Intent(context, LoginActivity.class);
        // A receiver's context is not an activity, so starting an activity from it needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The screens are closed by class name through ActivityCollector after login is started,
        // leaving login as the remaining screen.
        ActivityCollector.finish(MainActivity.class.getName());
        ActivityCollector.finish(InfoActivity.class.getName());
    }

    /**
     * 清除缓存数据
     */
    private void onDestroy() {
        Prefs.getInstance(App.getCtx()).clear();
        UserLiveData.get(App.getCtx()).onDestroy();
        //结束会议
        endMeeting();
    }

    /**
     * 结束会议
     */
    private void endMeeting() {
        try {
            BizVideoService instance = BizVideoService.getInstance(App.getCtx());
            // The SDK is asked to leave only when it reports a meeting number; any exception is
            // caught so logout still completes.
            if (instance != null && !TextUtils.isEmpty(instance.getMeetingNumber())) {
                instance.leaveCurrentMeeting(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行登录
     */
    private void executeLogin() {
    }

    public static void login() {
        Intent intent = new Intent();
        // An explicit component delivers the broadcast to this receiver alone.
        intent.setComponent(new ComponentName(App.getCtx().getPackageName(), className));
        intent.setAction(WatchDogReceiver.ACTION_LOGIN);
        App.getCtx().sendBroadcast(intent);
    }

    public static void logOut() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(App.getCtx().getPackageName(), className));
        intent.setAction(WatchDogReceiver.ACTION_LOGOUT);
        App.getCtx().sendBroadcast(intent);
    }
}
