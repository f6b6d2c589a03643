/*
 * Shows in a list the attendance records of one sentry duty on one date. A caller builds the
 * launch extras with newIntent. initData reads them back through readIntent, binds an adapter over
 * mDatas and calls loadData. loadData requests the duty details from AppServiceManager and, on
 * success, passes the bean to setView. setView refills the same list instance the adapter holds,
 * notifies it and toggles the no-content label. The adapter and mDatas must exist, created in
 * initData, before any response reaches setView.
 */
package com.jalneria.secol.activity.home.attendance.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.AttendanceListInfoAdapterV2;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordDutyDetailsBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;

import java.util.ArrayList;

/**
 * @describe 考勤记录界面
 */
public class AttendanceInfoListV2Activity extends BaseActivity {

    private AttendanceListInfoAdapterV2 mAdapter;

    private ArrayList<AttendanceRecordDutyDetailsBean.AttendanceRecord> mDatas;

    /**
     * -1 is the "not supplied" default for both IDs, matching the fallback used in readIntent.
     */
    private int mSentryID = -1;
    private int mDutyID = -1;
    private String mDate = "";

    @BindView(R.id.lv_list)
    ListView mListView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    /**
     * The extra keys must match those read in readIntent. The returned Intent names no component,
     * so it serves only as a carrier of extras.
     */
    public static Intent newIntent(int sentryID, int dutyID, String date) {
        Intent intent = new Intent();
        intent.putExtra("SENTRY_ID", sentryID);
        intent.putExtra("SCHEDULE_ID", dutyID);
        intent.putExtra("SCHEDULE_DATE", date);
        return intent;
    }

    public void readIntent() {
        mSentryID = getIntent().getIntExtra("SENTRY_ID", -1);
        mDutyID = getIntent().getIntExtra("SCHEDULE_ID", -1);
        // getStringExtra returns null when the extra is absent, so the empty default of mDate is
        // then replaced by null.
        mDate = getIntent().getStringExtra("SCHEDULE_DATE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化参数及数据
     */
    @Override
    public void initData() {
        showBack();
        setTitleText("考勤详情");

        readIntent();

        // Only the sentry ID is checked. Without it the page returns before creating the list or
        // loading any data.
        if(mSentryID == -1) {
            showToast("未设置岗位id");
            return;
        }

        // The label stays visible until a response with at least one record arrives.
        mTvNoContent.setVisibility(View.VISIBLE);
        //初始化数据
        mDatas = new ArrayList<AttendanceRecordDutyDetailsBean.AttendanceRecord>(1);
        mAdapter = new AttendanceListInfoAdapterV2(this, mDatas);
        mListView.setAdapter(mAdapter);

        loadData();
    }

    /**
     * 初始化页面部分内容
     */
    private void loadData() {
        AppServiceManager.getInstance()
                .attendanceRecordDutyDetails(mSentryID, mDutyID, mDate)
                .subscribe(new BaseObserver<AttendanceRecordDutyDetailsBean>(this) {
                    @Override
                    protected void onHandleSuccess(AttendanceRecordDutyDetailsBean bean, String msg) {
                        setView(bean);
                    }
                });
    }

    private void setView(AttendanceRecordDutyDetailsBean bean) {
        mTvNoContent.setVisibility(View.VISIBLE);

        // The list is cleared and refilled in place so the adapter's reference stays valid. A null
        // bean or an empty record list leaves it empty and keeps the label visible.
        mDatas.clear();

        if(bean != null) {

            if(bean.getAttendanceRecordList() != null && bean.getAttendanceRecordList().size() > 0) {
                mTvNoContent.setVisibility(View.GONE);
                mDatas.addAll(bean.getAttendanceRecordList());
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attendance_info_list_v2;
    }

}
