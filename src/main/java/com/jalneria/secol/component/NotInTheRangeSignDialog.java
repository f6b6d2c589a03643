/*
 * Confirmation dialog with an OK and a Cancel button, built from dialog_not_in_the_range_sign, in
 * which each button defers to the current ClickListenerInterface.
 */
package com.jalneria.secol.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalneria.secol.R;

/**
 * Asks whether to sign although the user is outside the sign point's range. The buttons call the
 * listener set last; without one they do nothing.
 */
public class NotInTheRangeSignDialog extends Dialog {

    private ClickListenerInterface mClickListener;

    public NotInTheRangeSignDialog(Context context) {
        super(context, R.style.normalDialog);
        // The content view must be set before the findViewById calls, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_not_in_the_range_sign);
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog itself; the listener must call dismiss when
                // it wants the dialog closed.
                if (mClickListener != null) mClickListener.doConfirm();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) mClickListener.doCancel();
            }
        });
    }

    /**
     * Replaces any earlier listener, so only one listener is active at a time.
     */
    public void setClicklistener(ClickListenerInterface clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }
}
