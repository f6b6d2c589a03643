/*
 * Checks and requests runtime permissions and sends the user to system screens for location,
 * notifications and app settings. askPermisson checks first. For a missing permission it registers
 * a one-shot lifecycle callback before making the request, and later reads the outcome by checking
 * the state again when the activity resumes. checkPermisson and shouldShowRationale do those
 * checks. The dialog helpers build a TipDialog whose positive button opens the matching settings
 * screen; the location and notification screens are opened through startActivityForResult with
 * their request codes.
 */
package com.jalneria.secol.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.jalneria.secol.component.TipDialog;

/**
 * Runtime permissions and the system switches (location, notifications) the app needs.
 */
public class PermissionUtil {

    /**
     * askPermisson learns the outcome from its resume check, not by matching this code.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * MainActivity.onActivityResult checks again when the user comes back from these screens.
     */
    private static final int REQUEST_LOCATION_SETTINGS = 9874;
    private static final int REQUEST_NOTIFICATION_SETTINGS = 1001;

    /**
     * With a listener, one of these methods runs for each askPermisson call, unless the activity
     * is destroyed before it resumes; then none runs.
     */
    public interface AskPermissonListener {
        /**
         * 全部已允许
         */
        void granted();

        /**
         * 被拒绝且选了不再询问（或系统不再弹出）
         */
        void alwaysDenied();

        /**
         * 被拒绝，仍可再次询问
         */
        void sholudShowRequestPermissionRationale();
    }

    /**
     * When all permissions are already granted, listener.granted() runs at once. Otherwise the
     * system dialog is requested. The answer goes to the activity's onRequestPermissionsResult,
     * which the activities here do not forward, so the listener hears it when the activity comes
     * back to the front after the dialog: granted() if all are granted now, or for a refusal
     * sholudShowRequestPermissionRationale() if Android would still ask again and alwaysDenied()
     * if it would not. listener may be null.
     */
    public static void askPermisson(final Activity activity, final AskPermissonListener listener, final String... permissions) {
        // When everything is granted, no callback is registered and no dialog is shown. An empty
        // permissions array counts as all granted.
        if (checkPermisson(activity, permissions)) {
            if (listener != null) {
                listener.granted();
            }
            return;
        }
        // The callback is registered before the request so that the pause caused by the system
        // dialog is seen.
        if (listener != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Only a resume that follows a pause of this activity counts, so the check runs
                // when the user returns from the dialog.
                private boolean mPaused = false;

                @Override
                public void onActivityPaused(Activity a) {
                    if (a == activity) {
                        mPaused = true;
                    }
                }

                @Override
                public void onActivityResumed(Activity a) {
                    if (a != activity || !mPaused) {
                        return;
                    }
                    // The callback is removed first so the check runs once; later resumes of this
                    // activity report nothing.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    // Granted is tested first, then rationale. Example: camera granted and
                    // location refused once gives sholudShowRequestPermissionRationale; location
                    // refused with 'don't ask again' gives alwaysDenied.
                    if (checkPermisson(activity, permissions)) {
                        listener.granted();
                    } else if (shouldShowRationale(activity, permissions)) {
                        listener.sholudShowRequestPermissionRationale();
                    } else {
                        listener.alwaysDenied();
                    }
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Without this step the callback would stay registered on the Application and
                    // keep holding the activity, if the activity is destroyed before it resumes.
                    if (a == activity) {
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }
            });
        }
        // This runs even when listener is null, so the system dialog still appears; only the
        // report is skipped.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION_CODE);
    }

    /**
     * A refused permission the user has to turn on in the app's settings page.
     */
    public static void AskForPermissionTip(final Activity activity, String tip) {
        new TipDialog.Builder().create(activity)
                .setTitle(tip + "，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this app's own details page, where permissions are turned on by
                        // hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                }).show();
    }

    /**
     * 定位服务（GPS 或网络定位）是否开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isNotificationEnabled(Context context) {
        // Checks only the app-wide switch, not individual channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Asks to turn on location; 去开启 opens the system location settings for result 9874.
     */
    public static void openSystemLocationTip(final Activity activity) {
        new TipDialog.Builder().create(activity)
                .setTitle("定位服务未开启，请开启定位服务，否则无法正常执勤")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                REQUEST_LOCATION_SETTINGS);
                    }
                }).show();
    }

    /**
     * Asks to allow notifications; 去开启 opens the app's notification settings for result 1001.
     */
    public static void openSystemNotificationTip(final Activity activity) {
        new TipDialog.Builder().create(activity)
                .setTitle("通知未开启，请允许本应用发送通知，否则无法收到执勤提醒")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE exists only from
                        // Android O; older versions fall back to the app details page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        } else {
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + activity.getPackageName()));
                        }
                        activity.startActivityForResult(intent, REQUEST_NOTIFICATION_SETTINGS);
                    }
                }).show();
    }

    /**
     * 是否全部已允许
     */
    public static boolean checkPermisson(Context context, String... permissions) {
        // Stops at the first permission that is not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // Returns true if any permission still missing may be asked for again. The granted
            // test keeps an already granted permission from counting.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
