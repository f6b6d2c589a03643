/*
 * Shows the attendance record for a duty and lets the user sign in or off with a photo. initData
 * first asks for the current attendance. If none comes back, it takes the first entry of the
 * attendance list and loads that entry's details. Either path ends in setView, which fills the
 * labels and stores the sign type, sentry id, duty id and sign-place coordinates in fields.
 * Pressing the attendance button checks those fields, may first send the user to location
 * settings, then takes a photo. The photo is uploaded, the upload result is posted as the sign
 * request, and initData reloads. A schedule picked on the list screen comes back through
 * onActivityResult and reloads details for that schedule.
 */
package com.jalneria.secol.activity.home.attendance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.map.LocationMarkActivity;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.global.AttendanceValues;
import com.jalneria.secol.model.AppManage.AttendanceListBean;
import com.jalneria.secol.model.AppManage.UpLoadFileBean;
import com.jalneria.secol.model.AppManage.attendance.AttendanceInfoBean;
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
import com.jalneria.secol.util.PermissionUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class AttendanceActivity extends BaseActivity {

    /**
     * Request code for the schedule list screen opened by clickSchedulesList; onActivityResult
     * matches it to read the chosen schedule.
     */
    private static final int SELECT_ATTENDANCE = 0xCA;

    @BindView(R.id.iv_start_img)
    SimpleDraweeView mIvStartImg;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_start_sign_status)
    TextView mTvStartSignStatus;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_end_sign_status)
    TextView mTvEndSignStatus;
    @BindView(R.id.iv_end_image)
    SimpleDraweeView mIvEndImage;
    @BindView(R.id.btn_place)
    ImageView mBtnPlace;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_work_start_time)
    TextView mTvWorkStartTime;
    @BindView(R.id.tv_work_end_time)
    TextView mTvWorkEndTime;
    @BindView(R.id.tv_start_work_status)
    TextView mTvStartWorkStatus;
    @BindView(R.id.tv_end_work_status)
    TextView mTvEndWorkStatus;

    /**
     * Filled by setView from the shown record and read by clickAttendance and startSign, so they
     * stay null until a record has loaded.
     */
    String mSignType = null;
    String mSentryID = null;
    String mDutyID = null;
    /**
     * Duty name, duty info and date of the shown record. They are overwritten by whichever path
     * last chose a record, and the date is also sent with the sign request.
     */
    String mCurDutyTypeName = "";
    String mCurDutyTypeInfo = "";
    String mCurAttendanceDate = "";

    private TakePicPopupWin mTakePhoto;

    /**
     * -1 marks that no usable sign-place coordinate is known; clickLocation and clickAttendance
     * both test for it.
     */
    private double mLocationLatitude = -1;
    private double mLocationLongitude = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attendance;
    }

    @Override
    public void initData() {
        setTitleText("考勤打卡");
        showBack();
        mTakePhoto = new TakePicPopupWin();

        // Hidden until one of the paths below finds an attendance record to show.
        mBtnAttendance.setVisibility(View.INVISIBLE);

        //查询当天考勤
        AppServiceManager.getInstance().attendanceInfo()
            .filter(new Func1<AttendanceInfoBean, Boolean>() {
                @Override
                public Boolean call(AttendanceInfoBean data) {
                    // When a current record exists it is shown here and the filter returns false,
                    // which ends the chain so the list fallback never runs. Only a missing record
                    // passes on.
                    if(data.getAttendanceInfo() != null) {
                        mBtnAttendance.setVisibility(View.VISIBLE);
                        mCurDutyTypeName = data.getCurrentDuty().getCurrentDutyTypeName();
                        mCurDutyTypeInfo = data.getCurrentDuty().getCurrentDutyTypeInfo();
                        mCurAttendanceDate = data.getAttendanceInfo().getCurrentDate();
                        setView(data.getAttendanceInfo(), mCurDutyTypeName, mCurDutyTypeInfo);
                        return false;
                    } else {
                        return true;
                    }
                }
            })
            .flatMap(new Func1<AttendanceInfoBean, Observable<AttendanceListBean>>() {
                @Override
                public Observable<AttendanceListBean> call(AttendanceInfoBean data) {
                    return AppServiceManager.getInstance().attendanceList(0, 100);
                }
            })
            .filter(new Func1<AttendanceListBean, Boolean>() {
                @Override
                public Boolean call(AttendanceListBean data) {
                    // A null or empty list stops the chain with a toast, so the subscriber
                    // receives nothing on this path.
                    if (data != null && data.getAttendanceList() != null && data.getAttendanceList().size() > 0) {
                        return true;
                    } else {
                        showToast("没有考勤");
                        return false;
                    }
                }
            })
            .flatMap(new Func1<AttendanceListBean, Observable<AttendanceInfoBean>>() {
                @Override
                public Observable<AttendanceInfoBean> call(AttendanceListBean data) {
                    // Only the first entry is used. Its name, info and date replace the fields
                    // before its details are requested, so setView labels the record with them.
                    AttendanceListBean.AttendanceList attendanceListBean = data.getAttendanceList().get(0);
                    int sentryId = attendanceListBean.getSentryID();
                    int dutyId = attendanceListBean.getDutyID();
                    String dutyDate = attendanceListBean.getDutyDate();
                    mCurDutyTypeName = attendanceListBean.getDutyTypeName();
                    mCurDutyTypeInfo = attendanceListBean.getDutyTypeInfo();
                    mCurAttendanceDate = attendanceListBean.getDutyDate();
                    return AppServiceManager.getInstance().attendanceDetails(sentryId, dutyId, dutyDate);
                }
            })
            .subscribe(new BaseObserver<AttendanceInfoBean>(this) {
                @Override
                protected void onHandleSuccess(AttendanceInfoBean data, String message) {
                    if(data.getAttendanceInfo() != null) {
                        mBtnAttendance.setVisibility(View.VISIBLE);
                        //初始化当前日期的考勤记录显示
                        setView(data.getAttendanceInfo(), mCurDutyTypeName, mCurDutyTypeInfo);
                    } else {
                        showToast("没有考勤");
                    }
                }
            });
    }

    /**
     * The parameter order (dutyId, sentryId) differs from attendanceDetails(sentryId, dutyId,
     * date); the call below swaps them back.
     */
    private void loadAttendanceDetail(int dutyId, int sentryId, String dutyDate) {
        AppServiceManager.getInstance().attendanceDetails(sentryId, dutyId, dutyDate)
                .subscribe(new BaseObserver<AttendanceInfoBean>(this) {
                    @Override
                    protected void onHandleSuccess(AttendanceInfoBean data, String message) {
                        if(data.getAttendanceInfo() != null) {
                            mBtnAttendance.setVisibility(View.VISIBLE);
                            setView(data.getAttendanceInfo(), mCurDutyTypeName, mCurDutyTypeInfo);
                        } else {
                            showToast("没有考勤");
                        }
                    }
                });
    }

    /**
     * Fills every label from one record and refreshes the state that the click handlers depend on:
     * coordinates, sign type, sentry id and duty id.
     */
    private void setView(AttendanceInfoBean.AttendanceInfo info, String dutyTypeName, String dutyTypeInfo) {
        mTvName.setText(dutyTypeName);
        mTvTime.setText(dutyTypeInfo);
        mTvWorkStartTime.setText(info.getWorkStartTime());
        mTvWorkEndTime.setText(info.getWorkOffTime());

        mTvAddress.setText(info.getSignPlaceName());
        // A null or non-numeric coordinate leaves both values at -1.
        try {
            mLocationLatitude = Double.parseDouble(info.getSignLatitude());
            mLocationLongitude = Double.parseDouble(info.getSignLongitude());
        } catch (NumberFormatException | NullPointerException e) {
            mLocationLatitude = -1;
            mLocationLongitude = -1;
        }

        String start_sign_status;
        String end_sign_status;

        // Clears both thumbnails first, so a record without an image does not keep the previous
        // record's picture.
        mIvStartImg.setImageResource(0);
        mIvEndImage.setImageResource(0);

        mRlPhotos.setVisibility(View.VISIBLE);

        if (info.getStartSignImgThumb() != null) {
            ImageUtil.loadThumbImg(mIvStartImg, info.getStartSignImgThumb());
        }
        //结束打卡缩略图
        if (info.getOffSignImgThumb() != null) {
            ImageUtil.loadThumbImg(mIvEndImage, info.getOffSignImgThumb());
        }

        mTvStartTime.setText(info.getStartSignTime());
        // Turns the status code back into its display label through SIGN_STATUS.inverse(). Any
        // label other than the signed-in one, including a code with no label, gets the red
        // background.
        start_sign_status = AttendanceValues.SIGN_STATUS.inverse().get(info.getStartSignStatus());
        mTvStartSignStatus.setText(start_sign_status);
        mTvStartSignStatus.setVisibility(View.VISIBLE);
        if("已打卡".equalsIgnoreCase(start_sign_status)) {
            mTvStartSignStatus.setBackgroundResource(R.drawable.shape_layout_all_black);
        } else {
            mTvStartSignStatus.setBackgroundResource(R.drawable.shape_layout_red);
        }

        mTvEndTime.setText(info.getOffSignTime());
        end_sign_status = AttendanceValues.SIGN_STATUS.inverse().get(info.getOffSignStatus());
        mTvEndSignStatus.setText(end_sign_status);
        mTvEndSignStatus.setVisibility(View.VISIBLE);
        if("已打卡".equalsIgnoreCase(end_sign_status)) {
            mTvEndSignStatus.setBackgroundResource(R.drawable.shape_layout_all_black);
        } else {
            mTvEndSignStatus.setBackgroundResource(R.drawable.shape_layout_red);
        }

        // Any sign type other than START, including null, labels the button for the off-duty
        // photo.
        if("START".equalsIgnoreCase(info.getCurrentSignType())) {
            mBtnAttendance.setText("上班拍照");
        } else {
            mBtnAttendance.setText("下班拍照");
        }
        mSignType = info.getCurrentSignType();
        mSentryID = String.valueOf(info.getSentryID());
        mDutyID = String.valueOf(info.getDutyID());
        // An empty sign type hides the button, since there is then nothing to sign.
        if (CommonUtil.isEmpty(mSignType)) {
            mBtnAttendance.setVisibility(View.GONE);
        } else {
            mBtnAttendance.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.rl_location)
    public void clickLocation() {
        // A -1 in either coordinate means setView could not parse the sign place, so the map
        // screen is not opened.
        if (mLocationLatitude == -1 || mLocationLongitude == -1) {
            showToast("地理坐标有误");
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("LATITUDE", mLocationLatitude);
            bundle.putDouble("LONGITUDE", mLocationLongitude);
            ActivityUtil.showActivity(this, LocationMarkActivity.class, bundle);
        }
    }

    @BindView(R.id.rl_photos)
    View mRlPhotos;

    @BindView(R.id.btn_attendance)
     Button mBtnAttendance;
    @OnClick(R.id.btn_attendance)
    public void clickAttendance() {
        // mSentryID is null until setView has run.
        if(CommonUtil.isEmpty(mSentryID)) {
            showToast("数据获取错误");
            return;
        }
        if (mLocationLatitude == -1 || mLocationLongitude == -1) {
            showToast("未获取到打卡地点");
        } else {
            // With location services off, the dialog either opens location settings or photographs
            // anyway. The settings route returns as request 1234, which also ends in Photograph.
            if(!PermissionUtil.isLocationEnabled(this)) {
                new TipDialog.Builder().create(this)
                        .setTitle("未获取到位置，请确认打开GPS或其他定位开关，否则有可能导致本次打卡无效")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 1234);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Photograph();
                    }
                }).show();
            } else {
                Photograph();
            }
        }
    }

    private void Photograph() {
        // A new popup is created for each shot; onActivityResult passes camera results to
        // whichever instance this field holds last.
        mTakePhoto = new TakePicPopupWin();

        String date = DateUtil.parseNowDateDefault();
        // The text passed with the camera call puts the last address known to LocationService and
        // the current time on two lines.
        mTakePhoto.takCamera(this, LocationService.Address + "\n" + date,
                new TakePicPopupWin.onImageCallBack() {
                    @Override
                    public void onVideo(String src) {

                    }

                    @Override
                    public void onCustom() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onImage(Bitmap bitmap, String src) {
                        // Only the image callback moves on to signing; the video, custom and
                        // dismiss callbacks do nothing.
                        startSign(src);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && requestCode == SELECT_ATTENDANCE) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Missing ids fall back to -1 and are passed to the details request unchanged.
                int schedule_id = bundle.getInt("SCHEDULE_ID", -1);
                int sentry_id = bundle.getInt("SENTRY_ID", -1);
                mCurAttendanceDate = bundle.getString("SCHEDULE_DATE");
                mCurDutyTypeName = bundle.getString("SCHEDULE_TYPE");
                mCurDutyTypeInfo = bundle.getString("SCHEDULE_INFO");
                loadAttendanceDetail(schedule_id, sentry_id, mCurAttendanceDate);
            }
        } else if(requestCode == 1234) {
            // Restarts location updates after the user comes back from settings, whatever result
            // the settings screen returns.
            ActivityCompat.startForegroundService(this, new Intent(this, LocationService.class));
            Photograph();
        } else {
            // Every other result, such as the camera's, goes to the photo popup, which needs the
            // mTakePhoto set in initData or Photograph.
            mTakePhoto.onActivityResultProc(requestCode, resultCode, intent);
        }
    }

    private void startSign(String source) {
        if (source != null) {
            File file = new File(source);

            Map<String, RequestBody> fileParams = new HashMap<>(1);
            RequestBody fileBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key carries the filename into the part header. Written as name="KEY", the
            // embedded quotes make it name="File1"; filename="a.jpg" for a file a.jpg.
            fileParams.put("File1\"; filename=\"" + file.getName(), fileBody1);

            //上传图片
            UploadServiceManager.getInstance().FileUpload("IMG", "attendanceSign", fileParams)
                .filter(new Func1<UpLoadFileBean, Boolean>() {
                    @Override
                    public Boolean call(UpLoadFileBean data) {
                        // A failed upload shows the server message and is filtered out, so no sign
                        // request is sent.
                        if (!data.isSuccess()) {
                            showToast(data.getMessage());
                        }
                        return data.isSuccess();
                    }
                })
                .flatMap(new Func1<UpLoadFileBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(UpLoadFileBean data) {
                        // The uploaded file list is sent as JSON text with the stored ids and sign
                        // type. The position comes from LocationService at this moment, not from
                        // the sign place shown on screen, and longitude is passed before latitude.
                        String requestBodyStr = new Gson().toJson(data.getFileList());
                        return AppServiceManager.getInstance().attendanceSign(
                                    mSentryID, mDutyID, requestBodyStr, mSignType, LocationService.Address,
                                    String.valueOf(LocationService.Lng), String.valueOf(LocationService.Lat), mCurAttendanceDate);
                    }
                })
                .subscribe(new BaseObserver<BaseBean>(this, "正在提交...") {
                    @Override
                    protected void onHandleSuccess(BaseBean data, String message) {
                        // After a successful sign, the whole initData chain runs again, so the
                        // labels and button reflect the new sign status.
                        showToast(message);
                        //重新加载
                        initData();
                    }
                });
        } else {
            // A null path means the camera gave no file, so nothing is uploaded.
            showToast("拍照失败，请重试");
        }
    }

    @OnClick(R.id.btn_list)
    public void clickSchedulesList() {
        // The chosen schedule comes back under SELECT_ATTENDANCE and is loaded in
        // onActivityResult.
        ActivityUtil.showActivityForResult(this, AttendanceInfoListActivity.class, SELECT_ATTENDANCE);
    }
}
