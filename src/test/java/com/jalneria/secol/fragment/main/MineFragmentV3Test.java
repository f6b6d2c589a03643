/*
 * Tests MineFragmentV3, the web tab of MainActivity, through its WebView. openTab selects tab
 * index 2 and returns the fragment. js has the page call a named native method and returns its
 * answer, and loaded reads what the view last loaded. The tests cover the page URL's query flags,
 * the back key, the tab bar, permission settings, push, version, privacy policy, logout and a
 * reward ad. Each test signs in and dismisses dialogs first so nothing from login covers the tab.
 * mineAlone hosts the fragment without any login.
 */
package com.jalneria.secol.fragment.main;

import static com.jalneria.secol.util.WebPages.js;
import static com.jalneria.secol.util.WebPages.loaded;
import static com.jalneria.secol.util.WebPages.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.android.pushservice.PushManager;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.PermmissonSettingsActivity;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineFragmentV3Test extends AppTestBase {

    /** The Mine page alone in a plain host, for what needs no login. */
    private static MineFragmentV3 mineAlone() {
        // A bare FragmentActivity gives the fragment a host that is not MainActivity. commitNow
        // attaches it at once, so mWebView exists when this returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragmentV3 mine = MineFragmentV3.newInstance("我的");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    @Test
    public void minePageOffersVipAndAdsAndHandlesBackAndTheTabBar() {
        MainActivity main = signInToMain("13800000001", "1234");
        dismissDialogs();
        MineFragmentV3 mine = openTab(main, 2, MineFragmentV3.class);
        // With default preferences, both the VIP flag and the ad flag in the query are 1.
        assertEquals(ApiConfig.WEB_URL + "Mine_Index.html?showVip=1&showAd=1", loaded(mine.mWebView));

        // MainActivity consumes the back key, returning true, and hands it to the page as
        // javascript:nativeBack(), leaving the page to decide what back means.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("javascript:nativeBack()", loaded(mine.mWebView));

        // The page can hide and show MainActivity's bottom bar, llayout_rab.
        js(mine.mWebView, "hidenTab");
        assertEquals(View.GONE, main.findViewById(R.id.llayout_rab).getVisibility());
        js(mine.mWebView, "showTab");
        assertEquals(View.VISIBLE, main.findViewById(R.id.llayout_rab).getVisibility());

        // CLOSE_AD set to true turns showAd to 0 in the URL of a newly created fragment, which is
        // why a fresh one is built.
        PrefUtil.putBoolean(main, "CLOSE_AD", true);
        MineFragmentV3 alone = mineAlone();
        assertEquals(ApiConfig.WEB_URL + "Mine_Index.html?showVip=1&showAd=0", loaded(alone.mWebView));

        // A link to another site opens in the browser, away from the bridge.
        assertTrue(shadowOf(alone.mWebView).getWebViewClient().shouldOverrideUrlLoading(alone.mWebView, "https://other.example/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(alone.getActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void minePageSettingsPushVersionProtocolAndLogout() {
        MainActivity main = signInToMain("13800000001", "1234");
        dismissDialogs();
        WebView page = openTab(main, 2, MineFragmentV3.class).mWebView;

        js(page, "toPermissionSettings");
        Intent next = shadowOf(main).getNextStartedActivity();
        // The intent the page started is replayed into its own controller, so the settings screen
        // can be paused and resumed below.
        ActivityController<PermmissonSettingsActivity> settings =
                Robolectric.buildActivity(PermmissonSettingsActivity.class, next).setup();
        TextView battery = settings.get().findViewById(R.id.tv_battery_setting);
        assertEquals("快速设置", battery.getText().toString());
        settings.get().findViewById(R.id.tv_background_settings).performClick();
        clickInDialog("去设置");
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                shadowOf(settings.get()).getNextStartedActivity().getAction());
        // Back from the system screen where the user exempted the app.
        PowerManager power = (PowerManager) main.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIgnoringBatteryOptimizations(main.getPackageName(), true);
        // The label is read again on resume, so pausing and resuming after the shadow change turns
        // 快速设置 into 已开启.
        settings.pause().resume();
        assertEquals("已开启", battery.getText().toString());

        // setPushOpen takes 0 or 1, and both the page's isPushOpen and PushManager follow it each
        // time.
        assertEquals(true, js(page, "isPushOpen"));
        js(page, "setPushOpen", 0);
        assertEquals(false, js(page, "isPushOpen"));
        assertFalse(PushManager.isPushEnabled(main));
        js(page, "setPushOpen", 1);
        assertEquals(true, js(page, "isPushOpen"));
        assertTrue(PushManager.isPushEnabled(main));

        // The version handed to the page is the app's version, "1.0.0" here.
        assertEquals("1.0.0", js(page, "getVersion"));
        js(page, "openServicePrivacyPolicy");
        WebViewActivity policy = startNext(main, WebViewActivity.class);
        assertEquals(ApiConfig.SERVICE_PRIVACYPOLICY, loaded(policy.findViewById(R.id.webview)));

        js(page, "toLoginPage");
        assertEquals(LoginSecActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default true means only a stored false passes, so logout must write AUTO_LOGIN off
        // explicitly; push is turned off too.
        assertFalse(PrefUtil.getBoolean(main, "AUTO_LOGIN", true));
        assertFalse(PushManager.isPushEnabled(main));
    }

    @Test
    public void rewardAdReloadsThePageWhenItCloses() {
        MainActivity main = signInToMain("13800000001", "1234");
        dismissDialogs();
        WebView page = openTab(main, 2, MineFragmentV3.class).mWebView;
        js(page, "toIntegralAd");
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "此处将播放广告"));
        // The count goes from 0 to 1 only when the ad dialog is closed, not when it opens.
        assertEquals(0, shadowOf(page).getReloadInvocations());
        clickInDialog("关闭");
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
