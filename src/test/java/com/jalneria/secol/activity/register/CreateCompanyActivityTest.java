/*
 * Tests that a user who belongs to no company can log in, dismiss the tip that says so, and create
 * a company of their own. A company name that already exists is refused with a toast. A new name
 * goes through, the welcome dialog names the new company with the system administrator role, and
 * MainActivity opens. The backend's account then has exactly one membership. Its identity ID and
 * the GMANAGER role are what the app saved in preferences.
 */
package com.jalneria.secol.activity.register;

import static com.jalneria.secol.activity.register.AccountScreens.tap;
import static com.jalneria.secol.activity.register.AccountScreens.type;
import static com.jalneria.secol.activity.register.AccountScreens.waitForToast;
import static com.jalneria.secol.activity.register.AccountScreens.welcome;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.State;

public class CreateCompanyActivityTest extends AppTestBase {

    @Test
    public void userInNoCompanyCreatesOneAndEntersIt() {
        // 孙丽 has quit every company: the login keeps her session and says so.
        LoginSecActivity login = Robolectric.buildActivity(LoginSecActivity.class).setup().get();
        type(login, R.id.ed_account, "13800000007");
        type(login, R.id.ed_pwd, "1234");
        ((CheckBox) login.findViewById(R.id.rb_agree_privacy)).setChecked(true);
        tap(login, R.id.btn_login);
        // The TipDialog is cleared before the creation screen opens, so that welcome() later finds
        // only the dialogs of the creation.
        waitFor("the no-company tip", () -> shownDialog() instanceof TipDialog);
        dismissDialogs();

        CreateCompanyActivity screen = Robolectric.buildActivity(CreateCompanyActivity.class).setup().get();
        type(screen, R.id.ed_real_name, "孙丽");
        type(screen, R.id.ed_company_name, "杭州西湖安保服务有限公司");
        tap(screen, R.id.btn_next);
        // After the refusal the same screen stays usable: the name is changed and submitted again.
        waitForToast("该公司名称已存在");
        type(screen, R.id.ed_company_name, "孙氏保安");
        tap(screen, R.id.btn_next);

        assertEquals("孙氏保安 系统管理员", welcome(0));
        startNext(screen, MainActivity.class);
        State.Account account = state().accountByPhone("13800000007");
        assertEquals(1, account.memberships.size());
        assertEquals(account.memberships.get(0).oIdentifyID, PrefUtil.getString(screen, "OIDENTIFY_ID", ""));
        assertEquals("GMANAGER", PrefUtil.getString(screen, "ROLE_ID", ""));
    }
}
