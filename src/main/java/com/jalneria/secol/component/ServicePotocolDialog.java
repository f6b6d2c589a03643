/*
 * Builds a centred service-agreement dialog that touching outside does not close. createDialog
 * sets the layout, and the chained setters then look up views in it. Those setters only work on
 * instances that came from createDialog, because a bare constructor sets no content view. The two
 * link setters attach click listeners to the service text and privacy text, and setContent sets
 * the body text and makes it visible. The button setters show their buttons and set the labels.
 * The positive button dismisses before calling its listener, while the negative button does not
 * dismiss by itself.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalneria.secol.R;

public class ServicePotocolDialog extends Dialog {

    public ServicePotocolDialog(Context context) {
        super(context);
    }

    public ServicePotocolDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ServicePotocolDialog createDialog(Context context) {
        ServicePotocolDialog dialog = new ServicePotocolDialog(context, R.style.normalDialog);
        dialog.setContentView(R.layout.service_potocol);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public ServicePotocolDialog setMsg(String strMessage) {
        TextView tvMsg = findViewById(R.id.id_tv_loadingmsg);
        tvMsg.setText(strMessage);
        return this;
    }

    /**
     * Replaces any listener already on the service text; the dialog stays open after a tap unless
     * the listener closes it.
     */
    public ServicePotocolDialog setClickPotocol(View.OnClickListener listener) {
        TextView tvMsg = findViewById(R.id.txt_service);
        tvMsg.setOnClickListener(listener);
        return this;
    }

    public ServicePotocolDialog setClickPrivacyPolicy(View.OnClickListener listener) {
        TextView tvMsg = findViewById(R.id.txt_privacy_policy);
        tvMsg.setOnClickListener(listener);
        return this;
    }

    public ServicePotocolDialog setContent(String strContent) {
        TextView tvMsg = findViewById(R.id.id_content);
        tvMsg.setText(strContent);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Dismisses first and then runs the listener, which may be null; the listener therefore runs
     * after the dialog has been told to close.
     */
    public ServicePotocolDialog setPositiveButton(String text, final View.OnClickListener onClickListener) {
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setText(text);
        tv_ok.setVisibility(View.VISIBLE);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) onClickListener.onClick(v);
            }
        });
        return this;
    }

    /**
     * Unlike the positive button, this one does not dismiss. A caller that wants the dialog closed
     * must call dismiss in its own listener.
     */
    public ServicePotocolDialog setNegativeButton(String text, final View.OnClickListener onClickListener) {
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setVisibility(View.VISIBLE);
        tv_cancel.setText(text);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) onClickListener.onClick(v);
            }
        });
        return this;
    }
}
