/*
 * Runs the app's start-up flow as a printed walkthrough rather than a check: start() drives
 * SplashActivity and, when an account is given, the login screen and MainActivity, calling show
 * after each step. show prints every shown text found by collect, then draws the activity's decor
 * view, with the last shown dialog on top of it, into a 720x1280 bitmap saved as a PNG under
 * target/start/. The server, seed state and reset statics come from the inherited per-test setup,
 * so each run starts from the seed.
 */
package com.jalneria.secol;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.SplashActivity;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.component.ChooseCompanyDialog;
import com.jalneria.secol.component.RegSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The start command (see README), not a test: launches SplashActivity under Robolectric against
 * the back-end replacement, prints each screen's visible text and writes its PNG under
 * target/start/. Given -Daccount and -Dpassword it agrees to the protocol, logs in and shows
 * MainActivity the same way.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("back-end replacement at " + server.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);
        // Without -Daccount the run ends after the splash screen, so only splash.png is written.
        String account = System.getProperty("account", "");
        if (account.isEmpty()) {
            return;
        }
        // The splash shows a protocol dialog first; after 同意 is tapped, startNext expects the
        // splash to have started LoginSecActivity and builds it from that intent.
        clickInDialog("同意");
        LoginSecActivity login = startNext(splash, LoginSecActivity.class);
        ((TextView) login.findViewById(R.id.ed_account)).setText(account);
        ((TextView) login.findViewById(R.id.ed_pwd)).setText(System.getProperty("password", ""));
        ((CheckBox) login.findViewById(R.id.rb_agree_privacy)).setChecked(true);
        show("login", login);
        login.findViewById(R.id.btn_login).performClick();
        // The condition taps the first company whenever the company chooser shows and keeps
        // waiting. It stops on the welcome dialog or on any other dialog, such as an error answer,
        // so a failed login still gets a picture.
        waitFor("the login answer", () -> {
            Dialog dialog = shownDialog();
            if (dialog instanceof ChooseCompanyDialog) {
                show("choose-company", login);
                companyRow(dialog, 0).performClick();
                return false;
            }
            return dialog instanceof RegSuccessDialog || (dialog != null && !(dialog instanceof ChooseCompanyDialog));
        });
        show("login-answer", login);
        // Only the welcome dialog leads on to MainActivity; any other answer ends the run after
        // the login-answer picture.
        if (!(shownDialog() instanceof RegSuccessDialog)) {
            return;
        }
        // Dismissing the welcome dialog and idling the looper is what lets the app start
        // MainActivity, the same steps AppTestBase.signIn takes.
        shownDialog().dismiss();
        ShadowLooper.idleMainLooper();
        MainActivity main = startNext(login, MainActivity.class);
        // Waits for a shown 执勤 label, then idles the looper 50 more times so that work posted
        // after it can settle before the picture is taken.
        waitFor("the duty map", () -> findText(main.getWindow().getDecorView(), "执勤") != null);
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
        }
        show("main", main);
    }

    /** Prints the visible text of the activity and its dialog and writes their PNG. */
    private static void show(String name, Activity activity) {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = shownDialog();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        if (dialog != null) {
            text.append("\n  [dialog]");
            collect(dialog.getWindow().getDecorView(), text);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")" + text);

        // Views are measured and laid out here at an exact 720x1280, so draw has sizes to paint
        // with.
        int width = 720, height = 1280;
        layout(root, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View panel = dialog.getWindow().getDecorView();
            // The dialog is measured at most 90% of the width (648 of 720 px) with free height. It
            // is then drawn centred over a black wash of alpha 96 out of 255; save and restore
            // undo the translation.
            panel.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
            canvas.drawARGB(96, 0, 0, 0);
            canvas.save();
            canvas.translate((width - panel.getWidth()) / 2f, (height - panel.getHeight()) / 2f);
            panel.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory; mkdirs creates target/start when it is
        // missing.
        File out = new File("target/start/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("   -> " + out.getAbsolutePath());
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * A view that is not shown is skipped together with its children. Non-empty texts are appended
     * depth-first, each on its own indented line.
     */
    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
