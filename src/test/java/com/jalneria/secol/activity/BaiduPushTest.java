/*
 * Checks that push follows the session. After signInToMain, push is on and duty alarms are
 * scheduled. Logging out through the bridge turns push off, clears every scheduled alarm and
 * starts LoginSecActivity. A later MainActivity created with SHOW_OVERLAY false leaves push off.
 */
package com.jalneria.secol.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.baidu.android.pushservice.PushManager;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.AlarmManagerUtilTest;
import com.jalneria.secol.util.WebHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class BaiduPushTest extends AppTestBase {

    @Test
    public void mainStartsPushAndLogoutStopsItWithTheAlarms() throws Exception {
        // Push is stopped and the alarm helper reset first, so the assertions reflect what this
        // MainActivity does and not an earlier test.
        AlarmManagerUtilTest.freshAlarmManagerUtil();
        PushManager.stopWork(context());
        MainActivity main = signInToMain("13800000001", "1234");
        assertTrue(PushManager.isPushEnabled(main));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
        waitFor("the duty alarms", () -> !alarms.getScheduledAlarms().isEmpty());

        // The Mine page logs out through the bridge.
        new WebHost(main).toLoginPage();
        assertFalse(PushManager.isPushEnabled(main));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(LoginSecActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // "稍后" on the overlay prompt (SHOW_OVERLAY false) keeps push off in later sessions.
        PrefUtil.putBoolean(context(), "SHOW_OVERLAY", false);
        Robolectric.buildActivity(MainActivity.class).create();
        assertFalse(PushManager.isPushEnabled(main));
    }
}
