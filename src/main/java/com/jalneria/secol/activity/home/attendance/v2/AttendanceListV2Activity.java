/*
 * Lists daily duty attendance for one sentry over a date range and lets the user change the range
 * or the sentry. initData fills both date labels with today's date and calls LoadData. LoadData
 * fetches the sentry list, takes the first sentry as the default and chains a duty-list request
 * for it. Later changes go through loadSentryDetail instead. The range lives only in the text of
 * mTvBeginTime and mTvEndTime, and mSentryID holds the chosen sentry. Both paths feed setView. The
 * sentry is picked in AttendanceSentryListActivity and comes back through onActivityResult, and
 * tapping an item opens AttendanceInfoListV2Activity for that duty.
 */
package com.jalneria.secol.activity.home.attendance.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.AttendanceListAdapterV2;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordDutyListBean;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordSentryBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.TimeSelector;
import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

/**
 * @describe 日考勤记录页面
 */
public class AttendanceListV2Activity extends BaseActivity {

    /**
     * Request code that ties the result in onActivityResult to the sentry picker.
     */
    private final static int SELECT_SENTRY = 202;

    ArrayList<AttendanceRecordDutyListBean.RecordDuty> mDatas;
    private AttendanceListAdapterV2 mAdapter;
    /**
     * Stays -1 until LoadData or the picker sets it. onClickTime reloads only once it differs from
     * -1.
     */
    private int mSentryID = -1;

