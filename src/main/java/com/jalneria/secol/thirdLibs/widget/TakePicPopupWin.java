/*
 * Lets an Activity get a photo or a video through a popup menu: camera capture into a temp file, a
 * gallery pick, or a single video pick through Matisse, each started with startActivityForResult
 * on that Activity. The host must pass its onActivityResult arguments to onActivityResultProc,
 * which decodes a downscaled bitmap, draws the watermark text if one is set, saves it again as
 * JPEG and reports through onImageCallBack; a video result gives the first URI as a string. mCtx,
 * mCb, mTmpFile, CACHE_PATH and mWaterMark are set when a request starts and read when its result
 * arrives, so a second request overwrites the first's state. When a permission is missing, the
 * request is made with code 1 and nothing is launched, and nothing here retries after the grant.
 */
package com.jalneria.secol.thirdLibs.widget;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jalneria.secol.thirdLibs.R;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.util.FileUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TakePicPopupWin {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResultProc.
     */
    public static final int TAKE_CAMERA = 200;
    public static final int TAKE_PHTOTO_BOOK = 201;
    public static final int CROP = 202;
    public static final int PIC_ZOOM = 203;
    public static final int FILECHOOSER_RESULTCODE = 5173;
    private Activity mCtx;
    /**
     * The camera output file, created before the camera starts and read back when its result
     * arrives.
     */
    private File mTmpFile;
    private PopupWindow mPopiwin;
    /**
     * Set by createCache to the app's external cache directory and reset to "" after every result;
     * gallery picks are written directly into it.
     */
    public String CACHE_PATH = "";
    public interface onImageCallBack{
        void onCustom();
        void onDismiss();
        void onImage(Bitmap b, String path);
        void onVideo(String videoPath);
    }
    private onImageCallBack mCb;
    /**
     * Null means no watermark. takCamera sets it, while the dialog paths keep whatever
     * setWaterMark last stored.
     */
    private String mWaterMark = null;
    private String mCoreBitmapPath;

    //缓存目录
    private void createCache(){
        //缓存目录
        CACHE_PATH = mCtx.getExternalCacheDir().getAbsolutePath();
        // Creates the subfolder if it is missing; a failed mkdirs is only printed.
        File fpath = new File(CACHE_PATH + "/Acmeco/Cache/");
        if (!fpath.exists()) {
            boolean bFlag = fpath.mkdirs();
            System.out.println(bFlag);
        }
    }
    public void setWaterMark(String watermark){
        mWaterMark = watermark;
    }
    //调用摄像头拍照
    public void takCamera(Activity ctx, String watermark, onImageCallBack cb){
        // Skips the popup and goes straight to the camera flow, so mPopiwin may be null here.
        this.mCtx = ctx;
        this.mCb = cb;
        this.mWaterMark = watermark;
        createCache();
        takecamera();
    }
    /**
     * Builds the popup and dims the host window at once, but does not show it; the showDialog
     * overloads show it afterwards.
     */
    private void initDaialog(Activity ctx , View parentView, final Boolean hasSelectVideo, final onImageCallBack cb)
    {
        this.mCtx = ctx;
        this.mCb = cb;
        createCache();
        final View view  = LayoutInflater.from(ctx).inflate(R.layout.popup_takephoto,null);
        mPopiwin = new PopupWindow(view);
        mPopiwin.setAnimationStyle(R.style.popwin_anim_style);
        int w = this.getScreenWith(ctx);
        this.getScreenHeight(ctx);
        mPopiwin.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopiwin.setWidth(w);
        mPopiwin.setFocusable(true);
        mPopiwin.setOutsideTouchable(true);
        backgroundAlpha(0.7f);
        view.findViewById(R.id.btn_popup_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Every close path clears focus before dismissing.
                mPopiwin.setFocusable(false);
                mPopiwin.dismiss();
            }
        });
        view.findViewById(R.id.btn_popup_take_camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
               takecamera();
            }
        });
        view.findViewById(R.id.btn_popup_take_photobook).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                photobook();
            }
        });

        // The video row is wired and shown only on request. hasSelectVideo is a Boolean, so
        // passing null throws when it is unboxed.
        if (hasSelectVideo){
            View videoView = view.findViewById(R.id.ll_video);
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     selectVideo(ctx);
                }
            });
            videoView.setVisibility(View.VISIBLE);
        }
        //监听 dismiss
        mPopiwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the one right after the camera or gallery is
                // launched, so onDismiss reaches the callback before the picked image does.
                mCb.onDismiss();
            }
        });
    }

    /**
     * Opens Matisse for one video, with its result coming back under FILECHOOSER_RESULTCODE, and
     * closes the popup after launching.
     */
    private void selectVideo(Activity ctx){
        //设置类型
        Matisse.from(ctx)
                .choose(MimeType.ofVideo())
                .countable(true)//显示选择帧数
                .maxSelectable(1)//最大选择数
                .gridExpectedSize(mCtx.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//方向不局限
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())//加载方式
                .forResult(FILECHOOSER_RESULTCODE);//返回码
        if(mPopiwin!=null)
        {
            mPopiwin.setFocusable(false);
            mPopiwin.dismiss();
        }
    }

    private void backgroundAlpha(float bgAlpha)
    {
        // Alpha applies to the whole Activity window; 0.7 leaves it 70% opaque behind the popup.
        WindowManager.LayoutParams lp = this.mCtx.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.mCtx.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.mCtx.getWindow().setAttributes(lp);
    }
    public void showDialog(Activity ctx, View parentView,
                           String customBtnTxt, onImageCallBack cb)
    {
       // Same as the full overload with the video option turned off.
       showDialog(ctx,parentView,customBtnTxt,false, cb);
    }
    public void showDialog(Activity ctx, View parentView,
                               final String customBtnTxt, final Boolean hasSelectVideo,final onImageCallBack cb)
    {
        // Has to run first, because it creates the mPopiwin used below.
        initDaialog(ctx, parentView,hasSelectVideo, cb);
        View customView = mPopiwin.getContentView().findViewById(R.id.ll_custom);
        // With null text the custom row is made INVISIBLE, which keeps its space in the layout.
        if(null!=customBtnTxt){
            TextView btn = (TextView)mPopiwin.getContentView().findViewById(R.id.btn_popup_custom);
            btn.setText(customBtnTxt);
            customView.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mPopiwin.setFocusable(false);
                    mPopiwin.dismiss();
                    // Dismissing first means mCb.onDismiss runs before cb.onCustom.
                    cb.onCustom();
                }
            });
        }else{
            customView.setVisibility(View.INVISIBLE);
        }
        int w = this.getScreenWith(ctx);
        int h = this.getScreenHeight(ctx);
        mPopiwin.showAtLocation(parentView, Gravity.CENTER, w, h);
    }
    public void showDialog(Activity ctx, View parentView, onImageCallBack cb)
    {
        //无custom
        initDaialog(ctx, parentView,false, cb);
        int w = this.getScreenWith(ctx);
        int h = this.getScreenHeight(ctx);
        mPopiwin.showAtLocation(parentView, Gravity.CENTER, w, h);
    }
    public int getScreenWith(Activity ctx)
    {
        WindowManager wm = ctx.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    //获取系统时间 文件名称
    private String getPhotoFileName() {
        // Produces "IMG_" plus date and time digits and ".jpg". Names are unique only to the
        // second, so two picks within one second share a file.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }
    /**
     * Kept as a separate entry point; it only forwards to showCameraAction.
     */
    private void takecamera() {
        showCameraAction();
    }
    private void showCameraAction() {
        // Without camera permission it only requests it, and the popup is still dismissed below.
        if (ContextCompat.checkSelfPermission(this.mCtx, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.mCtx,new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // 跳转到系统照相机
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                // On IOException mTmpFile keeps its previous value, and the existence check below
                // decides what happens next.
                mTmpFile = FileUtil.createTmpFile(mCtx);
            }catch (IOException e){
                e.printStackTrace();
            }

            if (mTmpFile!=null && mTmpFile.exists()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                    this.mCtx.startActivityForResult(cameraIntent, TAKE_CAMERA);
                } else {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mCtx,mCtx.getApplication().getPackageName()+".fileprovider",mTmpFile));
                    this.mCtx.startActivityForResult(cameraIntent,TAKE_CAMERA);
                }
            } else {
                new ToastUtil(mCtx,"文件创建失败").show();
            }
        }
        // Closes the popup whether or not the camera started; the null check covers the takCamera
        // path, which has no popup.
        if(mPopiwin!=null)
        {
            mPopiwin.setFocusable(false);
            mPopiwin.dismiss();
        }

    }

    private void photobook() {
        // The gallery pick is gated on write-storage permission.
        if (ContextCompat.checkSelfPermission(this.mCtx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.mCtx,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // mCtx is cast to AppCompatActivity to start the picker, so any other Activity type
            // throws ClassCastException.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            ((AppCompatActivity)this.mCtx).startActivityForResult(intent, TAKE_PHTOTO_BOOK);
        }
        if(mPopiwin!=null)
        {
            mPopiwin.setFocusable(false);
            mPopiwin.dismiss();
        }
    }

    public int getScreenHeight(Activity ctx)
    {
        WindowManager wm = ctx.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Decodes in two passes: first only the bounds, then the real decode with a power-of-two
     * inSampleSize. The size is halved while both halves stay at least MAX_SIZE: for 4000x3000
     * with 900 it halves once to 2000x1500, then stops because 750 < 900, giving scale 2.
     */
    private Bitmap decodeFile(File f, int MAX_SIZE) {

        try {

            // decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);

            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            // A bounds size of -1 means the stream gave no size. The EXIF dimensions are used
            // instead, and when those tags are absent they default to 1, which leaves scale at 1.
            if(o.outHeight==-1 || o.outWidth==-1){
                //输入流解码失败，改从EXIF读取图片尺寸
                try {
                    ExifInterface exifInterface = new ExifInterface(f.getPath());
                    height_tmp = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                    width_tmp = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            int scale = 1;

            while (true)
            {
                if (width_tmp / 2 < MAX_SIZE || height_tmp / 2 < MAX_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(f),null, o2);
            return bitmap;

        }
        catch (Exception e) {
            // Any failure, including a missing file, prints the message and returns null.
            System.out.println(e.getMessage());
        }
        return null;
    }

    /**
     * Copies the image to a mutable RGB_565 bitmap (dropping alpha) and draws str in red at 60 px
     * text size. The text wraps to the image width minus 50 and starts 20 px in from the top-left
     * corner.
     */
    public Bitmap processWaterMark(Bitmap srcBmp, String str){
        //得到与bm相同宽高的bitmap对象
        Bitmap b = srcBmp.copy(Bitmap.Config.RGB_565, true);
        int w = b.getWidth();
        //创建canvas
        Canvas cv = new Canvas(b);
        //创建画笔
        TextPaint tp = new TextPaint();
        //定义画笔颜色
        tp.setColor(Color.RED);
        //定义文本大小
        tp.setTextSize(60);
        StaticLayout layout = new StaticLayout(str, tp, w - 50, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        cv.save();
        cv.translate(20, 20);
        layout.draw(cv);
        // Undoes the translate so that later drawing on this canvas is not offset.
        cv.restore();// 别忘了restore
        return b;
    }

    public boolean onActivityResultProc(int requestCode, int resultCode, Intent data)
    {
        // A cancelled or failed result returns true and clears CACHE_PATH.
        if (resultCode==Activity.RESULT_OK) {
            //是否结束自身流程
            boolean finishPopup = false;
            if (requestCode == TAKE_CAMERA) {
                finishPopup =true;
                // Downscales the camera file, adds the watermark, overwrites the same temp file as
                // JPEG at quality 30 and reports the in-memory bitmap with that path.
                Bitmap photo = decodeFile(mTmpFile, 900);
                if(null!=photo){
                    if (this.mWaterMark != null){
                       photo = this.processWaterMark(photo , mWaterMark);
                    }
                    saveBitmap(mTmpFile.getPath(), photo, 30);
                    mCb.onImage(photo, mTmpFile.getPath());
                }
            }
            else if(requestCode == TAKE_PHTOTO_BOOK){
                // With no data the result is ignored and false is returned.
                if(data!=null){
                    //选择照片则一定是finish
                    finishPopup =true;
                    Uri mImageCaptureUri;
                    mImageCaptureUri = data.getData();
                    ContentResolver cr = this.mCtx.getContentResolver();
                    try {
                        // Loads the picked image at full size and writes it into the cache first,
                        // then decodes it downscaled from that copy, adds the watermark and
                        // overwrites the same copy.
                        Bitmap pickedBitmap = MediaStore.Images.Media.getBitmap(cr,
                                mImageCaptureUri);
                        String imgPath = CACHE_PATH + "/" + getPhotoFileName();
                        saveBitmap(imgPath, pickedBitmap, 30);
                        File file = new File(imgPath);

                        Bitmap photo = decodeFile(file, 900);
                        if(null!=photo){
                            if (this.mWaterMark != null){
                                photo = this.processWaterMark(photo , mWaterMark);
                            }
                            saveBitmap(file.getPath(), photo, 30);
                            mCb.onImage(photo, file.getPath());
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if (requestCode == FILECHOOSER_RESULTCODE){
                if(data!=null){
                    finishPopup =true;
                    // Only the first selected URI is used. Its string form is passed on, not a
                    // file-system path.
                    List<Uri> pickedUris = Matisse.obtainResult(data);
                    if (pickedUris != null && pickedUris.size() > 0){
                        Uri[] uris = pickedUris.toArray(new Uri[pickedUris.size()]);
                        String videoPath = uris[0].toString();
                        mCb.onVideo(videoPath);
                    }
                }
            }
            //重置
            CACHE_PATH="";
            return finishPopup;
        }
        //重置
        CACHE_PATH="";
        return true;
    }
    //根据路径获取bitmap
    public static Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }
        return bitmap;
    }
    //根据文件获取bitmap
    public static Bitmap getDiskBitmap(File imgFile) {
        Bitmap bitmap = null;
        try {
            if (imgFile.exists()) {
                bitmap = BitmapFactory.decodeFile(imgFile.getPath());
            }
        } catch (Exception e) {
        }
        return bitmap;
    }
    //保存文件
    public void saveBitmap(String path, Bitmap bm, int quality){

        File fpath = new File(path);

        try {
            //创建文件写入流
            FileOutputStream out = new FileOutputStream(fpath);
            // JPEG quality runs from 0 to 100, and the callers here pass 30.
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            Log.i("ContentValues", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
