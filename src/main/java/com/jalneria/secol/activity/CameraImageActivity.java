/*
 * Full-screen screen that previews the photo held in GlobalValue.bitmap and lets the user discard
 * it or use it to clock in. Cancel, from its button or from the back key, reopens CameraActivity
 * and closes this screen. Use writes the bitmap to a local file and uploads it as a multipart
 * image. On a non-null response it stores the result as JSON in
 * GlobalValue.TAKE_PHOTO_DAKAR_RESULT and finishes. Destroying the screen clears the shared bitmap
 * and deletes the uploaded file.
 */
package com.jalneria.secol.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.global.GlobalValue;
import com.jalneria.secol.model.AppManage.UpLoadFileBean;
import com.jalneria.secol.netHelper.UploadServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.util.FileUtil;
import com.jalneria.secol.util.GsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**使用相片打卡的界面*/
public class CameraImageActivity  extends BaseActivity{
    @BindView(R.id.iv_carmer_image)
    ImageView mIvCarmerImage;
    /**
     * Stays null until the user taps use; onDestroy only deletes it when it was set.
     */
    File file;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_camera_image;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       /*定义全屏参数*/
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        /*获得当前窗体对象*/
        Window window = CameraImageActivity.this.getWindow();
        /*设置当前窗体为全屏显示*/
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window feature requests only take effect before content is installed, so the title
        // removal and full-screen flags come before super.onCreate.
        window.setFlags(flag, flag);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initData() {
        // With no captured bitmap the preview stays empty, and tapping use does nothing.
        if (GlobalValue.bitmap!=null){
            mIvCarmerImage.setImageBitmap(GlobalValue.bitmap);
        }

    }


    @OnClick({R.id.tv_cancel,R.id.tv_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                Cancel();
                break;
            case R.id.tv_use://使用相片
                if (GlobalValue.bitmap!=null){
                    //保存到本地
                    String result =FileUtil.saveBitmap(CameraImageActivity.this,GlobalValue.bitmap,50);
                    Log.d("wlm","使用拍照打卡的图片path="+result);
                    //上传图片
                    Map<String, RequestBody> map = new HashMap<>(3);
                    file = new File(result);
                    RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The map key closes the part name and appends a filename attribute. For a
                    // file a.jpg, the part header reads name="File1"; filename="a.jpg".
                    map.put("File1\"; filename=\""+file.getName(), photo);
                    //回掉
                    UploadServiceManager.getInstance().FileUpload("IMG","workingReport",map)
                            .subscribe(new BaseObserver<UpLoadFileBean>(this, "正在提交...") {
                                @Override
                                protected void onHandleSuccess(UpLoadFileBean upLoadFileBean, String code) {
                                    //提交成功则关闭
                                    if (upLoadFileBean!=null){
                                        //保存上传后返回的临时文件具体参数
                                        GlobalValue.TAKE_PHOTO_DAKAR_RESULT = GsonUtil.GsonString(upLoadFileBean);
                                        Log.d("CameraImageActivity使用照片","上传图片返回结果="+GlobalValue.TAKE_PHOTO_DAKAR_RESULT);
                                        // A null response body leaves the screen open and stores
                                        // nothing, so the user can tap use again.
                                        CameraImageActivity.this.finish();//关闭当前页面
                                    }
                            }
                    });
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared bitmap keeps the next visit from previewing a stale photo.
        GlobalValue.bitmap=null;
        if (file!= null&&file.exists()) {
            file.delete();
        }
    }
    /*对返回键进行监听*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*退出当前activity*/
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first reopens the camera through Cancel, then still passes the key to the
            // default handling.
            Cancel();
        }
        return super.onKeyDown(keyCode, event);
    }
    //取消
    private void Cancel() {
        ActivityUtil.showActivity(CameraImageActivity.this, CameraActivity.class);
        finish();
    }
}
