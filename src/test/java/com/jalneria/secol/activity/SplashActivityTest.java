/*
 * Robolectric tests of the splash screen. The first test covers the consent dialog on first
 * launch: its two links, refusal and agreement. The other tests cover auto-login with stored
 * credentials against the fake backend in state(). storeSession seeds the prefs a finished login
 * leaves. launchAndWait polls until the splash starts its next screen, and the tests check which
 * screen that is, the request paths sent and the toast shown.
 */
package com.jalneria.secol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.amap.api.location.AMapLocationClient;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.activity.register.RegEditInfoActivity;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.State;

public class SplashActivityTest extends AppTestBase {

    /** The links open their pages, 暂不使用 leaves nothing behind, 同意 lets the app go on. */
    @Test
    public void consentDialogOnFirstLaunch() throws Exception {
        // The map SDK's privacy consent is marked as not given, so the test starts as a fresh
        // install would.
        AMapLocationClient.updatePrivacyAgree(context(), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shownDialog().findViewById(R.id.txt_service).performClick();
        Intent protocol = shadowOf(splash).getNextStartedActivity();
        // The protocol link is built into a real WebViewActivity to check the URL it loads; the
        // privacy link is checked only through its Url extra.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, protocol).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(ApiConfig.SERVICE_PROTOCOL, shadowOf(web).getLastLoadedUrl());
        shownDialog().findViewById(R.id.txt_privacy_policy).performClick();
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(ApiConfig.SERVICE_PRIVACYPOLICY, privacy.getStringExtra("Url"));

        clickInDialog("暂不使用");
        assertTrue(splash.isFinishing());
        // The read default is false, so refusing must leave SERVICE_TIP_V2 unset or false.
        assertFalse(PrefUtil.getBoolean(splash, "SERVICE_TIP_V2", false));

        // A fresh splash shows the dialog again because refusal stored no consent.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clickInDialog("同意");
        assertTrue(PrefUtil.getBoolean(again, "SERVICE_TIP_V2", false));
        // Creating the client only succeeds if 同意 set the map SDK's privacy flags.
        new AMapLocationClient(again); // refuses to start until the privacy flags are set
        startNext(again, LoginSecActivity.class);
    }

    /** The stored account logs in again and lands on the main screen, or on the profile form. */
    @Test
    public void autoLoginWithTheStoredAccount() {
        storeSession("13800000002", "1234", "ORG-B01"); // the second of his two companies
        assertEquals(MainActivity.class.getName(), launchAndWait().getComponent().getClassName());
        assertEquals("211", PrefUtil.getString(context(), "DEPARTMENT_GROUP_ID", "")); // the group he has there
        List<String> paths = new ArrayList<>();
        for (State.RequestRecord r : state().requests()) {
            // Only the last path segment is kept, so the check is on endpoint names.
            paths.add(r.path.substring(r.path.lastIndexOf('/') + 1));
        }
        // The list is compared whole, so an extra, missing or reordered request fails the test.
        assertEquals(List.of("CommunitySecOLLogin.ashx", "UserInfoGet.ashx", "UserDepartmentGroupList.ashx"), paths);

        // An unfinished profile sends the user to the profile form with GO_TO_MAIN set to "1".
        state().accountByPhone("13800000002").isFinish = "F";
        Intent profile = launchAndWait();
        assertEquals(RegEditInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("GO_TO_MAIN"));
    }

    /** A company the account no longer belongs to, or a refused login, sends the user to log in. */
    @Test
    public void autoLoginFallsBackToTheLoginScreen() {
        // ORG-GONE is not one of the account's companies.
        storeSession("13800000001", "1234", "ORG-GONE");
        assertEquals(LoginSecActivity.class.getName(), launchAndWait().getComponent().getClassName());
        assertEquals("公司信息已经过时，请重新登录", ShadowToast.getTextOfLatestToast());

        // 4321 is a wrong password for this account.
        storeSession("13800000001", "4321", "ORG-A01");
        assertEquals(LoginSecActivity.class.getName(), launchAndWait().getComponent().getClassName());
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    /** The prefs a finished login leaves behind (consent given, auto-login on). */
    private static void storeSession(String phone, String password, String company) {
        // Consent already given skips the dialog, and AUTO_LOGIN true makes the splash log in by
        // itself.
        PrefUtil.putBoolean(context(), "SERVICE_TIP_V2", true);
        PrefUtil.putBoolean(context(), "AUTO_LOGIN", true);
        PrefUtil.putString(context(), "ACCOUNT_ID", phone);
        PrefUtil.putString(context(), "ACCOUNT_PWD", password);
        PrefUtil.putString(context(), "OIDENTIFY_ID", company);
    }

    /** Launches the app and returns the screen the splash goes on to. */
    private static Intent launchAndWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array keeps the intent that getNextStartedActivity removed from the
        // queue, because a lambda cannot assign a local variable.
        waitFor("the splash to go on", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }
}
