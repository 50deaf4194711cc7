/*
 * Shows the user's meeting list, name and avatar, and leads to the create, join, detail and
 * profile screens. initView sets the click and pull-to-refresh listeners, shows the loading
 * indicator and sends the meeting-list, version and user-info requests. Their results come back on
 * the view model's message stream observed in initObservable, where each is picked by its request
 * name. Screens started with the shared request code cause another list fetch when they return
 * RESULT_OK. A "meetid" query parameter in the launch intent or a later intent starts a meeting
 * join.
 */
package com.obmerel.app.view.ui.meeting;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.room.Config;
import com.android.room.model.meeting.Meeting;
import com.android.room.model.user.UserLiveData;
import com.android.room.model.user.UserResp;
import com.android.room.model.version.VersionResp;
import com.obmerel.app.R;
import com.obmerel.app.base.BaseActivity;
import com.obmerel.app.databinding.ActivityMainBinding;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.view.adapter.MeetingAdapter;
import com.obmerel.app.view.ui.bind.BindNameActivity;
import com.obmerel.app.view.ui.info.InfoActivity;
import com.obmerel.app.viewModel.meeting.MeetingViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** 主页面 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MeetingViewModel> {

    // 组件
    private MeetingAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    // 常量
    private final int REQUEST_CODE_MEETING = 200;

    @Override
    public void initObservable() {
        // 个人信息
        UserLiveData.get(this).observe(this, resp -> {
            // The user value can be null before user info has loaded, and then the header keeps
            // its current bindings.
            if (resp == null) return;
            binding.setNickName(resp.getName());
            binding.setHeaderImage(resp.getHeadimgurl());
        });

        viewModel.onMessage().observe(this, info -> {
            // Every message closes the loading indicator, including messages whose request name is
            // not handled below.
            dismiss();
            switch (info.getRequestNo()) {

                case "meeting_list":
                    // Ends the pull-to-refresh animation and marks it as failed when the request
                    // failed.
                    refreshLayout.finishRefresh(info.isOk());

                    if (info.isOk()) {
                        List<Meeting> list = viewModel.getMeetingList(info);
                        refresh(list);
                    } else if (info.getCode() == 105) {
                        refresh(new ArrayList<>());
                    }
                    break;

                case "check_version":
                    if (info.isOk()) {
                        parseVersion(viewModel.getVersion(info));
                    }
                    break;
            }
        });

        // 浏览器传递的数据
        parseBrowserData();
    }

    /**
     * Reads "meetid" from the intent's data URI. It runs when the observers are set up and again
     * from onNewIntent, and does nothing when there is no URI or the parameter is empty.
     */
    private void parseBrowserData() {
        Intent intent = getIntent();
        if (intent == null) return;
        Uri uri = intent.getData();
        if (uri == null) return;

        String meetingId = uri.getQueryParameter("meetid");
        if (!TextUtils.isEmpty(meetingId)) {
            // The join is not run inline; it is posted to run 200 ms later on the current thread's
            // looper.
            new Handler().postDelayed(() -> viewModel.meetingJoin(meetingId), 200);
        }
    }

    /** 版本更新 */
    private void parseVersion(VersionResp resp) {
        // With no version string or no store URL there is nothing to compare or open, so no dialog
        // is shown.
        if (resp == null) return;
        if (TextUtils.isEmpty(resp.getVersion())) return;
        if (TextUtils.isEmpty(resp.getStore_url())) return;

        // Compared part by part as numbers, so 1.0.10 is newer than 1.0.9; a missing part is 0.
        String[] appVersion = Config.getAppVersion(this).split("\\.");
        String[] newVersion = resp.getVersion().split("\\.");
        int newer = 0;
        // The loop stops at the first part that differs. For example, app "1.2" against server
        // "1.2.0" compares 1=1, 2=2, then 0 with the missing part taken as 0, so the versions are
        // equal and no prompt is shown. Each dot-separated part must be an integer for parseInt.
        for (int i = 0; newer == 0 && i < Math.max(appVersion.length, newVersion.length); i++) {
            newer = Integer.compare(i < newVersion.length ? Integer.parseInt(newVersion[i]) : 0,
                    i < appVersion.length ? Integer.parseInt(appVersion[i]) : 0);
        }

        // 新版本版本号大于当前版本则提示更新
        if (newer <= 0) return;

        // setCancelable(false) means back presses and outside touches do not close the dialog;
        // only its two buttons do.
        new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog)
                .setPositiveButton("去更新", (dialog, which) -> {
                    // 跳转到浏览器下载
                    dialog.dismiss();
                    // If starting the viewer fails, for example because no app handles the URL,
                    // the error is only logged.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resp.getStore_url()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setMessage("有新版本更新，是否去更新？")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void initView() {
        // 设置过度动画
        overridePendingTransition(0, 0);

        // Kept in a field so the message observer can end the refresh animation.
        refreshLayout = binding.refreshLayout;

        binding.setOnClickListener(this::onClick);
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        // 获取会议数据
        showLoading();
        // The loading indicator shown here is closed by the first message the observer receives.
        refresh();

        viewModel.getVersion();
        UserLiveData.get(this).getUserInfo();
    }

    private void refresh() {
        viewModel.getMeetingList();
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.header:
                startInfoHeader();
                break;
            case R.id.tv_meeting_create:
                meetingCreate();
                break;
            case R.id.tv_meeting_join:
                meetingJoin();
                break;
            case R.id.tv_nick_name:
                Intent intent = new Intent(this, BindNameActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 个人信息
     */
    private void startInfoHeader() {

        Intent intent = new Intent(this, InfoActivity.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptions
                    .makeSceneTransitionAnimation(this, binding.header, "shareView")
                    .toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * 会议列表刷新
     */
    private void refresh(List<Meeting> list) {
        // The adapter is built only for the first result, and the click listener, layout manager
        // and content observer are set up then. Later results only replace its data.
        if (adapter == null) {
            adapter = new MeetingAdapter(this, list);
            adapter.setOnItemClickListener((pos, info) -> {
                Intent intent = new Intent(this, MeetingDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(MeetingDetailActivity.MEETING_DETAIL, info);
                // The meeting is put in a Bundle, and that bundle is stored under the same key as
                // the extra. The detail screen has to read the bundle first and then the meeting
                // inside it.
                intent.putExtra(MeetingDetailActivity.MEETING_DETAIL, bundle);
                startActivityForResult(intent, REQUEST_CODE_MEETING);
            });

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            // Shows child 1 of the switcher when the adapter reports zero items and child 0
            // otherwise.
            adapter.setContentObserver(count -> binding.viewSwitcher.setDisplayedChild(count == 0 ? 1 : 0));

            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged(list, true);
        }

    }

    /** 创建会议 */
    private void meetingCreate() {
        // Nothing happens while user info has not loaded. A user without create permission gets a
        // toast instead of the form.
        UserResp userResp = UserLiveData.get(this).getValue();
        if (userResp == null) return;
        if (!userResp.hasMeetingCreatePermission()) {
            ToastUtil.showToastTopError(this, "您还未开通相关权限");
            return;
        }

        Intent intent = new Intent(this, MeetingCreateActivity.class);
        startActivityForResult(intent, REQUEST_CODE_MEETING);
    }

    /** 加入会议 */
    private void meetingJoin() {
        Intent intent = new Intent(this, MeetingJoinActivity.class);
        startActivityForResult(intent, REQUEST_CODE_MEETING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from one of the shared-code screens fetches the list again.
        if (resultCode != RESULT_OK) return;
        if (requestCode != REQUEST_CODE_MEETING) return;

        refresh();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////// KeyCode
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and does not finish the activity.
            moveToBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                moveToBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        moveToBack();
    }

    private void moveToBack() {
        // When this activity is not the task root, back is still consumed but nothing happens.
        if (isTaskRoot()) {
            moveTaskToBack(true);
        }
    }

    // 页面已打开时收到新的 Intent 会调用这个方法

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets parseBrowserData, which reads getIntent(), see the new
        // link and not the first launch intent.
        setIntent(intent);

        // 浏览器传递的数据
        parseBrowserData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

}
