// Stand-in for lib_zxing's set-up call, which no registry serves: the library records the screen size
// there for its camera preview; the stand-in has no preview, so there is nothing to record.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
