/*
 * Stand-in for the meeting SDK's meeting page (com.zipow.videobox.ConfActivityNormal): a plain page
 * built in code that shows the meeting joined, with the views confView and panelLiveStream that the
 * app looks up by the ids R.id.confView and R.id.panelLiveStream.
 */
package com.zipow.videobox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.ConfMgr;

import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

public class ConfActivityNormal extends Activity {
    // The open meeting page, so that leaving the meeting can close it.
    private static ConfActivityNormal current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean host = intent.getBooleanExtra("host", false);
        TextView meetingView = new TextView(this);
        meetingView.setPadding(48, 48, 48, 48);
        meetingView.setText(String.format("会议号：%s\n%s\n音频：%s\n摄像头：%s\n邀请：%s",
                intent.getStringExtra("meeting_number"),
                host ? "主持人" : "参会者：" + intent.getStringExtra("name"),
                intent.getBooleanExtra("connect_audio", true) ? "已连接" : "未连接",
                intent.getBooleanExtra("close_camera", false) ? "已关闭" : "已开启",
                intent.getBooleanExtra("no_invite", false) ? "自动接受" : "需确认"));
        TextView liveStreamPanel = new TextView(this);
        liveStreamPanel.setPadding(48, 24, 48, 24);
        liveStreamPanel.setText("直播中");
        liveStreamPanel.setId(idOf("panelLiveStream"));
        LinearLayout confView = new LinearLayout(this);
        confView.setOrientation(LinearLayout.VERTICAL);
        confView.setId(idOf("confView"));
        confView.addView(meetingView);
        confView.addView(liveStreamPanel);
        setContentView(confView);
        current = this;
        ConfMgr.getInstance().setConfStatusObj(new CmmConfStatus(meetingView, liveStreamPanel));
    }

    /**
     * The SDK's ids live in the app's resources, as an SDK's resources merge into the app's.
     */
    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    /**
     * Going back from the meeting page leaves the meeting.
     */
    @Override
    public void onBackPressed() {
        BizVideoService.getInstance(this).leaveCurrentMeeting(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) {
            current = null;
            ConfMgr.getInstance().setConfStatusObj(null);
        }
    }

    /**
     * Closes the open meeting page, if any.
     */
    public static void close() {
        if (current != null) current.finish();
    }
}
