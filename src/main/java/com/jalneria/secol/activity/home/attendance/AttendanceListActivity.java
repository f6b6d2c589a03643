/*
 * Shows the list of attendance records passed in by AttendanceRecordActivity under RECORD_LIST. A
 * tap on a row opens AttendanceDetailActivity for that record.
 */
package com.jalneria.secol.activity.home.attendance;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.AttendanceCountAdapter;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecord;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;

import java.util.ArrayList;

public class AttendanceListActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView mListview;

    ArrayList<AttendanceRecord.AttendanceRecordList> mRecordList;

    private AttendanceCountAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attendance_list;
    }

    @Override
    public void initData() {
        setTitleText("考勤天数");
        showBack();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The list is read from the extras, not fetched from the server; without any extras,
            // only a toast is shown and the list view gets no adapter.
            mRecordList = bundle.getParcelableArrayList("RECORD_LIST");
            mAdapter = new AttendanceCountAdapter(mRecordList, this);
            mListview.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            showToast("记录列表为空");
        }
    }


    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The row id the adapter reports is sent as the long RECORD_ID that
        // AttendanceDetailActivity reads.
        bundle.putLong("RECORD_ID", id);
        ActivityUtil.showActivity(this, AttendanceDetailActivity.class, bundle);
    }

}