    @BindView(R.id.lv_list)
    ListView mList;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_proj_name)
    TextView mTvSentryName;
    @BindView(R.id.tv_txt_proj_name)
    TextView mTvTxtSentryName;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化参数及页面数据
     */
    @Override
    public void initData() {
        showBack();
        setTitleText("日考勤记录");

        // The same pattern is applied when a date is picked, so both labels hold text in one
        // format, which the requests receive unchanged.
        String timeString = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        mTvBeginTime.setText(timeString);
        mTvEndTime.setText(timeString);


        //初始化数据
        mDatas = new ArrayList<AttendanceRecordDutyListBean.RecordDuty>(2);
        mAdapter = new AttendanceListAdapterV2(this, mDatas);
        mList.setAdapter(mAdapter);

        // Visible until setView finds duties.
        mTvNoContent.setVisibility(View.VISIBLE);
        LoadData();
    }

    /**
     * 获取可用的岗位列表 ,赋默认值，并加载数据
     */
    public void LoadData() {
        // The range is read when the request chain is built. A date changed while the chain runs
        // is not used by it.
        final String beginTime = mTvBeginTime.getText().toString();
        final String endTime = mTvEndTime.getText().toString();

        //RxJava 传递参数
        AppServiceManager.getInstance()
                .attendanceRecordSentryList(0, 1000)
                .filter(new Func1<AttendanceRecordSentryBean, Boolean>() {
                    @Override
                    public Boolean call(AttendanceRecordSentryBean recordSentryBean) {
                        // Only a response with at least one sentry passes. Otherwise the chain
                        // ends with no duty request, and the label set in initData stays visible.
                        if (recordSentryBean != null && recordSentryBean.getSentryList() != null && recordSentryBean.getSentryList().size() > 0) {
                            return true;
                        }
                        return false;
                    }
                })
                .flatMap(new Func1<AttendanceRecordSentryBean, Observable<AttendanceRecordDutyListBean>>() {
                    @Override
                    public Observable<AttendanceRecordDutyListBean> call(AttendanceRecordSentryBean recordSentryBean) {
                        // The first sentry becomes the default, and its ID is stored so later date
                        // changes can reload it.
                        mSentryID = recordSentryBean.getSentryList().get(0).getSentryID();
                        mTvSentryName.setText(recordSentryBean.getSentryList().get(0).getSentryName());
                        mTvTxtSentryName.setText(recordSentryBean.getSentryList().get(0).getSentryTypeName());
                        // This inner request's result replaces the sentry response downstream, so
                        // the observer receives the duty list.
                        return AppServiceManager.getInstance().attendanceRecordDutyList(mSentryID, 0, 1000, beginTime, endTime);
                    }
                })
                .subscribe(new BaseObserver<AttendanceRecordDutyListBean>(this) {
                    @Override
                    protected void onHandleSuccess(AttendanceRecordDutyListBean dutyListBean, String message) {
                        setView(dutyListBean);
                    }
                });

    }

    private void setView(AttendanceRecordDutyListBean dutyListBean) {
        // A null bean changes nothing and leaves the current rows shown. An empty duty list clears
        // them and shows the label.
        if (dutyListBean != null) {
            mDatas.clear();
            mTvNoContent.setVisibility(View.VISIBLE);
            if (dutyListBean.getRecordDutyList() != null && dutyListBean.getRecordDutyList().size() > 0) {
                mDatas.addAll(dutyListBean.getRecordDutyList());
                mTvNoContent.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 选择时间回调
     */
    @OnClick({R.id.ll_begin_time, R.id.ll_end_time})

    public void onClickTime(final View view) {
        //获取需要修改的view
        final TextView selectedView = (view.getId() == R.id.ll_begin_time ? mTvBeginTime : mTvEndTime);

        // Both date rows share this handler. The clicked row's id picks which label to edit, and
        // that label's current text seeds the picker.
        TimeSelector.initDatePickerCalendar(this, selectedView.getText().toString(),
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time, Date date) {
                        // The picked date is formatted with the pattern from initData before it
                        // replaces the label.
                        String timestr = new SimpleDateFormat("yyyy-MM-dd",
                                Locale.CHINA).format(date.getTime());

                        selectedView.setText(timestr);

                        //已选定岗位时刷新列表
                        if (mSentryID != -1) {
                            // Before any sentry is known only the label changes, and the new range
                            // applies on the next load.
                            loadSentryDetail(mSentryID);
                        }
                    }
                });
    }

    /**
     * 打开考勤详情
     */
    @OnItemClick(R.id.lv_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDatas, the same list the adapter displays.
        String dutyDate = mDatas.get(position).getDutyDate();
        // Only the extras of the built Intent are passed on, under the keys
        // AttendanceInfoListV2Activity reads.
        ActivityUtil.showActivity(
                this
                , AttendanceInfoListV2Activity.class
                , AttendanceInfoListV2Activity.newIntent(mDatas.get(position).getSentryID(), mDatas.get(position).getDutyID(), dutyDate).getExtras());
    }

    /**
     * 选择岗位点击
     */
    @OnClick({R.id.rl_proj})
    public void onSentryClick() {
        ActivityUtil.showActivityForResult(this, AttendanceSentryListActivity.class, SELECT_SENTRY);
    }

    /**
     * 收集岗位选取结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other request code leaves the current sentry and list
        // untouched.
        if (resultCode == RESULT_OK && requestCode == SELECT_SENTRY) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The keys match those put by AttendanceSentryListActivity. A missing ID falls
                // back to -1.
                mSentryID = bundle.getInt("SENTRY_ID", -1);
                String sentryTyName = bundle.getString("SENTRY_TY_NAME");
                String sentryName = bundle.getString("SENTRY_NAME");

                mTvSentryName.setText(sentryName);
                mTvTxtSentryName.setText(sentryTyName);

                loadSentryDetail(mSentryID);
            }
        }
    }

    /**
     * 根据岗位获取日志列表
     */
    private void loadSentryDetail(int sentryID) {
        // Unlike LoadData, this skips the sentry lookup and uses the given ID with the current
        // range.
        final String beginTime = mTvBeginTime.getText().toString();
        final String endTime = mTvEndTime.getText().toString();

        AppServiceManager.getInstance().
                attendanceRecordDutyList(sentryID, 0, 1000, beginTime, endTime)
                .subscribe(new BaseObserver<AttendanceRecordDutyListBean>(this) {
                    @Override
                    protected void onHandleSuccess(AttendanceRecordDutyListBean dutyListBean, String message) {
                        setView(dutyListBean);
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attendance_list_v2;
    }
}
