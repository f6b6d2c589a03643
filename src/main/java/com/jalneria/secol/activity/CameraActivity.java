/*
 * Runs the full-screen camera for photo check-in. A watermark of time, date, WiFi name and address
 * lies over the preview and is refreshed on resume and again just before each shot. After capture
 * it is painted into the photo at the preview's scale. The stamped bitmap goes through
 * GlobalValue.bitmap to CameraImageActivity, and this screen then finishes. The camera starts in
 * onResume and stops in onPause.
 */
package com.jalneria.secol.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.global.GlobalValue;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.wonderkiln.camerakit.CameraKit;
import com.wonderkiln.camerakit.CameraKitEventCallback;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照打卡的相机界面：预览上叠加时间、WiFi、位置水印，拍下的照片带水印交给 CameraImageActivity
 */
public class CameraActivity extends BaseActivity {
    // Bound by CameraActivity_ViewBinding.
    CameraView cameraView;
    TextView mTvTimeHm;
    TextView mTvTimeDate;
    TextView mTvWifiName;
    TextView mTvLocationName;
    ImageView mIvSplashLight;
    LinearLayout mLlayoutWaterMark;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 全屏，与 CameraImageActivity 相同；须在 super.onCreate 设置内容之前
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(flag, flag);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        hiddenTitleBar();
        // Each launch starts with the flash off, and the icon is set to match so the toggle in
        // onClick reads the same state.
        cameraView.setFlash(CameraKit.Constants.FLASH_OFF);
        mIvSplashLight.setImageResource(R.drawable.icon_open_light_off);
        setWaterMark();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the screen is in front; onPause stops it again.
        cameraView.start();
        setWaterMark();
    }

    @Override
    protected void onPause() {
        cameraView.stop();
        super.onPause();
    }

    /**
     * 水印：时间、日期、WiFi名称、当前位置
     */
    private void setWaterMark() {
        Date now = new Date();
        mTvTimeHm.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        mTvTimeDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
        // Android reports the SSID wrapped in double quotes, so the quotes are stripped. Missing
        // WiFi info or an empty name shows the fallback label.
        String ssid = "";
        WifiInfo wifiInfo = CommonUtil.getWifiInfo(this);
        if (wifiInfo != null && wifiInfo.getSSID() != null) {
            ssid = wifiInfo.getSSID().replace("\"", "");
        }
        mTvWifiName.setText(TextUtils.isEmpty(ssid) ? "未连接WiFi" : ssid);
        // Address is a static on LocationService; null or empty shows the fallback label.
        mTvLocationName.setText(TextUtils.isEmpty(LocationService.Address) ? "未获取到位置" : LocationService.Address);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_splash_light://闪光灯
                // Any flash mode other than off is turned off, so the button flips between just
                // two states.
                if (cameraView.getFlash() == CameraKit.Constants.FLASH_OFF) {
                    cameraView.setFlash(CameraKit.Constants.FLASH_ON);
                    mIvSplashLight.setImageResource(R.drawable.icon_open_light_on);
                } else {
                    cameraView.setFlash(CameraKit.Constants.FLASH_OFF);
                    mIvSplashLight.setImageResource(R.drawable.icon_open_light_off);
                }
                break;
            case R.id.iv_switch_carmer://切换前后摄像头
                cameraView.toggleFacing();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_take_photo://拍照
                // Refreshed again so the stamped time is the time of the shot, not of the last
                // resume.
                setWaterMark();
                cameraView.captureImage(new CameraKitEventCallback<CameraKitImage>() {
                    @Override
                    public void callback(CameraKitImage image) {
                        // The photo reaches the next screen through the static field rather than
                        // the intent. Finishing keeps the camera out of the back stack.
                        GlobalValue.bitmap = drawWaterMark(image.getBitmap());
                        ActivityUtil.showActivity(CameraActivity.this, CameraImageActivity.class);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * 把预览上的水印按相同的位置和比例画进照片
     */
    private Bitmap drawWaterMark(Bitmap photo) {
        // The copy is a mutable ARGB_8888 bitmap, since a Canvas can only draw into a mutable
        // bitmap.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The width ratio serves both axes. A 1080 px wide preview and a 3240 px wide photo give
        // 3.0; a preview not yet measured falls back to 1.
        float scale = cameraView.getWidth() > 0 ? (float) result.getWidth() / cameraView.getWidth() : 1f;
        int[] cameraLocation = new int[2];
        int[] markLocation = new int[2];
        cameraView.getLocationInWindow(cameraLocation);
        mLlayoutWaterMark.getLocationInWindow(markLocation);
        canvas.save();
        canvas.scale(scale, scale);
        // Scale is applied before translate, so the offset is in preview pixels. A watermark 40 px
        // right of and 900 px below the preview's corner lands at 120, 2700 in the photo.
        canvas.translate(markLocation[0] - cameraLocation[0], markLocation[1] - cameraLocation[1]);
        mLlayoutWaterMark.draw(canvas);
        canvas.restore();
        return result;
    }
}
