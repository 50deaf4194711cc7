/*
 * Checks the first launch without a saved login through AppDriver. The launcher opens
 * LoginActivity with a protocol dialog: accepting closes only the dialog, and declining ends the
 * login page. The two clickable spans in the protocol text each open a WebViewActivity page with
 * its own title.
 */
package com.obmerel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obmerel.app.view.ui.login.LoginActivity;
import com.obmerel.app.view.ui.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the start without a saved login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver driver = new AppDriver();

    @Test
    public void launcherOpensLoginWithProtocolDialogThatAcceptCloses() {
        Activity login = driver.launch();
        assertTrue(login instanceof LoginActivity);
        assertTrue(driver.texts().contains("《用户协议》"));
        // confirm is the dialog's accept button; afterwards no dialog is showing and the same
        // login page stays on top, not finishing.
        driver.click(R.id.confirm);
        assertNull(AppDriver.dialog());
        assertEquals(login, driver.top());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void declineClosesLogin() {
        Activity login = driver.launch();
        driver.click(R.id.cancel);
        // Declining destroys the login page, so the driver finds no activity on top.
        assertTrue(login.isDestroyed());
        assertNull(driver.top());
    }

    @Test
    public void protocolLinksOpenTheirPages() {
        driver.launch();
        TextView protocol = (TextView) driver.view(R.id.tv_protocol);
        // The links are the ClickableSpans of the protocol text; the test expects exactly two, the
        // user agreement first and the privacy policy second.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(protocol);
        Activity page = driver.settle();
        assertTrue(page instanceof WebViewActivity);
        assertTrue(driver.texts().contains("用户协议"));
        // The first page is finished and the driver settles back to login before the second link
        // is tapped.
        page.finish();
        driver.settle();
        links[1].onClick(protocol);
        driver.settle();
        assertTrue(driver.texts().contains("隐私政策"));
    }
}
