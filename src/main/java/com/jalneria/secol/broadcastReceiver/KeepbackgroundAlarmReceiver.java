/*
 * Restarts LocationService on the SECOL_LOCATION_CLOCK broadcast, only while the AUTO_LOGIN
 * preference is true; an unset preference counts as false.
 */
package com.jalneria.secol.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

public class KeepbackgroundAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("SECOL_LOCATION_CLOCK")) {
            if (PrefUtil.getBoolean(context, "AUTO_LOGIN", false)) {
                Intent mIntent = new Intent(context, LocationService.class);
                // Calling startService on a service that is already running does not create a
                // second instance; it only delivers another start request.
                context.startService(mIntent);
            }
        }
    }


}
