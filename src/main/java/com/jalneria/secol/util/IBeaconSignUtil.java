package com.jalneria.secol.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * Scans for iBeacons over Bluetooth LE for a given number of seconds.
 * Each beacon is reported through findIbeacon with its id, "UUID_major_minor" (the UUID in upper
 * case with dashes, major and minor in decimal, e.g. "FDA50693-A4E2-4FB1-AFCF-C6EB07647825_10001_19641"),
 * the form in which sign points carry their IbeaconIdentity. When a wanted id is given, seeing it
 * reports findAttendanceIbeacon(true) and ends the scan at once; otherwise the scan ends after the
 * given seconds with findAttendanceIbeacon(false). stopScan(found) always ends a scan, on the main
 * thread; found tells whether the wanted beacon, or without one any beacon, was seen.
 */
public class IBeaconSignUtil {

    /** Apple's company identifier in manufacturer specific data. */
    private static final int APPLE_COMPANY_ID = 0x004C;

    /**
     * One scan state for the whole app. Starting a new scan drops the running scan's callback
     * without a stopScan call.
     */
    private static IBeaconSignUtil sInstance;

    /**
     * The timeout, the early end and a scan failure all run finish() through this main-looper
     * handler, so the callbacks always hear the end on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner mScanner;
    private ScanIBeaconCallback mCallback;
    private String mWantedId = "";
    private boolean mFound;
    private boolean mScanning;

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan ends at once through the same path as the timeout, reporting stopScan
            // with whatever mFound holds.
            LogUtil.LogI("IBeaconSignUtil", "scan failed: " + errorCode);
            mHandler.removeCallbacks(mTimeout);
            mHandler.post(mTimeout);
        }
    };

    public static synchronized IBeaconSignUtil getInstance() {
        if (sInstance == null) {
            sInstance = new IBeaconSignUtil();
        }
        return sInstance;
    }

    /**
     * Starts a scan of scanSeconds seconds; ibeaconId is the wanted beacon, or empty to collect
     * every beacon. A scan still running is ended first without reporting.
     */
    public void initIBeaconSignUtil(Activity activity, int scanSeconds, String ibeaconId, ScanIBeaconCallback callback) {
        // Cancel the old timeout first. Otherwise it could fire during the new scan and end that
        // scan early.
        mHandler.removeCallbacks(mTimeout);
        stopScanner();
        mCallback = callback;
        mWantedId = ibeaconId == null ? "" : ibeaconId;
        mFound = false;
        // Set before the checks below, so each early return still ends through finish() with
        // stopScan(false).
        mScanning = true;

        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The permission answer is not awaited. This scan ends now, and the caller has to
                // start a new one once permission is granted.
                ActivityCompat.requestPermissions(activity, permissions, 0);
                mHandler.post(mTimeout);
                return;
            }
        }
        if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            mHandler.post(mTimeout);
            return;
        }
        mScanner = adapter.getBluetoothLeScanner();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            // No filters: every advertisement arrives, and onResult keeps only the iBeacon layout.
            mScanner.startScan(null, settings, mScanCallback);
        } catch (SecurityException e) {
            e.printStackTrace();
            mScanner = null;
            mHandler.post(mTimeout);
            return;
        }
        // Long arithmetic, so a large scanSeconds cannot overflow int. For example, 10 gives 10000
        // ms.
        mHandler.postDelayed(mTimeout, scanSeconds * 1000L);
    }

    private void onResult(ScanResult result) {
        if (!mScanning || result == null) return;
        ScanRecord record = result.getScanRecord();
        if (record == null) return;
        String id = parseIBeaconId(record.getManufacturerSpecificData(APPLE_COMPANY_ID));
        if (id == null) return;
        // Local copy, because finish() clears mCallback.
        ScanIBeaconCallback callback = mCallback;
        if (callback == null) return;
        callback.findIbeacon(id, result.getRssi());
        // Without a wanted id, any beacon counts as found, and the scan runs until the timeout.
        if (mWantedId.isEmpty()) {
            mFound = true;
        } else if (mWantedId.equalsIgnoreCase(id) && !mFound) {
            mFound = true;
            callback.findAttendanceIbeacon(true);
            mHandler.removeCallbacks(mTimeout);
            // finish() is posted, not called, so it runs after this result. Until then, further
            // beacons still reach findIbeacon.
            mHandler.post(mTimeout);
        }
    }

    /**
     * iBeacon layout of Apple's manufacturer data: 0x02 0x15, 16 bytes UUID, 2 bytes major,
     * 2 bytes minor, 1 byte measured power. Returns null for anything else.
     */
    private static String parseIBeaconId(byte[] data) {
        // 23 bytes = 2 prefix + 16 UUID + 2 major + 2 minor + 1 power.
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
            return null;
        }
        StringBuilder uuid = new StringBuilder();
        for (int i = 2; i < 18; i++) {
            // Dashes before bytes 6, 8, 10 and 12 give the 8-4-4-4-12 hex groups.
            if (i == 6 || i == 8 || i == 10 || i == 12) uuid.append('-');
            // & 0xFF keeps a negative byte from sign-extending. For example, (byte) 0xA4 prints as
            // "A4".
            uuid.append(String.format(Locale.US, "%02X", data[i] & 0xFF));
        }
        // Big-endian. For example, bytes 0x27 0x11 give 10001.
        int major = ((data[18] & 0xFF) << 8) | (data[19] & 0xFF);
        int minor = ((data[20] & 0xFF) << 8) | (data[21] & 0xFF);
        return uuid + "_" + major + "_" + minor;
    }

    private void finish() {
        if (!mScanning) return;
        mScanning = false;
        stopScanner();
        ScanIBeaconCallback callback = mCallback;
        mCallback = null;
        if (callback == null) return;
        // false is reported only for a wanted id not seen; true was already sent from onResult.
        if (!mWantedId.isEmpty() && !mFound) {
            callback.findAttendanceIbeacon(false);
        }
        callback.stopScan(mFound);
    }

    private void stopScanner() {
        if (mScanner != null) {
            try {
                // A failure to stop is only logged. The scanner is dropped either way, so the next
                // scan starts from null.
                mScanner.stopScan(mScanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mScanner = null;
        }
    }

    public interface ScanIBeaconCallback {
        void findIbeacon(String ibeaconID, int rssi);

        void stopScan(boolean isFindIbeacon);

        void findAttendanceIbeacon(boolean isFind);
    }
}
