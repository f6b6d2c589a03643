/*
 * Logging wrapper that prefixes each message with the calling file, line and method, boxes it
 * between dashed rules and sends it to android.util.Log at the chosen level. Every public level
 * method funnels into llog. init sets the shared on/off switch and the text that the no-argument
 * variants log. When no tag is given, the caller's file name becomes the tag.
 */
package com.jalneria.secol.thirdLibs.util;

import android.util.Log;

public class HLog {

    private static String mDefaultMsg = "";
    private static boolean mIsShowLog = true;

    public static final int V = 0x01;
    public static final int D = 0x02;
    public static final int I = 0x03;
    public static final int W = 0x04;
    public static final int E = 0x05;

    public static final String TAG = "HLog";

    public static void init(boolean isShow) {
        mIsShowLog = isShow;
    }

    public static void init(boolean isShow, String defaultMsg) {
        mIsShowLog = isShow;
        mDefaultMsg = defaultMsg;
    }

    public static void v() {
        llog(V, null, mDefaultMsg);
    }

    public static void v(Object msg) {
        llog(V, null, msg);
    }

    public static void v(String tag, Object msg) {
        llog(V, tag, msg);
    }

    public static void d() {
        llog(D, null, mDefaultMsg);
    }

    public static void d(Object msg) {
        llog(D, null, msg);
    }

    public static void d(String tag, Object msg) {
        llog(D, tag, msg);
    }

    public static void i() {
        llog(I, null, mDefaultMsg);
    }

    public static void i(Object msg) {
        llog(I, null, msg);
    }

    public static void i(String tag, String msg) {
        llog(I, tag, msg);
    }

    public static void w() {
        llog(W, null, mDefaultMsg);
    }

    public static void w(Object msg) {
        llog(W, null, msg);
    }

    public static void w(String tag, Object msg) { llog(W, tag, msg);}

    public static void e() {
        llog(E, null, mDefaultMsg);
    }

    public static void e(Object msg) {
        llog(E, null, msg);
    }

    public static void e(String tag, Object msg) { llog(E, tag, msg);}

    public static void llog(int type, String tag, Object msg) {
        if (!mIsShowLog) return;

        // Frame 4 is read as the call site. This depends on exactly one public wrapper such as d()
        // sitting between the caller and llog, so calling llog directly shifts the reported frame
        // by one.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String fileName = trace[4].getFileName();
        String method = trace[4].getMethodName();
        int lineNumber = trace[4].getLineNumber();


        tag = tag != null ? tag : fileName;
        // Capitalises only the first letter, e.g. onCreate becomes OnCreate.
        String methodName = method.substring(0, 1)
                .toUpperCase() + method.substring(1);

        StringBuilder builder = new StringBuilder()
                .append("--\n----------------------------------------------------------\n")
                .append("[ ( ")
                .append(fileName)
                .append(": ")
                .append(lineNumber)
                .append(" ) #")
                .append(methodName)
                .append(" ] ");
        // A null message is replaced by a fixed notice, and a non-null object whose toString
        // returns null adds no text.
        String text = msg == null ? "Log with null Object" : msg.toString();
        if (text != null) {
            builder.append(text);
        }
        String message = builder
                .append("\n----------------------------------------------------------")
                .toString();
        // Levels run from 1 to 5, and any other type falls back to verbose.
        switch (type) {
            case V:
                Log.v(tag, message);
                break;

            case D:
                Log.d(tag, message);
                break;

            case I:
                Log.i(tag, message);
                break;

            case W:
                Log.w(tag, message);
                break;

            case E:
                Log.e(tag, message);
                break;

            default:
                Log.v(tag, message);
                break;
        }
    }

}
