/*
 * Composes and submits a new alarm report made of text, place and up to three photos. initData
 * pre-fills the time, user name and place, taking the address and coordinates from
 * LocationService's static fields. Each image slot opens a photo popup whose result is tagged on
 * the view and tracked in mSelectedPicPath. The picture viewer can remove a photo again through
 * onActivityResult with DELETE_PIC. postAlarmInfo uploads the photos as multipart parts, then
 * sends the report with the returned file list as JSON.
 */
package com.jalneria.secol.activity.home.alarmInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.global.UserInfo;
import com.jalneria.secol.model.AppManage.UpLoadFileBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.UploadServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.DateUtil;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.jalneria.secol.thirdLibs.widget.TakePicPopupWin;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class PostAlarmInfoActivity extends BaseActivity {


    @BindView(R.id.tv_alarm_place)
    EditText mTvAlarmPlaceName;
    @BindView(R.id.tv_time)
    EditText mTvTime;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_proc_txt)
    EditText mTvProcTxt;
    @BindView(R.id.iv_add_location_img)
    SimpleDraweeView mIvAddLocationImg;
    @BindView(R.id.iv_add_location_img2)
    SimpleDraweeView mIvAddLocationImg2;
    @BindView(R.id.iv_add_location_img3)
    SimpleDraweeView mIvAddLocationImg3;
    @BindView(R.id.ll_content)
    View mLLContent;

    private String mCurAddress;
    private double mCurLat;
    private double mCurlnt;

    public static Bundle newIntent(String address, double lat, double lnt) {
        Bundle b = new Bundle();
        b.putString("CURADDRESS", address);
        b.putDouble("LATITUDE", lat);
        b.putDouble("LONGITUDE", lnt);
        return b;
    }

    /**
     * Despite its name, reads LocationService's static fields rather than a Bundle, so the values
     * are those current when initData runs.
     */
    public void getBundle() {
        mCurAddress = LocationService.Address;
        mCurLat = LocationService.Lat;
        mCurlnt = LocationService.Lng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        this.setTitleText("警情上报");
        this.showBack();
        getBundle();
        // The popup must exist before any image click or onActivityResult relies on it.
        mTakePicPopWin = new TakePicPopupWin();
        // The timestamp is fixed when the screen opens, not when the report is submitted.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        String time = format.format(date);
        mTvTime.setText(time);
        mTvAlarmPlaceName.setText(mCurAddress);
        mTvName.setText(UserInfo.getUserName());
        mTvProcTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @OnClick({R.id.iv_add_location_img, R.id.iv_add_location_img3, R.id.iv_add_location_img2})
    public void onPhotoClick(final SimpleDraweeView view) {
        // Dims the activity while the popup is shown; onDismiss restores full opacity.
        CommonUtil.SetActivityAlpha(PostAlarmInfoActivity.this, 0.7f);
        String customBtnTxt = null;
        //默认拍照
        if (view.getTag() != null) {
            customBtnTxt = "查看原图";
        }
        // The watermark stamped on the photo combines the current address with the current time.
        mTakePicPopWin.setWaterMark(LocationService.Address + "\n" + DateUtil.parseNowDateDefault());
        mTakePicPopWin.showDialog(PostAlarmInfoActivity.this, mLLContent, customBtnTxt,
                new TakePicPopupWin.onImageCallBack() {
                    @Override
                    public void onImage(Bitmap bitmap, String path) {

                        // Drops the slot's previous path before adding the new one, so retaking a
                        // photo replaces it rather than adding a duplicate. On a first photo the
                        // tag is null and nothing is removed.
                        mSelectedPicPath.remove(view.getTag());
                        final String url = "file://" + path;
                        ImageUtil.loadThumbImg(view, url);
                        view.setTag(url);
                        mSelectedPicPath.add(url);
                    }

                    @Override
                    public void onDismiss() {
                        CommonUtil.SetActivityAlpha(PostAlarmInfoActivity.this, 1f);
                    }

                    @Override
                    public void onCustom() {
                        // Remembers which slot is being viewed, because the delete result in
                        // onActivityResult does not say which view it belongs to.
                        mCurSimpleDView = view;
                        Bundle bundle = PicViewerActivity.NewIntent(
                                String.valueOf(view.getTag()), 1, null).getExtras();
                        ActivityUtil.showActivityForResult(PostAlarmInfoActivity.this, PicViewerActivity.class,
                                bundle, DELETE_PIC);
                    }

                    @Override
                    public void onVideo(String s) {

                    }
                });
    }

    TakePicPopupWin mTakePicPopWin;
    ArrayList<String> mSelectedPicPath = new ArrayList<>(3);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTakePicPopWin != null) {
            // Forwards every result to the popup first, so that camera or gallery results reach
            // its callbacks as well.
            mTakePicPopWin.onActivityResultProc(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK && requestCode == DELETE_PIC) {
            // Removes the URL returned by the viewer and then clears the slot that onCustom
            // recorded.
            String url = data.getStringExtra("PIC_URL");
            //删除原来的
            mSelectedPicPath.remove(url);
            mCurSimpleDView.setImageResource(0);
            // Clearing the tag makes the next click on this slot act as a fresh pick again.
            mCurSimpleDView.setTag(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set only in onCustom and used only when a DELETE_PIC result arrives.
     */
    SimpleDraweeView mCurSimpleDView;
    /**
     * The request code that marks a picture-viewer result as a delete.
     */
    public static final int DELETE_PIC = 101;

    @OnClick(R.id.tv_commit)
    public void postAlarmInfo() {
        // The checks run in order (content, place, photos), and only the first failure is shown as
        // a toast.
        final String content = mTvProcTxt.getText().toString().trim();
        final String placeName = mTvAlarmPlaceName.getText().toString().trim();
        if (CommonUtil.isEmpty(content)) {
            showToast("警情内容未填写");
            return;
        }
        if (CommonUtil.isEmpty(placeName)) {
            showToast("地点未填写");
            return;
        }
        if (mSelectedPicPath.size() == 0) {
            showToast("警情照片未选择");
            return;
        }
        if (mSelectedPicPath.size() > 0) {
            List<File> files = new ArrayList<>();
            for (String path : mSelectedPicPath) {
                if (path.startsWith("file://")) {
                    files.add(new File(path.replace("file://", "")));
                } else {
                    files.add(new File(path));
                }
            }
            Map<String, RequestBody> map = new HashMap<>(3);
            for (int i = 0; i < files.size(); i++) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                // the key carries the file name into the multipart header
                map.put("File" + (i + 1) + "\"; filename=\"" + files.get(i).getName(), requestFile);
            }
            UploadServiceManager.getInstance().FileUpload("IMG",
                    "AlarmReport", map)
                    .filter(new Func1<UpLoadFileBean, Boolean>() {
                        @Override
                        public Boolean call(UpLoadFileBean upLoadFileBean) {
                            // A failed upload shows the server message and stops the chain here,
                            // so alarmReport is never called.
                            if (!upLoadFileBean.isSuccess()) {
                                showToast(upLoadFileBean.getMessage());
                            }
                            return upLoadFileBean.isSuccess();
                        }
                    })
                    .flatMap(new Func1<UpLoadFileBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(UpLoadFileBean upLoadFileBean) {

                            List<UpLoadFileBean.FileList> fileList = upLoadFileBean.getFileList();
                            Gson gson = new Gson();
                            // The uploaded files' metadata is sent to the report call as a single
                            // JSON string.
                            String filelists = gson.toJson(fileList);
                            // Longitude is passed before latitude, which matches the argument
                            // order of alarmReport.
                            return AppServiceManager.getInstance().alarmReport(content, placeName,
                                    String.valueOf(mCurlnt), String.valueOf(mCurLat), filelists);
                        }
                    })
                    .subscribe(new BaseObserver<BaseBean>(this, "正在提交...") {
                        @Override
                        protected void onHandleSuccess(BaseBean baseBean, String msg) {
                            showToast(msg);
                            finish();
                        }
                    });


        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_post_alarm_info;
    }
}
