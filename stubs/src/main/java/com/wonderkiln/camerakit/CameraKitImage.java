// Stand-in for camerakit's captured image, which no registry serves: it holds the frame CameraView made.
package com.wonderkiln.camerakit;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class CameraKitImage extends CameraKitEvent {

    private final Bitmap bitmap;

    CameraKitImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * This encodes a fresh JPEG on each call, where camerakit returns the bytes it captured.
     */
    public byte[] getJpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
