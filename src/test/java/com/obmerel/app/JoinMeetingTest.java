package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.room.util.Prefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;
import com.obmerel.app.view.ui.meeting.MeetingDetailActivity;
import com.obmerel.app.view.ui.meeting.MeetingJoinActivity;
import com.obmerel.app.view.ui.question.QuestionActivity;
import com.obmerel.app.view.view.FloatButton;
import com.zipow.videobox.ConfActivityNormal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import meeting.confcloud.cn.bizaudiosdk.BizVideoService;

/** J14 join by number, J15 enter from the detail, J16 join by a browser link, J18 questions. */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingTest {
    /**
     * Seeded from the clock so phone numbers differ between runs; login pre-increments it and pads
     * it to seven digits, so 42 gives 13700000042.
     */
    private static int phones = (int) (System.nanoTime() % 1000000);
    private static final long MINUTE = 60000L;
    private final AppDriver driver = new AppDriver();

    /** A new user with a saved login; returns its token. */
    private static String login(String name) {
        AppDriver.server();
        String phone = "1370" + String.format("%07d", ++phones);
        String token = BackendServer.addUser(phone, "pass1234", name);
        // Saving the token and phone makes the next launch start signed in as this user; a later
        // login overwrites them, so the last user logged in is the one the app runs as.
        Prefs.getInstance(AppDriver.app()).putToken(token);
        Prefs.getInstance(AppDriver.app()).putUserPhone(phone);
        return token;
    }

    /** Sets up state on the backend stand-in; kv: param names and values in turn. */
    private static JsonObject api(String path, Object... kv) throws Exception {
        JsonObject p = new JsonObject();
        // Reads keys and values two at a time and sends every value as a string; an odd-length kv
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) p.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return new Gson().fromJson(BackendServer.call(path, p.toString()), JsonObject.class);
    }

    /** Creates a meeting starting at start (ms) lasting minutes; returns its number. */
    private static String meeting(String token, long start, int minutes, int voice) throws Exception {
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start));
        // Every meeting here has the same name, 10 parties and password 123456; the reply's
        // data_confNumber is the number typed to join, not the data_confId that MeetingTest uses.
        return api("create-meeting", "login_token", token, "meeting_name", "周会", "meeting_start_time", at,
                "meeting_duration", minutes, "meeting_parties", 10, "meeting_password", "123456",
                "voice_status", voice).getAsJsonObject("data").get("data_confNumber").getAsString();
    }

    private static String running(String token) throws Exception {
        // Began a minute ago and lasts an hour, so about 59 minutes remain, which the 61 minutes
        // of runOutCountdown cover.
        return meeting(token, System.currentTimeMillis() - MINUTE, 60, 1);
    }

    private static BizVideoService sdk() {
        return BizVideoService.getInstance(AppDriver.app());
    }

    /** Settles until done holds (the network answers in real time); the top activity. */
    private Activity until(BooleanSupplier done) {
        // Polls at most 40 times with 300 ms settles, about 12 seconds, then returns the top
        // activity even if done never held, so callers must assert on the result.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            driver.settle(300);
        }
        return driver.top();
    }

    private Activity until(Class<?> screen) {
        return until(() -> screen.isInstance(driver.top()));
    }

    /** From the main screen: the join screen, both fields filled, enter. */
    private Activity joinByNumber(String number) {
        until(MainActivity.class);
        driver.click(R.id.tv_meeting_join);
        driver.type(R.id.et_no, number).type(R.id.et_name, "李四");
        driver.click(R.id.btn_enter);
        return inMeeting(number);
    }

    /** Taps the meeting at position in the main screen's list, once the list shows it. */
    private Activity openMeeting(int position) {
        RecyclerView list = until(MainActivity.class).findViewById(R.id.recyclerView);
        // The list fills only after a network reply, so the holder can be null at first; waiting
        // keeps the click below from throwing NullPointerException.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return driver.settle();
    }

    private Activity toast(String text) {
        // Matches whatever AppDriver.toast() reports, so an earlier toast with the same text
        // satisfies it at once; that is why a test resets ShadowToast before waiting for the same
        // message twice.
        return until(() -> text.equals(AppDriver.toast()));
    }

    /** A browser link to the meeting, to the activity the manifest picks for it. */
    private static Intent link(String number) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("obmerel://join?meetid=" + number))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolution goes through the manifest's intent filters, so the test breaks if no activity
        // accepts the link; setClassName then makes the intent explicit for launch.
        ActivityInfo to = AppDriver.app().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return intent.setClassName(to.packageName, to.name);
    }

    /** Waits for the meeting page and checks that the SDK is in the meeting. */
    private Activity inMeeting(String number) {
        // until returns the top activity even on timeout, so this instanceof check is what fails
        // when the meeting page never opens.
        assertTrue(until(ConfActivityNormal.class) instanceof ConfActivityNormal);
        assertEquals(number, sdk().getMeetingNumber());
        return driver.top();
    }

    /** Lets the meeting's countdown (at most an hour here) run out. */
    private Activity runOutCountdown() {
        // idleFor moves the main looper's clock forward and runs the delayed tasks that fall due,
        // so the countdown ends without real waiting; 61 minutes covers the 60-minute meetings
        // used here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        return driver.settle();
    }

    /** The meeting page's question button, laid last over its decor view. */
    private static FloatButton floatButton(Activity page) {
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        // Relies on the button being the decor view's last child; any view added after it would
        // make this cast fail.
        return (FloatButton) decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void j14JoinByNumberFromMainUntilCountdownEndsIt() throws Exception {
        String number = running(login("王五"));
        login("李四");
        driver.launch();
        until(MainActivity.class);
        assertTrue(driver.click(R.id.tv_meeting_join) instanceof MeetingJoinActivity);
        // The enter button stays disabled until both the number and the name are filled, checked
        // after each field.
        assertFalse(driver.view(R.id.btn_enter).isEnabled());
        driver.type(R.id.et_no, number);
        assertFalse(driver.view(R.id.btn_enter).isEnabled());
        driver.type(R.id.et_name, "李四");
        assertTrue(driver.view(R.id.btn_enter).isEnabled());
        driver.click(R.id.btn_enter);
        inMeeting(number);
        // The number and participant texts must appear next to each other, newline-separated, in
        // driver.texts().
        assertTrue(driver.texts().contains("会议号：" + number + "\n参会者：李四"));
        assertFalse(driver.texts().contains("直播中"));
        // When the countdown ends, the app is back on the main screen and the SDK reports no
        // meeting number.
        assertTrue(runOutCountdown() instanceof MainActivity);
        assertNull(sdk().getMeetingNumber());
    }

    @Test
    public void j14FastJoinFromLoginWithoutAccount() throws Exception {
        String number = running(login("王五"));
        // Clearing Prefs drops the saved login, so launch stops at the login screen; joining from
        // there needs no account and offers a way back to login.
        Prefs.getInstance(AppDriver.app()).clear();
        driver.launch();
        until(LoginActivity.class);
        driver.click(R.id.confirm);
        driver.click(R.id.btn_join);
        assertEquals(View.VISIBLE, driver.view(R.id.btn_back_login).getVisibility());
        driver.type(R.id.et_no, number).type(R.id.et_name, "访客");
        driver.click(R.id.btn_enter);
        inMeeting(number);
    }

    @Test
    public void j15OwnerStartsFromDetail() throws Exception {
        String number = running(login("王五"));
        driver.launch();
        // Only the owner is logged in, so row 0 is their running meeting, and entering from its
        // detail starts it as host.
        assertTrue(openMeeting(0) instanceof MeetingDetailActivity);
        driver.click(R.id.btn_enter);
        inMeeting(number);
        assertTrue(sdk().isMeetingHost());
        assertTrue(driver.texts().contains("主持人"));
    }

    @Test
    public void j16BrowserLinkJoinsAtStartAndWhenMainIsOpen() throws Exception {
        String owner = login("王五");
        String first = running(owner);
        String second = running(owner);
        login("李四");
        // The first link starts the app straight into a meeting; the second arrives while the main
        // screen reached after the countdown is open, and must not destroy it.
        driver.launch(link(first));
        inMeeting(first);
        Activity main = runOutCountdown();
        assertTrue(main instanceof MainActivity);
        driver.launch(link(second));
        inMeeting(second);
        assertFalse(main.isDestroyed());
    }

    @Test
    public void j18QuestionButtonOpensTheMeetingsQuestionPage() throws Exception {
        String number = running(login("王五"));
        login("李四");
        driver.launch();
        Activity page = joinByNumber(number);
        FloatButton button = floatButton(page);
        // The button starts hidden and turns visible only later, hence the wait before clicking.
        assertEquals(View.GONE, button.getVisibility());
        until(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        Activity question = driver.settle();
        assertTrue(question instanceof QuestionActivity);
        WebView web = question.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/question?meetid=" + number));
        // Closing the question page returns to the same meeting page instance.
        assertEquals(page, driver.click(R.id.close_container));
        button.performClick();
        question = driver.settle();
        // The question page is left open when the meeting ends; the end must destroy it and detach
        // the button from the decor view.
        assertTrue(runOutCountdown() instanceof MainActivity);
        assertTrue(question.isDestroyed());
        assertNull(button.getParent());
    }

    @Test
    public void meetingsAudioAndCameraSettingsStand() throws Exception {
        // voice_status 2 instead of 1; the page must show audio not connected and the camera on.
        String number = meeting(login("王五"), System.currentTimeMillis() - MINUTE, 60, 2);
        login("李四");
        driver.launch();
        joinByNumber(number);
        assertTrue(driver.texts().contains("音频：未连接\n摄像头：已开启"));
    }

    @Test
    public void secondJoinWhileOneRunsIsRefused() throws Exception {
        String owner = login("王五");
        String first = running(owner);
        String second = running(owner);
        login("李四");
        driver.launch();
        Activity page = joinByNumber(first);
        // A second join screen is opened over the running meeting; the refusal keeps the meeting
        // page on top and the SDK on the first number.
        driver.launch(new Intent(AppDriver.app(), MeetingJoinActivity.class));
        driver.type(R.id.et_no, second).type(R.id.et_name, "李四");
        driver.click(R.id.btn_enter);
        assertEquals(page, toast("当前有正在进行的会议"));
        assertEquals(first, sdk().getMeetingNumber());
    }

    @Test
    public void meetingWithNoTimeLeftCannotBeJoined() throws Exception {
        String owner = login("王五");
        login("李四");
        driver.launch();
        until(MainActivity.class);
        // The server's count_down is the whole seconds left, so 0 in the meeting's last second.
        long end = (System.currentTimeMillis() / 1000 + 6) * 1000;
        String number = meeting(owner, end - MINUTE, 1, 1);
        driver.click(R.id.tv_meeting_join);
        driver.type(R.id.et_no, number).type(R.id.et_name, "李四");
        // Wakes 900 ms before the end, inside the last second where count_down is 0, so the
        // meeting is running but has no whole seconds left; Math.max avoids a negative sleep if
        // setup ran long.
        Thread.sleep(Math.max(0, end - 900 - System.currentTimeMillis()));
        driver.click(R.id.btn_enter);
        assertTrue(toast("当前会议不可加入") instanceof MeetingJoinActivity);
        assertNull(sdk().getMeetingNumber());
    }

    @Test
    public void memberJoinsFromDetailAndNotStartedIsRefused() throws Exception {
        String owner = login("王五");
        String number = running(owner);
        String later = meeting(owner, System.currentTimeMillis() + 60 * MINUTE, 30, 1);
        String member = login("李四");
        // The member is added to both meetings, so their list shows the running one at row 0 and
        // the later one at row 1.
        api("add-user-to-meeting", "login_token", member, "meeting_id", number);
        api("add-user-to-meeting", "login_token", member, "meeting_id", later);
        driver.launch();
        openMeeting(0);
        driver.click(R.id.btn_enter);
        inMeeting(number);
        assertFalse(sdk().isMeetingHost());
        assertTrue(driver.texts().contains("会议号：" + number + "\n参会者：李四"));
        // Entered from the detail page, the countdown's end returns there rather than to the main
        // screen.
        assertTrue(runOutCountdown() instanceof MeetingDetailActivity);
        driver.top().onBackPressed();
        driver.settle();
        openMeeting(1);
        driver.click(R.id.btn_enter);
        assertTrue(toast("此会议还没有开始哟") instanceof MeetingDetailActivity);
        // Reset so the next wait for the same refusal text cannot match the toast already shown.
        ShadowToast.reset();
        driver.top().onBackPressed();
        // A browser link to the meeting that has not started gets the same refusal, landing on the
        // main screen with no meeting joined.
        driver.launch(link(later));
        assertTrue(toast("此会议还没有开始哟") instanceof MainActivity);
        assertNull(sdk().getMeetingNumber());
    }
}
