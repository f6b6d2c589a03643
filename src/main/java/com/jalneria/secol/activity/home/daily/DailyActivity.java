/*
 * Shows a pull-to-refresh list of work reports fetched page by page from the server, opens a
 * report's detail screen on tap, and shows a write button only for some roles. initData builds the
 * adapter over mDailyList, wires the swipe layout's top and bottom callbacks to loadData, and
 * starts the first load. loadData's success handler is the only place that changes mDailyList and
 * mDataIdx, and it then notifies the adapter. The role read from preferences decides the button's
 * visibility through RoleTypeHelper callbacks.
 */
package com.jalneria.secol.activity.home.daily;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.DailyItemListAdapter;
import com.jalneria.secol.model.AppManage.DailyListBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.SwipyObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.RoleTypeHelper;
import com.jalneria.secol.util.SwipyRefreshLayoutUtil;

import java.util.ArrayList;

/**
 * 工作日报
 */
public class DailyActivity extends BaseActivity {
    /**
     * Number of reports asked for per request; the server may return fewer, and mDataIdx advances
     * by the count actually received, not by this value.
     */
    private final static int PAGE_SIZE = 20;
    /**
     * Offset of the next page, equal to the number of reports already in mDailyList. Example:
     * pages of 20 and then 13 reports leave it at 33, so the next pull-up asks for offset 33.
     */
    private int mDataIdx = 0;
    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.btn_write)
    Button mBtnWrite;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    private DailyItemListAdapter mAdapter;
    private ArrayList<DailyListBean.Alarm> mDailyList;

    private SwipyRefreshLayoutUtil mSwipyRefreshLayoutUtil;
    private String mRoleKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_daily;
    }

    @Override
    public void initData() {
        showBack();
        setTitleText("工作日报");

        mDailyList = new ArrayList<>();
        mAdapter = new DailyItemListAdapter(this, mDailyList);
        mListView.setAdapter(mAdapter);

        mSwipyRefreshLayoutUtil = new SwipyRefreshLayoutUtil();
        mSwipyRefreshLayoutUtil.initLayout(this, R.id.swipeRefreshMsgs, new SwipyRefreshLayoutUtil.ISwipyRefreshListener() {
            @Override
            public void onTop() {
                //下拉刷新，数据从头开始
                // A refresh requests offset 0; the stored offset is reset only when the refresh
                // succeeds, so it always matches the items on screen.
                loadData(true);
            }

            @Override
            public void onBottom() {
                loadData(false);
            }
        });

        loadData(true);

        // Falls back to an empty string when no role is stored; RoleTypeHelper decides which
        // callback that key fires.
        mRoleKey = PrefUtil.getString(this, "ROLE_ID", "");

        RoleTypeHelper.GetRole(mRoleKey, new RoleTypeHelper.RoleTypeCb() {
            @Override
            public void onMember() {
                // Only the member and captain roles make the write button visible; the other
                // callbacks leave it as the layout sets it.
                mBtnWrite.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCaptain() {
                mBtnWrite.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSupervisorA() {

            }

            @Override
            public void onAdminA() {

            }

            @Override
            public void onCaptainZ() {

            }

            @Override
            public void onCaptainD() {

            }

            @Override
            public void onManager() {

            }
        });

    }

    /**
     * isRefresh true requests offset 0 (the first load and pull-down); false requests the page
     * after the items already shown (pull-up).
     */
    private void loadData(final boolean isRefresh) {
        AppServiceManager.getInstance().workingReportRecordList(isRefresh ? 0 : mDataIdx, PAGE_SIZE)
                .subscribe(new SwipyObserver<DailyListBean>(this, mSwipyRefreshLayoutUtil) {
                    @Override
                    protected void onHandleSuccess(DailyListBean datas, String message) {
                        if (datas.getWorkingReportList() != null) {
                            // Old items and the offset are cleared only after a successful response,
                            // so a failed refresh keeps the previous list on screen.
                            if (isRefresh) { mDailyList.clear(); mDataIdx = 0; }
                            // The empty hint appears only when a refresh returns nothing; an empty
                            // later page just hides it and leaves the offset unchanged.
                            if (isRefresh && datas.getWorkingReportList().size() == 0) {
                                mTvNoContent.setVisibility(View.VISIBLE);
                            } else {
                                mTvNoContent.setVisibility(View.GONE);
                            }
                            mDailyList.addAll(datas.getWorkingReportList());
                            mDataIdx += datas.getWorkingReportList().size();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A null report list shows the hint but keeps whatever items and
                            // offset were already there.
                            mTvNoContent.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnItemClick(R.id.list)
    public void onPostItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's items, which come from mDailyList; the chosen report
        // travels as a parcelable in the extras Bundle.
        ActivityUtil.showActivity(this, DailyInfoActivity.class, DailyInfoActivity.newIntent(mAdapter.getItem(position)));
    }


    @OnClick(R.id.btn_write)
    public void clickWrite() {
        ActivityUtil.showActivity(this, WriteDailyActivity.class);
    }
}
