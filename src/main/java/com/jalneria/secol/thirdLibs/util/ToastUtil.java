package com.jalneria.secol.thirdLibs.util;

import android.content.Context;

/**
 * Instance form of the toast helper: new ToastUtil(context, text).show(). A null context (a
 * fragment that is no longer attached) shows nothing.
 */
public class ToastUtil {

    private Context mContext;
    private String mText;

    public ToastUtil(Context context, String text) {
        mContext = context;
        mText = text;
    }

    public void show() {
        if (mContext == null) {
            return;
        }
        // The static helper in the amap util package does the showing; this class only holds the
        // context and text until show().
        com.jalneria.secol.util.amap.util.ToastUtil.show(mContext, mText);
    }
}
