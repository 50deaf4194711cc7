/*
 * Hooks the activity lifecycle to adjust the meeting page, meaning an activity whose class name is
 * exactly that of ConfActivityNormal. When that page is created and is not finishing or destroyed,
 * it replaces the single static floatButton with a hidden one for that page and queues removal of
 * the live-stream panel. Each resume of the page turns off live layout mode and stops live. The
 * static showFloat can then be called from elsewhere to show the button and open QuestionActivity
 * with a URL on click. Destroying the page that owns the button tears the button down.
 */
package com.obmerel.app.util.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obmerel.app.R;
import com.obmerel.app.util.LogUtil;
import com.obmerel.app.view.ui.question.QuestionActivity;
import com.obmerel.app.view.view.FloatButton;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

public class MeetingPageLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Tag shared by every log line in this callback.
     */
    private final String TAG = "ActivityLifecycle";

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.e(TAG, "onActivityStarted : activity " + activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.e(TAG, "onActivityResumed : activity " + activity.getClass().getName());
        if (isMeetingActivityCreated(activity)) {
            // The conference status object can be null, so the live calls are skipped rather than
            // risking a NullPointerException.
            CmmConfStatus cmmConfStatus = ConfMgr.getInstance().getConfStatusObj();
            if (cmmConfStatus != null) {
                cmmConfStatus.setLiveLayoutMode(false);
                cmmConfStatus.stopLive();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.e(TAG, "onActivityPaused : activity " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.e(TAG, "onActivitySaveInstanceState : activity " + activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.e(TAG, "onActivityCreated : activity " + activity.getClass().getName());
        if (isMeetingActivityCreated(activity)) {
            initFloat(activity);
            hideLiveStream(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.e(TAG, "onActivityDestroyed : activity " + activity.getClass().getName());
        // The plain class check is used here because the activity is already being destroyed, so
        // isMeetingActivityCreated would return false. A newer meeting page's button stays.
        if (isMeetingActivity(activity) && floatButton != null && floatButton.getAttachedActivity() == activity) {
            dismissFloat();
        }
    }

    //region    活动页面浮窗处理

    //region    -- 参数 --

    private static FloatButton floatButton;

    //endregion

    /**
     * 初始化浮窗
     *
     * @param activity activity
     */
    private void initFloat(Activity activity) {
        try {
            // Destroys any earlier button first, so at most one button exists and it always
            // belongs to the newest meeting page.
            dismissFloat();

            floatButton = new FloatButton(activity);
            // Starts hidden; only showFloat makes it visible.
            floatButton.setVisibility(View.GONE);
        } catch (Exception e) {
            // If the constructor throws, floatButton stays null because dismissFloat already
            // cleared it, so later showFloat calls simply return.
            e.printStackTrace();
        }
    }

    /**
     * 显示浮窗，点击有回调
     *
     * @param url 页面链接
     */
    public static void showFloat(String url) {
        // No button exists before a meeting page is created or after it is dismissed, so showFloat
        // does nothing then.
        if (floatButton == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The button's attached activity is used both to reach the UI thread and as the context
        // for starting QuestionActivity.
        Activity activity = floatButton.getAttachedActivity();
        if (activity == null) {
            return; //没有关联的 activity
        }
        if (isMeetingActivityCreated(activity)) {
            // Posting to the UI thread lets callers invoke showFloat from any thread, since view
            // changes must run on the main thread.
            activity.runOnUiThread(() -> {
                floatButton.setVisibility(View.VISIBLE);
                // Each call replaces the click listener, so the latest URL wins: showFloat("a")
                // then showFloat("b") makes a click open "b".
                floatButton.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, QuestionActivity.class);
                    intent.putExtra(QuestionActivity.URL, url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                });
            });
        }
    }

    /**
     * 隐藏浮窗
     */
    private void dismissFloat() {
        try {
            if (floatButton != null) {
                // onDestroy runs before the field is cleared; clearing it makes later showFloat
                // and dismissFloat calls no-ops.
                floatButton.onDestroy();
                floatButton = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region    隐藏视频流

    /**
     * 隐藏视频流
     *
     * @param activity activity
     */
    private void hideLiveStream(Activity activity) {
        // Guards the cast below; instanceof also accepts subclasses, which the name check in
        // isMeetingActivity does not.
        if (!(activity instanceof ConfActivityNormal)) return;

        ConfActivityNormal confActivity = (ConfActivityNormal) activity;
        FrameLayout decorView = (FrameLayout) confActivity.getWindow().getDecorView();
        decorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() { //保证找不到要找的控件时，可以监听布局变化监听器，等待布局完成
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on the first layout change, so the panel lookup and
                // removal run only once per page.
                decorView.removeOnLayoutChangeListener(this);
                //region    移除视频流
                ViewGroup confView = confActivity.findViewById(R.id.confView);
                if (confView == null) return;
                View liveStreamView = confView.findViewById(R.id.panelLiveStream);
                if (liveStreamView == null) return;
                liveStreamView.setEnabled(false);
                // The parent check avoids a NullPointerException if the panel has already been
                // detached.
                if (liveStreamView.getParent() != null) {
                    ((ViewGroup) liveStreamView.getParent()).removeView(liveStreamView);//移除视频流
                }
                //endregion
            }
        });
    }

    //endregion

    //region    工具

    /**
     * 是否是会议页面
     *
     * @param activity activity
     * @return 是会议页面并被创建
     */
    private static boolean isMeetingActivityCreated(Activity activity) {
        // isDestroyed exists only from API 17; on older versions only isFinishing is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) return false;
        if (activity.isFinishing()) return false;
        return isMeetingActivity(activity);
    }

    /**
     * 是否是会议页面
     *
     * @param activity activity
     * @return 是会议页面
     */
    private static boolean isMeetingActivity(Activity activity) {
        // Compares exact class names, so a subclass of ConfActivityNormal does not count as the
        // meeting page.
        return (activity.getClass().getName().equals(ConfActivityNormal.class.getName()));
    }

    //endregion
}
