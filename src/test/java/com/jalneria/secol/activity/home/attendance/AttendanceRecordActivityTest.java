/*
 * Drives the attendance flow end to end against the test server: the monthly summary, the list of
 * attended days it opens, and one day's detail, which then launches the map screen. The server
 * state is rebuilt from the seed with the clock set to the tenth of the current month, so the
 * seeded records fall inside the month being counted. Each step waits for its asynchronous load
 * before asserting, and each next screen is reached through startNext.
 */
package com.jalneria.secol.activity.home.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.map.LocationMarkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import backend.State;

public class AttendanceRecordActivityTest extends AppTestBase {

    /**
     * Reads a TextView's text as a String; the cast fails if the id belongs to another kind of
     * view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void monthCountsThenADayThenItsDetails() {
        // The seed's records (yesterday, the day before) fall in this month.
        server.setState(State.fromSeed(LocalDate.now().withDayOfMonth(10).atTime(10, 0)));
        state().setAppVersion("1.0.0", "1.0.0", 0);
        signIn("13800000001", "1234");
        AttendanceRecordActivity screen = Robolectric.buildActivity(AttendanceRecordActivity.class).setup().get();
        // The name and the counts are filled by the same load, so the name appearing is the signal
        // that the counts can be read.
        waitFor("the counts", () -> text(screen, R.id.tv_name).equals("张伟"));
        assertEquals("2", text(screen, R.id.tv_record_count));
        assertEquals("1", text(screen, R.id.tv_late_sign));

        screen.findViewById(R.id.rl_attendance_count).performClick();
        AttendanceListActivity days = startNext(screen, AttendanceListActivity.class);
        ListView rows = days.findViewById(R.id.list);
        assertEquals(2, rows.getAdapter().getCount());
        // Row 1 is built straight from the adapter with no convertView, so it does not depend on
        // the list being laid out; its date is kept to compare with the detail screen.
        View day = rows.getAdapter().getView(1, null, rows);
        String date = ((TextView) day.findViewById(R.id.tv_date)).getText().toString();
        rows.performItemClick(day, 1, rows.getAdapter().getItemId(1));

        AttendanceDetailActivity detail = startNext(days, AttendanceDetailActivity.class);
        waitFor("the record", () -> text(detail, R.id.tv_name).equals("张伟"));
        assertEquals(date, text(detail, R.id.tv_date));
        assertEquals("迟到", text(detail, R.id.tv_start_sign_status));
        assertEquals("已打卡", text(detail, R.id.tv_end_sign_status));
        detail.findViewById(R.id.rl_location).performClick();
        // The location tap only queues the map intent; its longitude extra is checked to three
        // decimals before startNext launches it.
        Intent map = shadowOf(detail).peekNextStartedActivity();
        assertEquals(120.167, map.getDoubleExtra("LONGITUDE", 0), 0.001);
        startNext(detail, LocationMarkActivity.class);
    }
}
