/*
 * Drives the app from a cold start through its profile screens against the local test backend,
 * covering log-out, avatar upload from the camera and the gallery, e-mail binding and password
 * change, plus the input checks on those forms. openProfile seeds a fresh user and a saved login
 * in Prefs before launch, so every test begins on the profile with its own phone number. restart
 * finishes every screen, drops the in-memory user and launches again, so later assertions prove
 * what was persisted on the device or the server. The private helpers answer permission prompts,
 * feed picture bytes, type verification codes and locate views by their text.
 */
package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.room.model.user.UserLiveData;
import com.android.room.util.Prefs;
import com.google.gson.JsonParser;
import com.obmerel.app.util.KeyPath;
import com.obmerel.app.view.ui.bind.BindEmailActivity;
import com.obmerel.app.view.ui.bind.UpdatePwdActivity;
import com.obmerel.app.view.ui.crop.CropActivity;
import com.obmerel.app.view.ui.info.InfoActivity;
import com.obmerel.app.view.ui.info.InfoAuthActivity;
import com.obmerel.app.view.ui.info.InfoAuthCodeActivity;
import com.obmerel.app.view.ui.info.InfoHeaderActivity;
import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.view.ui.login.LoginPwdActivity;
import com.obmerel.app.view.ui.meeting.MainActivity;
import com.obmerel.app.view.ui.settings.FeedBackActivity;
import com.obmerel.app.view.ui.settings.SettingsActivity;
import com.obmerel.app.view.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import backend.BackendServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** J19 profile and log out, J20 avatar, J21 e-mail, J22 password, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    /**
     * Counts users created in this JVM; added to the time-derived number so two calls in the same
     * microsecond still differ.
     */
    private static int users;
    private AppDriver driver = new AppDriver();
    private String phone;

    /** A user with a saved login, started up to the profile. */
    private Activity openProfile() {
        AppDriver.server();
        // The modulo keeps eight digits and %08d zero-pads them, so the phone is always eleven
        // digits; e.g. a sum ending in 12345 gives 13700012345.
        phone = String.format("137%08d", (System.nanoTime() / 1000 + ++users) % 100000000);
        // The token returned for the new user is stored as a saved login, so launch skips the
        // login screen.
        Prefs.getInstance(AppDriver.app()).putToken(BackendServer.addUser(phone, "oldpass11", "张三"));
        Prefs.getInstance(AppDriver.app()).putUserPhone(phone);
        assertTrue(driver.launch() instanceof MainActivity);
        // The header on the main screen opens the profile; click hands back the screen now on top.
        return driver.click(R.id.header);
    }

    /** The app started again: the old screens gone, nothing of the user kept in memory. */
    private void restart() {
        // Screens are finished one at a time with a settle after each, until the driver reports no
        // screen left.
        while (driver.top() != null) {
            driver.top().finish();
            driver.settle(0);
        }
        // Clears the cached user, so anything shown after the relaunch must come from storage or
        // the server.
        UserLiveData.get(AppDriver.app()).onDestroy();
        driver = new AppDriver();
        driver.launch();
    }

    @Test
    public void profileShowsTheUserAndLogOutLeadsToLoginAlsoOnTheNextStart() {
        assertTrue(openProfile() instanceof InfoActivity);
        String texts = driver.texts();
        assertTrue(texts.contains("张三\n" + phone + "\n"));
        assertTrue(texts.contains("绑定微信\n未绑定\n"));
        assertTrue(driver.click(R.id.btn_logout) instanceof LoginActivity);
        // Log-out must clear the stored token, not only leave the screen; restart then checks that
        // the app stays logged out.
        assertEquals("", Prefs.getInstance(AppDriver.app()).getToken());
        restart();
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void avatarFromTheCameraIsCroppedUploadedAndShown() throws Exception {
        openProfile();
        driver.click(R.id.layout_header);
        InfoHeaderActivity header = (InfoHeaderActivity) driver.top();
        // Before any upload the avatar shows the placeholder, not the blue test picture.
        assertFalse(shows(R.id.header));
        // refused for good: only the message
        driver.click(R.id.header);
        driver.click(R.id.btn_take_photo);
        answerPermission(header, false);
        assertEquals("缺少访问相机的权限", AppDriver.toast());
        // allowed: the camera, then the crop screen
        driver.click(R.id.header);
        driver.click(R.id.btn_take_photo);
        answerPermission(header, true);
        // The last intent that left the app must be the camera request made after the grant.
        Intent camera = driver.external.get(driver.external.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the shot where the app's FileProvider puts that uri
        try (OutputStream out = new FileOutputStream(new File(KeyPath.KEY_PATH_TAKE_PHOTO_IMG, output.getLastPathSegment()))) {
            out.write(picture());
        }
        // No data intent is passed because the camera reply carries only the result code; the
        // picture is read from the EXTRA_OUTPUT file written above.
        shadowOf(header).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(driver.settle() instanceof CropActivity);
        // Confirming the crop uploads the picture and returns to the avatar screen.
        clickText("确定");
        assertEquals(header, driver.top());
        String avatar = serverAvatar();
        // The path after "/file/" (six characters) names the stored file; e.g.
        // ".../file/feedback/a.png" gives "feedback/a.png", which the server must hold.
        assertTrue(avatar, BackendServer.hasFile(avatar.substring(avatar.indexOf("/file/") + 6)));
        // Leaving the avatar screen returns to the profile, whose avatar must now show the new
        // picture.
        driver.top().finish();
        driver.settle();
        assertTrue(shows(R.id.header));
        restart();
        assertTrue(driver.top() instanceof MainActivity);
        // With the in-memory user dropped by restart, the main screen's avatar can only come from
        // the server's record.
        assertTrue(shows(R.id.header));
    }

    @Test
    public void bindEmailWithTheCodeSentToIt() {
        openProfile();
        driver.click(R.id.layout_email);
        assertTrue(driver.top() instanceof BindEmailActivity);
        // Built from the phone, so each run binds a different address.
        String email = phone + "@example.com";
        driver.type(R.id.et_email, email);
        driver.click(R.id.btn_email_code);
        // A countdown label between 50 and 59 seconds shows the resend timer has just started.
        assertTrue(driver.texts().matches("(?s).*\n5\\ds后重试\n.*"));
        assertFalse(driver.view(R.id.btn_email_code).isEnabled());
        // Reads the code the test server sent to that address, as a user would from their inbox.
        driver.type(R.id.et_email_code, BackendServer.sentCode(email));
        assertTrue(driver.click(R.id.btn_finish) instanceof InfoActivity);
        assertTrue(driver.texts().contains("绑定邮箱\n" + email + "\n"));
        restart();
        driver.click(R.id.header);
        // Reopening the profile after restart shows the e-mail was saved, not just displayed.
        assertTrue(driver.texts().contains("绑定邮箱\n" + email + "\n"));
    }

    @Test
    public void changePasswordWithTheCodeSentToThePhone() {
        openProfile();
        driver.click(R.id.layout_pwd);
        assertTrue(driver.top() instanceof InfoAuthActivity);
        // Worked example: 13700012345 masks to "+86 137****45", keeping the first three and last
        // two digits.
        String masked = "+86 " + phone.substring(0, 3) + "****" + phone.substring(9);
        assertTrue(driver.texts().contains(masked));
        clickText("获取验证码");
        assertTrue(driver.top() instanceof InfoAuthCodeActivity);
        // \Q...\E quotes the mask because "+" and "*" are regex operators.
        assertTrue(driver.texts().matches("(?s).*\\Q" + masked + "\\E\n5\\ds后重新发送验证码\n.*"));
        enterCode(BackendServer.sentCode(phone));
        assertTrue(driver.top() instanceof UpdatePwdActivity);
        driver.type(R.id.et_pwd, "newpass22");
        assertTrue(driver.click(R.id.btn_finish) instanceof InfoActivity);
        driver.click(R.id.btn_logout);
        restart();
        // A dialog may be shown on the login screen after the restart; it is dismissed only when
        // present.
        if (AppDriver.dialog() != null) {
            driver.click(R.id.confirm);
        }
        driver.click(R.id.btn_center);
        assertTrue(driver.click(R.id.btn_change) instanceof LoginPwdActivity);
        driver.type(R.id.et_phone, phone).type(R.id.et_pwd, "oldpass11");
        driver.click(R.id.btn_login);
        // The old password must now fail and the new one succeed, proving the change reached the
        // server.
        assertEquals("手机号或密码错误", AppDriver.toast());
        driver.type(R.id.et_pwd, "newpass22");
        assertTrue(driver.click(R.id.btn_login) instanceof MainActivity);
    }

    @Test
    public void profileRowsOpenTheirScreens() {
        openProfile();
        // Registers com.tencent.mm as installed so the last row hands off to it instead of
        // failing.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(AppDriver.app().getPackageManager()).installPackage(weChat);
        // Parallel arrays: each row's id sits at the same index as the screen class it must open.
        int[] rows = {R.id.layout_email, R.id.layout_pwd, R.id.layout_feedback, R.id.layout_header,
                R.id.layout_settings, R.id.layout_about_us, R.id.layout_help};
        Class<?>[] screens = {BindEmailActivity.class, InfoAuthActivity.class, FeedBackActivity.class,
                InfoHeaderActivity.class, SettingsActivity.class, WebViewActivity.class, WebViewActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i], driver.click(rows[i]).getClass());
            // Closing each screen and settling brings the profile back on top before the next row
            // is clicked.
            driver.top().finish();
            driver.settle();
        }
        driver.click(R.id.layout_wechat);
        // The row must launch an intent aimed at the registered package.
        assertEquals("com.tencent.mm", driver.external.get(driver.external.size() - 1).getComponent().getPackageName());
    }

    @Test
    public void avatarFromTheGalleryAndTheGalleryRefusal() throws Exception {
        openProfile();
        InfoHeaderActivity header = (InfoHeaderActivity) driver.click(R.id.layout_header);
        driver.click(R.id.header);
        driver.click(R.id.btn_gallery);
        answerPermission(header, false);
        assertEquals("缺少访问相册的权限", AppDriver.toast());
        driver.click(R.id.header);
        driver.click(R.id.btn_gallery);
        answerPermission(header, true);
        Intent pick = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Any content uri works; the stream supplier below answers for it.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] png = picture();
        // Each open of the uri gets a fresh stream over the same PNG bytes, so repeated reads all
        // succeed.
        shadowOf(header.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        shadowOf(header).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        driver.settle();
        clickText("确定");
        // Asserts the uploaded gallery picture is filed under /file/feedback/ on the server.
        assertTrue(serverAvatar().contains("/file/feedback/"));
        assertTrue(shows(R.id.header));
    }

    @Test
    public void emailAndPasswordChecks() {
        openProfile();
        driver.click(R.id.layout_email);
        driver.click(R.id.btn_email_code);
        assertEquals("邮箱不能为空", AppDriver.toast());
        // The e-mail checks run in order: empty, malformed, then the code is checked only after a
        // valid address.
        driver.type(R.id.et_email, "someone@");
        driver.click(R.id.btn_email_code);
        assertEquals("邮箱不合法", AppDriver.toast());
        driver.type(R.id.et_email, "someone@example.com");
        driver.click(R.id.btn_finish);
        assertEquals("验证码不能为空", AppDriver.toast());
        // Three digits fail the format check locally; six zeros pass it and are rejected by the
        // server, which keeps the screen open.
        driver.type(R.id.et_email_code, "123");
        driver.click(R.id.btn_finish);
        assertEquals("验证码不合法", AppDriver.toast());
        driver.type(R.id.et_email_code, "000000");
        driver.click(R.id.btn_finish);
        assertEquals("邮箱验证码错误", AppDriver.toast());
        assertTrue(driver.top() instanceof BindEmailActivity);
        driver.top().finish();
        driver.settle();

        driver.click(R.id.layout_pwd);
        clickText("获取验证码");
        String code = BackendServer.sentCode(phone);
        // Chooses a six-digit code that surely differs from the one sent; the wrong code still
        // opens the password screen, so the error can only surface when finishing.
        enterCode(code.equals("000000") ? "111111" : "000000");
        driver.type(R.id.et_pwd, "");
        driver.click(R.id.btn_finish);
        assertEquals("请输入密码", AppDriver.toast());
        // A six-character password and an eight-letter one without digits are both refused
        // locally; newpass22 passes and reaches the server.
        driver.type(R.id.et_pwd, "abc123");
        driver.click(R.id.btn_finish);
        assertEquals("密码不合法", AppDriver.toast());
        driver.type(R.id.et_pwd, "abcdefgh");
        driver.click(R.id.btn_finish);
        assertEquals("密码不合法", AppDriver.toast());
        driver.type(R.id.et_pwd, "newpass22");
        driver.click(R.id.btn_finish);
        // Only after the password passes its checks is the code sent to the server and rejected.
        assertEquals("验证码错误", AppDriver.toast());
        assertTrue(driver.top() instanceof UpdatePwdActivity);
    }

    /** The user's answer to the permission the screen asked for. */
    private void answerPermission(Activity activity, boolean allow) {
        // Answers the latest request the activity made; the single result entry below assumes one
        // permission was asked.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (allow) {
            shadowOf(AppDriver.app()).grantPermissions(request.requestedPermissions);
        }
        // refused with no rationale to show: refused for good
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? 0 : -1});
        // Lets the screen act on the answer before the test looks at toasts or outgoing intents.
        driver.settle();
    }

    private static byte[] picture() {
        // A solid 0x3366cc picture: uniform colour survives cropping and scaling, so shows() can
        // test one pixel.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the colour stays exact.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private void enterCode(String code) {
        // The code is typed into the second child of R.id.code_layout; settling lets the screen
        // react to the filled code.
        ViewGroup box = (ViewGroup) driver.view(R.id.code_layout);
        ((TextView) box.getChildAt(1)).setText(code);
        driver.settle();
    }

    /** Whether the avatar view shows the picture made by picture() (the placeholder is grey). */
    private boolean shows(int id) {
        Drawable d = ((ImageView) driver.view(id)).getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // The centre pixel is compared to 0x3366cc with a summed channel tolerance under 24,
        // enough for filtering while a grey placeholder, far from that blue, fails.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Math.abs(Color.red(c) - 0x33) + Math.abs(Color.green(c) - 0x66) + Math.abs(Color.blue(c) - 0xcc) < 24;
    }

    /** The avatar address the server keeps for the logged-in user. */
    private static String serverAvatar() throws Exception {
        // Asks the backend directly, so the check does not depend on what the app shows.
        String reply = BackendServer.call("get-user-info",
                "{\"login_token\":\"" + Prefs.getInstance(AppDriver.app()).getToken() + "\"}");
        // Reads data.headimgurl from the reply; a reply without those fields throws.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("headimgurl").getAsString();
    }

    private void clickText(String text) {
        // Searches from the decor view so text inside the whole window is found.
        find(driver.top().getWindow().getDecorView(), text).performClick();
        driver.settle();
    }

    private static View find(View v, String text) {
        // contentEquals compares any CharSequence, including styled text, against the wanted
        // string.
        View found = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : null;
        // Depth-first and pre-order: the loop stops at the first match, and the result is null
        // when no view holds the text.
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = find(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }
}
