package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.room.util.Prefs;
import com.google.gson.JsonParser;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.view.ui.bind.BindNameActivity;
import com.obmerel.app.view.ui.bind.BindPwdActivity;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import backend.BackendServer;

/** J2: the start with a saved login; the forced log-out on code 110. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    private static int next = new Random().nextInt(90000000);
    private final AppDriver driver = new AppDriver();

    private static String newPhone() {
        return String.format("136%08d", next++);
    }

    /** Saves a login as the app does after logging in. */
    private static void saveLogin(String token, String phone) {
        Prefs.getInstance(AppDriver.app()).putToken(token);
        Prefs.getInstance(AppDriver.app()).putUserPhone(phone);
    }

    @Test
    public void savedLoginOpensMainWithName() {
        AppDriver.server();
        String phone = newPhone();
        saveLogin(BackendServer.addUser(phone, "abc12345", "张三"), phone);
        assertTrue(driver.launch() instanceof MainActivity);
        assertTrue(driver.texts().contains("张三"));
        assertEquals(1, ActivityCollector.getActivities().size());
    }

    @Test
    public void savedLoginOpensTheStepTheUserLacks() throws Exception {
        AppDriver.server();
        String phone = newPhone();
        saveLogin(BackendServer.addUser(phone, "abc12345", ""), phone);
        assertTrue(driver.launch() instanceof BindNameActivity);

        // A user who only ever logged in by SMS code has no password yet.
        String other = newPhone();
        BackendServer.call("send-sms-code", "{\"phone\":\"" + other + "\"}");
        String reply = BackendServer.call("login-sms", "{\"phone\":\"" + other + "\",\"sms_code\":\""
                + BackendServer.sentCode(other) + "\"}");
        String token = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data")
                .get("login_token").getAsString();
        saveLogin(token, other);
        assertTrue(new AppDriver().launch() instanceof BindPwdActivity);
    }

    @Test
    public void refusedTokenOpensLoginAndClearsPrefs() {
        AppDriver.server();
        saveLogin("no-such-token", newPhone());
        assertTrue(driver.launch() instanceof LoginActivity);
        assertEquals("", Prefs.getInstance(AppDriver.app()).getToken());
        // The splash is gone too: only the login screen is left.
        assertEquals(1, ActivityCollector.getActivities().size());
    }

    @Test
    public void code110OnAnyRequestLogsOut() {
        AppDriver.server();
        String phone = newPhone();
        saveLogin(BackendServer.addUser(phone, "abc12345", "李四"), phone);
        Activity main = driver.launch();
        // Logging in elsewhere ends this login: the next request (here renaming) gets code 110.
        BackendServer.addUser(phone, "abc12345", "李四");
        driver.click(R.id.tv_nick_name);
        driver.type(R.id.et_nickname, "王五");
        assertTrue(driver.click(R.id.btn_finish) instanceof LoginActivity);
        assertTrue(main.isDestroyed());
        assertEquals("", Prefs.getInstance(AppDriver.app()).getToken());
        assertEquals("", Prefs.getInstance(AppDriver.app()).getUserPhone());
    }
}
