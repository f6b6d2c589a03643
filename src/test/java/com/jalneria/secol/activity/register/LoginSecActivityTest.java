/*
 * Drives LoginSecActivity under Robolectric against a backend whose state the tests read and
 * change through state(). The tests cover three areas: a login that goes through company choice
 * into MainActivity with the session values written to preferences; the refusals for an unchecked
 * agreement box, a wrong password and accounts the backend does not accept as users; and the
 * update dialog shown for a newer app version. Each attempt goes through tryLogin. tryLogin
 * dismisses open dialogs first, so shownDialog() and dialogTitle() read the answer to this click
 * and not an earlier one.
 */
package com.jalneria.secol.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.component.ChooseCompanyDialog;
import com.jalneria.secol.component.RegSuccessDialog;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.component.UpdateTipDialog;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LoginSecActivityTest extends AppTestBase {

    /** An account in two companies picks the second, is welcomed, and goes on to the main screen. */
    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() {
        // setup() runs the activity through create, start and resume, so the form views exist
        // before tryLogin looks them up by id.
        LoginSecActivity login = Robolectric.buildActivity(LoginSecActivity.class).setup().get();
        tryLogin(login, "13800000002", "1234", true);
        // This account belongs to two companies, so a ChooseCompanyDialog appears instead of going
        // straight on. Row index 1 is the second company.
        waitFor("the company list", () -> shownDialog() instanceof ChooseCompanyDialog);
        View second = companyRow(shownDialog(), 1);
        assertNotNull(findText(second, "钱塘物业管理有限公司"));
        second.performClick();
        waitFor("the welcome", () -> shownDialog() instanceof RegSuccessDialog);
        assertEquals("欢迎您,李强", ((TextView) shownDialog().findViewById(R.id.id_tv_loadingmsg)).getText().toString());
        // The move to MainActivity waits for the welcome to be dismissed. Idling the main looper
        // then runs the queued work, so the started activity and the finishing state can be
        // checked.
        shownDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(PrefUtil.getBoolean(login, "AUTO_LOGIN", false));
        assertEquals("U1002", PrefUtil.getString(login, "UIDENTIFY_ID", ""));
        // Preferences must hold exactly the backend's MD5 of the password, so the typed plain text
        // is never what gets stored.
        assertEquals("only the password's MD5 is kept", state().accountByPhone("13800000002").passwordMd5,
                PrefUtil.getString(login, "ACCOUNT_PWD", ""));
        // The organisation, department and role ids are those of the company picked in the dialog,
        // not of the first one listed.
        assertEquals("ORG-B01", PrefUtil.getString(login, "OIDENTIFY_ID", ""));
        assertEquals("211", PrefUtil.getString(login, "DEPARTMENT_GROUP_ID", ""));
        assertEquals("MANAGER", PrefUtil.getString(login, "ROLE_ID", ""));
    }

    /** The agree box, a wrong password, and the accounts WhetherRegister does not know as users. */
    @Test
    public void refusedLoginsSayWhy() {
        LoginSecActivity login = Robolectric.buildActivity(LoginSecActivity.class).setup().get();
        tryLogin(login, "13800000001", "1234", false);
        assertEquals("请仔细阅读【服务协议】和【隐私政策】并勾选同意才能继续", dialogTitle());
        // With the box unchecked, the refusal comes before any network call: no WhetherRegister
        // request is recorded.
        assertTrue(state().requests().stream().noneMatch(r -> r.path.contains("WhetherRegister")));

        tryLogin(login, "13800000001", "4321", true);
        waitFor("the refusal", () -> "密码错误，请重新输入".equals(dialogTitle()));

        tryLogin(login, "13800000006", "1234", true); // added by a company, never joined
        // This refusal comes as a toast, not a TipDialog, so dialogTitle() cannot be used to wait
        // for it.
        waitFor("the toast", () -> "该账号尚未加入平台".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the flag on the backend's copy of the account makes the next login see a phone
        // that belongs to no company.
        state().accountByPhone("13800000007").registered = false; // has left every company
        tryLogin(login, "13800000007", "1234", true);
        waitFor("the quit tip", () -> "您已不在任何公司中，请联系管理员".equals(dialogTitle()));
        // A refused login must leave auto login off; the default true is not used here, so only a
        // stored true would fail.
        assertFalse(PrefUtil.getBoolean(login, "AUTO_LOGIN", false));
    }

    /** A newer version is offered on the login screen; a forced one on the main screen cannot be put off. */
    @Test
    public void newerVersionShowsTheUpdateDialog() {
        // With the last argument 0, the offer keeps its cancel button. When it is set to 1 below,
        // MainActivity's offer hides the button and cannot be cancelled.
        state().setAppVersion("1.2.0", "1.0.0", 0);
        LoginSecActivity login = Robolectric.buildActivity(LoginSecActivity.class).setup().get();
        waitFor("the update offer", () -> shownDialog() instanceof UpdateTipDialog);
        assertEquals(state().appVersion.versionTip, ((TextView) shownDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, shownDialog().findViewById(R.id.tv_cancel).getVisibility()); // 以后再说
        clickInDialog("立即更新");
        clickInDialog("确定"); // on mobile data it asks first
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The download link is the mock server's base URL followed by the apk path.
        assertEquals(server.url() + "files/SecurityOnline.apk", browser.getDataString());

        dismissDialogs();
        state().setAppVersion("1.2.0", "1.0.0", 1);
        // signIn starts a fresh login screen, which makes its own offer first. That offer is
        // dismissed so updateOffer can only find the one MainActivity shows.
        login = signIn("13800000001", "1234");
        waitFor("the login screen's own offer", () -> updateOffer() != null);
        dismissDialogs();
        startNext(login, MainActivity.class);
        waitFor("the forced update", () -> updateOffer() != null);
        Dialog forced = updateOffer();
        // Gone, not merely hidden: the forced dialog leaves no way to put the update off, and the
        // back key cannot cancel it either.
        assertEquals(View.GONE, forced.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
    }

    /**
     * Fills phone, password and the agreement box on an open login screen, then taps login.
     * Earlier dialogs are dismissed first so they cannot be mistaken for this attempt's answer.
     */
    private static void tryLogin(LoginSecActivity login, String phone, String password, boolean agree) {
        dismissDialogs();
        ((TextView) login.findViewById(R.id.ed_account)).setText(phone);
        ((TextView) login.findViewById(R.id.ed_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.rb_agree_privacy)).setChecked(agree);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * ShadowDialog lists every dialog shown during the test, including dismissed ones, so the
     * filter keeps only an UpdateTipDialog still showing. Returns null if there is none.
     */
    private static Dialog updateOffer() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UpdateTipDialog && d.isShowing()).findFirst().orElse(null);
    }

    /**
     * Returns null when the top dialog is not a TipDialog. A wait such as
     * "...".equals(dialogTitle()) then just keeps waiting.
     */
    private static String dialogTitle() {
        Dialog dialog = shownDialog();
        return dialog instanceof TipDialog ? ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString() : null;
    }
}
