package com.jalneria.secol;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.global.GlobalValue;
import com.jalneria.secol.global.UserInfo;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.UploadServiceManager;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;
import rx.schedulers.Schedulers;

/**
 * Points the app at the back-end replacement (one server for the run, a fresh seed for each test)
 * and gives the tests a few ways to drive screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Started once for the JVM. Each test only swaps the server's state.
     */
    private static BackendServer sServer;

    protected BackendServer server;

    @Before
    public void pointAppAtBackend() {
        if (sServer == null) {
            sServer = BackendServer.start(0);
        }
        // A fresh seed per test, so data written by one test is never seen by the next.
        sServer.setState(State.fromSeed());
        server = sServer;
        // No newer version unless a test says so, so no update offer covers the screens.
        state().setAppVersion("1.0.0", "1.0.0", 0);
        // All three base URLs and both managers go to the same server.
        ApiConfig.LOGIN_SERVICE_URL = server.url();
        ApiConfig.APP_URL = server.url();
        ApiConfig.UPLOAD_URL = server.url();
        AppServiceManager.getInstance().resetManager(server.url());
        UploadServiceManager.getInstance().resetManager(server.url());
        // Each test starts logged out with empty user and org info, so signIn begins at the login
        // screen.
        GlobalValue.mIsLogin = false;
        UserInfo.setUserInfo("", "");
        UserInfo.setOrgInfo("", "");
        // Library statics outlive a test: FileProvider's roots are the last test's folders, and
        // ButterKnife ignores clicks until the main looper re-enables them.
        ((Map<?, ?>) staticField(FileProvider.class, "sCache")).clear();
        setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Stops the timers and requests that this test's screens left running. */
    @After
    public void stopBackgroundWork() {
        // Shutting down stops this test's Rx work. start() brings the schedulers back for the next
        // test.
        Schedulers.shutdown();
        Schedulers.start();
    }

    private static Object staticField(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStaticField(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected State state() {
        return server.state();
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 15 s. Each 20 ms round idles the main looper so posted UI work runs while
        // replies arrive.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The first shown view whose text is the given text, in the activity or a dialog on it. */
    public static View findText(View root, String text) {
        // isShown is false for a detached view or one with any hidden ancestor, so its whole
        // subtree is skipped.
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares by characters, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last, while it is showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog gives null, even if an earlier one is still showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the view with the given text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = shownDialog();
        assertNotNull("no dialog showing", dialog);
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", view);
        view.performClick();
        // Runs the work the click posted before the test checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, next);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        // setup() creates, starts and resumes the activity with the intent that was actually sent.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Logs in on the login screen as a user does (account, password, the agree box, 登录, the
     * first company when asked), until the welcome dialog opens MainActivity; returns the login
     * screen.
     */
    public LoginSecActivity signIn(String phone, String password) {
        ActivityController<LoginSecActivity> controller = Robolectric.buildActivity(LoginSecActivity.class).setup();
        LoginSecActivity login = controller.get();
        ((TextView) login.findViewById(R.id.ed_account)).setText(phone);
        ((TextView) login.findViewById(R.id.ed_pwd)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.rb_agree_privacy)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the welcome dialog", () -> {
            Dialog dialog = shownDialog();
            if (dialog instanceof com.jalneria.secol.component.ChooseCompanyDialog) {
                // Returning false keeps polling after the tap, until RegSuccessDialog shows.
                companyRow(dialog, 0).performClick();
                return false;
            }
            return dialog instanceof com.jalneria.secol.component.RegSuccessDialog;
        });
        shownDialog().dismiss();
        ShadowLooper.idleMainLooper();
        return login;
    }

    /** The row of the given company in ChooseCompanyDialog, laid out so it can be tapped. */
    public static View companyRow(Dialog dialog, int row) {
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.rv_company_list);
        // RecyclerView creates rows only during layout. At 1000x1000, rows that don't fit are not
        // created, and getChildAt returns null for them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(row);
    }

    /** Closes the dialogs that are open (e.g. the update offer), as a user would. */
    public static void dismissDialogs() {
        // The shown-dialogs list keeps dismissed ones too, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Logs in and starts MainActivity as the welcome dialog does. */
    public MainActivity signInToMain(String phone, String password) {
        return startNext(signIn(phone, password), MainActivity.class);
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
