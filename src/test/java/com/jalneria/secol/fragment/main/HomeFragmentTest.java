/*
 * Checks the duty tab's map screen against data the backend State serves. It covers the controls
 * shown, and the members, duty areas, routes, sign points, buildings and abnormal records drawn as
 * map objects. It also covers what tapping each marker opens, and how choosing people, the web
 * shortcuts and the offline-map button lead to other screens. Where a test needs special data, it
 * shapes the State before openDutyTab, so the first load already sees it. The fragment's members
 * and markers are then read back through the DutyTabBase helpers.
 */
package com.jalneria.secol.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.activity.inroom.InRoomMapActivity;
import com.jalneria.secol.component.PlanAttendanceSignHandoverDialog;
import com.jalneria.secol.component.UserActualAttendanceSignDialog;
import com.jalneria.secol.component.UserDutyInfoDialog;
import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean;
import com.jalneria.secol.model.homeFragment.BuildInfo;
import com.jalneria.secol.util.WebHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.State;

public class HomeFragmentTest extends DutyTabBase {

    @Test
    public void dutyTabShowsTheMapAndItsControls() {
        openDutyTab("13800000001");
        TextureMapView map = (TextureMapView) view(R.id.map);
        assertTrue(map.isShown());
        assertNotNull(map.getMap());
        // Each label is the assertion message, so a failure names the missing text.
        for (String text : new String[]{"上岗", "打卡", "巡逻签到", "签到", "值班情况", "上报"}) {
            assertNotNull(text, findText(home.getView(), text));
        }
        for (int id : new int[]{R.id.iv_choose_person, R.id.iv_jin_qing, R.id.iv_handover, R.id.iv_record,
                R.id.iv_task, R.id.iv_legend, R.id.iv_offline_map, R.id.iv_return, R.id.iv_my_location}) {
            assertTrue(view(id).isShown());
        }
        // A member on duty may sign; the hand-over entry is not for members.
        assertTrue(view(R.id.rl_sign).isClickable());
        assertEquals(View.GONE, view(R.id.tv_all).getVisibility());
    }

