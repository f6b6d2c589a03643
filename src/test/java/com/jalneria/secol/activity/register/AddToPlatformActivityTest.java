/*
 * Tests joining the platform with a dynamic password sent to a phone that a company has added. The
 * main path starts from the login screen's join button and requests the password. It waits for the
 * resend countdown and then types the password the test backend recorded for that phone. After
 * picking the first company in the welcome flow, MainActivity opens with the account's stored hash
 * saved and the account marked registered. The other path checks two phones the backend refuses,
 * each with its own toast, and that neither gets a password or a countdown.
 */
package com.jalneria.secol.activity.register;

import static com.jalneria.secol.activity.register.AccountScreens.tap;
import static com.jalneria.secol.activity.register.AccountScreens.text;
import static com.jalneria.secol.activity.register.AccountScreens.type;
import static com.jalneria.secol.activity.register.AccountScreens.waitForToast;
import static com.jalneria.secol.activity.register.AccountScreens.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AddToPlatformActivityTest extends AppTestBase {

    @Test
    public void dynamicPasswordJoinsThePlatformAndOpensMain() {
        LoginSecActivity login = Robolectric.buildActivity(LoginSecActivity.class).setup().get();
        tap(login, R.id.btn_add_to);
        AddToPlatformActivity screen = startNext(login, AddToPlatformActivity.class);
        type(screen, R.id.ed_account, "13800000006");
        tap(screen, R.id.btn_verify);
        // Waiting for the countdown text gives the request time to reach the backend before its
        // recorded password is read on the next line.
        waitFor("the countdown", () -> text(screen, R.id.btn_verify).endsWith("秒后重发"));
        type(screen, R.id.ed_verify_code, state().lastVerifyPassword("13800000006"));
        tap(screen, R.id.btn_next);

        // welcome(0) taps row 0 if the company chooser shows, then returns the welcome dialog's
        // text: company name and role.
        assertEquals("杭州西湖安保服务有限公司 队员", welcome(0));
        startNext(screen, MainActivity.class);
        // INIT_PASSWORD must hold the backend's stored hash for the account, not the typed dynamic
        // password.
        assertEquals(state().accountByPhone("13800000006").passwordMd5, PrefUtil.getString(screen, "INIT_PASSWORD", ""));
        assertTrue(state().accountByPhone("13800000006").registered);
    }

    @Test
    public void phoneNoCompanyAddedOrThatQuitGetsNoPassword() {
        AddToPlatformActivity screen = Robolectric.buildActivity(AddToPlatformActivity.class).setup().get();
        type(screen, R.id.ed_account, "13900000000");
        tap(screen, R.id.btn_verify);
        waitForToast("该手机号未被任何公司添加，请联系管理员");
        type(screen, R.id.ed_account, "13800000007");
        tap(screen, R.id.btn_verify);
        waitForToast("您已不在任何公司中，请联系管理员");
        assertEquals(null, state().lastVerifyPassword("13900000000"));
        assertEquals(null, state().lastVerifyPassword("13800000007"));
        // The button still has its first label, so neither refused phone started a countdown.
        assertEquals("获取验证码", text(screen, R.id.btn_verify));
    }
}
