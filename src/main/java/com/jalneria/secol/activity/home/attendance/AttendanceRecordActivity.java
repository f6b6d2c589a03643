/*
 * Shows the user's attendance summary: days attended and the late, lack, absent and early sign
 * counts. initData fetches the summary once. The success callback fills the views through setView
 * and saves the record list. A tap on the count row sends that list to AttendanceListActivity,
 * which in turn opens the detail for one record.
 */
package com.jalneria.secol.activity.home.attendance;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecord;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;

import java.util.ArrayList;

/**
 * 考勤统计
 */
public class AttendanceRecordActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_record_count)
    TextView mTvRecordCount;
    @BindView(R.id.tv_absent_sign)
    TextView mTvAbsentSign;
    @BindView(R.id.tv_late_sign)
    TextView mTvLateSign;
    @BindView(R.id.tv_lack_sign)
    TextView mTvLackSign;
    @BindView(R.id.tv_early_sign)
    TextView mTvEarlySign;

    /**
     * Created when the activity is constructed, so a tap before the response arrives sends an
     * empty list instead of null.
     */
    ArrayList<AttendanceRecord.AttendanceRecordList> mRecordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attendance_record;
    }

    @Override
    public void initData() {
        setTitleText("考勤记录");
        showBack();
        AppServiceManager.getInstance().attendanceRecord()
                .subscribe(new BaseObserver<AttendanceRecord>(this) {
                    @Override
                    protected void onHandleSuccess(AttendanceRecord responseBean, String message) {
                        // setView checks the record for null itself; the next line calls
                        // getAttendanceRecordList on the response without that check.
                        setView(responseBean);
                        if (responseBean.getAttendanceRecordList() != null) {
                            // Records are appended, not replaced, after the summary views are
                            // filled.
                            mRecordList.addAll(responseBean.getAttendanceRecordList());
                        }
                    }
                });
    }

    private void setView(AttendanceRecord record) {
        if (record != null) {
            mTvRecordCount.setText(String.valueOf(record.getAttendanceRecordCount()));  //考勤天数
            mTvLateSign.setText(String.valueOf(record.getLateSignCount()));            //迟到
            mTvLackSign.setText(String.valueOf(record.getLackSignCount()));           //缺勤
            mTvAbsentSign.setText(String.valueOf(record.getAbsentSignCount()));      //旷工
            // The user name comes from a nested user-info object, not from the record itself.
            mTvName.setText(record.getAttendanceUserInfo().getAttendanceUserName());
            mTvDate.setText(record.getCurrentDate());
            mTvEarlySign.setText(String.valueOf(record.getEarlySignCount()));       //早打卡
        }
    }

    /**
     * 打开考勤列表
     */
    @OnClick(R.id.rl_attendance_count)
    public void clickAttendanceCount() {
        Bundle bundle = new Bundle();
        // The list is sent as it stands when the user taps, so its contents depend on whether the
        // response has already arrived.
        bundle.putParcelableArrayList("RECORD_LIST", mRecordList);
        ActivityUtil.showActivity(this, AttendanceListActivity.class, bundle);
    }

}
