/*
 * Scans a QR code with the zxing CaptureFragment and returns the outcome to the caller as an
 * activity result. initData asks for camera permission, places the fragment in fl_my_container and
 * registers the decode callback. Success and failure both finish with RESULT_OK and tell
 * themselves apart by "result_type" 1 or 2 in the extras. The light button switches the torch
 * through CodeUtils, and onResume syncs its icon with the reported flash mode.
 */
package com.jalneria.secol.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.util.PermissionUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class ScanQrCodeActivity extends BaseActivity{
    @BindView(R.id.iv_open_light)
    ImageView mIvOpenLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ZXingLibrary.initDisplayOpinion(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public void initData() {
        // Turns off the base class's blue status bar flag so the black2 colour set on the next
        // line is used.
        IsSystemBarBackBlue=false;
        setSystemBarBackColor(R.color.black2);
        setTitleText("扫一扫");
        // The fragment is added whatever the permission outcome; only an always-denied answer
        // shows a toast.
        PermissionUtil.askPermisson(this,new PermissionUtil.AskPermissonListener(){

            @Override
            public void granted() {
            }

            @Override
            public void sholudShowRequestPermissionRationale() {

            }

            @Override
            public void alwaysDenied() {
                new ToastUtil(ScanQrCodeActivity.this, "需要摄像头权限才能扫描二维码").show();
            }
        }, Manifest.permission.CAMERA);
        CaptureFragment fragment= new CaptureFragment();
        CodeUtils.setFragmentArgs(fragment, R.layout.qrcode_scan_camera);
        fragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // Type 1 carries the decoded text under "result_string".
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", result);
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // Failure still uses RESULT_OK, so callers must check result_type 2 and the empty
                // string rather than the result code.
                bundle.putInt("result_type", 2);
                bundle.putString("result_string", "");
                resultIntent.putExtras(bundle);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
        // replace swaps out any fragment already in the container, so a repeat initData does not
        // stack scanners.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, fragment).commit();

    }

    @OnClick(R.id.iv_open_light)
    public void openLight() {
        PackageManager packageManager= this.getPackageManager();
        // Without a flash the user gets a toast and the torch state is left unchanged.
        boolean flag= packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (!flag) {
            new ToastUtil(ScanQrCodeActivity.this, "你的手机没有手电筒!").show();
        } else {
            // Toggles from the mode CodeUtils reports: off turns the light on with the on icon,
            // and any other mode turns it off.
            if (CodeUtils.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                CodeUtils.isLightEnable(true);
                mIvOpenLight.setBackgroundResource(R.drawable.icon_open_light_on);
            } else {
                CodeUtils.isLightEnable(false);
                mIvOpenLight.setBackgroundResource(R.drawable.icon_open_light_off);
            }
        }
    }

    /**
     * 判断手机是否已经打开了手电筒
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mIvOpenLight != null) {
            // Re-syncs the icon with the current flash mode each time the screen comes back to the
            // foreground.
            if (CodeUtils.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                mIvOpenLight.setBackgroundResource(R.drawable.icon_open_light_off);
            } else {
                mIvOpenLight.setBackgroundResource(R.drawable.icon_open_light_on);
            }
        }
    }
}
