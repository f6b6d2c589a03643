/*
 * Lets the user write today's and tomorrow's work, attach up to three photos, and submit the
 * report with the current location. Each photo view's tag holds the path of its picture, and
 * mSelectedPicPath holds the same paths. onPhotoClick's callbacks keep the two in step, and so
 * does onActivityResult when the viewer deletes a picture. clickSubmit first uploads any selected
 * pictures as one multipart request, then sends the report with the uploaded file list as JSON;
 * without pictures it sends the report alone.
 */
package com.jalneria.secol.activity.home.daily;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class WriteDailyActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.tv_time)
    EditText mTvTime;
    @BindView(R.id.tv_proc_txt)
    EditText mTvProcTxt;
    @BindView(R.id.tv_proc_tommrow)
    EditText mTvProcTommrow;

    TakePicPopupWin mTakePicPopWin;
    @BindView(R.id.ll_content)
    View mLLContent;
    ArrayList<String> mSelectedPicPath = new ArrayList<>(3);
    /**
     * The photo view whose custom viewer button was chosen last, remembered so onActivityResult
     * knows which slot to clear after a deletion.
     */
    SimpleDraweeView mCurSimpleDView;

    @BindView(R.id.iv_add_location_img)
    SimpleDraweeView mIvAddLocationImg;
    @BindView(R.id.iv_add_location_img2)
    SimpleDraweeView mIvAddLocationImg2;
    @BindView(R.id.iv_add_location_img3)
    SimpleDraweeView mIvAddLocationImg3;

    /**
     * Request code for the picture viewer; onActivityResult matches it to tell a deletion apart
     * from results meant for the popup.
     */
    public final static int DELETE_PIC = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_write_daily;
    }

    @Override
    public void initData() {
        showBack();
        setTitleText("日报");


        mTvName.setText(UserInfo.getUserName());
        mTvTime.setText(DateUtil.parseNowDateDefault());

        mTvProcTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvProcTommrow.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Created once and reused for every photo view; it also receives every activity result.
        mTakePicPopWin=new TakePicPopupWin();
    }

    @OnClick(R.id.btn_submit)
    public void clickSubmit() {
        final String txt = mTvProcTxt.getText().toString();
        final String tommrow = mTvProcTommrow.getText().toString();

        // Only today's text is required; tomorrow's text may be empty and is sent as it is.
        if (CommonUtil.isEmpty(txt)) {
            showToast("今日内容未填写");
            return;
        }
        if (mSelectedPicPath.size() > 0) {
            List<File> imgList = new ArrayList<>();
            for (String picPath : mSelectedPicPath) {
                if (picPath.startsWith("file://"))
                    picPath = picPath.replace("file://", "");
                imgList.add(new File(picPath));
            }

            Map<String, RequestBody> mapReq = new HashMap<>(3);
            for (int i = 0; i < imgList.size(); ++i) {
                RequestBody imgsReq = RequestBody.create(MediaType.parse("multipart/form-data"), imgList.get(i));
                // The key closes the part's name quote and appends a filename, so wherever it is
                // written inside name="..." the part also names its file; a second picture a.jpg
                // gives File2"; filename="a.jpg.
                mapReq.put("File" + (i + 1) + "\"; filename=\"" + imgList.get(i).getName(), imgsReq);
            }

            String fileType = "IMG";
            String foldName = "workingReport";

            UploadServiceManager.getInstance().FileUpload(fileType, foldName, mapReq)
                    .filter(new Func1<UpLoadFileBean, Boolean>() {
                        @Override
                        public Boolean call(UpLoadFileBean upLoadFileBean) {
                            // A failed upload shows the server message and is filtered out, so the
                            // report is never sent and the screen stays open.
                            if (!upLoadFileBean.isSuccess()) {
                                showToast(upLoadFileBean.getMessage());
                            }
                            return upLoadFileBean.isSuccess();
                        }
                    }).flatMap(new Func1<UpLoadFileBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(UpLoadFileBean upLoadFileBean) {
                            List<UpLoadFileBean.FileList> fileInfo = upLoadFileBean.getFileList();

                            Gson gson = new Gson();
                            // The server's returned file list is serialized to JSON and sent as
                            // the report's last argument; the branch without pictures sends an
                            // empty string there.
                            String strFileinfo = gson.toJson(fileInfo);

                            // Location comes from LocationService's static fields, read when the
                            // upload completes rather than when submit was tapped.
                            return AppServiceManager.getInstance().workingReport(txt, tommrow,
                                    LocationService.Address,
                                    String.valueOf(LocationService.Lng),
                                    String.valueOf(LocationService.Lat),
                                    strFileinfo);
                        }
                    })
                    .subscribe(new BaseObserver<BaseBean>(this, "正在提交...") {
                        @Override
                        protected void onHandleSuccess(BaseBean dataBean, String message) {
                            // The screen closes only after the report call succeeds.
                            showToast(message);
                            finish();
                        }
                    });
        } else {
            AppServiceManager.getInstance().workingReport(txt, tommrow,
                    LocationService.Address,
                    String.valueOf(LocationService.Lng),
                    String.valueOf(LocationService.Lat), "")
                    .subscribe(new BaseObserver<BaseBean>(this, "正在提交...") {
                        @Override
                        protected void onHandleSuccess(BaseBean dataBean, String message) {
                            showToast(message);
                            finish();
                        }
                    });
        }
    }


    @OnClick({R.id.iv_add_location_img, R.id.iv_add_location_img2, R.id.iv_add_location_img3})
    public void onPhotoClick(final SimpleDraweeView simpleDraweeView) {
        CommonUtil.SetActivityAlpha(this, 0.7f);
        // The custom button text is given only when this slot already holds a picture; an empty
        // slot passes null.
        final String customBtnTxt = simpleDraweeView.getTag() == null ? null : "查看原图";

        // The watermark is the current address and the current date on two lines.
        mTakePicPopWin.setWaterMark(LocationService.Address + "\n" + DateUtil.parseNowDateDefault());
        mTakePicPopWin.showDialog(this, mLLContent, customBtnTxt, new TakePicPopupWin.onImageCallBack() {
            @Override
            public void onImage(Bitmap image, String path) {

                // Removing the slot's old path first keeps one entry per view when a picture is
                // replaced; for an empty slot the tag is null and nothing matches.
                mSelectedPicPath.remove(simpleDraweeView.getTag());
                String strPath = "file://" + path;
                ImageUtil.loadThumbImg(simpleDraweeView, strPath);

                simpleDraweeView.setTag(strPath);
                mSelectedPicPath.add(strPath);
            }

            @Override
            public void onVideo(String path) {

            }

            @Override
            public void onDismiss() {
                // Restores the alpha that was dimmed to 0.7 when the popup opened.
                CommonUtil.SetActivityAlpha(WriteDailyActivity.this, 1.0f);
            }

            @Override
            public void onCustom() {
                // Remembered because the viewer's result comes back later through
                // onActivityResult, which does not get the view.
                mCurSimpleDView = simpleDraweeView;

                Intent intent = PicViewerActivity.NewIntent(String.valueOf(simpleDraweeView.getTag()),
                        1,
                        null);
                ActivityUtil.showActivityForResult(WriteDailyActivity.this, PicViewerActivity.class,
                        intent.getExtras(), DELETE_PIC);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to the popup first, so results of requests it started reach it;
        // the delete case is then handled below.
        if(mTakePicPopWin!=null) {
            mTakePicPopWin.onActivityResultProc(requestCode,resultCode,data);
        }

        // On a confirmed deletion the returned path leaves the list and the slot is emptied;
        // clearing the tag makes the next tap treat the slot as empty, with no viewer button.
        if (resultCode == RESULT_OK && requestCode == DELETE_PIC) {
            String picUrl = data.getStringExtra("PIC_URL");
            mSelectedPicPath.remove(picUrl);
            mCurSimpleDView.setImageResource(0);
            mCurSimpleDView.setTag(null);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
