/*
 * Walks the sign-in flows under Robolectric: SMS-code and password login, registration with its
 * two terms links, setting a password and a nickname, relaunching a signed-in app, and the form's
 * phone, password and server-error messages. Most tests begin with openCodeLogin, which accepts
 * the protocol dialog and opens the code screen, then fill fields by view id through AppDriver.
 * BackendServer supplies the accounts and reports the code it sent for a phone, so no real SMS is
 * needed. Whether login lands on the main screen or on a bind screen depends on whether the
 * account already has a password and a name.
 */
package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.room.util.Prefs;
import com.obmerel.app.base.ActivityCollector;
import com.obmerel.app.view.ui.bind.BindNameActivity;
import com.obmerel.app.view.ui.bind.BindPwdActivity;
import com.obmerel.app.view.ui.login.LoginCodeActivity;
import com.obmerel.app.view.ui.login.LoginPwdActivity;
import com.obmerel.app.view.ui.login.RegisterActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;
import com.obmerel.app.view.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import backend.BackendServer;

/** J3 SMS-code login, J4 password login, J5 register, J7 set password, J8 set name, J26 relaunch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A random start keeps phones clear of accounts made in earlier runs; newPhone pads it to
     * eight digits after 135, so 1234 gives 13500001234.
     */
    private static int next = new Random().nextInt(90000000);
    private final AppDriver driver = new AppDriver();

    private static String newPhone() {
        return String.format("135%08d", next++);
    }

    /** From the launcher: accept the protocol, then the phone login (SMS code). */
    private Activity openCodeLogin() {
        driver.launch();
        driver.click(R.id.confirm);
        return driver.click(R.id.btn_center);
    }

    private Activity codeLogin(String phone) {
        driver.type(R.id.et_phone, phone);
        driver.click(R.id.btn_code);
        // sentCode reads the code the server issued for this phone, so btn_code must be clicked
        // before it.
        driver.type(R.id.et_code, BackendServer.sentCode(phone));
        return driver.click(R.id.btn_login);
    }

    private Activity pwdLogin(String phone, String pwd) {
        assertTrue(driver.click(R.id.btn_change) instanceof LoginPwdActivity);
        driver.type(R.id.et_phone, phone).type(R.id.et_pwd, pwd);
        return driver.click(R.id.btn_login);
    }

    @Test
    public void j3CodeLoginCountsDownAndOpensMain() {
        assertTrue(openCodeLogin() instanceof LoginCodeActivity);
        String phone = newPhone();
        BackendServer.addUser(phone, "abc12345", "赵一");
        driver.type(R.id.et_phone, phone);
        driver.click(R.id.btn_code);
        TextView send = (TextView) driver.view(R.id.btn_code);
        // Right after sending, the button shows a countdown between 50 and 59 seconds and is
        // disabled, so no second code can be requested yet.
        assertTrue(send.getText().toString().matches("5\\ds后重试"));
        assertFalse(send.isEnabled());
        driver.type(R.id.et_code, BackendServer.sentCode(phone));
        assertTrue(driver.click(R.id.btn_login) instanceof MainActivity);
        assertTrue(driver.texts().contains("赵一"));
    }

    @Test
    public void j4PasswordLoginOpensMain() {
        openCodeLogin();
        String phone = newPhone();
        BackendServer.addUser(phone, "abc12345", "钱二");
        assertTrue(pwdLogin(phone, "abc12345") instanceof MainActivity);
        assertTrue(driver.texts().contains("钱二"));
    }

    @Test
    public void j5RegisterWithTermsLinks() {
        openCodeLogin();
        assertTrue(driver.click(R.id.tv_register) instanceof RegisterActivity);
        TextView tips = (TextView) driver.view(R.id.tv_register_tips);
        // The tips text must carry exactly two clickable spans, expected to open the license
        // agreement and then the privacy policy, each checked by its page title.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"软件许可及服务协议", "隐私政策"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(tips);
            assertTrue(driver.settle() instanceof WebViewActivity);
            assertTrue(driver.texts().contains(titles[i]));
            // Finishing the web page returns to the register screen, so the next span is clicked
            // from there.
            driver.top().finish();
            driver.settle();
        }
        String phone = newPhone();
        driver.type(R.id.et_phone, phone);
        driver.click(R.id.btn_code);
        driver.type(R.id.et_code, BackendServer.sentCode(phone));
        // A new account has no password yet.
        assertTrue(driver.click(R.id.btn_register) instanceof BindPwdActivity);
    }

    @Test
    public void j7SetPasswordWithEyeThenName() throws Exception {
        openCodeLogin();
        String phone = newPhone();
        // A phone with no account signs up through code login and lands on setting a password.
        assertTrue(codeLogin(phone) instanceof BindPwdActivity);
        TextView pwd = (TextView) driver.view(R.id.et_pwd);
        driver.type(R.id.et_pwd, "abc12345");
        // The password starts masked; each eye click flips the masking off and then back on.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        driver.click(R.id.btn_eye);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        driver.click(R.id.btn_eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(driver.click(R.id.btn_finish) instanceof BindNameActivity);
        // The test expects code 101 from a password login with the new password, which shows that
        // the finish button saved it on the server.
        String reply = BackendServer.call("login-password",
                "{\"phone\":\"" + phone + "\",\"password\":\"abc12345\"}");
        assertTrue(reply.contains("\"code\":101"));
    }

    @Test
    public void j8SetNameThenEditFromMain() {
        openCodeLogin();
        String phone = newPhone();
        // An empty name makes password login stop at the name screen.
        BackendServer.addUser(phone, "abc12345", "");
        assertTrue(pwdLogin(phone, "abc12345") instanceof BindNameActivity);
        driver.type(R.id.et_nickname, "孙三");
        Activity main = driver.click(R.id.btn_finish);
        assertTrue(main instanceof MainActivity);
        assertTrue(driver.texts().contains("孙三"));
        assertTrue(driver.click(R.id.tv_nick_name) instanceof BindNameActivity);
        driver.type(R.id.et_nickname, "孙四");
        // Saving an edited name returns to the same main instance, which then shows the new name.
        assertSame(main, driver.click(R.id.btn_finish));
        assertTrue(driver.texts().contains("孙四"));
    }

    @Test
    public void j26RelaunchBringsRunningTaskToFront() {
        AppDriver.server();
        String phone = newPhone();
        // A saved token skips login; the second launch must bring back the same MainActivity,
        // leaving one activity in ActivityCollector.
        Prefs.getInstance(AppDriver.app()).putToken(BackendServer.addUser(phone, "abc12345", "周五"));
        Prefs.getInstance(AppDriver.app()).putUserPhone(phone);
        Activity main = driver.launch();
        assertTrue(main instanceof MainActivity);
        assertSame(main, driver.launch());
        assertEquals(1, ActivityCollector.getActivities().size());
        assertTrue(driver.texts().contains("周五"));
    }

    @Test
    public void phoneChecks() {
        openCodeLogin();
        // An empty phone and a rejected number each toast their error, and the code button stays
        // enabled; password login checks the phone the same way.
        driver.click(R.id.btn_code);
        assertEquals("手机号不能为空", AppDriver.toast());
        driver.type(R.id.et_phone, "12345678901").click(R.id.btn_code);
        assertEquals("手机号不合法", AppDriver.toast());
        assertTrue(driver.view(R.id.btn_code).isEnabled());
        pwdLogin("23456789012", "abc12345");
        assertEquals("手机号不合法", AppDriver.toast());
    }

    @Test
    public void passwordChecks() {
        openCodeLogin();
        String phone = newPhone();
        // The login button stays disabled until the password has 8 characters; its check says why.
        pwdLogin(phone, "");
        assertFalse(driver.view(R.id.btn_login).isEnabled());
        assertEquals("密码不能为空", AppDriver.toast());
        // Seven characters, one short of eight, gives the invalid-password toast.
        driver.type(R.id.et_pwd, "abc1234").click(R.id.btn_login);
        assertEquals("密码不合法", AppDriver.toast());
    }

    @Test
    public void wrongCodeAndPasswordShowServerMessage() {
        openCodeLogin();
        String phone = newPhone();
        BackendServer.addUser(phone, "abc12345", "吴六");
        // A code typed without requesting one is rejected by the server, its message is toasted,
        // and the code screen stays on top.
        driver.type(R.id.et_phone, phone).type(R.id.et_code, "000000");
        assertTrue(driver.click(R.id.btn_login) instanceof LoginCodeActivity);
        assertEquals("验证码错误", AppDriver.toast());
        assertTrue(pwdLogin(phone, "wrong1234") instanceof LoginPwdActivity);
        assertEquals("手机号或密码错误", AppDriver.toast());
    }
}
