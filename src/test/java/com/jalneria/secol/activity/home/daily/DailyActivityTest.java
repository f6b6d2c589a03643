/*
 * Exercises daily work reports: writing one with a picture and reading it back, the check on an
 * empty report, and paged loading for a manager. Reports are listed on DailyActivity, written on
 * WriteDailyActivity and shown on DailyInfoActivity. The list's pull-to-refresh is driven by
 * calling the layout's private listener directly. A top pull reloads from the start, and a bottom
 * pull fetches the next page by index. Before a screen opens, the location service's static fields
 * are set, so a written report carries a known place name.
 */
package com.jalneria.secol.activity.home.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.home.PhotoApp;
import com.jalneria.secol.service.LocationService;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import backend.State;

public class DailyActivityTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pulls the list down (TOP) or up (BOTTOM) as far as the layout hands it on. */
    private static void pull(DailyActivity screen, SwipyRefreshLayoutDirection direction) throws Exception {
        SwipyRefreshLayout layout = screen.findViewById(R.id.swipeRefreshMsgs);
        // The listener is read from the private mListener field by reflection, so a rename in the
        // library breaks this helper; onRefresh then runs the same handler the screen registered,
        // without any touch gesture.
        java.lang.reflect.Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(direction);
    }

    /**
     * Signs in first, then sets the static location fields, all before the activity is created and
     * reads them.
     */
    private DailyActivity open(String phone) throws Exception {
        signIn(phone, "1234");
        LocationService.Lat = 30.27725;
        LocationService.Lng = 120.16760;
        LocationService.Address = "西湖文化广场东门";
        return Robolectric.buildActivity(DailyActivity.class).setup().get();
    }

    @Test
    public void writeADailyReportWithAPictureThenReadIt() throws Exception {
        // Storage permission is granted before a picture is added; the empty-report test adds no
        // picture and does not grant it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DailyActivity screen = open("13800000001");
        ListView rows = screen.findViewById(R.id.list);
        waitFor("my reports", () -> rows.getAdapter().getCount() == 1);
        screen.findViewById(R.id.btn_write).performClick();
        WriteDailyActivity write = startNext(screen, WriteDailyActivity.class);
        ((TextView) write.findViewById(R.id.tv_proc_txt)).setText("东门执勤，接待访客12人");
        ((TextView) write.findViewById(R.id.tv_proc_tommrow)).setText("继续东门执勤");
        write.findViewById(R.id.iv_add_location_img).performClick();
        // Answers the photo-source choice with the album entry, then hands a picked image back to
        // the write screen.
        PhotoApp.choose("从相册选择");
        PhotoApp.pickFromAlbum(write);
        write.findViewById(R.id.btn_ok).performClick();
        // Submitting is asynchronous; the write screen finishing shows the server accepted the
        // report.
        waitFor("the report", write::isFinishing);
        assertEquals("日报提交成功", ShadowToast.getTextOfLatestToast());
        // The newest report is the last one appended to the server's list.
        State.WorkingReport report = state().workingReports().get(state().workingReports().size() - 1);
        assertEquals("继续东门执勤", report.contentTomorrow);
        assertEquals("西湖文化广场东门", report.placeName);
        assertEquals(1, report.annexes.size());

        // The list does not refresh by itself after a write; a top pull reloads it from the start,
        // taking the count from one to two.
        pull(screen, SwipyRefreshLayoutDirection.TOP);
        waitFor("the new report", () -> rows.getAdapter().getCount() == 2);
        View first = rows.getAdapter().getView(0, null, rows);
        rows.performItemClick(first, 0, 0);
        DailyInfoActivity info = startNext(screen, DailyInfoActivity.class);
        assertEquals("东门执勤，接待访客12人", text(info.getWindow().getDecorView(), R.id.tv_proc_txt));
        assertEquals("张伟", text(info.getWindow().getDecorView(), R.id.tv_name));
        // The picture view's tag holds its URL, which must start with the test server's address,
        // so the image was uploaded and not only kept locally.
        assertTrue(String.valueOf(info.findViewById(R.id.iv_add_location_img).getTag()).startsWith(server.url()));
    }

    @Test
    public void anEmptyReportIsRefusedAndOneWithoutPicturesUploadsNothing() throws Exception {
        DailyActivity screen = open("13800000001");
        WriteDailyActivity write = Robolectric.buildActivity(WriteDailyActivity.class).setup().get();
        write.findViewById(R.id.btn_ok).performClick();
        // The empty-content check shows its toast through the main looper, so idling it makes the
        // toast readable; no request is sent, so the seeded count of two stays.
        ShadowLooper.idleMainLooper();
        assertEquals("今日内容未填写", ShadowToast.getTextOfLatestToast());
        assertEquals(2, state().workingReports().size());
        ((TextView) write.findViewById(R.id.tv_proc_txt)).setText("巡查北广场");
        write.findViewById(R.id.btn_ok).performClick();
        waitFor("the report", write::isFinishing);
        // Today's content alone is enough: tomorrow's plan and pictures are optional, and without
        // pictures the report has no annexes and nothing is uploaded.
        assertEquals(3, state().workingReports().size());
        assertTrue(state().workingReports().get(2).annexes.isEmpty());
        assertTrue(state().uploads().isEmpty());
    }

    @Test
    public void reportsComeInPagesOfTwenty() throws Exception {
        // 25 reports for one member of group 201 are added, each timed an hour ago plus i seconds,
        // so report 24 is the newest and sorts first.
        for (int i = 0; i < 25; i++) {
            State.WorkingReport w = new State.WorkingReport();
            w.workingReportID = state().nextId();
            w.uIdentifyID = "U1003";
            w.departmentGroupID = 201;
            w.contentToday = "巡查记录" + i;
            w.time = LocalDateTime.now().minusHours(1).plusSeconds(i);
            state().workingReports().add(w);
        }
        // A manager reads the reports of the groups led, and writes none.
        DailyActivity screen = open("13800000004");
        ListView rows = screen.findViewById(R.id.list);
        waitFor("the first page", () -> rows.getAdapter().getCount() == 20);
        // The manager account gets no write button.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_write).getVisibility());
        assertEquals("巡查记录24", text(rows.getAdapter().getView(0, null, rows), R.id.tv_content));
        pull(screen, SwipyRefreshLayoutDirection.BOTTOM);
        // The next page holds the other 5 added reports plus the 2 seeded ones this manager can
        // read: 20 + 7 = 27.
        waitFor("the next page", () -> rows.getAdapter().getCount() == 27);
        pull(screen, SwipyRefreshLayoutDirection.BOTTOM);
        // A third bottom pull asks from index 27 and gets nothing back; the wait is on the
        // recorded request because the list size alone would not change.
        waitFor("an empty page", () -> state().requests().stream().anyMatch(r -> "27".equals(r.query.get("BeginIndex"))));
        assertEquals(27, rows.getAdapter().getCount());
        // A top pull drops the loaded pages and starts over at one page of 20.
        pull(screen, SwipyRefreshLayoutDirection.TOP);
        waitFor("the first page again", () -> rows.getAdapter().getCount() == 20);
    }
}
