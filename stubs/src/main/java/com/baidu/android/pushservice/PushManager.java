// Stand-in for the Baidu push SDK, which no registry serves: there is no push server here, so nothing is
// received. It keeps only whether push work is started, which isPushEnabled reads back.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    private static boolean sWorkStarted;

    public static void startWork(Context context, int loginType, String apiKey) {
        sWorkStarted = true;
    }

    public static void stopWork(Context context) {
        sWorkStarted = false;
    }

    public static boolean isPushEnabled(Context context) {
        return sWorkStarted;
    }

    public static void enableHuaweiProxy(Context context, boolean enable) {
    }

    public static void enableOppoProxy(Context context, boolean enable, String appKey, String appSecret) {
    }

    public static void enableXiaomiProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void enableVivoProxy(Context context, boolean enable) {
    }
}
