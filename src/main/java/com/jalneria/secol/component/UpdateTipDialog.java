/*
 * Shows an update prompt with a title, two buttons and an optional checkbox row. Builder.create
 * makes the dialog, sets the update layout and turns off closing by touching outside. The chained
 * setters find views in that layout, so they only work on a dialog made by create.
 * showNotDisplayTip sets the checkbox row's visibility, and setUpdateTipCheckboxLisenter reports
 * changes to the checkbox state to the caller, who keeps whatever state the box controls. Both
 * buttons dismiss the dialog before running their listener.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalneria.secol.R;

public class UpdateTipDialog extends Dialog {
    public UpdateTipDialog(Context context) {
        super(context);
    }

    public UpdateTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpdateTipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Expects a View visibility value such as View.VISIBLE or View.GONE and passes it straight to
     * the row container.
     */
    public UpdateTipDialog showNotDisplayTip(int visibility){
        findViewById(R.id.rl_radio).setVisibility(visibility);
        return this;
    }

    /**
     * Replaces any earlier listener on the checkbox; its callback receives the new checked state
     * each time the box is toggled.
     */
    public UpdateTipDialog setUpdateTipCheckboxLisenter(CompoundButton.OnCheckedChangeListener listener){
        CheckBox checkBox = findViewById(R.id.rb_tip);
        checkBox.setOnCheckedChangeListener(listener);
        return this;
    }

    public UpdateTipDialog setPositiveButton(String text, final View.OnClickListener onClickListener){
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
     * Like the positive button, it dismisses before the listener runs, so a listener that shows
     * another dialog does so after this one has been closed.
     */
    public UpdateTipDialog setNegativeButton(String text, final View.OnClickListener onClickListener){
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
     * Sets only the layout's title text view, overloading rather than overriding
     * Dialog.setTitle(CharSequence).
     */
    public UpdateTipDialog setTitle(String title){
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        return this;
    }

    public static class Builder {
            /**
             * Uses the normalDialog style; the caller must still set the title and buttons before
             * calling show.
             */
            public UpdateTipDialog create(Context context) {
                UpdateTipDialog dialog = new UpdateTipDialog(context, R.style.normalDialog);
                dialog.setContentView(R.layout.dialog_update_tip);
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            }
    }
}
