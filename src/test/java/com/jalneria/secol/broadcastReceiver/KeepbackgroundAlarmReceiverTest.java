/*
 * Tests that the location clock broadcast restarts LocationService only while AUTO_LOGIN is set.
 * clockFires sends the SECOL_LOCATION_CLOCK action to the receiver through a PendingIntent, as
 * AlarmManager would deliver it. It then idles the main looper so the receiver handles the
 * broadcast. With AUTO_LOGIN false no service is started; with it true, the next started service
 * is LocationService.
 */
package com.jalneria.secol.broadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class KeepbackgroundAlarmReceiverTest extends AppTestBase {

    /** The location clock as AlarmManager delivers it, through its PendingIntent. */
    private static void clockFires() throws PendingIntent.CanceledException {
        Intent clock = new Intent(context(), KeepbackgroundAlarmReceiver.class).setAction("SECOL_LOCATION_CLOCK");
        // Newer Android versions require an explicit mutability flag on a PendingIntent; request
        // code 0 is used.
        PendingIntent.getBroadcast(context(), 0, clock, PendingIntent.FLAG_IMMUTABLE).send();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void clockRestartsLocationServiceOnlyWhileAutoLogin() throws Exception {
        Application app = (Application) context();
        PrefUtil.putBoolean(app, "AUTO_LOGIN", false);
        clockFires();
        // Null means the first fire started no service at all.
        assertNull(shadowOf(app).getNextStartedService());

        PrefUtil.putBoolean(app, "AUTO_LOGIN", true);
        clockFires();
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
