/*
 * Log helpers that forward to HLog at each level only while ApiConfig.mIsDebug is true, so release
 * builds drop every message. printStackInfo, by contrast, always prints the current thread's stack
 * to System.out, one numbered element at a time.
 */
package com.jalneria.secol.util;

import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.thirdLibs.util.HLog;

public class LogUtil {
    public static void LogD(String TAG, String info) {
        // The debug flag is read on every call, so toggling ApiConfig.mIsDebug at runtime takes
        // effect immediately.
        if (ApiConfig.mIsDebug) {
            HLog.d(TAG, info);
        }
    }

    public static void LogE(String TAG, String info) {
        if (ApiConfig.mIsDebug) {
            HLog.e(TAG, info);
        }
    }

    public static void LogW(String TAG, String info) {

        if (ApiConfig.mIsDebug) {
            HLog.w(TAG, info);
        }
    }

    public static void LogV(String TAG, String info) {
        if (ApiConfig.mIsDebug) {
            HLog.v(TAG, info);
        }
    }

    public static void LogI(String TAG, String info) {
        if (ApiConfig.mIsDebug) {
            HLog.i(TAG, info);
        }
    }

    /**
     * Not gated by the debug flag, and it writes to standard output rather than through HLog.
     */
    public static void printStackInfo(String TAG) {
        // The array includes getStackTrace itself and this method as its first frames, so the
        // caller appears a couple of entries in.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        System.out.println(TAG + "\n" + "Called in printStackInfos() method!!!");
        System.out.println(TAG + "The stackTraceElements length:" + stackTraceElements.length);
        for (int i = 0; i < stackTraceElements.length; i++) {
            System.out.println(TAG + "\n" + "---the  " + i + "  element---");
            System.out.println(TAG + "toString:" + stackTraceElements[i].toString());
        }
    }
}
