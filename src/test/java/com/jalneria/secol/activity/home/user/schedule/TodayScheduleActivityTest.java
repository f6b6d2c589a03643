/*
 * Covers a member's own duty screens with the clock fixed at ten in the morning. The first pager
 * page lists today's duties, and a row opens the member detail. There, the calendar reloads
 * another day and the go-to button offers the installed navigation apps. The sign button's
 * distance check is driven by feeding positions to the map's own location listener. The second
 * page lists duty records, which open the manager's record detail. openSchedule sets the shared
 * starting state, and openDayDuty builds on the screen it returns.
 */
package com.jalneria.secol.activity.home.user.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.home.Screens;
import com.jalneria.secol.activity.home.manager.schedule.ScheduleRecordDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class TodayScheduleActivityTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 张伟 at ten in the morning, on his day duty at the east gate. */
    private TodayScheduleActivity openSchedule() {
        // The clock is pinned before sign-in so what is loaded depends on a fixed time of day;
        // launches are cleared and coarse location granted before the screen is created.
        state().setNowRunning(LocalDate.now().atTime(10, 0));
        signIn("13800000001", "1234");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(TodayScheduleActivity.class).setup().get();
    }

    /**
     * Keeps the last row whose text matches the day duty, taps it and waits for the detail to
     * load; day stays -1 when no row matches.
     */
    private MemberScheduleDetailActivity openDayDuty(TodayScheduleActivity schedule) {
        ListView duties = Screens.page(schedule.findViewById(R.id.pager), 0).findViewById(R.id.list);
        waitFor("today's duties", () -> duties.getAdapter().getCount() > 0);
        int day = -1;
        for (int i = 0; i < duties.getAdapter().getCount(); i++) {
            if (Screens.hasText(duties.getAdapter().getView(i, null, duties), "东门岗 白班")) day = i;
        }
        Screens.tapRow(duties, day);
        MemberScheduleDetailActivity detail = startNext(schedule, MemberScheduleDetailActivity.class);
        waitFor("the duty", () -> text(detail, R.id.tv_schedule_name).length() > 0);
        return detail;
    }

    @Test
    public void memberOpensHisDutyLooksAtYesterdayAndNavigatesToTheSignPoint() {
        MemberScheduleDetailActivity detail = openDayDuty(openSchedule());
        assertEquals("东门岗 白班", text(detail, R.id.tv_schedule_name));
        assertEquals("东门值班室", text(detail, R.id.tv_address));
        assertEquals("未签到", text(detail, R.id.tv_status));

        // The date dialog's year, month and day wheels are set one by one to yesterday; confirming
        // sends that day as DutyDate.
        Screens.tap(detail.findViewById(R.id.iv_calendar));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        ((NumberPicker) shownDialog().findViewById(R.id.np_year)).setValue(yesterday.getYear());
        ((NumberPicker) shownDialog().findViewById(R.id.np_month)).setValue(yesterday.getMonthValue());
        ((NumberPicker) shownDialog().findViewById(R.id.np_day)).setValue(yesterday.getDayOfMonth());
        clickInDialog("确定");
        waitFor("yesterday's duty", () -> "已签到".equals(text(detail, R.id.tv_status)));
        assertEquals(yesterday.toString(), Screens.lastRequest(state(), "DutyDetails.ashx").query.get("DutyDate"));
        // Yesterday's duty is already signed, so the sign area is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_sign).getVisibility());

        // A package is installed in the shadow package manager so the navigation popup has a map
        // app to offer.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(detail.getPackageManager()).installPackage(amap);
        Screens.tap(detail.findViewById(R.id.ll_go_to));
        Screens.pickInPopup("高德地图");
        Intent navigation = shadowOf(detail).getNextStartedActivity();
        // The chosen app is launched through its own URI scheme, with the destination latitude and
        // longitude in the query.
        assertEquals("androidamap", navigation.getData().getScheme());
        assertTrue(navigation.getDataString().contains("dlat=30.2771&dlon=120.167"));
    }

    @Test
    public void theSignButtonOnlySaysSoWhenTheSignPointIsFartherThanFiftyMetres() {
        MemberScheduleDetailActivity detail = openDayDuty(openSchedule());
        AMap map = ((MapView) detail.findViewById(R.id.map)).getMap();
        // Screens.mapListener fetches the listener the screen set on the map, so calling it stands
        // in for a real position fix.
        AMap.OnMyLocationChangeListener gps = Screens.mapListener(map, AMap.OnMyLocationChangeListener.class);
        Location here = new Location("gps");
        // From the destination sent in the navigation test, 30.2771, 120.167, this fix is about 17
        // m north and 58 m east, roughly 60 m away and beyond fifty.
        here.setLatitude(30.27725);
        here.setLongitude(120.16760);
        gps.onMyLocationChange(here);
        Screens.tap(detail.findViewById(R.id.btn_sign));
        assertEquals("还未到签到地点", ShadowToast.getTextOfLatestToast());

        // The toast is reset so that the first tap's warning is not read again after the second
        // tap.
        ShadowToast.reset();
        // This fix is about 33 m north of the same point with no east offset, inside fifty metres,
        // so the warning must not appear.
        here.setLatitude(30.27740);
        here.setLongitude(120.16700);
        gps.onMyLocationChange(here);
        Screens.tap(detail.findViewById(R.id.btn_sign));
        assertNotEquals("还未到签到地点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDutyRecordOpensWithItsExecutor() {
        TodayScheduleActivity schedule = openSchedule();
        // The second pager page holds the duty records.
        ListView records = Screens.page(schedule.findViewById(R.id.pager), 1).findViewById(R.id.list);
        waitFor("today's records", () -> records.getAdapter().getCount() > 0);
        Screens.tapRow(records, 0);
        ScheduleRecordDetailActivity detail = startNext(schedule, ScheduleRecordDetailActivity.class);
        waitFor("the record", () -> text(detail, R.id.tv_executor_name).length() > 0);
        assertEquals("张伟", text(detail, R.id.tv_executor_name));
        assertEquals("东门岗 白班", text(detail, R.id.tv_schedule_name));
        assertEquals("待完成", text(detail, R.id.tv_status));
    }
}
