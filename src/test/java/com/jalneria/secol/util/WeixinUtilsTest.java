/*
 * Drives the VIP payment path. After signing in, the test opens the third tab's web page and then
 * the charge web screen. From that page's script side it calls wxPay through the anbao bridge. An
 * unpaid result must return false and leave both pages alone. A paid result must return true,
 * finish the charge screen and send nativeBack() to the tab's page.
 */
package com.jalneria.secol.util;

import static com.jalneria.secol.util.WebPages.js;
import static com.jalneria.secol.util.WebPages.loaded;
import static com.jalneria.secol.util.WebPages.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.fragment.main.MineFragmentV3;
import com.jalneria.secol.global.ApiConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WeixinUtilsTest extends AppTestBase {

    @After
    public void unpaidAgain() {
        // The payment result is a static switch, so it is reset to unpaid after each test.
        WeixinUtils.payResultForTest(false);
    }

    private static Object pay(WebView page) {
        // js picks the bridge method marked JavascriptInterface that is named wxPay and takes
        // seven arguments.
        return js(page, "wxPay", "wx-app", "1900000109", "wx201410272009395522657a690389285100",
                "5K8264ILTKCH16CQ2502SI8ZNMTM67VS", "1414561699", "Sign=WXPay", "C380BEC2BFD727A4B6845133519F3AD6");
    }

    @Test
    public void vipPaymentAnswersUnpaidAndOnlyAPaidAnswerClosesThePages() {
        MainActivity main = signInToMain("13800000001", "1234");
        dismissDialogs();
        MineFragmentV3 mine = openTab(main, 2, MineFragmentV3.class);
        WebViewActivity charge = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(main, WebViewActivity.class).putExtra("TASK_KEY", "CHARGE")).setup().get();
        WebView page = charge.findViewById(R.id.webview);

        assertEquals(false, pay(page));
        assertFalse(charge.isFinishing());
        // The tab's page still shows its first URL, so nothing was sent to it.
        assertEquals(ApiConfig.WEB_URL + "Mine_Index.html?showVip=1&showAd=1", loaded(mine.mWebView));

        WeixinUtils.payResultForTest(true);
        assertEquals(true, pay(page));
        assertTrue(charge.isFinishing());
        // The paid result reaches the tab's page as a javascript: call, while the pager stays on
        // tab index 2.
        assertEquals("javascript:nativeBack()", loaded(mine.mWebView));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }
}
