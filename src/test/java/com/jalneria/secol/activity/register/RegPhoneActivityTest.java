/*
 * Walks the phone-verification steps for both registration and password reset. RegPhoneActivity
 * asks for a code; the test reads the code the backend recorded through state().lastVerifyCode and
 * types it back; a correct code finishes the screen and leads to RegPwdActivity. verifyPhone and
 * setPassword chain those two steps, and login checks the result by signing in on a fresh
 * LoginSecActivity. The tests also cover which phones may get a code in each mode, the minimum
 * password length, and a wrong code.
 */
package com.jalneria.secol.activity.register;

import static com.jalneria.secol.activity.register.AccountScreens.tap;
import static com.jalneria.secol.activity.register.AccountScreens.text;
import static com.jalneria.secol.activity.register.AccountScreens.type;
import static com.jalneria.secol.activity.register.AccountScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.State;

public class RegPhoneActivityTest extends AppTestBase {

    /** Phone and code on RegPhoneActivity, then 下一步; returns the password screen. */
    private RegPwdActivity verifyPhone(RegPhoneActivity screen, String phone) {
        type(screen, R.id.ed_account, phone);
        tap(screen, R.id.btn_verify);
        // The button shows a countdown ending in 秒后重发 only after the code request went through.
        // Only then does the backend hold a code for this phone to read back.
        waitFor("the countdown", () -> text(screen, R.id.btn_verify).endsWith("秒后重发"));
        type(screen, R.id.ed_verify_code, state().lastVerifyCode(phone));
        tap(screen, R.id.btn_next);
        // A correct code finishes the phone screen. startNext then gives back the RegPwdActivity
        // it led to.
        waitFor("the password screen", screen::isFinishing);
        return startNext(screen, RegPwdActivity.class);
    }

    private static void setPassword(RegPwdActivity screen, String password) {
        // Both password fields get the same value, so a mismatch can never be the reason for a
        // refusal; only rules on the password itself can be.
        type(screen, R.id.ed_pwd, password);
        type(screen, R.id.ed_pwd1, password);
        tap(screen, R.id.layout_next);
    }

    /** Logs in on LoginSecActivity; the TipDialog it shows when refused, or null once logged in. */
    private static TipDialog login(String phone, String password) {
        LoginSecActivity login = Robolectric.buildActivity(LoginSecActivity.class).setup().get();
        type(login, R.id.ed_account, phone);
        type(login, R.id.ed_pwd, password);
        ((android.widget.CheckBox) login.findViewById(R.id.rb_agree_privacy)).setChecked(true);
        tap(login, R.id.btn_login);
        // The wait ends either on a refusal shown as a TipDialog or once a SESSION_ID is stored,
        // which marks a login that went through.
        waitFor("the login answer", () -> shownDialog() instanceof TipDialog
                || !PrefUtil.getString(login, "SESSION_ID", "").isEmpty());
        return shownDialog() instanceof TipDialog ? (TipDialog) shownDialog() : null;
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginSecActivity loginScreen = Robolectric.buildActivity(LoginSecActivity.class).setup().get();
        tap(loginScreen, R.id.btn_forget_pwd);
        RegPhoneActivity screen = startNext(loginScreen, RegPhoneActivity.class);
        assertEquals("重置密码", text(screen, R.id.tv_title));
        RegPwdActivity pwd = verifyPhone(screen, "13800000001");
        setPassword(pwd, "newpass88");
        waitForToast("密码修改成功，请重新登录");
        assertTrue(pwd.isFinishing());

        // After the reset, the old password "1234" must now be refused with the wrong-password
        // message.
        assertNotNull(findText(login("13800000001", "1234").getWindow().getDecorView(), "密码错误，请重新输入"));
        dismissDialogs();
        // Null means no TipDialog appeared and a session was stored, so the new password works.
        assertNull(login("13800000001", "newpass88"));
    }

    @Test
    public void newAccountIsRegisteredAndGoesOnToTheProfile() {
        RegPhoneActivity screen = Robolectric.buildActivity(RegPhoneActivity.class).setup().get();
        assertEquals("注册", text(screen, R.id.tv_title));
        RegPwdActivity pwd = verifyPhone(screen, "13900000001");
        setPassword(pwd, "12345");
        // "12345" has five characters, one below the six-character minimum, so the screen stays
        // open and says why.
        waitForToast("密码不能小于6位数");
        setPassword(pwd, "secret66");
        waitFor("the profile screen", pwd::isFinishing);

        startNext(pwd, RegEditInfoActivity.class);
        State.Account account = state().accountByPhone("13900000001");
        // The backend keeps the lowercase hex MD5 of the password, so the expected value is
        // computed the same way here.
        assertEquals(CommonUtil.getMd5("secret66").toLowerCase(), account.passwordMd5);
        assertEquals(account.uIdentifyID, PrefUtil.getString(pwd, "UIDENTIFY_ID", ""));
        assertEquals("only the password's MD5 is kept", account.passwordMd5, PrefUtil.getString(pwd, "ACCOUNT_PWD", ""));
    }

    @Test
    public void codeIsOnlySentForTheRightKindOfPhoneAndChecked() {
        // Reset mode needs a registered phone; registration one that is not.
        Intent reset = new Intent().putExtra("FORGET_PWD", "1");
        RegPhoneActivity resetScreen = Robolectric.buildActivity(RegPhoneActivity.class, reset).setup().get();
        type(resetScreen, R.id.ed_account, "13900000002");
        tap(resetScreen, R.id.btn_verify);
        waitForToast("该手机号尚未注册");
        RegPhoneActivity regScreen = Robolectric.buildActivity(RegPhoneActivity.class).setup().get();
        type(regScreen, R.id.ed_account, "13800000003");
        tap(regScreen, R.id.btn_verify);
        waitForToast("该手机号已注册");
        // Both phones were refused before any code was made, so the backend holds no code for
        // either.
        assertNull(state().lastVerifyCode("13900000002"));
        assertNull(state().lastVerifyCode("13800000003"));

        // A wrong code keeps the user on the phone step.
        type(resetScreen, R.id.ed_account, "13800000003");
        tap(resetScreen, R.id.btn_verify);
        waitFor("the countdown", () -> text(resetScreen, R.id.btn_verify).endsWith("秒后重发"));
        String code = state().lastVerifyCode("13800000003");
        // Picks a code that surely differs from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        type(resetScreen, R.id.ed_verify_code, code.equals("0000") ? "1111" : "0000");
        tap(resetScreen, R.id.btn_next);
        waitForToast("验证码错误");
        State.RequestRecord last = state().requests().get(state().requests().size() - 1);
        // The last request recorded is the code check, and its result code is not 1, meaning the
        // backend refused it.
        assertTrue(last.path.endsWith("CommunitySecOLVerifyCode.ashx") && last.code != 1);
        // Nothing was started after the refusal, so the user stays on the phone step.
        assertNull(org.robolectric.Shadows.shadowOf(resetScreen).getNextStartedActivity());
    }
}
