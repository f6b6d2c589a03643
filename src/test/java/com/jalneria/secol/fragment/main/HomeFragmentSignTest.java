/*
 * Drives each way of signing on the duty tab (ordinary, photo, QR code and iBeacon) through the
 * sign button and its popup, then checks the DutySign records the backend State stores for U1001.
 * sign remembers the locations bean the map shows before a choice is clicked. waitForSign waits
 * both for the new record and for the map to replace that bean, so sign must come before
 * waitForSign. QR and beacon input are fed in by hand. scan runs the scanner activity on a
 * generated code bitmap and hands its result back to the main activity. beacons pushes built
 * advertisements to the scan callbacks the app registered.
 */
package com.jalneria.secol.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.CameraActivity;
import com.jalneria.secol.activity.CameraImageActivity;
import com.jalneria.secol.activity.ScanFailActivity;
import com.jalneria.secol.activity.ScanQrCodeActivity;
import com.jalneria.secol.activity.SignSucessActivity;
import com.jalneria.secol.component.NotInTheRangeSignDialog;
import com.jalneria.secol.component.UserActualAttendanceSignDialog;
import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import backend.State;

public class HomeFragmentSignTest extends DutyTabBase {

    /**
     * Every advertisement built by beacon carries this UUID; the expected ibeaconIdentity is this
     * text followed by _major_minor.
     */
    private static final String BEACON_UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";

    @Test
    public void ordinarySignTakesTheNearestPointAndAsksBeyondItsDistance() {
        openDutyTab("13800000001");
        // A fix close to route point 4105, which the first ordinary sign picks as the nearest.
        fix(30.27733, 120.16797, 10f);
        sign(R.id.btn_normal);
        State.DutySign sign = waitForSign(0);
        assertEquals(4105, sign.routeLocationID);
        assertEquals("ORDINARY", sign.signMode);
        assertEquals("NORMAL", sign.distanceStatus);
        started(SignSucessActivity.class);
        // The new sign also appears as one record marker for U1001 on the map.
        waitFor("the sign on the map", () -> dutyMarkers("U1001", UserActualAttendanceSignDialog.DialogData.class).size() == 1);

        // 144 m from 地铁站出口, the point left to sign, whose distance is 100 m: asked first.
        fix(30.27800, 120.16650, 10f);
        sign(R.id.btn_normal);
        // Beyond the point's distance, the app asks first instead of signing at once.
        assertTrue(shownDialog() instanceof NotInTheRangeSignDialog);
        clickInDialog("取消");
        // Cancelling stores nothing, so the count stays at the one earlier sign.
        assertEquals(1, state().signsOf("U1001").size());
        sign(R.id.btn_normal);
        clickInDialog("继续签到");
        sign = waitForSign(1);
        assertEquals(4106, sign.routeLocationID);
        // Confirming stores the sign against the next point, marked BEYOND instead of NORMAL.
        assertEquals("BEYOND", sign.distanceStatus);
    }

