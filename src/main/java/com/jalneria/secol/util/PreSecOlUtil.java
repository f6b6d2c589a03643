/*
 * Reads the stored ROLE_ID preference string, passing an empty string as the default.
 */
package com.jalneria.secol.util;

import android.content.Context;

import com.jalneria.secol.thirdLibs.util.PrefUtil;

public class PreSecOlUtil {

    public static String getRoleKey(Context ctx) {
        return PrefUtil.getString(ctx, "ROLE_ID", "");
    }
}
