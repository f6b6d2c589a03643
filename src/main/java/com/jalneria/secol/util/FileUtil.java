package com.jalneria.secol.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.jalneria.secol.component.UpdateTipDialog;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    /**
     * Writes bitmap as a JPEG into the app's cache dir and returns its path; null when it cannot
     * be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, int quality) {
        // The name comes from the millisecond clock, so two saves in the same millisecond write
        // the same file.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            // The path is returned only after the flush; the stream is closed in finally on every
            // path.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A new empty JPEG file in the app's external cache dir (shared through the FileProvider) for
     * the camera to write into; its name never repeats one there (such as an album pick's).
     */
    public static File createTmpFile(Context context) throws IOException {
        String prefix = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss_", Locale.CHINA).format(new Date());
        // createTempFile adds random digits to the prefix, which keeps names unique in that dir.
        return File.createTempFile(prefix, ".jpg", context.getExternalCacheDir());
    }

    /**
     * Update prompt: shows versionTip; 立即更新 hands linkAddr to ActivityUtil.callDownLoadApk
     * (UpdateManagerUtil: the browser when useBrowser, else DownloadManager; offline or on
     * mobile data it says so or asks first). A forced update has no cancel and cannot be closed
     * with back. jumpType comes with the version info; the link is opened the same way whatever
     * it holds.
     */
    public static void showUpdateDialog(final Context context, String versionTip, final String linkAddr,
                                        boolean force, String jumpType, final boolean useBrowser) {
        UpdateTipDialog dialog = new UpdateTipDialog.Builder().create(context)
                .showNotDisplayTip(View.GONE)
                .setTitle(versionTip)
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.callDownLoadApk(context, linkAddr, context.getPackageName() + ".apk", useBrowser);
                    }
                });
        // A forced update gets no 以后再说 and no back-key close, so 立即更新 is the only button.
        if (force) {
            dialog.setCancelable(false);
        } else {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
    }
}
