// Stand-in for lib_zxing's CaptureFragment, which no registry serves: it shows the layout given through
// CodeUtils.setFragmentArgs. There is no camera preview; a frame is handed in through analyze(Bitmap), as
// the camera would hand one in, and is decoded by the zxing core library.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Without arguments this stub shows no view, unlike lib_zxing, which then inflates its
            // own default layout.
            return null;
        }
        return inflater.inflate(bundle.getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is closed when the scanner pauses, which turns the torch off.
        CodeUtils.isLightEnable(false);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Decodes one camera frame and reports the code's text, or that no code was found in it. */
    public void analyze(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            result = null;
        }
        if (analyzeCallback == null) {
            return;
        }
        if (result == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(frame, result.getText());
        }
    }
}
