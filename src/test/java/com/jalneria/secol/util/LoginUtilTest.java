/*
 * Robolectric tests of the two logout paths: the toLoginPage call on the Mine page's JavaScript
 * bridge, and a server answer saying the session was taken on another device. Each test starts
 * from a signed-in MainActivity, built from the intent the login screen started. next() then
 * drains the started intents to find the login screen, if one was opened. The tests check that the
 * session preferences are cleared, that auto-login is off, and that the phone number stays in the
 * account field.
 */
package com.jalneria.secol.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.fragment.main.MineFragmentV3;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginUtilTest extends AppTestBase {

    /** 退出登录 on the Mine page clears the session prefs and returns to the login screen. */
    @Test
    public void logoutFromTheMinePage() {
        MainActivity main = startMain().get();
        MineFragmentV3 mine = (MineFragmentV3) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragmentV3).findFirst().get();
        ((WebHost) shadowOf(mine.mWebView).getJavascriptInterface("anbao")).toLoginPage();
        // The login screen is built from the intent MainActivity started, so it opens as the app
        // would open it after logout.
        LoginSecActivity login = Robolectric.buildActivity(LoginSecActivity.class, next(main, LoginSecActivity.class)).setup().get();
        assertFalse(PrefUtil.getBoolean(login, "AUTO_LOGIN", true));
        // The default here is null, so reading "" shows the group id was written as empty rather
        // than removed.
        assertEquals("", PrefUtil.getString(login, "DEPARTMENT_GROUP_ID", null));
        assertFalse(PrefUtil.getBoolean(login, "ORG_ENABLE_TRACE_CORRECT", true));
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.ed_account)).getText().toString());
        assertTrue(main.isFinishing());
    }

    /** Code -101 (the account logged in on another device) logs out only when auto-login is on. */
    @Test
    public void sessionTakenElsewhereForcesLogout() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // A null type never matches, so this drains every intent started so far; later calls see
        // only screens opened after this point.
        next(main, null);
        // The back end's session for the account is changed, so the session the app holds no
        // longer matches the one on the server.
        state().accountByPhone("13800000001").sessionID = "another-device";

        PrefUtil.putBoolean(main, "AUTO_LOGIN", false);
        controller.pause().resume(); // asks the server for the locus config again
        waitFor("the message", () -> "您的账号已在其他设备登录，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // With auto-login off the message is shown, but no login screen is opened.
        assertNull(next(main, LoginSecActivity.class));

        PrefUtil.putBoolean(main, "AUTO_LOGIN", true);
        controller.pause().resume();
        waitFor("the login screen", () -> next(main, LoginSecActivity.class) != null);
        // The forced logout cleared auto-login and emptied the group id, as the Mine-page logout
        // does.
        assertFalse(PrefUtil.getBoolean(main, "AUTO_LOGIN", true));
        assertEquals("", PrefUtil.getString(main, "DEPARTMENT_GROUP_ID", null));
    }

    private ActivityController<MainActivity> startMain() {
        // signIn's login activity has MainActivity as its next started intent, and that intent is
        // used to build the main screen.
        Intent intent = shadowOf(signIn("13800000001", "1234")).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Dialogs shown while MainActivity starts are closed, so the later waits and lookups see
        // only new ones.
        dismissDialogs();
        return controller;
    }

    /** The next screen of this type that the activity started, skipping others (system screens). */
    private static Intent next(Activity from, Class<?> type) {
        // Each pass takes the next started intent off the shadow's queue, so intents that don't
        // match are used up. Intents with no component are skipped. Once the queue is empty the
        // method returns null.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (type != null && i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }
}
