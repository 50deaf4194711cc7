package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.room.net.UrlPathType;
import com.android.room.util.Prefs;
import com.obmerel.app.util.KeyPath;
import com.obmerel.app.view.ui.crop.ShowBigImageActivity;
import com.obmerel.app.view.ui.info.InfoActivity;
import com.obmerel.app.view.ui.login.RegisterActivity;
import com.obmerel.app.view.ui.settings.FeedBackActivity;
import com.obmerel.app.view.ui.settings.SettingsActivity;
import com.obmerel.app.view.ui.settings.SettingsNormalActivity;
import com.obmerel.app.view.ui.web.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** J24 feedback and J25 settings and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSettingsTest {
    private static int count;
    private final AppDriver driver = new AppDriver();

    @Test
    public void feedbackWithTwoPicturesReachesTheServer() throws Exception {
        openProfile();
        driver.click(R.id.layout_feedback);
        Activity feedback = driver.top();
        assertTrue(feedback instanceof FeedBackActivity);
        int before = backend.BackendServer.feedback().size();
        driver.type(R.id.et_question, "  入会后没有声音  ");
        assertTrue(driver.texts().contains("\n7/200\n"));

        addPicture(feedback, true);
        addPicture(feedback, false);
        RecyclerView pictures = (RecyclerView) driver.view(R.id.recyclerView);
        assertEquals(3, pictures.getChildCount());

        pictures.getChildAt(0).performClick();
        Activity big = driver.settle();
        assertTrue(big instanceof ShowBigImageActivity);
        assertTrue(big.getIntent().getStringExtra(ShowBigImageActivity.IMG_PATH).startsWith(KeyPath.KEY_PATH_TAKE_PHOTO_IMG));
        driver.click(R.id.image);
        assertEquals(feedback, driver.top());

        driver.type(R.id.et_phone, "13912345678");
        driver.click(R.id.btn_commit);
        assertTrue(feedback.isDestroyed());
        assertTrue(driver.top() instanceof InfoActivity);
        List<String> received = backend.BackendServer.feedback();
        assertEquals(before + 1, received.size());
        JSONObject sent = new JSONObject(received.get(before));
        assertEquals("入会后没有声音", sent.getString("text"));
        assertEquals("13912345678", sent.getString("contact"));
        String[] keys = sent.getString("images").split(",");
        assertEquals(2, keys.length);
        for (String key : keys) {
            assertTrue(key, key.startsWith("feedback/") && backend.BackendServer.hasFile(key));
        }
    }

    @Test
    public void feedbackChecksTextAndPhoneAndTakesFourPictures() throws Exception {
        openProfile();
        driver.click(R.id.layout_settings);
        driver.click(R.id.layout_feedback);
        Activity feedback = driver.top();
        int before = backend.BackendServer.feedback().size();
        driver.type(R.id.et_question, "   ");
        driver.click(R.id.btn_commit);
        assertEquals("请描述具体问题", AppDriver.toast());
        driver.type(R.id.et_question, "问题");
        driver.type(R.id.et_phone, "1391234");
        driver.click(R.id.btn_commit);
        assertEquals("手机号码格式不正确", AppDriver.toast());
        assertEquals(before, backend.BackendServer.feedback().size());
        assertFalse(feedback.isFinishing());

        for (int i = 0; i < 4; i++) {
            addPicture(feedback, false);
        }
        RecyclerView pictures = (RecyclerView) driver.view(R.id.recyclerView);
        assertEquals(4, pictures.getChildCount());
        pictures.getChildAt(3).performClick();
        assertTrue(driver.settle() instanceof ShowBigImageActivity);
    }

    @Test
    public void settingsShowVersionAndOpenGeneralSettings() throws Exception {
        openProfile();
        driver.click(R.id.layout_settings);
        assertTrue(driver.top() instanceof SettingsActivity);
        String version = AppDriver.app().getPackageManager()
                .getPackageInfo(AppDriver.app().getPackageName(), 0).versionName;
        assertTrue(driver.texts().startsWith("设置\n"));
        assertTrue(driver.texts().contains("\n" + version + "\n"));
        driver.click(R.id.layout_settings);
        assertTrue(driver.top() instanceof SettingsNormalActivity);
        assertTrue(driver.texts().startsWith("常规设置\n"));
        assertTrue(driver.texts().contains("\n" + version + "\n"));
    }

    @Test
    public void webPagesShowTheirTitleAndServedPage() throws Exception {
        openProfile();
        driver.click(R.id.layout_about_us);
        assertPage("关于我们", "/page/about");
        driver.click(R.id.layout_help);
        assertPage("帮助", "/page/help");

        // The register tip's links, reached after logging out.
        driver.click(R.id.btn_logout);
        driver.click(R.id.confirm);
        driver.click(R.id.btn_center);
        driver.click(R.id.tv_register);
        assertTrue(driver.top() instanceof RegisterActivity);
        TextView tips = (TextView) driver.view(R.id.tv_register_tips);
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        links[0].onClick(tips);
        assertPage("软件许可及服务协议", "/page/protocol");
        links[1].onClick(tips);
        assertPage("隐私政策", "/page/privacy");
    }

    /** The page shows on top with its title and address, and the stand-in serves that address. */
    private void assertPage(String title, String path) throws Exception {
        Activity page = driver.settle();
        assertTrue(page instanceof WebViewActivity);
        assertTrue(driver.texts().startsWith(title + "\n"));
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(UrlPathType.BaseUrl + path, url);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        page.finish();
        driver.settle();
    }

    /** From the start with a saved login, through the main screen to the profile. */
    private void openProfile() {
        AppDriver.server();
        String phone = String.format("1375%07d", ++count * 1000 + (int) (System.nanoTime() % 1000));
        String token = backend.BackendServer.addUser(phone, "secret12", "赵六");
        Prefs.getInstance(AppDriver.app()).putToken(token);
        Prefs.getInstance(AppDriver.app()).putUserPhone(phone);
        driver.launch();
        driver.settle();
        driver.click(R.id.header);
        assertTrue(driver.top() instanceof InfoActivity);
    }

    /**
     * Taps the "+" cell, picks camera or gallery, grants the permission the screen asks for and
     * answers as the camera (writes the shot where the app asked) or the gallery (a content uri).
     */
    private void addPicture(Activity feedback, boolean camera) throws Exception {
        RecyclerView pictures = (RecyclerView) driver.view(R.id.recyclerView);
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        driver.settle();
        driver.click(camera ? R.id.btn_take_photo : R.id.btn_gallery);
        ShadowActivity.PermissionsRequest request = shadowOf(feedback).getLastRequestedPermission();
        if (request != null && feedback.checkSelfPermission(request.requestedPermissions[0])
                != PackageManager.PERMISSION_GRANTED) {
            shadowOf(AppDriver.app()).grantPermissions(request.requestedPermissions);
            feedback.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            driver.settle();
        }
        Intent asked = driver.external.get(driver.external.size() - 1);
        Intent answer = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (FileOutputStream shot = new FileOutputStream(
                    new File(KeyPath.KEY_PATH_TAKE_PHOTO_IMG, out.getLastPathSegment()))) {
                shot.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
        } else {
            assertEquals(Intent.ACTION_PICK, asked.getAction());
            Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
            shadowOf(AppDriver.app().getContentResolver())
                    .registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) 0xff, (byte) 0xd8}));
            answer = new Intent().setData(picked);
        }
        shadowOf(feedback).receiveResult(asked, Activity.RESULT_OK, answer);
        driver.settle();
    }
}
