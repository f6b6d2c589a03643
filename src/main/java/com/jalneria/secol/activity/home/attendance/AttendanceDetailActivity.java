/*
 * Displays one attendance record, fetched by the RECORD_ID extra, and opens a map of the place
 * where the record was signed. initData reads the ID and calls getData, whose success callback
 * passes the response to setView. setView fills the text fields, the two thumbnails and the two
 * status labels, and it stores the parsed coordinates in fields. clickLocation reads those fields
 * later, so the map can only open once a response has filled them.
 */
package com.jalneria.secol.activity.home.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.map.LocationMarkActivity;
import com.jalneria.secol.global.AttendanceValues;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordDetailBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 考勤详情
 */
public class AttendanceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_work_start_time)
    TextView mTvWorkStartTime;
    @BindView(R.id.tv_work_end_time)
    TextView mTvWorkEndTime;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.btn_place)
    ImageView mBtnPlace;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_start_sign_img)
    SimpleDraweeView mIvStartSignImg;
    @BindView(R.id.iv_end_sign_img)
    SimpleDraweeView mIvEndSignImg;
    @BindView(R.id.tv_start_sign_status)
    TextView mTvStartSignStatus;
    @BindView(R.id.tv_sign_start_time)
    TextView mTvSignStartTime;
    @BindView(R.id.tv_end_sign_status)
    TextView mTvEndSignStatus;
    @BindView(R.id.tv_sign_end_time)
    TextView mTvSignEndTime;

    /**
     * -1 in either coordinate means no usable location; clickLocation checks for this value before
     * it opens the map.
     */
    private double mLocationLatitude = -1;    //打卡地点的地理坐标
    private double mLocationLongitude = -1;   //打卡地点的地理坐标

    /**
     * Set from the launching intent; AttendanceListActivity sends it as a long under RECORD_ID.
     */
    private long mRecordID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attendance_detail;
    }

    @Override
    public void initData() {
        setTitleText("考勤详情");
        showBack();
        // When the extras exist but have no RECORD_ID, the default 0 is still sent to the server
        // as the ID.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mRecordID = bundle.getLong("RECORD_ID", 0);
            getData(mRecordID);
        } else {
            showToast("记录ID不存在");
        }
    }

    private void getData(long recordID) {
        // The service method takes the ID as a string, so the long is converted, e.g. 42 becomes
        // "42".
        AppServiceManager.getInstance().attendanceRecordDetails(String.valueOf(recordID))
                .subscribe(new BaseObserver<AttendanceRecordDetailBean>(this) {
                    @Override
                    protected void onHandleSuccess(AttendanceRecordDetailBean responseBean, String message) {
                        // When the record info is absent, only a toast is shown: the views stay
                        // empty and both coordinates stay at -1.
                        if (responseBean.getAttendanceRecordInfo() != null) {
                            setView(responseBean);
                        } else {
                            showToast("服务器数据不存在");
                        }
                    }
                });
    }

    private void setView(AttendanceRecordDetailBean bean) {
        AttendanceRecordDetailBean.AttendanceRecordInfo recordInfo = bean.getAttendanceRecordInfo();
        mTvName.setText(recordInfo.getAttendanceUserName());
        mTvDate.setText(recordInfo.getCurrentDate());
        mTvWorkStartTime.setText(recordInfo.getWorkStartTime());
        mTvWorkEndTime.setText(recordInfo.getWorkOffTime());
        mTvAddress.setText(recordInfo.getSignPlaceName());
        // The coordinates are parsed after the text fields are set. A null or non-numeric string
        // leaves both values at -1.
        try {
            mLocationLatitude = Double.parseDouble(recordInfo.getSignLatitude());
            mLocationLongitude = Double.parseDouble(recordInfo.getSignLongitude());
        } catch (NumberFormatException | NullPointerException e) {
            mLocationLatitude = -1;
            mLocationLongitude = -1;
        }

        // The start and end photos are loaded as thumbnails into the two SimpleDraweeViews.
        ImageUtil.loadThumbImg(mIvStartSignImg, recordInfo.getStartSignImgThumb());
        ImageUtil.loadThumbImg(mIvEndSignImg, recordInfo.getOffSignImgThumb());

        mTvSignStartTime.setText(recordInfo.getStartSignTime());
        mTvSignEndTime.setText(recordInfo.getOffSignTime());

        // Looks up the display label for the numeric start status by searching SIGN_STATUS in
        // reverse, from value to key.
        String startSignStatus = AttendanceValues.SIGN_STATUS.inverse().get(recordInfo.getStartSignStatus());
        mTvStartSignStatus.setText(startSignStatus);
        mTvStartSignStatus.setVisibility(View.VISIBLE);
        // Only the label 已打卡 gets the black background. Any other label, including a null one,
        // gets the red background, because equalsIgnoreCase(null) returns false.
        if ("已打卡".equalsIgnoreCase(startSignStatus)) {
            mTvStartSignStatus.setBackgroundResource(R.drawable.shape_layout_all_black);
        } else {
            mTvStartSignStatus.setBackgroundResource(R.drawable.shape_layout_red);
        }

        // The end status uses the same lookup and colour rule as the start status.
        String endSignStatus = AttendanceValues.SIGN_STATUS.inverse().get(recordInfo.getOffSignStatus());
        mTvEndSignStatus.setText(endSignStatus);
        mTvEndSignStatus.setVisibility(View.VISIBLE);
        if ("已打卡".equalsIgnoreCase(endSignStatus)) {
            mTvEndSignStatus.setBackgroundResource(R.drawable.shape_layout_all_black);
        } else {
            mTvEndSignStatus.setBackgroundResource(R.drawable.shape_layout_red);
        }
    }


    @OnClick(R.id.rl_location)
    public void clickLocation() {
        // The check fails if either coordinate is -1, e.g. when the latitude parsed but the
        // longitude did not, because the catch then resets both.
        if (mLocationLatitude != -1 && mLocationLongitude != -1) {
            Bundle bundle = new Bundle();
            // The coordinates are passed as doubles under the keys LATITUDE and LONGITUDE.
            bundle.putDouble("LATITUDE", mLocationLatitude);
            bundle.putDouble("LONGITUDE", mLocationLongitude);
            ActivityUtil.showActivity(this, LocationMarkActivity.class, bundle);
        } else {
            showToast("地理坐标有误");
        }

    }


}
