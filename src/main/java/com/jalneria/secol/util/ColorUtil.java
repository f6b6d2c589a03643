package com.jalneria.secol.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour helpers.
 */
public class ColorUtil {

    /**
     * The colour int of a colour resource.
     */
    public static int GetColorInt(Context context, int colorRes) {
        // ContextCompat resolves the colour on every API level, using the context's theme where
        // supported.
        return ContextCompat.getColor(context, colorRes);
    }
}
