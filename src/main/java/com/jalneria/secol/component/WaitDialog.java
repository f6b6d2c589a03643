/*
 * Creates, shows and returns an indeterminate ProgressDialog with the given message; it cannot be
 * cancelled by the user, so the caller must dismiss the returned instance.
 */
package com.jalneria.secol.component;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog {
    public static ProgressDialog showWaitingDialog(Context para_mContext, String message) {
        ProgressDialog waitingDialog = new ProgressDialog(para_mContext);
        waitingDialog.setMessage(message);
        waitingDialog.setIndeterminate(true);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        return waitingDialog;
    }
}
