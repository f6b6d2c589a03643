package com.jalneria.secol.activity.register;

import static com.jalneria.secol.AppTestBase.companyRow;
import static com.jalneria.secol.AppTestBase.shownDialog;
import static com.jalneria.secol.AppTestBase.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;


import com.jalneria.secol.R;
import com.jalneria.secol.component.ChooseCompanyDialog;
import com.jalneria.secol.component.RegSuccessDialog;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the account-screen tests do on a screen as a user would. */
final class AccountScreens {

    private AccountScreens() {
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the click, so work the click posted runs before the next step.
     */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with the given text. */
    static void waitForToast(String text) {
        // Compares against the latest toast only, so an earlier toast with the same text already
        // counts as a match.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the company at the given row when asked, waits for the welcome dialog and closes it. */
    static String welcome(int companyRow) {
        // The company chooser may come before the welcome dialog; each time it shows, the given
        // row is clicked and polling goes on, until a RegSuccessDialog is shown.
        waitFor("the welcome dialog", () -> {
            Dialog dialog = shownDialog();
            if (dialog instanceof ChooseCompanyDialog) {
                companyRow(dialog, companyRow).performClick();
                return false;
            }
            return dialog instanceof RegSuccessDialog;
        });
        Dialog dialog = shownDialog();
        String content = ((TextView) dialog.findViewById(R.id.id_content)).getText().toString();
        // Dismissing and idling lets the screen go on to whatever it starts after the welcome
        // dialog.
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        return content;
    }
}
