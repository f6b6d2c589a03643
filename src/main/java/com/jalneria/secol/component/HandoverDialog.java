/*
 * Shows a full-width popup with cancel, shift and take-over choices over the given activity, and
 * dims the activity window to 0.6 alpha while it is open. Every path restores full alpha before or
 * while the popup closes. The shift and take-over buttons report through their own listener
 * methods, and listener.cancel is reached through the dismiss listener.
 */
package com.jalneria.secol.component;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalneria.secol.R;
import com.jalneria.secol.thirdLibs.util.CommonUtil;

public class HandoverDialog {

    /**
     * Static and stateless: each call inflates and shows a new popup, and it needs an activity
     * whose window can be dimmed.
     */
    public static void show(final Activity activity, View time_RL, final HandOverSelectListener listener ) {
        View contentView = LayoutInflater.from ( activity ).inflate ( R.layout.popup_dialog_handover, null );
        final PopupWindow popwin = new PopupWindow ( contentView );
        popwin.setAnimationStyle ( R.style.popwin_anim_style );
        int width = CommonUtil.getScreenWith ( activity );
        // The height is used only as an offset passed to showAtLocation.
        int height = CommonUtil.getScreenHeight ( activity );
        popwin.setHeight ( ActionBar.LayoutParams.WRAP_CONTENT );
        popwin.setWidth ( width );
        // Focusable with outside touches disabled: a tap outside does not close it, but the back
        // key dismisses it and so triggers the dismiss listener and cancel.
        popwin.setFocusable(true);
        popwin.setOutsideTouchable(false);
        // 调节透明度
        HandoverDialog.backgroundAlpha(activity, 0.6f);


        //　监听
        contentView.findViewById ( R.id.tv_cancel ).setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                popwin.setFocusable(false);
                HandoverDialog.backgroundAlpha(activity, 1.0f);
                // This dismiss fires the dismiss listener below, which restores alpha again and
                // calls listener.cancel, so the cancel button reaches cancel this way.
                popwin.dismiss ();
            }
        } );
        contentView.findViewById ( R.id.tv_shift ).setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // The listener runs before the dismiss. The dismiss listener is removed first,
                // so one tap on a choice calls only clickShift.
                listener.clickShift ();
                HandoverDialog.backgroundAlpha(activity, 1.0f);
                popwin.setOnDismissListener ( null );
                popwin.dismiss ();
            }
        } );
        contentView.findViewById ( R.id.tv_take_over ).setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                listener.clickTakeOver ();
                HandoverDialog.backgroundAlpha(activity, 1.0f);
                popwin.setOnDismissListener ( null );
                popwin.dismiss ();
            }
        } );

        // Registered before showAtLocation, so it covers every dismissal that still has it
        // attached, including the back key.
        popwin.setOnDismissListener ( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                HandoverDialog.backgroundAlpha(activity, 1.0f);
                listener.cancel();
            }
        } );
        popwin.showAtLocation ( time_RL, Gravity.CENTER, width, height );
    }

    /**
     * Sets the activity window's alpha, for example 0.6 to dim and 1.0 to restore.
     */
    private static void backgroundAlpha( Activity mContext, float f ) {
        WindowManager.LayoutParams lp = mContext.getWindow ().getAttributes ();
        lp.alpha = f;
        // The dim flag is added on every call and never cleared here.
        mContext.getWindow ().addFlags ( WindowManager.LayoutParams.FLAG_DIM_BEHIND );
        mContext.getWindow ().setAttributes ( lp );
    }

    /**
     * clickShift and clickTakeOver match the two choice buttons; cancel is called from the dismiss
     * listener.
     */
    public interface HandOverSelectListener {
        void clickShift();
        void clickTakeOver();
        void cancel();
    }

}
