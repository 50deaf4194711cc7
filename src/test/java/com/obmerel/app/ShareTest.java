/*
 * Checks each way of sharing a meeting from its detail screen by reading what Android actually
 * received: outgoing intents, the clipboard, toasts and rows written to an in-memory calendar
 * provider. openShare registers that provider, creates a user and a meeting for tomorrow 10:00 on
 * the test backend, saves the login, launches and opens the share dialog, storing the meeting
 * number, invite link and start time in fields for the assertions. The dialog is reopened before
 * each further choice. CalendarProvider keeps rows per uri path and supports only inserts and
 * simple equality queries, enough for the app's writes and the test's reads.
 */
package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import androidx.recyclerview.widget.RecyclerView;

import com.android.room.util.Prefs;
import com.obmerel.app.view.ui.meeting.MeetingDetailActivity;
import com.obmerel.app.wxapi.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J17: sharing a meeting from its detail; each result read from what Android received. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Makes each created user's phone different within a run.
     */
    private static int count;
    private final AppDriver driver = new AppDriver();
    private String number;
    private String link;
    private long start;

    @Test
    public void eachChoiceHandsOnTheMeeting() throws Exception {
        openShare();
        // Worked example: a start at 10:00 gives "<date> 10:00-11:00", the hour added matching the
        // 60-minute duration sent to the server.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(start) + "-"
                + new SimpleDateFormat("HH:mm").format(start + 3600_000L);

        // SMS goes out as SENDTO with an empty "smsto:" recipient and the full invitation in
        // sms_body.
        driver.click(R.id.tv_sms);
        Intent sms = lastSent();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("王五邀请您参加会议\n会议主题:周会\n会议号:" + number + "\n会议时间:" + time
                + "\n\n点击链接直接加入会议:" + link + "\n\n通过电话入会:\n4000000000", sms.getStringExtra("sms_body"));

        // The share dialog is opened again before each choice.
        driver.click(R.id.share);
        driver.click(R.id.tv_email);
        Intent chooser = lastSent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The e-mail intent is wrapped in a chooser; its plain text must equal the SMS body.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", mail.getType());
        assertEquals(sms.getStringExtra("sms_body"), mail.getStringExtra(Intent.EXTRA_TEXT));

        driver.click(R.id.share);
        driver.click(R.id.tv_calendar);
        // Granting both calendar permissions lets the event be written to the provider registered
        // in openShare.
        answerPermission(true);
        assertEquals("日历提醒添加成功", AppDriver.toast());
        ContentValues event = rows(Events.CONTENT_URI).get(0);
        assertEquals("会议邀请:王五预定的会议", event.getAsString(Events.TITLE));
        assertEquals(start, (long) event.getAsLong(Events.DTSTART));
        assertTrue(event.getAsString(Events.DESCRIPTION).contains("会议号:" + number));
        ContentValues reminder = rows(Reminders.CONTENT_URI).get(0);
        // The reminder must point at the id the provider gave the event, with zero minutes before
        // the start.
        assertEquals(event.getAsLong(Events._ID), reminder.getAsLong(Reminders.EVENT_ID));
        assertEquals(0, (int) reminder.getAsInteger(Reminders.MINUTES));
        // Exactly one calendar row must exist after adding the event.
        assertEquals(1, rows(Calendars.CONTENT_URI).size());

        installWeChat();
        driver.click(R.id.share);
        driver.click(R.id.tv_wechat);
        Intent toWeChat = lastSent();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent's extras to check what the app packed.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("会议邀请:王五预定的会议", req.message.title);
        assertEquals("会议号:" + number + "\n" + time, req.message.description);
        // The thumbnail must be present here, in contrast with the last test.
        assertTrue(req.message.thumbData.length > 0);

        driver.click(R.id.share);
        // Copying puts only the link and dial-in part on the clipboard.
        driver.click(R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("点击链接直接加入会议:" + link + "\n\n通过电话入会:\n4000000000",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请链接已复制到剪切板", AppDriver.toast());
        // No intent is sent for a copy: the last one is still the message to com.tencent.mm.
        assertEquals(toWeChat, lastSent());
    }

    @Test
    public void calendarRefusedAndWeChatOrSmsAbsentTellTheUser() throws Exception {
        openShare();
        driver.click(R.id.tv_calendar);
        answerPermission(false);
        assertEquals("缺少访问日历的权限", AppDriver.toast());
        // A refused permission must leave the calendar without events.
        assertTrue(rows(Events.CONTENT_URI).isEmpty());

        driver.click(R.id.share);
        driver.click(R.id.tv_wechat);
        assertEquals("请检查是否已安装微信", AppDriver.toast());
        // Without the package installed, no intent aimed at a specific app may have been sent.
        for (Intent sent : driver.external) {
            assertNull(sent.getComponent());
        }

        // a tablet: no app takes the SMS
        shadowOf(AppDriver.app()).checkActivities(true);
        // With activity checks on, starting an intent that no installed activity resolves throws,
        // which the app turns into the toast below.
        driver.click(R.id.share);
        driver.click(R.id.tv_sms);
        assertEquals("请检查是否已安装短信应用", AppDriver.toast());
    }

    @Test
    public void shareAfterAnEditCarriesTheEditedMeeting() throws Exception {
        openShare();
        driver.click(R.id.tv_sms);
        // Edits the meeting from the detail screen after an earlier share.
        driver.click(R.id.more);
        driver.click(R.id.tv_meeting_edit);
        driver.type(R.id.et_title, "月会");
        // Saving returns to the detail, which must show the new title.
        driver.click(R.id.right_container);
        assertTrue(driver.texts().contains("月会\n"));
        driver.click(R.id.share);
        driver.click(R.id.tv_sms);
        // A later share must use the edited title, not the one loaded first.
        assertTrue(lastSent().getStringExtra("sms_body").contains("会议主题:月会\n"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weChatShareWithAThumbnailThatDecodesToNothingGoesWithout() {
        installWeChat();
        // Calls the share manager directly with a resource that does not decode to a bitmap.
        ShareManager.getInstance(driver.launch()).shareUrl(0, "http://a/b", "t", "d", R.drawable.abc_ic_ab_back_material);
        // The request is sent later, so the loop waits up to 20 settle(100) rounds for the first
        // outgoing intent.
        for (int i = 0; i < 20 && driver.external.isEmpty(); i++) {
            driver.settle(100);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req(lastSent().getExtras());
        assertEquals("http://a/b", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The link is still sent; only the thumbnail is left out.
        assertNull(req.message.thumbData);
    }

    /** From the start with a saved login to the share dialog of a meeting tomorrow 10:00-11:00. */
    private void openShare() throws Exception {
        // Registered before launch so the app's calendar queries and inserts reach
        // CalendarProvider.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        AppDriver.server();
        // Worked example: count 1 and a nanoTime remainder of 42 give 1042, formatted as
        // 13650001042.
        String phone = String.format("1365%07d", ++count * 1000 + (int) (System.nanoTime() % 1000));
        String token = backend.BackendServer.addUser(phone, "secret12", "王五");
        // Seconds and milliseconds are zeroed so start equals the event's DTSTART exactly.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        start = at.getTimeInMillis();
        // The meeting is created through the backend call, outside the app, and only read back
        // through the UI.
        JSONObject params = new JSONObject().put("login_token", token).put("meeting_name", "周会")
                .put("meeting_start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start))
                .put("meeting_duration", "60").put("meeting_parties", "10");
        JSONObject meeting = new JSONObject(backend.BackendServer.call("create-meeting", params.toString()))
                .getJSONObject("data");
        // The conference number and invite link are kept for comparing with every shared text.
        number = meeting.getString("data_confNumber");
        link = meeting.getString("invite_url");
        Prefs.getInstance(AppDriver.app()).putToken(token);
        Prefs.getInstance(AppDriver.app()).putUserPhone(phone);
        driver.launch();
        driver.settle();
        // The first row of the meeting list is the only meeting of this new user.
        RecyclerView list = (RecyclerView) driver.view(R.id.recyclerView);
        list.getChildAt(0).performClick();
        assertTrue(driver.settle() instanceof MeetingDetailActivity);
        assertTrue(driver.texts().contains("周会\n"));
        driver.click(R.id.share);
        // The share dialog must be open when each test begins.
        assertNotNull(AppDriver.dialog());
    }

    /** Answers the calendar permission request the detail screen made. */
    private void answerPermission(boolean grant) {
        Activity detail = driver.top();
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        // The detail screen must have asked for exactly these two calendar permissions.
        String[] asked = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        assertEquals(asked.length, request.requestedPermissions.length);
        if (grant) {
            shadowOf(AppDriver.app()).grantPermissions(asked);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // One result per permission, both the same, so the screen sees all granted or all refused.
        detail.onRequestPermissionsResult(request.requestCode, asked, new int[]{result, result});
        driver.settle();
    }

    /** The latest intent that left the app. */
    private Intent lastSent() {
        return driver.external.get(driver.external.size() - 1);
    }

    /** The rows of one table of the device calendar. */
    private static List<ContentValues> rows(Uri uri) {
        // Queries with a null projection, so every column of the stored rows is read back.
        List<ContentValues> rows = new ArrayList<>();
        try (Cursor c = AppDriver.app().getContentResolver().query(uri, null, null, null, null)) {
            while (c.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, row);
                rows.add(row);
            }
        }
        return rows;
    }

    /** The device calendar's provider: tables of rows in memory, selections of "column = ?" joined by AND. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Rows per table, keyed by uri path; query parameters and ids in the uri do not pick a
         * table.
         */
        private final Map<String, List<ContentValues>> tables = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The first insert into a path creates its table.
            List<ContentValues> table = tables.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
            ContentValues row = new ContentValues(values);
            // Ids start at 1 and follow the insert count; the stored copy keeps the caller's
            // values unchanged.
            row.put(BaseColumns._ID, table.size() + 1);
            table.add(row);
            // The returned uri drops query parameters and ends in the new id, e.g. the first event
            // gives .../events/1.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), table.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // An unknown path yields an empty cursor without creating a table.
            List<ContentValues> table = tables.getOrDefault(uri.getPath(), new ArrayList<>());
            // Without a projection the columns are the first row's keys; a later row lacking one
            // of them gets null there.
            String[] columns = projection != null ? projection : table.isEmpty() ? new String[0]
                    : table.get(0).keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            // Each term is "column = ?"; args must match by position, and a null selection keeps
            // every row.
            String[] terms = selection == null ? new String[0] : selection.split(" AND ");
            for (ContentValues row : table) {
                boolean match = true;
                for (int i = 0; i < terms.length; i++) {
                    // Removes "= ?" and trims to get the column; e.g. "calendar_id = ?" with arg
                    // "1" keeps rows whose calendar_id reads "1".
                    match &= args[i].equals(row.getAsString(terms[i].replace("= ?", "").trim()));
                }
                if (match) {
                    Object[] values = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // Values are copied in projection order; sort order is ignored.
                        values[i] = row.get(columns[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Registers com.tencent.mm with the package manager so the app treats it as installed.
     */
    private static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(AppDriver.app().getPackageManager()).installPackage(info);
    }
}
