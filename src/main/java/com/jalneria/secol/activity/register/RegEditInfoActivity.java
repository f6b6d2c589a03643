/*
 * Collects a user's name, ID-card number and up to two ID photos, uploads the photos, then submits
 * the profile and opens the main screen on success. initData asks for camera and storage access,
 * then either reads the stored identity and session values (when the GO_TO_MAIN extra is present)
 * or logs in again with the saved account and password. Each photo slot keeps its chosen URI in
 * its view tag and in mArrFiles, and the two are updated together so a replaced photo leaves no
 * stale entry. Submitting is one Rx chain: upload the files, stop with a toast if the upload
 * fails, otherwise send the returned file list as JSON with the name and ID.
 */
package com.jalneria.secol.activity.register;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.global.Login;
import com.jalneria.secol.model.AppManage.UpLoadFileBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.LoginBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.BaseServiceManager;
import com.jalneria.secol.netHelper.UploadServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.FormatUtil;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.widget.TakePicPopupWin;
import com.jalneria.secol.util.FileUtil;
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

public class RegEditInfoActivity extends BaseActivity {

    @BindView(R.id.imgbtn_p1)
    SimpleDraweeView mImgbtnPic1;
    @BindView(R.id.imgbtn_p2)
    SimpleDraweeView mImgbtnPic2;
    @BindView(R.id.ed_name)
    EditText mEtName;
    @BindView(R.id.ed_idcard)
    EditText mEtID;
    @BindView(R.id.ll_content)
    View mLlContent;

    /**
     * Replaced on every photo tap, so onActivityResult forwards results only to the most recently
     * created popup.
     */
    TakePicPopupWin mTakePicPopWin;

    /**
     * Set only when the launching extras carry a non-empty GO_TO_MAIN value; while false, initData
     * logs in again.
     */
    private boolean mGoToMain = false;
    private String mUIdentifyID;
    private String mSessionID;
    private ArrayList<String> mArrFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        setTitleText("完善资料");

