/*
 * Exercises the duty tab's timed checks that file abnormal reports: for leaving the duty area, and
 * for staying in one spot. Each test opens the tab as the same member. It then feeds in positions
 * with fix and moves time on with pass, and reads back the records the backend State gathers. The
 * abnormal status is also read from the MapDataViewModel fetched for the main activity.
 */
package com.jalneria.secol.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.viewModel.MapDataViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/** The timers' automatic reports: out of the duty area (超出范围) and staying in place (长时不动). */
public class HomeFragmentReportTest extends DutyTabBase {

    /**
     * OUT is away from the member's duty area and IN lies within it. The tests give both a 10 m
     * accuracy, while 60 m is used for a fix too poor to be checked.
     */
    private static final double OUT_LAT = 30.2900, OUT_LNG = 120.1900;
    private static final double IN_LAT = 30.27725, IN_LNG = 120.16760;

    @Test
    public void outOfAreaIsReportedAfterTwoChecksOutInARow() {
        openDutyTab("13800000001");
        fix(OUT_LAT, OUT_LNG, 10f);
        pass(0);
        pass(100);
        // No report after the first two passes; the third brings it.
        assertTrue(reports().isEmpty());
        pass(100);
        waitFor("the report", () -> reports().size() == 1);
        State.AbnormalRecord report = reports().get(0);
        assertEquals("超出范围", report.content);
        // The report keeps the fix's latitude as text, so String.valueOf(30.29) gives "30.29".
        assertEquals(String.valueOf(OUT_LAT), report.latitude);
        assertEquals("ABNORMAL", abnormalStatus());

        // An accurate fix back inside the area puts the status back to NORMAL by the next pass.
        fix(IN_LAT, IN_LNG, 10f);
        pass(100);
        assertEquals("NORMAL", abnormalStatus());
    }

    @Test
    public void stayingInPlaceIsReportedAndRemindsToReport() {
        openDutyTab("13800000001");
        fix(IN_LAT, IN_LNG, 10f);
        pass(30);
        pass(100);
        pass(100);
        // Passes of 30, 100 and 100 at one spot are not enough; the next 100 files the report.
        assertTrue(reports().isEmpty());
        pass(100);
        waitFor("the report", () -> reports().size() == 1);
        assertEquals("长时不动", reports().get(0).content);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the reminder", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("长时离岗", reminder.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the reminder opens a page whose intent carries the daily-report task key.
        Intent page = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals("WORK_DAY_PAPER", page.getStringExtra("TASK_KEY"));

        // Opening the daily report stops the reminder.
        Robolectric.buildActivity(WebViewActivity.class, page).setup();
        // cancelAll clears the reminder already shown. The empty list after the next pass
        // therefore shows it was not posted again once the report page had been opened.
        notifications.cancelAll();
        pass(100);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void checksNeedAnAccurateFixAndRunsInARow() {
        openDutyTab("13800000001");
        // A poor fix (60 m) is not checked.
        fix(OUT_LAT, OUT_LNG, 60f);
        pass(0);
        pass(100);
        pass(100);
        pass(100);
        // Out, out, back in, out, out: the run starts again.
        fix(OUT_LAT, OUT_LNG, 10f);
        pass(100);
        pass(100);
        fix(IN_LAT, IN_LNG, 10f);
        pass(100);
        fix(OUT_LAT, OUT_LNG, 10f);
        pass(100);
        pass(100);
        // Nothing is filed: not by the four passes with a 60 m fix, nor by the out-of-area runs
        // that a check inside the area broke.
        assertTrue(reports().isEmpty());
    }

    /**
     * Copies the backend's list, so the caller's assertions work on a snapshot of it.
     */
    private List<State.AbnormalRecord> reports() {
        return new ArrayList<>(state().abnormalRecords());
    }

    @SuppressWarnings("unchecked")
    private String abnormalStatus() {
        try {
            // The status LiveData is private, so it is read by reflection; if the field is
            // renamed, the lookup fails and becomes an AssertionError.
            Field status = MapDataViewModel.class.getDeclaredField("mAbnormalStatus");
            status.setAccessible(true);
            MapDataViewModel model = ViewModelProviders.of(main).get(MapDataViewModel.class);
            return ((MutableLiveData<String>) status.get(model)).getValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
