/*
 * Shows a simple tip dialog with a title and up to two buttons. Builder.create sets the tip layout
 * and turns off closing by touching outside. The setters look up views in that layout, so they
 * need an instance made by create and not one from a bare constructor. Each button setter makes
 * its button visible, sets its label and, on click, dismisses the dialog before running the
 * listener, which may be null.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalneria.secol.R;

public class TipDialog extends Dialog {
    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipDialog setPositiveButton(String text, final View.OnClickListener onClickListener){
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

    public TipDialog setNegativeButton(String text, final View.OnClickListener onClickListener){
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setVisibility(View.VISIBLE);
        tv_cancel.setText(text);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) onClickListener.onClick(v);
            }
        });
        return this;
    }

    /**
     * Overloads Dialog.setTitle with a String parameter and writes only to the layout's title text
     * view, not to the window title; it returns this so calls can be chained.
     */
    public TipDialog setTitle(String title){
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        return this;
    }

    /**
     * Holds no state; create just makes and sets up a new dialog on each call, and each call
     * returns a separate instance.
     */
    public static class Builder {
        public TipDialog create(Context context) {
            TipDialog dialog = new TipDialog(context, R.style.normalDialog);
            dialog.setContentView(R.layout.dialog_tip);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
