package com.jalneria.secol.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.jalneria.secol.component.TipDialog;

/**
 * Background whitelist: explains why, then opens the system screen that lets the app run in the
 * background (battery optimisation exemption).
 */
public class IntentWrapper {

    public static void whiteListMatters(final Activity activity, String reason) {
        new TipDialog.Builder().create(activity)
                .setTitle("为保证" + reason + "正常运行，请允许本应用忽略电池优化，在后台持续运行")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBatterySettings(activity);
                    }
                }).show();
    }

    /**
     * Asks for the exemption directly while the app is not yet exempt; otherwise, or where that
     * screen does not exist, opens the battery optimisation list.
     */
    private static void openBatterySettings(Activity activity) {
        // Battery optimisation exists only from Android 6, so below that the button does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager pm = (PowerManager) activity.getSystemService(Activity.POWER_SERVICE);
        // The direct request appears only while the app is not exempt. An exempt app goes to the
        // list, where the user can change it.
        if (!pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            try {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        try {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
