/*
 * Bottom-sheet dialog that passes a meeting invitation on by SMS, by any text/plain sharing app
 * through a chooser, by WeChat, by the clipboard, or as a calendar event. A caller sets the
 * meeting with setMeeting before showing it, since every share path reads it. A tap on any button
 * runs its action in onClick and then dismisses the dialog. SMS, email and calendar all use the
 * message text from buildMessage. A calendar write first checks read and write calendar
 * permissions; when either is missing, the dialog hands off to a caller-supplied listener instead
 * of requesting them itself.
 */
package com.obmerel.app.view.dialog;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.room.model.meeting.Meeting;
import com.android.room.util.Prefs;
import com.obmerel.app.App;
import com.obmerel.app.R;
import com.obmerel.app.databinding.ItemDialogShareBinding;
import com.obmerel.app.util.CalendarReminderUtils;
import com.obmerel.app.util.ToastUtil;
import com.obmerel.app.util.timer.DateFormatUtil;
import com.obmerel.app.wxapi.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

public class DialogShare extends DialogBuilder {

    /**
     * The meeting whose invite link, conference number, name, times and optional phone dial-in
     * fill every message; it is null until setMeeting, and each share method dereferences it.
     */
    private Meeting meeting;

    /**
     * Called when a calendar write finds permissions missing; if it was never set, that tap ends
     * with no event and no prompt.
     */
    private OnRequestPermissionListener permissionListener;

    public DialogShare(AppCompatActivity context) {
        super(context, R.style.Bottom_Sheet_Dialog);
        init();
    }

    private void init() {
        // The layout is bound through data binding so that one click handler serves every button;
        // if bind returns null, this class leaves rootView unset.
        ItemDialogShareBinding binding = DataBindingUtil.bind(mInflater.inflate(R.layout.item_dialog_share, null, false));
        if (binding != null) {
            rootView = binding.getRoot();
            binding.setOnClickListener(this::onClick);
        }
    }

    public DialogShare setMeeting(Meeting meeting) {
        this.meeting = meeting;
        return this;
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                shareSms();
                break;
            case R.id.tv_email:
                shareEmail();
                break;
            case R.id.tv_calendar:
                onShareCalendar();
                break;
            case R.id.tv_wechat:
                shareWeChat();
                break;
            case R.id.tv_copy:
                copyMessage();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
        // Runs after every branch, so each action, including a WeChat check that fails, also
        // closes the sheet.
        dismiss();
    }

