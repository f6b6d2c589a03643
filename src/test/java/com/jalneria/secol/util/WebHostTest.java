/*
 * Tests WebViewActivity as the host of a web page chosen by its TASK_KEY extra. It works through
 * the native methods the page calls via js and the javascript: URLs the host loads back, which
 * loaded returns. Each test first sets the device state a method reads (LocationService's static
 * fix, Wi-Fi and connectivity shadows, permissions, Bluetooth), then calls the method. When the
 * method opens another activity, started checks its class and the test replays that activity's
 * result into the page with receiveResult. The LocationService fields are static and shared
 * between tests, so noFix clears them after each one.
 */
package com.jalneria.secol.util;

import static com.jalneria.secol.util.WebPages.js;
import static com.jalneria.secol.util.WebPages.loaded;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.CameraActivity;
import com.jalneria.secol.activity.CameraImageActivity;
import com.jalneria.secol.activity.ScanQrCodeActivity;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.activity.home.manager.task.MapActivity;
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.activity.map.LocationMarkActivity;
import com.jalneria.secol.activity.map.UserTrackMapActivity;
import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.service.LocationService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import backend.State;

public class WebHostTest extends AppTestBase {

    /**
     * Builds and fully sets up a WebViewActivity showing the page for the given TASK_KEY.
     */
    private static WebViewActivity page(String key) {
        Intent intent = new Intent(context(), WebViewActivity.class).putExtra("TASK_KEY", key);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView view(Activity page) {
        return page.findViewById(R.id.webview);
    }

    /** The activity the page started last, checked to be of the given type. */
    private static Intent started(Activity page, Class<?> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next activity started. It fails here if the class differs.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @After
    public void noFix() {
        // These static fields outlive a test, so a fix set by one test would otherwise leak into
        // the next.
        LocationService.Lat = 0;
        LocationService.Lng = 0;
        LocationService.Address = "";
        LocationService.Altitude = 0;
    }

    @Test
    public void locationWifiAndStoredValuesAnswerThePage() {
        LocationService.Lat = 30.2773;
        LocationService.Lng = 120.168;
        LocationService.Address = "西湖文化广场东门入口";
        LocationService.Altitude = 12.5;
        // The range that inRange checks against, in metres.
        PlatformConfig.MAX_SIGN_DISTANCE = 500;
        WifiManager wifi = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is set up on both WifiManager and ConnectivityManager, so the page's wifiInfo call
        // finds a connected Wi-Fi network with this BSSID and SSID.
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("a4:56:02:3b:7c:11");
        shadowOf(info).setSSID("WHGC-Guard");
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WebView page = view(page("DA_KAR"));

        // The answer is the static fix as JSON, in the order address, lat, lon, altitude.
        assertEquals("{\"address\":\"西湖文化广场东门入口\",\"lat\":30.2773,\"lon\":120.168,\"altitude\":12.5}",
                js(page, "gpsInfo"));
        // The two points are 0.001 degrees of latitude apart. At about 111 km per degree, that is
        // about 111 m, checked to within 1 m.
        assertEquals(111.0, (float) js(page, "nativeGetDistance", 30.2773, 120.168, 30.2783, 120.168), 1.0);
        // With a 500 m limit from the fix at 30.2773: 30.2809 is 0.0036 degrees, about 400 m away,
        // giving 1. 30.2827 is 0.0054 degrees, about 600 m away, giving 0.
        assertEquals(1, js(page, "inRange", 30.2809, 120.168));
        assertEquals(0, js(page, "inRange", 30.2827, 120.168));
        // The expected SSID carries quotes around the name, escaped inside the JSON.
        assertEquals("{\"bassid\":\"a4:56:02:3b:7c:11\",\"wifiName\":\"\\\"WHGC-Guard\\\"\"}", js(page, "wifiInfo"));
        assertEquals("2", js(page, "getPlatfromId"));
        // A value stored by key through setValue comes back unchanged from getValue.
        js(page, "setValue", "LAST_DATE", "2024-05-01");
        assertEquals("2024-05-01", js(page, "getValue", "LAST_DATE"));
    }

    @Test
    public void scannedCodeGoesBackToThePage() {
        WebViewActivity page = page("DA_KAR");
        js(view(page), "qrCode");
        Intent scan = started(page, ScanQrCodeActivity.class);

        // The scanned text holds a single quote. The host must escape it as \' so the string
        // literal in the javascript: URL closes where it should.
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "SECOL-P-4105'x");
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, result);
        assertEquals("javascript:nativeQrCodeResult('SECOL-P-4105\\'x')", loaded(view(page)));

        // A result type of 2 with no string is answered with a toast instead of a call into the
        // page.
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapsShowAPlaceAndPickOne() {
        WebViewActivity page = page("REPORT_POLICE");
        // The arguments are longitude, latitude, title. The mark screen gets the latitude parsed
        // into a double under LATITUDE.
        js(view(page), "openMap", "120.16800", "30.27730", "东门入口");
        Intent mark = started(page, LocationMarkActivity.class);
        assertEquals(30.2773, mark.getDoubleExtra("LATITUDE", 0), 1e-9);
        assertEquals("东门入口", mark.getStringExtra("MAP_TITLE"));

        js(view(page), "openMapWithButton", "120.16800", "30.27730", "东门入口");
        Intent pick = started(page, MapActivity.class);
        MapActivity picker = Robolectric.buildActivity(MapActivity.class, pick).setup().get();
        picker.findViewById(R.id.btn_sure).performClick();
        waitFor("the tap to end", () -> true);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are replayed into the page by hand, and the answer
        // comes back with the title as address and altitude 0.0.
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("javascript:nativeGpsResult('{\"address\":\"东门入口\",\"lat\":30.2773,\"lon\":120.168,\"altitude\":0.0}')",
                loaded(view(page)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the watermark is drawn for real
    public void photoFromTheAlbumCarriesPlaceAndTime() throws Exception {
        LocationService.Address = "东门值班室";
        WebViewActivity page = page("WORK_DAY_PAPER");
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        js(view(page), "openPhotoWin", "", 0, 1);
        PopupWindow popup = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_popup_take_photobook).performClick();
        // The album is started for a result, so it sits in the for-result queue, not the plain
        // one.
        Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());

        File picked = new File(context().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // createBitmap starts all-zero (transparent black), and JPEG drops alpha, so the
            // picked image has no red. Any strong red found later must have been drawn by the app.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String shown = loaded(view(page));
        assertTrue(shown, shown.startsWith("javascript:nativePhotoResult('{\"action\":\"show\",\"path\":\"")
                && shown.endsWith(".jpg\"}','IMG')"));
        // Cuts from just after "path":" (8 characters) to the end of ".jpg" (+4 keeps the
        // extension), leaving the saved file's full path.
        String path = shown.substring(shown.indexOf("\"path\":\"") + 8, shown.indexOf(".jpg\"") + 4);
        assertTrue("the place and time are written on the photo", hasRed(BitmapFactory.decodeStream(new FileInputStream(path))));
    }

    @Test
    public void filesOfThePageAreUploadedAndTheAnswerGoesBack() throws Exception {
        signIn("13800000001", "1234");
        WebViewActivity page = page("WORK_DAY_PAPER");
        File photo = new File(context().getExternalCacheDir(), "daily.jpg");
        // One file sits in the external cache and one in the app's private files directory. Only
        // the first may be uploaded.
        File privateFile = new File(context().getFilesDir(), "private.jpg");
        // Both files hold the same few bytes, so the stored upload can be compared byte for byte.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        for (File file : new File[] {photo, privateFile}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        }
        // The paths go in as a JSON array string, with IMG as the file type.
        js(view(page), "fileUpload", "[\"" + photo.getPath() + "\",\"" + privateFile.getPath() + "\"]", "IMG");
        waitFor("the upload answer", () -> loaded(view(page)).startsWith("javascript:nativeFileUploadResult"));
        assertEquals("the app's private files stay on the phone", 1, state().uploads().size());
        State.StoredFile stored = state().uploads().get(0);
        assertEquals("IMG", stored.fileType);
        assertEquals("workingReport", stored.serverName);
        assertArrayEquals(bytes, stored.bytes);
        // The answer passed to the page carries the fileNo the backend assigned to the stored
        // file.
        assertTrue(loaded(view(page)), loaded(view(page)).contains(stored.fileNo));
    }

    /**
     * Scans every pixel, column by column, and stops at the first clearly red one: red above 180,
     * green and blue below 100. The margins allow for JPEG's colour shifts. A 400×300 photo with
     * none means 120,000 checks before returning false.
     */
    private static boolean hasRed(Bitmap photo) {
        for (int x = 0; x < photo.getWidth(); x++) {
            for (int y = 0; y < photo.getHeight(); y++) {
                int c = photo.getPixel(x, y);
                if (Color.red(c) > 180 && Color.green(c) < 100 && Color.blue(c) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void trackMapShowsAMembersDutyDay() {
        signIn("13800000002", "1234");
        // The signed-in account asks for another member's current duty day in ORG-A01, so the
        // track belongs to U1001, not to the viewer.
        State.DutyInstance duty = state().currentDutyOf("U1001", "ORG-A01");
        WebViewActivity page = page("ZHI_QIN_RECORD");
        // The argument is a JSON string with the duty id as a number and the duty date as a
        // string.
        js(view(page), "trackMap", "{\"dutyID\":" + duty.duty.dutyID + ",\"recordDate\":\""
                + duty.dutyDate() + "\",\"uiid\":\"U1001\"}");
        UserTrackMapActivity track = Robolectric.buildActivity(UserTrackMapActivity.class,
                started(page, UserTrackMapActivity.class)).setup().get();
        waitFor("the member's name as title", () -> findText(track.getWindow().getDecorView(), "张伟") != null);
        assertFalse("the day's track is drawn", ShadowToast.showedToast("暂无轨迹"));
        State.RequestRecord asked = null;
        // The loop keeps the last match, so the newest DutyRecordLocation request is the one
        // checked.
        for (State.RequestRecord r : state().requests()) {
            if (r.path.endsWith("DutyRecordLocation.ashx")) {
                asked = r;
            }
        }
        assertEquals(String.valueOf(duty.duty.dutyID), asked.query.get("DutyID"));
        assertEquals("U1001", asked.query.get("TargetUIdentifyID"));
        // Code 1 marks a request the backend accepted, unlike the refused code check in the
        // registration test.
        assertEquals(1, asked.code);
    }

    @Test
    public void clockCameraPhotoIsUploadedAndHandedToThePage() {
        signIn("13800000001", "1234");
        // The controller is kept so the page can be paused and resumed once the camera screens are
        // done.
        ActivityController<WebViewActivity> clock = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context(), WebViewActivity.class).putExtra("TASK_KEY", "DA_KAR")).setup();
        js(view(clock.get()), "openClockCamera");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                started(clock.get(), CameraActivity.class)).setup().get();
        camera.findViewById(R.id.iv_take_photo).performClick();
        waitFor("the photo", camera::isFinishing);
        CameraImageActivity preview = startNext(camera, CameraImageActivity.class);
        preview.findViewById(R.id.tv_use).performClick();
        // The preview's use button uploads the photo and then closes the preview.
        waitFor("the upload", preview::isFinishing);

        // The page is paused and resumed, as on returning from the camera screens, before its
        // loaded URL is read.
        clock.pause().resume();
        State.StoredFile stored = state().uploads().get(0);
        assertEquals("workingReport", stored.serverName);
        String told = loaded(view(clock.get()));
        assertTrue(told, told.startsWith("javascript:nativeFileUploadResult('{") && told.contains(stored.fileNo));
    }

    @Test
    public void photoViewerDeleteTellsThePage() {
        WebViewActivity page = page("WORK_DAY_PAPER");
        // With a photo path and a single number, the popup offers the custom button, which opens
        // the viewer for a result.
        js(view(page), "openPhotoWin", "/sdcard/DCIM/IMG_1.jpg", 0);
        PopupWindow popup = shadowOf(page.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_popup_custom).performClick();
        Intent view = shadowOf(page).getNextStartedActivityForResult().intent;
        PicViewerActivity viewer = Robolectric.buildActivity(PicViewerActivity.class, view).setup().get();
        viewer.findViewById(R.id.tv_delete).performClick();
        waitFor("the viewer to close", viewer::isFinishing);
        shadowOf(page).receiveResult(view, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        // After a delete, the page is told the action with an empty path.
        assertEquals("javascript:nativePhotoResult('{\"action\":\"delete\",\"path\":\"\"}')", loaded(view(page)));
    }

    @Test
    public void beaconSearchAnswersThePage() {
        WebViewActivity page = page("DA_KAR");
        js(view(page), "findIbeacon", "");
        // Without permissions or a working adapter, the search answers 'F' at once and starts no
        // scan.
        assertEquals("javascript:nativeFindIbeaconResult('F')", loaded(view(page)));

        // Permissions and an enabled adapter let the second search start a BLE scan.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) context().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        js(view(page), "findIbeacon", "FDA50693-A4E2-4FB1-AFCF-C6EB07647825_10001_19641");
        byte[] advertised = {0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15, (byte) 0xFD, (byte) 0xA5, 0x06, (byte) 0x93,
                (byte) 0xA4, (byte) 0xE2, 0x4F, (byte) 0xB1, (byte) 0xAF, (byte) 0xCF, (byte) 0xC6, (byte) 0xEB,
                0x07, 0x64, 0x78, 0x25, 0x27, 0x11, 0x4C, (byte) 0xB9, (byte) 0xC5};
        // A raw advertisement is parsed into a ScanRecord and handed to every registered scan
        // callback, as if the scanner had seen it at -60 dBm.
        ScanResult beacon = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(advertised), -60, 0);
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon);
        }
        // The page is told 'T' once a scanned device matches the requested beacon.
        waitFor("the beacon answer", () -> loaded(view(page)).endsWith("('T')"));
    }
}
