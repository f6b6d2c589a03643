/*
 * Checks the location service end to end under Robolectric: the main screen's sign-in starts it,
 * and the test then starts that same intent itself. AMap fixes are fed straight into
 * onLocationChanged. The test reads the service's static fields for the latest fix and polls the
 * back-end state for what was uploaded. The second test shows that failed fixes are dropped
 * entirely, and that fixes taken while AUTO_LOGIN is false update the static fields but are never
 * reported.
 */
package com.jalneria.secol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.State;

public class LocationServiceTest extends AppTestBase {

    /** A fix as AMap's client hands it to its listener. */
    static AMapLocation fix(double lat, double lng, String address) {
        // Altitude and accuracy get fixed, distinctive values so the tests can trace them into the
        // uploaded locus point. Altitude 12.5 arrives there as the text "12.5".
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAddress(address);
        fix.setAltitude(12.5);
        fix.setAccuracy(8f);
        fix.setFloor("2");
        fix.setBuildingId("B7");
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private LocationService startService(Intent intent) {
        // create() runs onCreate, then startCommand(0, 1) runs onStartCommand with flags 0 and
        // start id 1. The service is therefore fully started before any fix is delivered.
        return Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void mainStartsTheServiceAndItKeepsAndReportsEachFix() {
        Application app = (Application) context();
        // The permissions are granted before signing in because the test then requires the main
        // screen to have started a service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE);
        signInToMain("13800000001", "1234");
        // Starting the exact intent the app passed to startService keeps any extras the app put on
        // it.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("MainActivity started no service", started);
        LocationService service = startService(started);
        // A foreground notification shows that the service went to the foreground while it was
        // starting.
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        service.onLocationChanged(fix(30.2772, 120.1671, "西湖文化广场东门"));

        // These fields are static, so they are read without the instance and keep their values
        // across fixes.
        assertEquals(30.2772, LocationService.Lat, 0);
        assertEquals("西湖文化广场东门", LocationService.Address);
        assertEquals("2", LocationService.Floor);
        assertEquals("B7", LocationService.BuidingId);
        // The upload happens asynchronously, so waitFor polls the state until account U1001's
        // position carries the new latitude.
        waitFor("the reported position", () -> state().position("U1001").latitude == 30.2772);
        State.LocusPoint last = last(state());
        assertEquals(120.1671, last.longitude, 1e-9);
        assertEquals("12.5", last.elevation);
        assertEquals(8f, last.accuracy, 0);
    }

    @Test
    public void failedFixesAreDroppedAndNothingIsReportedWhileLoggedOut() {
        signIn("13800000001", "1234");
        LocationService service = startService(new Intent(context(), LocationService.class));
        service.onLocationChanged(fix(30.2772, 120.1671, "东门"));
        AMapLocation failed = fix(30.2800, 120.1700, "失败");
        // With an error code set, the fix is ignored. Address therefore still reads "东门" two lines
        // down.
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        service.onLocationChanged(failed);
        assertEquals("东门", LocationService.Address);

        // AUTO_LOGIN false counts as logged out. The fix still updates the static fields but must
        // not be uploaded.
        PrefUtil.putBoolean(context(), "AUTO_LOGIN", false);
        service.onLocationChanged(fix(30.2760, 120.1660, "未登录"));
        assertEquals("未登录", LocationService.Address);
        PrefUtil.putBoolean(context(), "AUTO_LOGIN", true);
        service.onLocationChanged(fix(30.2750, 120.1650, "已登录"));
        // Waiting for the later, logged-in fix gives any wrongly reported earlier fix time to show
        // up in the locus.
        waitFor("the logged-in fix", () -> last(state()).latitude == 30.2750);
        for (State.LocusPoint p : state().locus("U1001")) {
            // Neither the failed fix (30.2800) nor the logged-out fix (30.2760) may be in the
            // locus.
            assertFalse(p.latitude == 30.2800 || p.latitude == 30.2760);
        }
        // The first good fix must still be there.
        assertTrue(state().locus("U1001").stream().anyMatch(p -> p.latitude == 30.2772));
    }

    private static State.LocusPoint last(State state) {
        java.util.List<State.LocusPoint> locus = state.locus("U1001");
        // On an empty locus, get(-1) throws IndexOutOfBoundsException.
        return locus.get(locus.size() - 1);
    }
}
