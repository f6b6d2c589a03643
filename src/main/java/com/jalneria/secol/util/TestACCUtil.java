package com.jalneria.secol.util;

public class TestACCUtil {

    // Loads the 'TestACCUtil' native library when the class is initialized.
    static {
        // Loading fails at class initialization if the library is not packaged for the device's
        // ABI.
        System.loadLibrary("TestACCUtil");
    }

    /**
     * A native method that is implemented by the 'TestACCUtil' native library.
     */
    public native static String stringFromJNI(String url);
}
