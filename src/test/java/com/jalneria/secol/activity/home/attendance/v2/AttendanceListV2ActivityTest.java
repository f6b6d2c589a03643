/*
 * Covers the per-post daily attendance screen for a manager account. The screen first lists
 * today's duties for the default post. A begin date moved back one year through the date picker
 * widens the range, and one day opens the list of its executors. Choosing another post in a screen
 * that returns a result reloads the duties for that post. The date change is checked on screen and
 * also in the query the test server recorded.
 */
package com.jalneria.secol.activity.home.attendance.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

public class AttendanceListV2ActivityTest extends AppTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds row i fresh from the adapter with no convertView, so it works whether or not the
     * ListView has laid out its children.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void dailyAttendanceOfAPostOverChosenDates() {
        signIn("13800000004", "1234");
        AttendanceListV2Activity screen = Robolectric.buildActivity(AttendanceListV2Activity.class).setup().get();
        ListView rows = screen.findViewById(R.id.lv_list);
        waitFor("today's duties", () -> rows.getAdapter().getCount() == 2);
        assertEquals("东门岗", text(screen.getWindow().getDecorView(), R.id.tv_proj_name));

        // From a year back: the picker opens on the shown date.
        screen.findViewById(R.id.ll_begin_time).performClick();
        Dialog picker = shownDialog();
        NumberPicker year = picker.findViewById(R.id.np_year);
        // Only the year wheel moves, so the begin date becomes today's month and day one year
        // earlier.
        year.setValue(year.getValue() - 1);
        picker.findViewById(R.id.tv_ok).performClick();
        String begin = LocalDate.now().minusYears(1).toString();
        assertEquals(begin, text(screen.getWindow().getDecorView(), R.id.tv_begin_time));
        waitFor("the earlier days", () -> rows.getAdapter().getCount() > 2);
        // Confirms the new begin date reached the server as the BeginDate query parameter, not
        // just the label.
        assertTrue(state().requests().stream().anyMatch(r -> begin.equals(r.query.get("BeginDate"))));
        // With today's two duties at positions 0 and 1, position 2 is expected to be yesterday, so
        // the list is ordered newest first.
        View yesterday = row(rows, 2);
        assertEquals(LocalDate.now().minusDays(1).toString(), text(yesterday, R.id.tv_time));
        assertEquals("白班", text(yesterday, R.id.tv_schedule_name));
        assertEquals("1", text(yesterday, R.id.tv_normal));

        rows.performItemClick(yesterday, 2, 2);
        AttendanceInfoListV2Activity people = startNext(screen, AttendanceInfoListV2Activity.class);
        ListView signs = people.findViewById(R.id.lv_list);
        waitFor("the executors", () -> signs.getAdapter().getCount() == 1);
        assertEquals("张伟", text(row(signs, 0), R.id.tv_name));
        assertEquals("已打卡", text(row(signs, 0), R.id.tv_start_sign_status));

        // Another post.
        screen.findViewById(R.id.rl_proj).performClick();
        // The intent is peeked before startNext consumes it, because receiveResult needs the
        // original request to route the result back.
        Intent toPosts = shadowOf(screen).peekNextStartedActivity();
        AttendanceSentryListActivity posts = startNext(screen, AttendanceSentryListActivity.class);
        ListView postRows = posts.findViewById(R.id.list);
        waitFor("the posts", () -> postRows.getAdapter().getCount() == 3);
        assertEquals("广场巡逻岗", text(row(postRows, 1), R.id.tv_type_name_info));
        postRows.performItemClick(row(postRows, 1), 1, 1);
        // Robolectric does not deliver a finished activity's result on its own, so the post
        // picker's result code and intent are passed to the screen by hand.
        shadowOf(screen).receiveResult(toPosts, shadowOf(posts).getResultCode(), shadowOf(posts).getResultIntent());
        assertEquals("广场巡逻岗", text(screen.getWindow().getDecorView(), R.id.tv_proj_name));
        waitFor("the post's duties", () -> "广场巡逻岗".equals(text(row(rows, 0), R.id.tv_sentry_name)));
    }
}
