/*
 * Robolectric tests of the main screen reached after signing in. The first test checks tab order
 * and pages, the chain of start-up prompts with location, Wi-Fi and battery settings off, the
 * locus filter loaded from the server, and the start of LocationService once location permission
 * is granted. The second test drives the anbao bridge of the third tab and a button on the middle
 * page to check they change the tab bar and the pager. Helpers start the main screen from the
 * intent the sign-in screen fires, read pages through the pager adapter, find a showing dialog by
 * its title, and drain started activities.
 */
package com.jalneria.secol.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.fragment.main.HomeFragment;
import com.jalneria.secol.fragment.main.MineFragmentV3;
import com.jalneria.secol.fragment.main.TaskFragmenV2;
import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.WebHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    /** The three tabs, the prompts of the first start, and the locus filter from the server. */
    @Test
    public void mainScreenTabsPromptsAndLocusConfig() {
        // Both filters are reset to 0 so that later reading 20 and 300 proves the values came from
        // the server.
        PlatformConfig.LOCUS_DISTANCE_FILTER = 0;
        PlatformConfig.LOCUS_SECONDS_FILTER = 0;
        ((WifiManager) context().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        LocationManager location = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // A normal permission, granted at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // setup runs the activity through create, start and resume, so the start-up prompts are
        // already showing.
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();

        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals("工作", tabs.getTabAt(0).getText());
        assertEquals("执勤", tabs.getTabAt(1).getText());
        assertEquals("我的", tabs.getTabAt(2).getText());
        ViewPager pager = main.findViewById(R.id.pager);
        // The pager opens on the middle tab, not the first.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(page(pager, 0) instanceof TaskFragmenV2);
        assertTrue(page(pager, 1) instanceof HomeFragment);
        assertTrue(page(pager, 2) instanceof MineFragmentV3);
        tipDialog("定位服务未开启，请开启定位服务，否则无法正常执勤").findViewById(R.id.tv_ok).performClick(); // 去开启
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // A cancelled result while location is still off shows the location prompt again, which
        // the next line checks.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null); // back, still off
        tipDialog("定位服务未开启，请开启定位服务，否则无法正常执勤");
        tipDialog("开启WIFI模块会提升定位准确性");
        // The read uses a default of true, so false proves the screen wrote WIFI_TIP after showing
        // the prompt.
        assertFalse(PrefUtil.getBoolean(main, "WIFI_TIP", true));
        // startedActions drains every started activity, so the battery request is found wherever
        // it sits in the queue.
        assertTrue(startedActions(main).contains(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS));
        tipDialog("开启悬浮窗权限,以防被系统误杀进程").findViewById(R.id.tv_cancel).performClick(); // 稍后
        assertFalse(PrefUtil.getBoolean(main, "SHOW_OVERLAY", true));
        // The filter arrives asynchronously, so the test polls until the distance is 20 and then
        // checks the seconds.
        waitFor("the locus filter", () -> PlatformConfig.LOCUS_DISTANCE_FILTER == 20);
        assertEquals(300, PlatformConfig.LOCUS_SECONDS_FILTER);

        // The user allows location in the system dialog and comes back: tracking starts. From
        // Android 11 that dialog grants foreground location only; background location is asked
        // for on its own afterwards.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Pausing and resuming stands in for returning from the system permission dialog, which
        // makes the screen check permissions again.
        controller.pause().resume();
        assertEquals(LocationService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        // With foreground location granted, background location is requested on its own as the
        // only permission.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    /** MapDataViewModel commands: the map's return button, and the web pages hiding the tab bar. */
    @Test
    public void mapAndWebPagesCommandTheTabs() {
        MainActivity main = startMain().get();
        // The start-up prompts are cleared first so clicks reach the views underneath.
        dismissDialogs();
        ViewPager pager = main.findViewById(R.id.pager);
        // The bridge is read from the third page's WebView under the name anbao.
        WebHost bridge = (WebHost) shadowOf(((MineFragmentV3) page(pager, 2)).mWebView).getJavascriptInterface("anbao");
        View tabBar = main.findViewById(R.id.llayout_rab);
        bridge.hidenTab();
        assertEquals(View.GONE, tabBar.getVisibility());
        bridge.showTab();
        assertEquals(View.VISIBLE, tabBar.getVisibility());
        // The return button on the middle page moves the pager to index 0.
        page(pager, 1).getView().findViewById(R.id.iv_return).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    private ActivityController<MainActivity> startMain() {
        // signIn returns the sign-in screen, whose next started intent is the one used to build
        // MainActivity.
        Intent next = shadowOf(signIn("13800000001", "1234")).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    private static Fragment page(ViewPager pager, int index) {
        // Casts to FragmentPagerAdapter, so a different adapter type would make the helper throw.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The showing dialog with this title (other dialogs, e.g. progress, may be above it). */
    private static Dialog tipDialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(R.id.tv_title);
            // Dialogs without tv_title, and ones no longer showing, are skipped, so a progress
            // dialog above the prompt does not hide it.
            if (dialog.isShowing() && view != null && title.contentEquals(view.getText())) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    private static List<String> startedActions(MainActivity main) {
        List<String> actions = new ArrayList<>();
        // The loop drains until null, so later calls on the same activity start from an empty
        // queue.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            actions.add(i.getAction());
        }
        return actions;
    }
}
