package com.jalneria.secol.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;


import com.jalneria.secol.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Plays the camera or album app for TakePicPopupWin: a JPEG is written to the file the app gave,
 * or offered as the picked image, and the result goes back to the activity.
 */
public final class PhotoApp {

    private PhotoApp() {
    }

    /** Taps a choice ("拍照", "从相册选择", "查看原图") in the photo popup shown last. */
    public static void choose(String label) {
        // Takes the popup shown last in the whole app, so the photo popup must be the most recent
        // one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no photo popup", popup);
        View choice = AppTestBase.findText(popup.getContentView(), label);
        assertNotNull("no '" + label + "' in the popup", choice);
        choice.performClick();
    }

    /** Answers the album intent that the activity started last with a picked JPEG. */
    public static void pickFromAlbum(Activity activity) {
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no album started", pick);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A ByteArrayInputStream can be read only once, so each pick gets a new URI with its own
        // stream.
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        jpeg().compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Runs the result handling the activity posted, so callers see its effect right away.
        ShadowLooper.idleMainLooper();
    }

    /** Answers the camera intent that the activity started last. */
    public static void takePhoto(Activity activity) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no camera started", camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The FileProvider path "cache" is the external cache dir (res/xml/file_paths.xml).
        File file = new File(activity.getExternalCacheDir(), output.getLastPathSegment());
        // The app reads this file itself after RESULT_OK, so it must be written before the result
        // is sent. The result carries no data because the image is in EXTRA_OUTPUT.
        try (OutputStream out = new FileOutputStream(file)) {
            jpeg().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    private static Bitmap jpeg() {
        // A solid opaque 640x480 image; the tests need only a decodable JPEG, not its content.
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        return b;
    }
}
