package com.jalneria.secol.thirdLibs.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /**
     * getNetworkState answers: no network, Wi-Fi, or any other connected network (mobile data).
     */
    private static final int NETWORK_NONE = 0;
    /**
     * CommonUtil.getWifiInfo compares against the literal 1, so this value must stay 1.
     */
    private static final int NETWORK_WIFI = 1;
    private static final int NETWORK_MOBILE = 2;

    /**
     * Whether the device has a connected network. The request interceptors pass the resumed
     * activity, which is null while the app is in the background (a service or receiver sending
     * a request): with no context there is nothing to ask, so the request is let through and
     * fails on its own if there is no network.
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return true;
        }
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 0 无网络，1 Wi-Fi，2 移动网络（及其他）
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is still connecting counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }

    /**
     * Network type sent with the login: "WIFI", "MOBILE" or "NONE".
     */
    public static String getNetTypeStr(Context context) {
        switch (getNetworkState(context)) {
            case NETWORK_WIFI:
                return "WIFI";
            case NETWORK_MOBILE:
                return "MOBILE";
            default:
                return "NONE";
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which the callers
        // treat as not connected.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
