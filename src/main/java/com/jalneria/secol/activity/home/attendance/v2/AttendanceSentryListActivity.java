/*
 * Lets the user pick a sentry and returns it to the caller. initData binds an adapter over
 * mInfoList. loadData fills that same list from the sentry-list request and shows the no-content
 * label when none come back. Tapping a row puts that sentry's ID, type name and name into the
 * result extras under the keys AttendanceListV2Activity reads, sets RESULT_OK and finishes.
 */
package com.jalneria.secol.activity.home.attendance.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.AttendanceSentryListAdapter;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordSentryBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;

import java.util.ArrayList;

/**
 * 打卡选择岗位页面
 */
public class AttendanceSentryListActivity extends BaseActivity {

    /**
     * Shared with the adapter and refilled in place, so the adapter keeps seeing the current
     * entries.
     */
    ArrayList<AttendanceRecordSentryBean.Sentry> mInfoList;
    private AttendanceSentryListAdapter mAdapter;

    @BindView(R.id.list)
    ListView mListview;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        setTitleText("岗位列表");
        showBack();

        mInfoList = new ArrayList<>();
        mAdapter = new AttendanceSentryListAdapter(this, mInfoList);
        mListview.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        // Called with the same arguments as the sentry lookup in
        // AttendanceListV2Activity.LoadData.
        AppServiceManager.getInstance()
                .attendanceRecordSentryList(0, 1000)
                .subscribe(new BaseObserver<AttendanceRecordSentryBean>(this) {
                    @Override
                    protected void onHandleSuccess(AttendanceRecordSentryBean bean, String msg) {
                        mInfoList.clear();
                        // The label is shown first and hidden only when sentries arrive. A null
                        // bean or an empty list leaves the list cleared.
                        mTvNoContent.setVisibility(View.VISIBLE);
                        if (bean != null && bean.getSentryList() != null && bean.getSentryList().size() > 0) {
                            mInfoList.addAll(bean.getSentryList());
                            mTvNoContent.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes mInfoList, the list the adapter shows.
        bundle.putInt("SENTRY_ID", mInfoList.get(position).getSentryID());
        bundle.putString("SENTRY_TY_NAME", mInfoList.get(position).getSentryTypeName());
        bundle.putString("SENTRY_NAME", mInfoList.get(position).getSentryName());

        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The caller acts on the result only when it is RESULT_OK with extras present.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attendance_sentry_list;
    }
}
