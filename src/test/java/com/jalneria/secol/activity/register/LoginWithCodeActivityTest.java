/*
 * Tests login with an SMS code. askForCode opens the screen, requests a code for a phone and waits
 * for the send button's countdown, so the backend has recorded a code the test can read. With the
 * right code, the second company is picked in the welcome flow. MainActivity then opens with that
 * company's identity ID and the account's password hash saved. A wrong code shows a refusal dialog
 * and stores no session ID.
 */
package com.jalneria.secol.activity.register;

import static com.jalneria.secol.activity.register.AccountScreens.tap;
import static com.jalneria.secol.activity.register.AccountScreens.text;
import static com.jalneria.secol.activity.register.AccountScreens.type;
import static com.jalneria.secol.activity.register.AccountScreens.welcome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginWithCodeActivityTest extends AppTestBase {

    private LoginWithCodeActivity askForCode(String phone) {
        LoginWithCodeActivity screen = Robolectric.buildActivity(LoginWithCodeActivity.class).setup().get();
        type(screen, R.id.ed_account, phone);
        tap(screen, R.id.btn_verify);
        waitFor("the countdown", () -> text(screen, R.id.btn_verify).endsWith("秒后重发"));
        return screen;
    }

    @Test
    public void smsCodeLogsInAndOpensMain() {
        LoginWithCodeActivity screen = askForCode("13800000002");
        // While the countdown runs, the send button is disabled.
        assertFalse(screen.findViewById(R.id.btn_verify).isEnabled());
        type(screen, R.id.ed_verify_code, state().lastVerifyCode("13800000002"));
        tap(screen, R.id.btn_next);

        // welcome(1) picks the second chooser row; the returned text is that company's name and
        // the role held there.
        assertEquals("钱塘物业管理有限公司 项目经理", welcome(1));
        startNext(screen, MainActivity.class);
        assertEquals("ORG-B01", PrefUtil.getString(screen, "OIDENTIFY_ID", ""));
        assertEquals(state().accountByPhone("13800000002").passwordMd5, PrefUtil.getString(screen, "ACCOUNT_PWD", ""));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginWithCodeActivity screen = askForCode("13800000001");
        String code = state().lastVerifyCode("13800000001");
        // A code sure to differ from the real one: 1111 when the backend's code is 0000, otherwise
        // 0000.
        type(screen, R.id.ed_verify_code, code.equals("0000") ? "1111" : "0000");
        tap(screen, R.id.btn_next);
        waitFor("the refusal", () -> shownDialog() instanceof TipDialog);
        assertNotNull(findText(shownDialog().getWindow().getDecorView(), "验证码错误"));
        // SESSION_ID is still the empty default, so no login was saved.
        assertEquals("", PrefUtil.getString(screen, "SESSION_ID", ""));
    }
}
