/*
 * Robolectric tests of the attendance screen against the fake backend. They cover choosing a shift
 * from the list and punching in with a photo, which shift is shown when no duty is running, and
 * the detour through the location settings when location is off. open fixes the server clock,
 * signs in, grants the camera, sets the location providers and seeds LocationService's static
 * fields, which the screen uses as the current position. button waits until the punch button is
 * visible, the sign that a record has loaded.
 */
package com.jalneria.secol.activity.home.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.home.PhotoApp;
import com.jalneria.secol.activity.map.LocationMarkActivity;
import com.jalneria.secol.service.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.State;

public class AttendanceActivityTest extends AppTestBase {

    /** Signs in (the server's clock at the given hour today) and opens the screen as the host does. */
    private AttendanceActivity open(String phone, int hour, boolean locationOn) throws Exception {
        // The server clock decides the case: 10:00 falls inside the day shift and counts as late,
        // while 6:00 is before it.
        state().setNow(LocalDate.now().atTime(hour, 0));
        signIn(phone, "1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, locationOn);
        // The static fields stand in for a running location client; the punch record later carries
        // these exact values.
        LocationService.Lat = 30.27712;
        LocationService.Lng = 120.16702;
        LocationService.Address = "东门值班室";
        return Robolectric.buildActivity(AttendanceActivity.class).setup().get();
    }

    private static TextView button(AttendanceActivity screen) {
        TextView button = screen.findViewById(R.id.btn_attendance);
        waitFor("a record", () -> button.getVisibility() == View.VISIBLE);
        return button;
    }

    @Test
    public void punchWithPhotoOnAShiftFromTheList() throws Exception {
        AttendanceActivity screen = open("13800000001", 10, true);
        button(screen);
        screen.findViewById(R.id.rl_schedule_info).performClick();
        // peek leaves the intent in the queue for startNext, and toList is kept to deliver the
        // list's result later.
        Intent toList = shadowOf(screen).peekNextStartedActivity();
        AttendanceInfoListActivity list = startNext(screen, AttendanceInfoListActivity.class);
        ListView rows = list.findViewById(R.id.list);
        waitFor("the shifts", () -> rows.getAdapter().getCount() > 0);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("东门岗 白班", ((TextView) first.findViewById(R.id.tv_type_name)).getText().toString());
        rows.performItemClick(first, 0, 0);
        // The list's result code and intent are handed back by hand as the answer to toList.
        shadowOf(screen).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // Waits for a details request for DutyID 701, the shift of the row clicked.
        waitFor("the shift's details", () -> state().requests().stream()
                .anyMatch(r -> r.path.endsWith("AttendanceDetails.ashx") && "701".equals(r.query.get("DutyID"))));

        TextView button = button(screen);
        assertEquals("上班拍照", button.getText().toString());
        button.performClick();
        PhotoApp.takePhoto(screen);
        // After the photo the screen reloads, and the button changes from 上班拍照 to 下班拍照.
        waitFor("the reload", () -> "下班拍照".equals(button.getText().toString()));
        State.AttendanceRecord rec = state().attendanceRecord("U1001", 701, LocalDate.now().toString());
        assertEquals("东门值班室", rec.start.placeName);
        // The longitude is stored as the text of LocationService.Lng.
        assertEquals("120.16702", rec.start.longitude);
        assertEquals(1, rec.start.images.size());
        // A 10:00 punch on the day shift is marked late.
        assertEquals("迟到", ((TextView) screen.findViewById(R.id.tv_start_sign_status)).getText().toString());

        screen.findViewById(R.id.rl_location).performClick();
        Intent map = shadowOf(screen).peekNextStartedActivity();
        // The map screen gets the seeded latitude, compared within 0.001.
        assertEquals(30.277, map.getDoubleExtra("LATITUDE", 0), 0.001);
        startNext(screen, LocationMarkActivity.class);
    }

    @Test
    public void withoutADutyNowTheFirstComingShiftIsShown() throws Exception {
        // 陈静 has no duty at all.
        open("13800000004", 10, true);
        // With no duty at all, only a toast is shown.
        waitFor("the toast", () -> "没有考勤".equals(ShadowToast.getTextOfLatestToast()));
        // 张伟 before his day shift, the night shift given to another.
        state().duty(704).executors.remove("U1001");
        AttendanceActivity screen = open("13800000001", 6, true);
        assertEquals("上班拍照", button(screen).getText().toString());
        assertEquals("东门岗 白班", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void withLocationOffTheSettingsComeFirst() throws Exception {
        AttendanceActivity screen = open("13800000001", 10, false);
        button(screen).performClick();
        clickInDialog("确定");
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // RESULT_OK from the settings starts LocationService and then the camera.
        shadowOf(screen).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivity().getAction());

        // The settings screen itself answers RESULT_CANCELED.
        button(screen).performClick();
        clickInDialog("确定");
        settings = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        // Even a cancelled settings result goes on to the camera.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
