/*
 * Lets the user pick a duty shift from a server list and returns that shift's details to the
 * caller as an activity result. initData creates an empty list and an adapter over it, then calls
 * loadData. loadData refills the same list from the response. A tap on a row packs that row's IDs,
 * date, type and info into a result intent and closes the screen.
 */
package com.jalneria.secol.activity.home.attendance;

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
import com.jalneria.secol.adapter.AttendanceInfoListAdapter;
import com.jalneria.secol.model.AppManage.AttendanceListBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;

import java.util.ArrayList;

/**
 * 选择班次，返回执勤的ID和类型
 */
public class AttendanceInfoListActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView mListview;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    /**
     * Created once in initData; loadData only clears and refills it in place, so it stays the
     * instance that was handed to the adapter.
     */
    ArrayList<AttendanceListBean.AttendanceList> mInfoList;
    private AttendanceInfoListAdapter mAdapter;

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
        setTitleText("班次列表");
        showBack();
        mInfoList = new ArrayList<>();
        mAdapter = new AttendanceInfoListAdapter(this, mInfoList);
        mListview.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        // Both arguments are fixed, so this screen makes one request with 0 and 100 and has no
        // further paging.
        AppServiceManager.getInstance().attendanceList(0, 100)
                .subscribe(new BaseObserver<AttendanceListBean>(this) {
                    @Override
                    protected void onHandleSuccess(AttendanceListBean responseBean, String message) {
                        // Old rows are removed before the new ones are added, so a repeat load
                        // does not duplicate entries.
                        mInfoList.clear();
                        // The empty-state text is shown first and hidden only when a non-null,
                        // non-empty list arrives.
                        mTvNoContent.setVisibility(View.VISIBLE);
                        if (responseBean != null
                                && responseBean.getAttendanceList() != null
                                && responseBean.getAttendanceList().size() > 0) {
                            mInfoList.addAll(responseBean.getAttendanceList());
                            mTvNoContent.setVisibility(View.GONE);
                        }
                        // The list is changed in place, so the adapter is told to redraw after the
                        // change.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The position indexes mInfoList directly, so the rows must match the list order that was
        // used to fill the adapter.
        bundle.putInt("SCHEDULE_ID", mInfoList.get(position).getDutyID());
        bundle.putInt("SENTRY_ID", mInfoList.get(position).getSentryID());
        bundle.putString("SCHEDULE_DATE", mInfoList.get(position).getDutyDate());
        bundle.putString("SCHEDULE_TYPE", mInfoList.get(position).getDutyTypeName());
        bundle.putString("SCHEDULE_INFO", mInfoList.get(position).getDutyTypeInfo());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The caller receives the five extras through the result intent with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }
}
