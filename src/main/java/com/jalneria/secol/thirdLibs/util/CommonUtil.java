package com.jalneria.secol.thirdLibs.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtil {

    /**
     * null 与 "" 都算空
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as not empty.
        return str == null || str.length() == 0;
    }

    /**
     * Sets the window's alpha; callers dim to 0.7 while a popup is open and restore 1 when it
     * closes.
     */
    public static void SetActivityAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha runs from 0 (transparent) to 1 (opaque).
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * The connection info of the Wi-Fi network the device is on, or null when Wi-Fi is off or
     * not connected.
     */
    public static WifiInfo getWifiInfo(Context context) {
        // Uses the application context, because a WifiManager taken from an activity context can
        // keep that activity alive.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            return null;
        }
        // Wi-Fi being on is not enough. 1 is NetWorkUtil's Wi-Fi state, so this only goes on when
        // the active network is Wi-Fi, and the info always belongs to the network in use.
        if (NetWorkUtil.getNetworkState(context) != 1) {
            return null;
        }
        return wifiManager.getConnectionInfo();
    }

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String getMd5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Fixing UTF-8 keeps the digest the same on every device whatever its default charset.
            // A null str throws here.
            byte[] bytes = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The & 0xff mask turns the signed byte into 0 to 255, so -1 becomes "ff" instead
                // of "ffffffff".
                String hex = Integer.toHexString(b & 0xff);
                // Pads single digits, so 0x0a becomes "0a" and the result stays 32 characters
                // long.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            // versionName can itself be null when the package sets no version name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getScreenWith(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The String extra under key of the activity's intent; null when the intent has no extras
     * or no such key.
     */
    public static String GetStringBundle(Activity activity, String key) {
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }
}
