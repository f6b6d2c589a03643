package com.jalneria.secol.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the reward-ad SDK, which this build cannot have: no ad is played. A dialog says
 * that an ad would play here; closing it calls onClose, as the end of the ad would.
 */
public class AdUtils {

    public static void showAd(final Activity activity, final View.OnClickListener onClose) {
        // The web bridge calls in on its own thread; the dialog belongs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is not cancelable: back and outside taps do nothing, so 关闭 is the
                // only way out and onClose runs on every close.
                new AlertDialog.Builder(activity)
                        .setTitle("广告")
                        .setMessage("此处将播放广告")
                        .setCancelable(false)
                        .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button is passed as the View, as for a button
                                // click.
                                onClose.onClick(((AlertDialog) dialog).getButton(which));
                            }
                        })
                        .show();
            }
        });
    }
}