    /**
     * 拷贝
     */
    private void copyMessage() {
        // When the clipboard service is unavailable, nothing is copied and no toast appears.
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            StringBuilder message = new StringBuilder();
            // The clipboard text holds only the join link and, when present, a dial-in section
            // after a blank line; unlike buildMessage it leaves out inviter, subject, number and
            // time.
            message.append("点击链接直接加入会议:").append(meeting.getInvite_url());

            if (!TextUtils.isEmpty(meeting.getData_videoPhone())) {
                message.append("\n").append("\n").append("通过电话入会:").append("\n").append(meeting.getData_videoPhone());
            }
            cmb.setPrimaryClip(ClipData.newPlainText("meeting", message));
            ToastUtil.showToastTopSuccess(App.getCtx(), "邀请链接已复制到剪切板");
        }
    }

    /**
     * 微信分享
     */
    private void shareWeChat() {
        // Title and body are built before the WeChat check; the body is the conference number line
        // followed by the share-time line from DateFormatUtil.
        String url = meeting.getInvite_url();
        String title = String.format("会议邀请:%s预定的会议", Prefs.getInstance(mActivity).getUsername());
        String text = String.format("%s\n%s", String.format("会议号:%s", meeting.getData_confNumber()), DateFormatUtil.getMeetingShareTime(meeting));
        // If WeChat is not available, a toast asks the user to check its installation and nothing
        // is sent.
        boolean weChatAlive = ShareManager.isWeChatAlive(mActivity);
        if (!weChatAlive) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.check_wechat_is_install));
            return;
        }
        // 0: share to a WeChat chat session
        ShareManager.getInstance(mActivity).shareUrl(SendMessageToWX.Req.WXSceneSession, url, title, text, R.drawable.ic_share_image);
    }

    /**
     * 短信分享
     */
    private void shareSms() {
        // An smsto: URI with no number opens the messaging app with an empty recipient, and the
        // message goes in the sms_body extra.
        Intent inSms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        inSms.putExtra("sms_body", buildMessage());
        inSms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mActivity.startActivity(inSms);
        } catch (ActivityNotFoundException e) {
            // No messaging app, as on many tablets.
            ToastUtil.showToast(mActivity, "请检查是否已安装短信应用");
        }
    }

    /**
     * 邮箱分享
     */
    private void shareEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, buildMessage());
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser lists every app that accepts a text/plain ACTION_SEND, not only mail
        // clients; the text is the same as the SMS body.
        mActivity.startActivity(Intent.createChooser(intent, "选择邮件终端"));
    }

    /**
     * Builds the full invitation: inviter line, subject, number, time, a blank line, the join
     * link, and then the dial-in section only when the phone field is non-empty. With no phone,
     * for example, the text ends at the link.
     */
    private String buildMessage() {
        String user = Prefs.getInstance(mActivity).getUsername();
        StringBuilder message = new StringBuilder();
        message.append(String.format("%s邀请您参加会议", user)).append("\n")
                .append(String.format("会议主题:%s", meeting.getData_confName())).append("\n")
                .append(String.format("会议号:%s", meeting.getData_confNumber())).append("\n")
                .append(String.format("会议时间:%s", DateFormatUtil.getMeetingShareTime(meeting))).append("\n")
                .append("\n")
                .append("点击链接直接加入会议:").append(meeting.getInvite_url());

        if (!TextUtils.isEmpty(meeting.getData_videoPhone())) {
            message.append("\n").append("\n").append("通过电话入会:").append("\n").append(meeting.getData_videoPhone());
        }
        return message.toString();
    }


    /**
     * Checks permissions itself, so callers may call it directly. With both calendar permissions
     * it adds an event titled with the current username, holding buildMessage's text and starting
     * at the meeting's start time, and it shows a success or failure toast from the returned flag.
     * Without them it notifies the listener.
     */
    public void shareCalendar() {
        if (hasCalendarPermission()) {
            String title = String.format("会议邀请:%s预定的会议", Prefs.getInstance(mActivity).getUsername());
            String text = buildMessage();
            long startTime = DateFormatUtil.getMeetingStartTime(meeting);
            boolean added = CalendarReminderUtils.addCalendarEvent(mActivity, title, text, startTime, 0);
            if (added) {
                ToastUtil.showToastTopSuccess(mActivity, "日历提醒添加成功");
            } else {
                ToastUtil.showToastTopError(mActivity, "日历提醒添加失败");
            }
        } else {
            if (permissionListener != null) {
                permissionListener.onPermission();
            }
        }
    }

    /**
     * Repeats the check that shareCalendar also makes, so the listener is reached the same way
     * from either entry point.
     */
    private void onShareCalendar() {
        if (hasCalendarPermission()) {
            shareCalendar();
        } else {
            if (permissionListener != null) {
                permissionListener.onPermission();
            }
        }
    }

    private boolean hasCalendarPermission() {
        // 需要请求的权限的集合
        String[] permissions = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
        };
        // 版本判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions exist from Android 6.0 (M); below that they are granted at
            // install, so the else branch returns true.
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                // 检测是否有权限
                if (ActivityCompat.checkSelfPermission(mActivity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限则添加到列表
                    permissionList.add(permission);
                }
            }
            // True only when neither permission is missing; the list of missing names is only
            // counted, never returned.
            return permissionList.size() <= 0;
        } else {
            return true;
        }
    }


    /**
     * Returns this so the call can be chained with setMeeting.
     */
    public DialogShare setOnPermissionListener(OnRequestPermissionListener listener) {
        this.permissionListener = listener;
        return this;
    }

    public interface OnRequestPermissionListener {
        void onPermission();
    }
}