    @Test
    public void liveMapShowsMembersDutiesAndRecordsAndRefreshes() {
        // 张伟 was last seen far from his area; 王磊 has an open abnormal record.
        state().moveTo("U1001", 30.2900, 120.1900, 10f, state().now());
        State.AbnormalRecord record = new State.AbnormalRecord();
        record.uIdentifyID = "U1003";
        record.sentryID = 303;
        record.dutyID = 705;
        // Each field the map reads is filled; the duty date is the backend clock's date.
        record.dutyDate = state().now().toLocalDate().toString();
        record.content = "长时不动";
        record.longitude = "120.16420";
        record.latitude = "30.27600";
        record.recordStatus = "ABNORMAL";
        record.time = state().now();
        // Added before the tab opens, so the first load includes it.
        state().abnormalRecords().add(record);

        openDutyTab("13800000003");
        List<String> paths = new ArrayList<>();
        for (State.RequestRecord r : state().requests()) {
            // Keeps the part after the last slash, so ".../ShiftInfoV2.ashx" becomes
            // "ShiftInfoV2.ashx"; with no slash, lastIndexOf gives -1 and the path is kept whole.
            paths.add(r.path.substring(r.path.lastIndexOf('/') + 1));
        }
        // The three requests the first load must make, in any order.
        assertTrue(paths.containsAll(List.of("ShiftInfoV2.ashx", "AttendanceAndDutyInfo.ashx", "DutyExecutorLocationSearch.ashx")));
        assertEquals(4, home.getMExecutorMembers$secol_app().size());
        // U1001 is abnormal from the far position set above, U1002 normal.
        assertEquals("ABNORMAL", member("U1001").getBaseInfo().getStatus());
        assertEquals("NORMAL", member("U1002").getBaseInfo().getStatus());
        // U1001's duty area arrives as one polygon, U1002's as one polyline.
        assertEquals(1, member("U1001").getDutys().get(0).getPolygons().size());
        assertEquals(1, member("U1002").getDutys().get(0).getPolylines().size());
        // 王磊's attendance point and his two sign points, the building, the abnormal record.
        assertEquals(3, dutyMarkers("U1003", PlanAttendanceSignHandoverDialog.DialogData.class).size());
        assertEquals(1, dutyMarkers("U1003", UserActualAttendanceSignDialog.DialogData.class).size());

        // Tapping a marker shows what it stands for over a cover, until the dialog is closed.
        tap(markerOf("U1001"));
        assertTrue(shownDialog() instanceof UserDutyInfoDialog);
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "张伟"));
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "西湖文化广场东门"));
        // The cover is shown while the dialog is open and gone once it is cancelled.
        assertEquals(View.VISIBLE, view(R.id.iv_cover).getVisibility());
        shownDialog().findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, view(R.id.iv_cover).getVisibility());
        // The record added above is the single record marker of U1003.
        tap(dutyMarkers("U1003", UserActualAttendanceSignDialog.DialogData.class).get(0));
        assertTrue(shownDialog() instanceof UserActualAttendanceSignDialog);
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "长时不动"));
        shownDialog().findViewById(R.id.tv_cancel).performClick();

        tap(dutyMarkers("U1003", BuildInfo.class).get(0));
        // Tapping the building marker opens the indoor map, titled with the building's name.
        InRoomMapActivity room = open(InRoomMapActivity.class);
        assertEquals("文化广场地下一层", ((TextView) room.findViewById(R.id.common_title_tv)).getText().toString());

        // 张伟 comes back to 110 m from his area, within the sign distance (500 m) around it: the next
        // timed refresh shows him normal.
        state().moveTo("U1001", 30.27900, 120.16720, 10f, state().now());
        // The bean shown now is kept, so waitForReload can tell when the timed refresh has
        // replaced it.
        DutyExecutorLocationAllBean before = home.getMDutyExecutorLocations$secol_app();
        // Time is moved on so the timed refresh runs.
        pass(10);
        waitForReload(before);
        assertEquals("NORMAL", member("U1001").getBaseInfo().getStatus());
    }

    @Test
    public void choosingPeopleShowsOnlyTheChosen() {
        openDutyTab("13800000003");
        click(R.id.iv_choose_person);
        ShadowActivity.IntentForResult sent = startedForResult();
        // Choosing people is a web page opened for a result, marked by its task key.
        assertEquals("CHOOSE_PERSON", sent.intent.getStringExtra("TASK_KEY"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, sent.intent).setup().get();
        // The page's bridge calls: the chosen people, then back.
        WebHost bridge = (WebHost) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("anbao");
        // Chooses U1002 with duty 703 only.
        bridge.selectPeople("{\"chooselist\":[{\"uiid\":\"U1002\",\"dutylist\":[{\"DutyID\":703}]}]}");
        bridge.returnLastPage();
        // The web activity's result is handed back to the main activity by hand, and the work it
        // posts is run.
        shadowOf(main).receiveResult(sent.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        ShadowLooper.idleMainLooper();
        // Only the chosen member and his route stay visible; U1001's marker and polygon are
        // hidden.
        assertTrue(markerOf("U1002").isVisible());
        assertTrue(member("U1002").getDutys().get(0).getPolylines().get(0).isVisible());
        assertFalse(markerOf("U1001").isVisible());
        assertFalse(member("U1001").getDutys().get(0).getPolygons().get(0).isVisible());
    }

    @Test
    public void webShortcutsOpenTheirPagesWithTheDuty() {
        openDutyTab("13800000001");
        // Each pair holds a task key and a view id as text, parsed back when clicked.
        String[][] shortcuts = {{"DUTY_REPORT", "" + R.id.rl_report}, {"DA_KA_RECORD", "" + R.id.iv_record},
                {"TODAY_TASK", "" + R.id.iv_task}, {"REPORT_POLICE", "" + R.id.iv_jin_qing},
                {"LEGEND", "" + R.id.iv_legend}, {"DA_KAR", "" + R.id.rl_attendance}};
        ShadowActivity.IntentForResult sent = null;
        for (String[] shortcut : shortcuts) {
            click(Integer.parseInt(shortcut[1]));
            // Each click starts WebViewActivity for a result; sent keeps the last one, the
            // clock-in shortcut, for the steps after the loop.
            sent = startedForResult();
            assertEquals(WebViewActivity.class.getName(), sent.intent.getComponent().getClassName());
            assertEquals(shortcut[0], sent.intent.getStringExtra("TASK_KEY"));
            // getIntExtra falls back to 0, so a missing sentry or duty id fails these checks.
            assertEquals(301, sent.intent.getIntExtra("sentryID", 0));
            assertEquals(701, sent.intent.getIntExtra("DutyID", 0));
        }
        WebView page = Robolectric.buildActivity(WebViewActivity.class, sent.intent).setup().get().findViewById(R.id.webview);
        // The clock-in task key loads the local Clock.html from the app's assets.
        assertEquals("file:///android_asset/AnBaoOnlineWeb/Clock.html", shadowOf(page).getLastLoadedUrl());
        // Back from clock-in (the last one) reloads the map.
        DutyExecutorLocationAllBean before = home.getMDutyExecutorLocations$secol_app();
        // A RESULT_OK with no data from the clock-in page is enough to make the map reload.
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_OK, null);
        waitForReload(before);
    }

    @Test
    public void offlineMapsOpenAMapsDownloader() {
        openDutyTab("13800000001");
        click(R.id.iv_offline_map);
        started(OfflineMapActivity.class);
    }
}
