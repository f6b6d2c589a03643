/*
 * Covers incident reporting. Before each test the server clock is set, the first seed user signs
 * in, the camera permission is granted and LocationService holds a fixed position that the form
 * picks up. One test reports an incident with a photo and follows it through the list and detail
 * screens to the picture viewer. The other submits incomplete forms and checks each refusal toast,
 * and that the server gets no incident or upload.
 */
package com.jalneria.secol.activity.home.alarmInfo;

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
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.service.LocationService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.State;

public class PostAlarmInfoActivityTest extends AppTestBase {

    @Before
    public void signedInAtThePost() throws Exception {
        // Later than the seed's incidents of today.
        state().setNow(LocalDate.now().atTime(10, 0));
        signIn("13800000001", "1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The form shows these static fields as the place. The longitude comes back on the server
        // as "120.1676", without the trailing zero.
        LocationService.Lat = 30.27725;
        LocationService.Lng = 120.16760;
        LocationService.Address = "西湖文化广场东门";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void reportAnIncidentWithAPhotoThenSeeItInTheList() throws Exception {
        PostAlarmInfoActivity post = Robolectric.buildActivity(PostAlarmInfoActivity.class).setup().get();
        assertEquals("西湖文化广场东门", text(post.getWindow().getDecorView(), R.id.tv_alarm_place));
        ((TextView) post.findViewById(R.id.tv_proc_txt)).setText("东门外有车辆违停堵塞通道");
        post.findViewById(R.id.iv_add_location_img2).performClick();
        PhotoApp.choose("拍照");
        PhotoApp.takePhoto(post);
        assertTrue(String.valueOf(post.findViewById(R.id.iv_add_location_img2).getTag()).startsWith("file://"));
        post.findViewById(R.id.btn_next).performClick();
        // The report is answered on other threads; the activity finishing is the sign that it went
        // through, before the toast and server state are checked.
        waitFor("the report", post::isFinishing);
        assertEquals("警情上报成功", ShadowToast.getTextOfLatestToast());
        // The new incident is last in the server's list. The list screen then shows 3 rows: the
        // seed's 2 plus this one.
        State.Alarm alarm = state().alarms().get(state().alarms().size() - 1);
        assertEquals("东门外有车辆违停堵塞通道", alarm.content);
        assertEquals("120.1676", alarm.longitude);
        assertEquals(1, alarm.annexes.size());
        assertEquals(1, state().uploads().size());

        AlarmInfoListActivity list = Robolectric.buildActivity(AlarmInfoListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_alarm);
        waitFor("the incidents", () -> rows.getAdapter().getCount() == 3);
        // The newest incident is row 0 and shows the signed-in user's name.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("东门外有车辆违停堵塞通道", text(first, R.id.tv_content));
        assertEquals("张伟", text(first, R.id.tv_name));
        rows.performItemClick(first, 0, 0);
        AlarmInfoActivity info = startNext(list, AlarmInfoActivity.class);
        assertEquals("西湖文化广场东门", text(info.getWindow().getDecorView(), R.id.tv_alarm_place));
        assertEquals("东门外有车辆违停堵塞通道", text(info.getWindow().getDecorView(), R.id.tv_proc_txt));
        info.findViewById(R.id.iv_add_location_img).performClick();
        PicViewerActivity pic = startNext(info, PicViewerActivity.class);
        // The viewer gets a URL on the back-end replacement, so it loads the uploaded annex rather
        // than the local file.
        assertTrue(pic.getIntent().getStringExtra("PIC_URL").startsWith(server.url()));
    }

    /**
     * Idles the main looper only once instead of waiting, so it suits only checks answered on the
     * spot, like these validation toasts.
     */
    private static String submit(PostAlarmInfoActivity post) {
        post.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anIncidentWithoutContentPlaceOrPhotoIsRefused() {
        PostAlarmInfoActivity post = Robolectric.buildActivity(PostAlarmInfoActivity.class).setup().get();
        assertEquals("警情内容未填写", submit(post));
        ((TextView) post.findViewById(R.id.tv_proc_txt)).setText("围墙破损");
        ((TextView) post.findViewById(R.id.tv_alarm_place)).setText(" ");
        // A place of just one space is refused as missing.
        assertEquals("地点未填写", submit(post));
        ((TextView) post.findViewById(R.id.tv_alarm_place)).setText("北围墙");
        assertEquals("警情照片未选择", submit(post));
        // Both incidents are the seed's: none of the three refused submits reached the server, and
        // no photo was uploaded.
        assertEquals(2, state().alarms().size());
        assertTrue(state().uploads().isEmpty());
    }
}
