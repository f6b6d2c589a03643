/*
 * Checks a manager's view of one member's duty. The screen is opened with schedule, executor and
 * date extras, loads the duty details and the member's position, and places a marker for that
 * position on the map. The phone icon in the title bar then starts a dial intent for the
 * executor's number. The test clock is fixed at ten in the morning on the duty day.
 */
package com.jalneria.secol.activity.home.manager.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.home.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

public class ScheduleDetailActivityTest extends AppTestBase {

    /**
     * Returns the marker with the member-position title among the markers drawn on the map, or
     * null while none is there yet; the wait loop relies on that null.
     */
    private static Marker guard(AMap map) {
        for (Marker marker : Screens.onMap(map, Marker.class)) {
            if ("队员位置".equals(marker.getTitle())) return marker;
        }
        return null;
    }

    @Test
    public void managerSeesWhereTheGuardIsAndCanCallHim() {
        state().setNowRunning(LocalDate.now().atTime(10, 0));
        signIn("13800000004", "1234");
        // Cleared so the dial intent read later is the first activity started after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent intent = new Intent(context(), ScheduleDetailActivity.class).putExtra("SCHEDULE_ID", "701")
                .putExtra("EXECUTOR_UIDENTIFY_ID", "U1001").putExtra("DATE", LocalDate.now().toString());
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, intent).setup().get();
        TextView executor = detail.findViewById(R.id.tv_executor_name);
        AMap map = ((MapView) detail.findViewById(R.id.map)).getMap();
        // The executor name and the marker arrive through separate loads, so the wait covers both.
        waitFor("the duty and the guard's place", () -> executor.length() > 0 && guard(map) != null);
        assertEquals("张伟", executor.getText().toString());
        assertEquals("东门岗 白班", ((TextView) detail.findViewById(R.id.tv_schedule_name)).getText().toString());
        assertEquals(30.27725, guard(map).getPosition().latitude, 1e-9);

        Screens.tap(detail.findViewById(R.id.common_right_iv));
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }
}
