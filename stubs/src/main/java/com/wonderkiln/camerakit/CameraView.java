// Stand-in for camerakit's CameraView, which no registry serves. There is no camera: a capture while the
// view is started gives a plain frame the size of the view, filled with one colour, delivered later on
// the main thread as the real view delivers its photo. Facing and flash are kept but change no frame.
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    private boolean mStarted;
    private int mFacing = CameraKit.Constants.FACING_BACK;
    private int mFlash = CameraKit.Constants.FLASH_OFF;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    public int toggleFacing() {
        mFacing = mFacing == CameraKit.Constants.FACING_BACK
                ? CameraKit.Constants.FACING_FRONT : CameraKit.Constants.FACING_BACK;
        return mFacing;
    }

    public void setFlash(int flash) {
        mFlash = flash;
    }

    public int getFlash() {
        return mFlash;
    }

    public void captureImage(final CameraKitEventCallback<CameraKitImage> callback) {
        if (!mStarted) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            // Not laid out yet: a frame the size of the screen, as the preview would fill it.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        final CameraKitImage image = new CameraKitImage(frame);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.callback(image);
            }
        });
    }
}
