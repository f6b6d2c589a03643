/*
 * Checks four things about the work service: the manifest declares it, onStartCommand returns
 * START_STICKY, onBind gives a non-null binder, and it can be destroyed.
 */
package com.jalneria.secol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Service;
import android.content.Intent;

import com.jalneria.secol.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class MainWorkServiceTest extends AppTestBase {

    @Test
    public void daemonStartsBindsAndStopsTheDeclaredWorkServiceWhichDoesNothing() {
        Intent intent = new Intent(context(), MainWorkService.class);
        // resolveService returns null when the manifest does not declare the service.
        assertNotNull(context().getPackageManager().resolveService(intent, 0));
        ServiceController<MainWorkService> controller = Robolectric.buildService(MainWorkService.class, intent).create();
        // START_STICKY asks the system to recreate the service after it has been killed.
        assertEquals(Service.START_STICKY, controller.get().onStartCommand(intent, 0, 1));
        assertNotNull(controller.get().onBind(intent));
        controller.destroy();
    }
}
