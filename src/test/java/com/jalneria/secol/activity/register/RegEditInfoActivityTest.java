/*
 * Tests the profile screen where a newly registered user gives a name, an ID number and two ID
 * photos. openProfile stores the account's credentials so the screen logs in when created, and
 * waits for the session ID. choose taps a photo button and a row of the popup it opens, returning
 * the intent started for a result. The test answers that intent with receiveResult, as the album
 * or the camera would. writePicture makes small one-colour PNG files for those answers. One test
 * fills in everything and checks the backend's account and uploads; the other checks each field's
 * validation before any upload or update request.
 */
package com.jalneria.secol.activity.register;

import static com.jalneria.secol.activity.register.AccountScreens.tap;
import static com.jalneria.secol.activity.register.AccountScreens.type;
import static com.jalneria.secol.activity.register.AccountScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import backend.State;

public class RegEditInfoActivityTest extends AppTestBase {

    /** The profile screen as RegPwdActivity opens it after a registration: it logs in again first. */
    private RegEditInfoActivity openProfile() {
        PrefUtil.putString(context(), "ACCOUNT_ID", "13800000006");
        PrefUtil.putString(context(), "ACCOUNT_PWD", "1234");
        RegEditInfoActivity screen = Robolectric.buildActivity(RegEditInfoActivity.class).setup().get();
        // The screen logs in on creation with the stored ACCOUNT_ID and ACCOUNT_PWD; a non-empty
        // SESSION_ID shows the login finished.
        waitFor("the login", () -> !PrefUtil.getString(screen, "SESSION_ID", "").isEmpty());
        return screen;
    }

    /** Taps a photo button and the popup's row with the given id; returns what was started. */
    private static ShadowActivity.IntentForResult choose(Activity screen, int photo, int row) {
        tap(screen, photo);
        PopupWindow popup = shadowOf((android.app.Application) screen.getApplicationContext()).getLatestPopupWindow();
        popup.getContentView().findViewById(row).performClick();
        // The custom row opens the viewer with a plain start, checked later with startNext, so
        // there is no result intent to return for it.
        return row == com.jalneria.secol.thirdLibs.R.id.btn_popup_custom ? null
                : shadowOf(screen).getNextStartedActivityForResult();
    }

    private static void writePicture(File file, int color) throws IOException {
        // A 64x48 bitmap is enough for a decodable image; the colour argument lets the two photos
        // have different pixels.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void profileWithTwoIdPhotosIsSubmitted() throws IOException {
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegEditInfoActivity screen = openProfile();

        // Photo 1 from the album.
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "front.png");
        // The public Pictures directory may not exist yet in the test file system.
        picked.getParentFile().mkdirs();
        writePicture(picked, Color.BLUE);
        ShadowActivity.IntentForResult album = choose(screen, R.id.imgbtn_p1, com.jalneria.secol.thirdLibs.R.id.btn_popup_take_photobook);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Answers the pick request as the album would, with a file: Uri to the PNG just written.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Photo 2 from the camera, which writes to the file the popup hands it.
        ShadowActivity.IntentForResult camera = choose(screen, R.id.imgbtn_p2, com.jalneria.secol.thirdLibs.R.id.btn_popup_take_camera);
        // The camera intent names its output Uri in EXTRA_OUTPUT. The picture is written under the
        // external cache directory, using the Uri's last segment as the file name, as the camera
        // would save it. The result data is null because the camera only writes the file.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(screen.getExternalCacheDir(), output.getLastPathSegment()), Color.GREEN);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // A chosen photo opens in the viewer.
        choose(screen, R.id.imgbtn_p1, com.jalneria.secol.thirdLibs.R.id.btn_popup_custom);
        PicViewerActivity viewer = startNext(screen, PicViewerActivity.class);
        // Photo 1 was picked from Pictures, yet the viewer must show it from a file under the
        // external cache directory.
        assertTrue(viewer.getIntent().getStringExtra("PIC_URL").startsWith("file://" + screen.getExternalCacheDir()));
        // The viewer opened from this screen hides its delete control.
        assertEquals(android.view.View.GONE, viewer.findViewById(R.id.tv_delete).getVisibility());

        type(screen, R.id.ed_name, "刘洋");
        type(screen, R.id.ed_idcard, "11010519491231002X");
        tap(screen, R.id.btn_accpet);
        waitForToast("资料提交成功");

        startNext(screen, MainActivity.class);
        State.Account account = state().accountByPhone("13800000006");
        assertEquals("刘洋", account.name);
        assertEquals("11010519491231002X", account.identityNo);
        assertEquals("T", account.isFinish);
        assertEquals(2, account.identityFiles.size());
        // The backend recorded at least two uploads, and their orgName fields must differ.
        assertNotEquals(state().uploads().get(0).orgName, state().uploads().get(1).orgName);
        // Reads the first identity file back through its URL, so the backend must serve the
        // uploaded bytes.
        byte[] served = new URL(account.identityFiles.get(0).fileUrl).openStream().readAllBytes();
        assertTrue(served.length > 0);
    }

    @Test
    public void nameIdNumberAndPhotoAreCheckedBeforeAnyUpload() {
        // Opened with only the GO_TO_MAIN extra and without the stored credentials that
        // openProfile sets.
        Intent fromSplash = new Intent().putExtra("GO_TO_MAIN", "1");
        RegEditInfoActivity screen = Robolectric.buildActivity(RegEditInfoActivity.class, fromSplash).setup().get();
        tap(screen, R.id.btn_accpet);
        waitForToast("姓名不能为空");
        type(screen, R.id.ed_name, "刘洋");
        // Three refused IDs: the accepted number with 1 in place of its check character X; the
        // same number one character short; and the number ending in two X letters.
        for (String bad : new String[]{"110105194912310021", "11010519491231002", "1101051949123100XX"}) {
            type(screen, R.id.ed_idcard, bad);
            tap(screen, R.id.btn_accpet);
            waitForToast("证件号码格式不正确");
            // Clears the toast record, so the next pass waits for its own toast and not this one.
            ShadowToast.reset();
        }
        // A lowercase x as the check character passes, since the next toast is about the missing
        // photo.
        type(screen, R.id.ed_idcard, "11010519491231002x");
        tap(screen, R.id.btn_accpet);
        waitForToast("请提交证件照片");
        // None of the refused submits sent a FileUpload or UserInfoUpdate request to the backend.
        assertTrue(state().requests().stream().noneMatch(r -> r.path.contains("FileUpload") || r.path.contains("UserInfoUpdate")));
    }
}