    @Test
    public void photoSignUploadsAWatermarkedPicture() {
        // Sets the Wi-Fi name and access-point address that the watermark and the stored sign
        // read.
        connectWifi("WHGC-Guard", "a4:56:02:3b:7c:11");
        openDutyTab("13800000001");
        fix(30.27733, 120.16797, 10f);
        sign(R.id.btn_take_photo);
        CameraActivity camera = open(CameraActivity.class);
        View mark = camera.findViewById(R.id.llayout_water_mark);
        assertNotNull(findText(mark, "WHGC-Guard"));
        assertNotNull(findText(mark, "杭州市下城区西湖文化广场"));
        // The expected date is today's in the device's time zone, formatted year-month-day.
        assertNotNull(findText(mark, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        camera.findViewById(R.id.iv_take_photo).performClick();
        // Runs the work posted by the shutter tap, so the preview activity has been started before
        // startNext looks for it.
        ShadowLooper.idleMainLooper();
        CameraImageActivity preview = startNext(camera, CameraImageActivity.class);
        preview.findViewById(R.id.tv_use).performClick();
        // The preview finishing is taken as the end of the upload.
        waitFor("the upload", preview::isFinishing);
        // Back on the map.
        mainController.pause().resume();
        State.DutySign sign = waitForSign(0);
        assertEquals("PHOTO", sign.signMode);
        assertEquals(4105, sign.routeLocationID);
        assertEquals(1, sign.images.size());
        // Android may report the network name wrapped in double quotes, so the quotes are stripped
        // before comparing.
        assertEquals("WHGC-Guard", sign.wifiName.replace("\"", ""));
    }

    @Test
    public void qrSignTakesThePointOfTheCodeAndAFailureShowsScanFail() {
        openDutyTab("13800000001");
        fix(30.27672, 120.16652, 10f);
        // The point comes from the scanned code, 4106 in SECOL-P-4106, and the code text itself is
        // stored on the sign.
        scan("SECOL-P-4106");
        State.DutySign sign = waitForSign(0);
        assertEquals(4106, sign.routeLocationID);
        assertEquals("QR_CODE", sign.signMode);
        assertEquals("SECOL-P-4106", sign.qrCode);
        started(SignSucessActivity.class);

        // The duty ends while the next code is scanned: the server refuses it.
        fix(30.27733, 120.16797, 10f);
        // Moving the backend clock to 20:30 today puts the next scan after the duty has ended.
        state().setNow(LocalDate.now().atTime(LocalTime.of(20, 30)));
        scan("SECOL-P-4105");
        started(ScanFailActivity.class);
        assertEquals(1, state().signsOf("U1001").size());
    }

    @Test
    public void ibeaconSignTakesTheStrongestKnownBeaconElseOffersTheOtherWays() {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth must be on for the iBeacon choice to start a scan.
        shadowOf(adapter).setEnabled(true);
        openDutyTab("13800000001");
        sign(R.id.btn_ibeacon);
        // Three sightings with major 10001: minor 4203 at -80 dBm, 4105 at -60 and 9999 at -40.
        // The strongest, 9999, is no known point, so the sign goes to 4105, the stronger of the
        // two others.
        beacons(adapter, beacon(adapter, 10001, 4203, -80), beacon(adapter, 10001, 4105, -60), beacon(adapter, 10001, 9999, -40));
        State.DutySign sign = waitForSign(0);
        assertEquals("IBEACON", sign.signMode);
        assertEquals(4105, sign.routeLocationID);
        assertEquals(BEACON_UUID + "_10001_4105", sign.ibeaconIdentity);

        // Only unknown beacons: the choices come again, without iBeacon.
        sign(R.id.btn_ibeacon);
        beacons(adapter, beacon(adapter, 10001, 9999, -40));
        // After a scan finds no known beacon, the popup comes back with the iBeacon button
        // INVISIBLE (its space kept) and the ordinary one still offered.
        assertEquals(View.INVISIBLE, popup().findViewById(R.id.btn_ibeacon).getVisibility());
        assertEquals(View.VISIBLE, popup().findViewById(R.id.btn_normal).getVisibility());
        assertEquals(1, state().signsOf("U1001").size());
    }

    /**
     * The locations bean the map showed when the last sign started; waitForSign uses it to tell
     * when the map has reloaded. It is null until sign is first called.
     */
    private DutyExecutorLocationAllBean mShownBeforeSign;

    private void sign(int choice) {
        // Taken before the click, so any reload the sign causes yields a different bean.
        mShownBeforeSign = home.getMDutyExecutorLocations$secol_app();
        // The button may not take clicks until the tab has loaded, so it is waited for.
        waitFor("the sign button", () -> view(R.id.rl_sign).isClickable());
        click(R.id.rl_sign);
        popup().findViewById(choice).performClick();
        // Runs the main-thread work the choice posted, such as starting an activity or a scan.
        ShadowLooper.idleMainLooper();
    }

    private State.DutySign waitForSign(int index) {
        // index counts from zero, so a size above index means the sign at index exists. The map
        // must then also reload past the bean from before the sign, so later assertions see the
        // refreshed map.
        waitFor("sign " + index, () -> state().signsOf("U1001").size() > index);
        waitForReload(mShownBeforeSign);
        return state().signsOf("U1001").get(index);
    }

    /** Scans a code on the QR screen the sign dialog opens; its answer comes back to the map. */
    private void scan(String code) {
        sign(R.id.btn_qrcode);
        // The QR choice starts the scanner for a result; the same intent is used both to build the
        // scanner and to hand its result back.
        ShadowActivity.IntentForResult sent = startedForResult();
        ScanQrCodeActivity scan = Robolectric.buildActivity(ScanQrCodeActivity.class, sent.intent).setup().get();
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // A readable code is expected to finish the scanner at once, which the next line checks.
        capture.analyze(qrCode(code));
        assertTrue(scan.isFinishing());
        // The scanner's own result code and data are delivered to the main activity by hand.
        shadowOf(main).receiveResult(sent.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static Bitmap qrCode(String text) {
        try {
            // ZXing returns a 240 x 240 matrix; each cell is copied one pixel at a time, set cells
            // black and the rest white, giving a picture the capture fragment can read.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (com.google.zxing.WriterException e) {
            throw new AssertionError(e);
        }
    }

    /** The beacons the running scan sees, then the end of the scan. */
    private void beacons(BluetoothAdapter adapter, ScanResult... results) {
        // Every callback the app registered gets every result; with no scan running the list is
        // empty and nothing is delivered.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            for (ScanResult result : results) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        // Five seconds of main-looper time let any scan timeout the app posted run, which ends the
        // scan.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /** An iBeacon advertisement (Apple's manufacturer data) of the seed's beacon UUID. */
    private static ScanResult beacon(BluetoothAdapter adapter, int major, int minor, int rssi) {
        UUID uuid = UUID.fromString(BEACON_UUID);
        // 27 bytes: a length byte of 26 for what follows, the manufacturer-data type and header
        // bytes, the 16-byte UUID, major and minor at two bytes each, and one measured-power byte.
        ByteBuffer ad = ByteBuffer.allocate(27);
        ad.put((byte) 26).put((byte) 0xFF).put((byte) 0x4C).put((byte) 0x00).put((byte) 0x02).put((byte) 0x15);
        ad.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        // ByteBuffer writes big-endian by default; a value above 32767 still keeps its 16 bits
        // through the short cast.
        ad.putShort((short) major).putShort((short) minor).put((byte) -59);
        // Every sighting comes from one device address; only the parsed record and the RSSI tell
        // them apart.
        return new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(ad.array()),
                rssi, System.nanoTime());
    }
}
