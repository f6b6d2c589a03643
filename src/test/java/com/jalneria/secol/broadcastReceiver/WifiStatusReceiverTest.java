/*
 * Tests the Wi-Fi prompt on the main screen. After sign-in, a Wi-Fi state broadcast with state
 * DISABLED must show a dialog recommending Wi-Fi for better positioning. A later broadcast with
 * state ENABLED must leave no dialog shown.
 */
package com.jalneria.secol.broadcastReceiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.wifi.WifiManager;

import com.jalneria.secol.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class WifiStatusReceiverTest extends AppTestBase {

    /** The system's Wi-Fi state broadcast. */
    private static void wifiState(int state) {
        context().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wifiOffAsksToTurnItOnAndWifiOnTakesThePromptAway() {
        signInToMain("13800000001", "1234");
        // Dialogs left from sign-in are cleared, so any dialog shown afterwards comes from the
        // Wi-Fi broadcast.
        dismissDialogs();

        wifiState(WifiManager.WIFI_STATE_DISABLED);
        assertNotNull(shownDialog());
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "开启WIFI模块会提升定位准确性。"));

        wifiState(WifiManager.WIFI_STATE_ENABLED);
        assertNull(shownDialog());
    }
}
