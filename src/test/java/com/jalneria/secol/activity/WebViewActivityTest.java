/*
 * Robolectric tests of WebViewActivity. They cover which page URL each TASK_KEY loads with its
 * extras, how the anbao bridge returns chosen people and leaves the back key to the page, and how
 * links to other sites leave the app. Each test builds the activity with open and reads the
 * WebView's loaded URL through WebPages.loaded.
 */
package com.jalneria.secol.activity;

import static com.jalneria.secol.util.WebPages.js;
import static com.jalneria.secol.util.WebPages.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalneria.secol.R;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.global.PlatformConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    static WebViewActivity open(Intent intent) {
        // setup runs the activity through create, start and resume, so the page load has been
        // started when this returns.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    static Intent page(String key) {
        // TASK_KEY alone picks the page; any parameters are added as further extras by each test.
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("TASK_KEY", key);
    }

    private static String url(Intent intent) {
        return loaded(open(intent).findViewById(R.id.webview));
    }

    @Test
    public void eachKeyLoadsItsPageWithItsParameters() {
        String web = ApiConfig.WEB_URL;
        assertEquals(web + "Clock_Record.html?SentryID=301&DutyID=701&AttendanceDate=2024-05-01&EffectiveDistance="
                        + PlatformConfig.MAX_SIGN_DISTANCE,
                url(page("DA_KA_RECORD").putExtra("sentryID", 301).putExtra("DutyID", 701).putExtra("AttendanceDate", "2024-05-01")));
        // With no extras, the numeric parameters default to 0 and the date to empty.
        assertEquals(web + "Clock_Task.html?SentryID=0&DutyID=0&AttendanceDate=&EffectiveDistance="
                + PlatformConfig.MAX_SIGN_DISTANCE, url(page("TODAY_TASK")));
        // TASK_TRACE and TASK_RECORD open the same page from the same TASK_ID extra, but under
        // different parameter names.
        assertEquals(web + "Temporary_Duty_Record.html?TaskID=801", url(page("TASK_TRACE").putExtra("TASK_ID", 801)));
        assertEquals(web + "Temporary_Duty_Record.html?TaskRecordID=801", url(page("TASK_RECORD").putExtra("TASK_ID", 801)));
        assertEquals(web + "Duty_Handover.html?shiftType=FROM", url(page("SHIFT")));
        assertEquals(web + "Duty_Handover.html?shiftType=TO", url(page("TAKE_OVER")));
        assertEquals(web + "Alarm_Reported.html?entry=home", url(page("REPORT_POLICE")));
        assertEquals(web + "Member_Recharge.html?from=app", url(page("CHARGE")));
        // An intent with a Url extra and no TASK_KEY loads that URL as it is.
        assertEquals(ApiConfig.SERVICE_PROTOCOL, url(new Intent().putExtra("Url", ApiConfig.SERVICE_PROTOCOL)));

        String people = "[{\"uid\":\"U1001\",\"dutyId\":701}]";
        String choose = url(page("CHOOSE_PERSON").putExtra("CHOOSE_PEOPLE_JSON", people));
        String prefix = web + "Select_People.html?info=";
        assertTrue(choose, choose.startsWith(prefix));
        // The people JSON travels Base64-encoded in info, so the test decodes it and compares it
        // with the original.
        assertEquals(people, new String(Base64.decode(choose.substring(prefix.length()), Base64.DEFAULT)));
    }

    @Test
    public void chosenPeopleGoBackToTheMapAndBackIsLeftToThePage() {
        WebViewActivity choose = open(page("CHOOSE_PERSON").putExtra("CHOOSE_PEOPLE_JSON", "[]"));
        WebView page = choose.findViewById(R.id.webview);
        // Calls the bridge the way the page would: first the chosen people, then the request to
        // close.
        js(page, "selectPeople", "[{\"uid\":\"U1001\"}]");
        js(page, "returnLastPage");
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("[{\"uid\":\"U1001\"}]", shadowOf(choose).getResultIntent().getStringExtra("CHOOSE_PEOPLE_JSON"));

        WebViewActivity records = open(page("ZHI_QIN_RECORD"));
        WebView view = records.findViewById(R.id.webview);
        // On this page the back key calls the page's nativeBack instead of closing the activity.
        records.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:nativeBack()", loaded(view));
    }

    /** A link to another site opens in the browser, away from the page's anbao bridge. */
    @Test
    public void linksToOtherSitesOpenInTheBrowser() {
        WebViewActivity legend = open(page("LEGEND"));
        WebView view = legend.findViewById(R.id.webview);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A same-host link returns false, so the WebView loads it itself. The other host returns
        // true and starts a view intent instead.
        assertFalse(client.shouldOverrideUrlLoading(view, ApiConfig.WEB_URL + "Salary_List.html"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.example/page.html"));
        Intent browser = shadowOf(legend).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page.html", browser.getDataString());
    }
}