        // The permission request does not block, so initData goes on to the login step at once.
        String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, mPermissionList, 1);

        // Any non-empty value makes the screen reuse the identity and session stored in
        // preferences instead of logging in.
        String goToMain = CommonUtil.GetStringBundle(this, "GO_TO_MAIN");
        if (!CommonUtil.isEmpty(goToMain)) {
            mGoToMain = true;
            mUIdentifyID = PrefUtil.getString(this, "UIDENTIFY_ID", "");
            mSessionID = PrefUtil.getString(this, "SESSION_ID", "");
        }

        if (!mGoToMain) {
            login();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reg_edit_info;
    }


    private void login() {
        // Clears the stored role before logging in again with the account and password saved in
        // preferences.
        PrefUtil.putString(this, "ROLE_ID", "");
        final String account = PrefUtil.getString(this, "ACCOUNT_ID", "");
        final String pwd = PrefUtil.getString(this, "ACCOUNT_PWD", "");

        BaseServiceManager.getInstance().CommunitySecOLLogin(account, pwd, this)
                .subscribe(new BaseObserver<LoginBean>(RegEditInfoActivity.this, ".....") {
                    @Override
                    protected void onHandleSuccess(LoginBean mLoginBean, String msg) {
                        // Code -302 shows the update dialog, forced when the version info's flag
                        // is 1; success or code -301 stores the login through Login.setLoginInfo;
                        // any other code only shows the server message.
                        if (mLoginBean.getCode() == -302) {
                            boolean forceFlag = false;
                            if (mLoginBean.getVersionInfo().getForceUpdateFlag() == 1) {
                                forceFlag = true;
                            }
                            FileUtil.showUpdateDialog(RegEditInfoActivity.this, mLoginBean.getVersionInfo().getVersionTip(), mLoginBean.getVersionInfo().getLinkAddr(), forceFlag, mLoginBean.getVersionInfo().getJumpType(), true);
                        } else if (mLoginBean.isSuccess() || mLoginBean.getCode() == -301) {
                            Login.setLoginInfo(RegEditInfoActivity.this, mLoginBean, account, pwd);
                        } else {
                            showToast(mLoginBean.getMessage());
                        }
                        // These two values are read from the response whichever branch ran above.
                        mUIdentifyID = mLoginBean.getUserInfo().getUIdentifyID();
                        mSessionID = mLoginBean.getSessionID();
                    }
                });
    }

    @OnClick({R.id.imgbtn_p1, R.id.imgbtn_p2})
    public void onPhotoClick(final View v) {
        switch (v.getId()) {
            case R.id.imgbtn_p1:
                takePhoto(mImgbtnPic1);
                break;
            case R.id.imgbtn_p2:
                takePhoto(mImgbtnPic2);
                break;
        }
    }

    private void takePhoto(final SimpleDraweeView imgBtn) {
        mTakePicPopWin = new TakePicPopupWin();
        CommonUtil.SetActivityAlpha(this, 0.7f);

        // A null tag means the slot has no photo yet, so the extra button that opens the picture
        // viewer is offered only for a filled slot.
        String customBtnTxt = imgBtn.getTag() == null ? null : "查看原图";
        mTakePicPopWin.showDialog(this, mLlContent, customBtnTxt, new TakePicPopupWin.onImageCallBack() {
            @Override
            public void onImage(Bitmap bitmap, String imageUri) {
                // The path is turned into a file URI, the form used for the thumbnail, the tag and
                // the mArrFiles entry.
                imageUri = "file://" + imageUri;

                Object objTag;
                // Removing the slot's previous URI first keeps one entry per slot; retaking slot 1
                // twice still leaves a single entry for it.
                if ((objTag = imgBtn.getTag()) != null) {
                    mArrFiles.remove(objTag);
                }

                ImageUtil.loadThumbImg(imgBtn, imageUri);
                imgBtn.setTag(imageUri);
                mArrFiles.add(imageUri);
            }

            @Override
            public void onDismiss() {
                // Undoes the 0.7 dimming applied when the popup was shown.
                CommonUtil.SetActivityAlpha(RegEditInfoActivity.this, 1f);
            }

            @Override
            public void onCustom() {
                Bundle bundle = new Bundle();
                // The tag holds the slot's current URI, so this passes that URI as a string to the
                // viewer.
                bundle.putString("PIC_URL", imgBtn.getTag() + "");
                ActivityUtil.showActivity(RegEditInfoActivity.this, PicViewerActivity.class, bundle);
                overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            }

            @Override
            public void onVideo(String videoUri) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No popup exists until a photo slot has been tapped, so earlier results are passed on to
        // the base class only.
        if (mTakePicPopWin != null) {
            mTakePicPopWin.onActivityResultProc(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_next)
    public void onClick(View view) {
        // Opens the main screen without submitting anything and without finishing this screen.
        ActivityUtil.showActivity(this, MainActivity.class);
    }

    @OnClick(R.id.btn_accpet)
    public void onAcceptClick(View view) {
        // Checks run in order (name, then ID format via FormatUtil.idCardVerify, then at least one
        // photo); the first failure shows a toast and stops.
        final String name = mEtName.getText().toString();
        final String id = mEtID.getText().toString();
        if (CommonUtil.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }

        if (CommonUtil.isEmpty(id) || !FormatUtil.idCardVerify(id)) {
            showToast("证件号码格式不正确");
            return;
        }

        if (mArrFiles.size() <= 0) {
            showToast("请提交证件照片");
            return;
        }

        List<File> uploadFiles = new ArrayList<>();
        for (String file : mArrFiles) {
            if (file.startsWith("file://")) {
                file = file.replace("file://", "");
            }
            uploadFiles.add(new File(file));
        }
        Map<String, RequestBody> uploadBodyMap = new HashMap<>();
        for (int i = 0; i < uploadFiles.size(); i++) {
            // Parts are numbered from 1 in list order, so two photos are sent as File1 and File2.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFiles.get(i));
            // the part name also carries the file name for the multipart header
            uploadBodyMap.put("File" + (i + 1) + "\"; filename=\"" + uploadFiles.get(i).getName(), fileBody);
        }

        UploadServiceManager.getInstance().FileUpload("IMG", "UserInfoUpdate", uploadBodyMap)
                .filter(new Func1<UpLoadFileBean, Boolean>() {
                    @Override
                    public Boolean call(UpLoadFileBean upLoadFileBean) {
                        boolean isSuccess = upLoadFileBean.isSuccess();
                        if (!isSuccess) {
                            showToast(upLoadFileBean.getMessage());
                        }
                        return isSuccess;
                    }
                })
                .flatMap(new Func1<UpLoadFileBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(UpLoadFileBean upLoadFileBean) {
                        // The server's returned file list is serialized to JSON with Gson and sent
                        // along with the name and ID.
                        String fileListJson = new Gson().toJson(upLoadFileBean.getFileList());
                        return AppServiceManager.getInstance().UserInfoUpdate(name, id, fileListJson);
                    }
                })
                .subscribe(new BaseObserver<BaseBean>(RegEditInfoActivity.this, "正在提交...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String msg) {
                        // On success, the screen opens the main screen and finishes itself, so
                        // back navigation does not return to this form.
                        showToast(msg);
                        ActivityUtil.showActivity(RegEditInfoActivity.this, MainActivity.class);
                        finish();
                    }
                });
    }
}
