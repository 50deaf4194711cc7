/*
 * Decides which screen follows the splash screen. getUserInfo stores the launch intent and sends a
 * "get_user_info" request built from the given phone and the saved token. The reply arrives later
 * in message, keyed by request number. On success, message saves the user and starts a screen
 * chosen by which profile field is empty first, then finishes the splash. The stored intent is the
 * only state shared between the two calls, and only the main screen receives its data.
 */
package com.obmerel.app.viewModel.splash;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.android.mvvm.BaseViewModel;
import com.android.room.data.Injection;
import com.android.room.model.ResponseInfo;
import com.android.room.model.user.UserLiveData;
import com.android.room.model.user.UserParams;
import com.android.room.model.user.UserReq;
import com.android.room.model.user.UserResp;
import com.android.room.util.Prefs;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.receiver.WatchDogReceiver;
import com.obmerel.app.view.ui.bind.BindNameActivity;
import com.obmerel.app.view.ui.bind.BindPwdActivity;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.view.ui.login.SplashActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;

public class SplashViewModel extends BaseViewModel {
    /**
     * Launch intent saved by getUserInfo so that message can pass its data URI on to the main
     * screen; it stays null if getUserInfo was never called.
     */
    private Intent intent;

    public SplashViewModel(Application app) {
        super(app);
    }

    @Override
    public void message(ResponseInfo resp) {
        super.message(resp);
        String requestNo = resp.getRequestNo();
        // A switch on a String throws NullPointerException when the request number is null;
        // request numbers not listed here are ignored.
        switch (requestNo) {
            case "logout":
                WatchDogReceiver.logOut();
                // The login screen replaces the splash, as on the other failures below.
                ActivityCollector.finish(SplashActivity.class.getName());
                break;
            case "get_user_info":
                // The success flag is posted under "get_user_info_notify" before navigating, for
                // both outcomes.
                post(resp.isOk(), "get_user_info_notify");
                if (!resp.isOk()) {
                    // On failure nothing is saved and the user goes straight to login.
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    ActivityCollector.finish(SplashActivity.class.getName());
                    return;
                }
                UserResp userResp = getUserResp(resp);
                UserLiveData.get(context).saveUser(userResp);
                Intent intent = new Intent();
                // The first empty field wins. For example, a phone with an empty password and an
                // empty name goes to BindPwdActivity. TextUtils.isEmpty treats null and "" alike.
                if (TextUtils.isEmpty(userResp.getPhone())) {
                    intent.setClass(context, LoginActivity.class);
                } else if (TextUtils.isEmpty(userResp.getPassword())) {
                    intent.setClass(context, BindPwdActivity.class);
                } else if (TextUtils.isEmpty(userResp.getName())) {
                    intent.setClass(context, BindNameActivity.class);
                } else {
                    // Only a fully set-up user reaches the main screen with the launch data; the
                    // setup screens get none.
                    if (this.intent != null) {
                        intent.setData(this.intent.getData());
                    }
                    intent.setClass(context, MainActivity.class);
                }
                // Starting an activity from a context that is not an activity requires this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // The splash is finished after the next screen starts, so Back does not return to
                // it.
                ActivityCollector.finish(SplashActivity.class.getName());
                break;
        }
    }

    /**
     * Converts the untyped payload into a UserResp by serializing it and parsing it again with the
     * shared gson instance.
     */
    private UserResp getUserResp(ResponseInfo resp) {
        String json = gson.toJson(resp.getData());
        return gson.fromJson(json, UserResp.class);
    }

    /**
     * The intent must be stored before the request goes out, because the asynchronous reply
     * handled in message reads it.
     */
    public void getUserInfo(String phone, Intent intent) {
        this.intent = intent;
        UserReq request = new UserReq("get_user_info");
        String token = Prefs.getInstance(context).getToken();
        UserParams params = new UserParams(phone, token);
        Injection.getInstance(context).getUserInfo(request.builder(params));
    }

    /**
     * Both the token and the phone must be non-empty; for example, a saved token with an empty
     * phone gives false.
     */
    public boolean isLogin() {
        String token = Prefs.getInstance(getApplication()).getToken();
        String phone = Prefs.getInstance(getApplication()).getUserPhone();
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(phone);
    }
}
