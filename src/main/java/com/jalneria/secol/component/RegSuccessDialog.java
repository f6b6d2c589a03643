/*
 * Shows a centred registration-success dialog that the user can close by touching outside it.
 * createDialog is the way to get a working instance, because the constructors do not set any
 * content view. setMsg and setContent then fill text views in that layout and return the dialog so
 * the calls can be chained.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalneria.secol.R;

public class RegSuccessDialog extends Dialog {

    public RegSuccessDialog(Context context) {
        super(context);
    }

    public RegSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    public static RegSuccessDialog createDialog(Context context) {
        RegSuccessDialog dialog = new RegSuccessDialog(context, R.style.normalDialog);
        dialog.setContentView(R.layout.dialog_reg_success);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public RegSuccessDialog setMsg(String strMessage) {
        TextView tvMsg = findViewById(R.id.id_tv_loadingmsg);
        tvMsg.setText(strMessage);
        return this;
    }

    /**
     * Makes the content view visible as well as setting its text, so the layout can keep the
     * content hidden until this is called.
     */
    public RegSuccessDialog setContent(String content) {
        TextView tvMsg = findViewById(R.id.id_content);
        tvMsg.setText(content);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }
}
