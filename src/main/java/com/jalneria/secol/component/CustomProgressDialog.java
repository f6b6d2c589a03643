package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalneria.secol.R;

/**
 * Loading dialog with a message, shown while a request runs. Use createDialog so that the layout
 * exists before setMessage is called.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.normalDialog);
        // This must run before setMessage. Without this layout, findViewById returns null and
        // setText throws.
        dialog.setContentView(R.layout.dialog_progress);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Outside taps do not close the dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Returns this so calls can chain, as in createDialog(ctx).setMessage(text).show().
     */
    public CustomProgressDialog setMessage(String strMessage) {
        TextView tvMsg = findViewById(R.id.id_tv_loadingmsg);
        tvMsg.setText(strMessage);
        return this;
    }
}
