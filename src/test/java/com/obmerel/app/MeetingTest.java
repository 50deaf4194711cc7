/*
 * Exercises meeting management under Robolectric: the main screen's update prompt, profile and
 * list, creating a meeting with field checks, the detail page with its owner menu and dial-in,
 * editing, cancelling, and the time, duration and status rules in DateFormatUtil and
 * MeetingStatus. Meetings are made directly on BackendServer through api. The app is then driven
 * by view id, by drags on the number wheels and by pull to refresh. Times come from at, which
 * rounds the test's start down to the minute, so expected rows and picker items are built with f
 * from the same Calendars the meetings used. Server replies are read back to check what the app
 * sent.
 */
package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.room.model.meeting.Meeting;
import com.android.room.util.Prefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmerel.app.util.MeetingStatus;
import com.obmerel.app.util.timer.DateFormatUtil;
import com.obmerel.app.view.picker.StringScrollPicker;
import com.obmerel.app.view.ui.meeting.MeetingDetailActivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.imageio.ImageIO;

/** J9-J13: meeting list, create, detail, edit, cancel; then the time, duration and status rules. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {
    private final AppDriver driver = new AppDriver();
    /**
     * Fixed once per test so every at() call rounds from the same instant.
     */
    private final long now = System.currentTimeMillis();

    /** A new user's login token; with login, saved as the app's login. */
    private static String user(String name, boolean login) {
        AppDriver.server();
        // An eight-digit random tail after 136 gives an eleven-digit phone.
        String phone = "136" + (10000000 + new Random().nextInt(90000000));
        String token = BackendServer.addUser(phone, "password1", name);
        if (login) {
            Prefs.getInstance(AppDriver.app()).putToken(token);
            Prefs.getInstance(AppDriver.app()).putUserPhone(phone);
        }
        return token;
    }

    private static JsonObject api(String path, String token, Object... pairs) throws Exception {
        JsonObject p = new JsonObject();
        // Every request carries login_token (empty for info), then the pairs, with every value
        // sent as a string.
        p.addProperty("login_token", token);
        for (int i = 0; i < pairs.length; i += 2) {
            p.addProperty((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return new Gson().fromJson(BackendServer.call(path, p.toString()), JsonObject.class);
    }

    /** A meeting made on the server behind the app's back; its id. */
    private static String meeting(String token, String name, Calendar start, int minutes) throws Exception {
        // Returns data_confId, the id that get-meeting-info and add-user-to-meeting take, not the
        // join number.
        return api("create-meeting", token, "meeting_name", name, "meeting_start_time", f(start, "yyyy-MM-dd HH:mm:ss"),
                "meeting_duration", minutes, "meeting_parties", 10).getAsJsonObject("data").get("data_confId").getAsString();
    }

    private static JsonObject info(String id) throws Exception {
        return api("get-meeting-info", "", "meeting_id", id);
    }

    /** The test's start moved by minutes, to the whole minute. */
    private Calendar at(int minutes) {
        Calendar c = Calendar.getInstance();
        // Integer division drops seconds and milliseconds: a start at 10:07:42 with minutes 90
        // gives 11:37:00; 60000L makes the product a long.
        c.setTimeInMillis(now / 60000 * 60000 + minutes * 60000L);
        return c;
    }

    private static String f(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** A list row: day, month ("今天" for today), title, time range, status. */
    private String row(String title, Calendar start, Calendar end, String status) {
        // Only the calendar day is compared, so today's row shows 今天 and any other day shows its
        // month, such as 3月.
        String month = f(start, "yyyyMMdd").equals(f(at(0), "yyyyMMdd")) ? "今天" : f(start, "M月");
        // Assumes the row's views appear in driver.texts() in this order, one per line.
        return f(start, "dd\n") + month + "\n" + title + "\n" + f(start, "HH:mm-") + f(end, "HH:mm\n") + status;
    }

    private Activity start() {
        driver.launch();
        return driver.settle();
    }

    private Activity openRow(int i) {
        ((RecyclerView) driver.view(R.id.recyclerView)).getChildAt(i).performClick();
        return driver.settle();
    }

    /** Opens the time picker from a row, turns its wheels to the time and confirms. */
    private void pick(int row, Calendar c) {
        driver.click(row);
        // Turns the month, day, hour and minute wheels in that order, each to the two-digit value
        // f gives for c.
        int[] wheels = {R.id.scrollPicker_month, R.id.scrollPicker_day, R.id.scrollPicker_hour, R.id.scrollPicker_minute};
        for (int i = 0; i < 4; i++) {
            turn(wheels[i], f(c, new String[]{"MM", "dd", "HH", "mm"}[i]));
        }
        driver.click(R.id.confirm_layout);
    }

    /** Drags a number wheel by whole rows to the item. */
    private void turn(int id, String item) {
        StringScrollPicker wheel = (StringScrollPicker) driver.view(id);
        // Treats a row as a fifth of the wheel's height and drags down by (selected − wanted)
        // rows: going from 14 to 11 on a 500 px wheel drags 300 px.
        drag(wheel, (Integer.parseInt(wheel.getSelectedItem().toString()) - Integer.parseInt(item)) * wheel.getHeight() / 5);
        assertEquals(item, wheel.getSelectedItem().toString());
    }

    /** Drags a view by dy in steps and lets go after a pause, as a finger would. */
    private void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 50 ms apart spread dy evenly.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 10, 10 + dy * i / 10, 0));
        }
        // Releasing a full second after the last move, at the same spot, leaves almost no
        // velocity, so the wheel stops where the finger let go.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
        driver.settle(500);
    }

    private void shows(String... texts) {
        for (String t : texts) {
            // The message includes all screen texts, so a failure shows what was shown.
            assertTrue(t + " in " + driver.texts(), driver.texts().contains(t));
        }
    }

    /** Clicks and expects exactly one toast, with the text. */
    private void toastOnce(int id, String text) {
        int shown = ShadowToast.shownToastCount();
        driver.click(id);
        assertEquals(text, AppDriver.toast());
        // The count check catches a doubled toast with the same text, which the text check alone
        // would miss.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    /** Uploads a small PNG as a Qiniu form upload and makes it the user's portrait. */
    private static void portrait(String token) throws Exception {
        // The key ties the portrait to the token; the multipart body sends key, upload token and
        // file parts, separated by the boundary xx.
        String key = "portrait/" + token + ".png";
        String part = "\r\n--xx\r\nContent-Disposition: form-data; name=";
        // Posts to the local server on the port AppDriver.server() returns.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.server() + "/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        try (OutputStream out = c.getOutputStream()) {
            out.write((part + "\"key\"\r\n\r\n" + key + part + "\"token\"\r\n\r\n" + api("get-qiniu-token", token, "key", key)
                    .get("data").getAsString() + part + "\"file\"; filename=\"a.png\"\r\n\r\n").getBytes("UTF-8"));
            // An 8×8 black PNG is enough for the header to decode a bitmap.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            out.write("\r\n--xx--\r\n".getBytes("UTF-8"));
        }
        assertEquals(200, c.getResponseCode());
        // Runs only after the upload answered 200.
        api("update-portrait", token, "portrait_url", key);
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void j9MainShowsUpdatePromptUserEmptyStateAndRefreshedList() throws Exception {
        String token = user("张三", true);
        portrait(token);
        // Raised only for the launch so the version check offers an update, then put back so later
        // tests see 1.0.0.
        BackendServer.latestVersion = "1.0.1";
        start();
        BackendServer.latestVersion = "1.0.0";
        shows("有新版本更新，是否去更新？");
        driver.click(android.R.id.button1);
        // Accepting sends a download page outside the app, recorded in driver.external, and
        // dismisses the dialog.
        assertTrue(driver.external.get(0).getDataString().endsWith("/page/download"));
        assertNull(AppDriver.dialog());
        assertTrue(driver.texts().startsWith("张三\n"));
        assertTrue(((ImageView) driver.view(R.id.header)).getDrawable() instanceof BitmapDrawable);
        shows("暂无会议");

        meeting(token, "晨会", at(-30), 90);
        meeting(token, "周会", at(24 * 60), 60);
        // Meetings made after launch appear only after a 600 px pull to refresh.
        drag(driver.view(R.id.refresh_layout), 600);
        String texts = driver.texts();
        int started = texts.indexOf(row("晨会", at(-30), at(60), "已开始"));
        // The started meeting (−30 to +60 minutes) must be listed before tomorrow's, and the empty
        // text must be gone.
        assertTrue(texts, started >= 0 && started < texts.indexOf(row("周会", at(24 * 60), at(25 * 60), "未开始")));
        assertFalse(texts.contains("暂无会议"));
    }

    @Test
    public void olderVersionOffersNoUpdate() throws Exception {
        user("周八", true);
        BackendServer.latestVersion = "0.9.10";
        start();
        BackendServer.latestVersion = "1.0.0";
        shows("暂无会议");
        assertNull(AppDriver.dialog());
    }

    @Test
    public void j10CreateChecksEachFieldThenListShowsMeeting() throws Exception {
        String token = user("李四", true);
        start();
        driver.click(R.id.tv_meeting_create);
        // Each send has one more field filled and must toast only the next missing field's
        // message.
        toastOnce(R.id.right_container, "请输入会议主题");
        driver.type(R.id.et_title, "评审会");
        toastOnce(R.id.right_container, "请选择会议开始时间");
        pick(R.id.layout_start_time, at(90));
        toastOnce(R.id.right_container, "请选择会议结束时间");
        // A start at +90 and an end at +135 give the 45-minute duration checked below.
        pick(R.id.layout_end_time, at(135));
        ((CompoundButton) driver.view(R.id.btn_switch_pwd)).setChecked(true);
        toastOnce(R.id.right_container, "请输入密码");
        driver.type(R.id.et_password, "2468");
        driver.click(R.id.layout_quantity);
        // The party wheel goes to 12, then confirm closes it.
        turn(R.id.scrollPicker, "12");
        driver.click(R.id.confirm_layout);
        ((CompoundButton) driver.view(R.id.btn_switch_volume)).setChecked(false);
        shows(f(at(90), "yyyy-MM-dd\nHH:mm") + "\n结束时间\n" + f(at(135), "yyyy-MM-dd\nHH:mm"), "12人");
        driver.click(R.id.right_container);

        shows(row("评审会", at(90), at(135), "未开始"));
        JsonObject m = api("get-meeting-list", token).getAsJsonArray("data").get(0).getAsJsonObject();
        // the server answers the start 8 hours early, and the app adds them back
        assertEquals(f(at(90 - 8 * 60), "yyyy-MM-dd HH:mm:ss"), m.get("data_startTime").getAsString());
        // Expects a duration of 45, 12 parties, password 2468 and voice_status 2, the value saved
        // with the voice switch off.
        assertEquals("45 12 2468 2", m.get("data_duration") + " " + m.get("data_confParties") + " "
                + m.get("data_confPassword").getAsString() + " " + m.get("voice_status"));
    }

    @Test
    public void j11DetailShowsMeetingOwnerMenuAndDialIn() throws Exception {
        String token = user("王五", true);
        meeting(token, "晨会", at(-30), 90);
        String id = meeting(token, "周会", at(24 * 60), 60);
        start();
        // Row 0 is the meeting that started 30 minutes ago, row 1 the one tomorrow.
        assertTrue(openRow(0) instanceof MeetingDetailActivity);
        shows("已开始");
        driver.top().onBackPressed();
        driver.settle();

        Activity detail = openRow(1);
        // The detail shows start and end dates and times, 60 minutes, 10 parties, the status, the
        // dial-in number and this meeting's join number from the server.
        shows("周会", f(at(24 * 60), "yyyy年MM月dd日"), f(at(24 * 60), "HH:mm"), f(at(25 * 60), "yyyy年MM月dd日"),
                f(at(25 * 60), "HH:mm"), "60分钟", "10人", "未开始", "4000000000",
                info(id).getAsJsonObject("data").get("data_confNumber").getAsString());
        assertEquals(View.VISIBLE, driver.view(R.id.more).getVisibility());
        driver.click(R.id.more);
        shows("编辑会议\n取消会议\n取消");
        // Cancel closes the owner menu without any dialog.
        driver.click(R.id.tv_cancel);
        assertNull(AppDriver.dialog());

        driver.click(R.id.layout_phone);
        // The permission is granted on the shadow app and its result delivered by hand with the
        // last request code, after which the activity places an ACTION_CALL.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        driver.settle();
        Intent call = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void j12EditClosesUnchangedAndSavesAMoveThatKeepsTheDuration() throws Exception {
        String id = meeting(user("赵六", true), "周会", at(26 * 60), 60);
        start();
        openRow(0);
        driver.click(R.id.more);
        Activity edit = driver.click(R.id.tv_meeting_edit);
        shows("周会\n开始时间\n" + f(at(26 * 60), "yyyy-MM-dd\nHH:mm") + "\n结束时间\n" + f(at(27 * 60), "yyyy-MM-dd\nHH:mm"),
                "10人");
        driver.click(R.id.right_container);
        // Saving with nothing changed finishes the edit page with RESULT_CANCELED.
        assertTrue(edit.isDestroyed());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());

        driver.click(R.id.more);
        driver.click(R.id.tv_meeting_edit);
        driver.click(R.id.layout_start_time);
        // the picker opens at the meeting's start
        assertEquals(f(at(26 * 60), "dd HH"), ((StringScrollPicker) driver.view(R.id.scrollPicker_day)).getSelectedItem()
                + " " + ((StringScrollPicker) driver.view(R.id.scrollPicker_hour)).getSelectedItem());
        driver.click(R.id.cancel_layout);
        // The end moves to +28 h before the start moves to +27 h, so the start is never at or past
        // the end while picking, and the duration stays 60.
        pick(R.id.layout_end_time, at(28 * 60));
        pick(R.id.layout_start_time, at(27 * 60));
        driver.click(R.id.right_container);

        assertTrue(driver.top() instanceof MeetingDetailActivity);
        shows(f(at(27 * 60), "HH:mm"), f(at(28 * 60), "HH:mm"));
        JsonObject m = info(id).getAsJsonObject("data");
        // The server holds the start 8 hours earlier, so +27 h reads as +19 h, with the duration
        // still 60.
        assertEquals(f(at(19 * 60), "yyyy-MM-dd HH:mm:ss 60"), m.get("data_startTime").getAsString() + " " + m.get("data_duration"));
    }

    @Test
    public void pickerOpensAtAMidnightHourStart() throws Exception {
        Calendar midnight = at(2 * 24 * 60);
        // Two days ahead at 00:30, so the hour wheel must open on 00.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 30);
        meeting(user("钱九", true), "夜会", midnight, 60);
        start();
        openRow(0);
        driver.click(R.id.more);
        driver.click(R.id.tv_meeting_edit);
        driver.click(R.id.layout_start_time);
        assertEquals("00", ((StringScrollPicker) driver.view(R.id.scrollPicker_hour)).getSelectedItem().toString());
    }

    @Test
    public void j13CancelRemovesTheMeetingFromTheList() throws Exception {
        String token = user("孙七", true);
        String id = meeting(token, "晨会", at(60), 30);
        meeting(token, "周会", at(24 * 60), 60);
        start();
        openRow(0);
        driver.click(R.id.more);
        driver.click(R.id.tv_meeting_cancel);
        // Cancelling from the owner menu closes the detail and drops the meeting from the list.
        assertFalse(driver.top() instanceof MeetingDetailActivity);
        assertFalse(driver.texts().contains("晨会"));
        shows("周会");
        // After cancelling, get-meeting-info answers 106 for the id, where the uncancelled meeting
        // in the next test answers 101.
        assertEquals(106, info(id).get("code").getAsInt());
    }

    // ---------------------------------------------------------------- the rules

    @Test
    public void nonOwnerHasNoMenuAndCannotCancel() throws Exception {
        String id = meeting(user("周八", false), "周会", at(60), 60);
        api("add-user-to-meeting", user("吴九", true), "meeting_id", id);
        start();
        openRow(0);
        // A member who is not the owner has the menu hidden; clicking it and cancel anyway only
        // toasts, and the meeting stays.
        assertEquals(View.GONE, driver.view(R.id.more).getVisibility());
        driver.click(R.id.more);
        toastOnce(R.id.tv_meeting_cancel, "无法取消会议哦～");
        assertEquals(101, info(id).get("code").getAsInt());
    }

    @Test
    public void timeChecksAndTwentyHourLimit() throws Exception {
        user("郑十", true);
        start();
        driver.click(R.id.tv_meeting_create);
        driver.type(R.id.et_title, "长会");
        pick(R.id.layout_start_time, at(60));
        driver.click(R.id.layout_end_time);
        // Confirming the end picker without turning it gives the end-before-start toast.
        toastOnce(R.id.confirm_layout, "结束时间不能早于开始时间");
        // Twenty hours and one minute is refused when picked; exactly twenty hours is accepted.
        pick(R.id.layout_end_time, at(60 + 20 * 60 + 1));
        assertEquals("会议时长不得大于20小时", AppDriver.toast());
        pick(R.id.layout_end_time, at(60 + 20 * 60));
        shows(f(at(60 + 20 * 60), "HH:mm"));
        // Moving the start onto the end is refused.
        pick(R.id.layout_start_time, at(60 + 20 * 60));
        assertEquals("开始时间不能晚于结束时间", AppDriver.toast());
        // a start moved earlier is checked against the limit only when the form is sent
        pick(R.id.layout_start_time, at(59));
        toastOnce(R.id.right_container, "会议时长不得大于20小时");

        Date start = at(0).getTime();
        // 72,000,000 ms is exactly 20 hours: that is allowed, one millisecond more is not.
        assertFalse(DateFormatUtil.isOutOfDuration(start, new Date(start.getTime() + 72000000L)));
        assertTrue(DateFormatUtil.isOutOfDuration(start, new Date(start.getTime() + 72000001L)));
        // One millisecond short of 90 minutes gives 89, so getDuration rounds down to whole
        // minutes.
        assertEquals(89, DateFormatUtil.getDuration(start, new Date(start.getTime() + 90 * 60000L - 1)));
    }

    @Test
    public void statusByTimeAndServerTimeRoundTrip() {
        // Status compares now with start and end; an end equal to now already counts as ended.
        assertEquals("未开始", MeetingStatus.getStatus(now + 60000, now + 120000));
        assertEquals("已开始", MeetingStatus.getStatus(now - 60000, now + 60000));
        assertEquals("已结束", MeetingStatus.getStatus(now - 120000, now));

        // Gson accepts the unquoted names and single quotes, and getMeetingStartTime adds 8 hours:
        // 15:30 reads as 23:30, and the 90-minute share range ends at 01:00 the next day.
        Meeting m = new Gson().fromJson("{data_startTime:'2026-03-01 15:30:00',data_duration:90}", Meeting.class);
        long start = DateFormatUtil.getMeetingStartTime(m);
        assertEquals("2026年03月01日 23:30 3月", DateFormatUtil.getMeetingDateFormat(start) + " "
                + DateFormatUtil.getMeetingTimeFormat(start) + " " + DateFormatUtil.getMeetingDateToday(start));
        assertEquals("2026-03-01 23:30-2026-03-02 01:00", DateFormatUtil.getMeetingShareTime(m));
        // A time on the current day formats as 今天 rather than a month.
        assertEquals("今天", DateFormatUtil.getMeetingDateToday(now));
    }
}
