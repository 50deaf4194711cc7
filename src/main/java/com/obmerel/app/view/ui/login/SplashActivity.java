/*
 * Launch screen that waits two seconds, then either opens LoginActivity or, for a logged-in user,
 * shows loading and asks the view model for user info using the stored phone number and the launch
 * intent. Before any setup, onCreate checks whether a launcher relaunch should instead bring the
 * already running task to the front, and finishes this instance if so. The user-info reply
 * dismisses the loading indicator.
 */
package com.obmerel.app.view.ui.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.android.room.util.Prefs;
import com.obmerel.app.R;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.base.BaseActivity;
import com.obmerel.app.databinding.ActivitySplshBinding;
import com.obmerel.app.viewModel.splash.SplashViewModel;

import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplshBinding,SplashViewModel> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
       // For a launcher relaunch into a running app, this instance finishes; initView then sets up
       // no delayed navigation.
       if ( canMoveToFront()){
           finish();
       }
       super.onCreate(savedInstanceState);
    }
    /**
     * When relaunched from the launcher while the app is already running,
     * brings the existing task to the front instead of starting over.
     */
    private boolean canMoveToFront(){
        // A task root has nothing beneath it to return to, so it proceeds as a normal launch.
        if (isTaskRoot()){
            return false;
        }
        final Intent intent = getIntent();
        if (intent == null){
            return false;
        }
        final String action = intent.getAction();
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(action)){
            // The last entry from ActivityCollector is taken as the topmost live activity; a null
            // or empty list means there is nothing to return to.
            List<Activity> list = ActivityCollector.getActivities();
            if (list==null || list.size() == 0){
                return false;
            }
            Activity activity = list.get(list.size() - 1);
            // If that activity is itself a splash screen, moving to it would only show another
            // splash, so this launch proceeds normally.
            if (getClass().getName().equals(activity.getClass().getName())) {
                return false;
            }
            final ActivityManager am = (ActivityManager) this
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                // MOVE_TASK_WITH_HOME places the home screen behind the task when it is brought
                // forward.
                am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                finish();
                return true;
            }
        }
        return false;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splsh;
    }

    @Override
    public void initView() {
        if (isFinishing()) return;
        // Handler() binds to the looper of the thread running initView, and the block runs 2000 ms
        // later.
        new Handler().postDelayed(() -> {
            if (!viewModel.isLogin()){
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }else {
                // Loading stays visible until the get_user_info_notify reply arrives in
                // initObservable.
                showLoading();
                final String phone = Prefs.getInstance(this).getUserPhone();
                viewModel.getUserInfo(phone,getIntent());
            }
        }, 2000);
    }

    @Override
    public void initObservable() {
        viewModel.onMessage().observe(this, responseInfo -> {
            final String requestNo = responseInfo.getRequestNo();
            // Only get_user_info_notify is acted on; any other request number leaves status at -1
            // and is ignored.
            int status = -1;
            switch (requestNo){
                case "get_user_info_notify":
                    status = 0;
                    break;
                default:
                    break;
            }
            switch (status){
                case 0:///获取用户信息
                    dismiss();
                    break;
                default:
                    break;
            }
        });
    }




}
