/*
 * Lets the user pick task executors from a server list and returns the picks to the caller.
 * newIntent carries the list type, and initData reads it, attaches an adapter over a shared
 * executor list and fills that list from the TaskExecutorList call. Each tap toggles a row through
 * the adapter. The confirm button joins the chosen names and ids into comma-separated strings and
 * finishes with RESULT_OK, while an empty pick shows a toast and keeps the screen open.
 */
package com.jalneria.secol.activity.home.manager.task;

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
import com.jalneria.secol.adapter.ScheduleAssignorsAdapter;
import com.jalneria.secol.model.AppManage.DutyAssignDetailBean;
import com.jalneria.secol.model.AppManage.TaskExecutorBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;

import java.util.ArrayList;

/**
 * 选择任务执行人（多选），返回 ASSIGNORS（姓名，逗号分隔）和 ASSIGNORS_ID（UIdentifyID，逗号分隔）
 */
public class AssignorActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    /**
     * The adapter shares this list; ChooseStatus "S0A" marks a chosen person.
     */
    private ArrayList<DutyAssignDetailBean.Executor> mExecutors;
    private ScheduleAssignorsAdapter mAdapter;

    /**
     * TaskValues.TASK_EXECUTOR_EXECUT_TYPE or TASK_EXECUTOR_MANAG_TYPE, sent as the list type.
     */
    private String mType;

    /**
     * The intent has no target class, so the caller must set the component before starting it.
     */
    public static Intent newIntent(String type) {
        Intent intent = new Intent();
        intent.putExtra("TYPE", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_assignor;
    }

    @Override
    public void initData() {
        showBack();
        setTitleText("选择人员");

        mType = getIntent().getStringExtra("TYPE");
        // The list is created before the adapter so the adapter and loadData share one instance;
        // assigning a new list later would leave the adapter showing the old one.
        mExecutors = new ArrayList<>();
        mAdapter = new ScheduleAssignorsAdapter(mExecutors, this);
        mListView.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        AppServiceManager.getInstance().TaskExecutorList("0", "1000", mType)
                .subscribe(new BaseObserver<TaskExecutorBean>(this) {
                    @Override
                    protected void onHandleSuccess(TaskExecutorBean bean, String msg) {
                        // The list is cleared before refilling so a repeated load does not
                        // duplicate rows, and the empty hint is shown first and hidden only when
                        // at least one person arrives.
                        mExecutors.clear();
                        mTvNoContent.setVisibility(View.VISIBLE);
                        if (bean.getExecutorList() != null && bean.getExecutorList().size() > 0) {
                            // The rows reuse the duty assignor adapter, so each person is carried
                            // in its Executor type.
                            for (TaskExecutorBean.ExecutorList item : bean.getExecutorList()) {
                                DutyAssignDetailBean.Executor executor = new DutyAssignDetailBean.Executor();
                                executor.setUIdentifyID(item.getUIdentifyID());
                                executor.setUserName(item.getUserName());
                                mExecutors.add(executor);
                            }
                            mTvNoContent.setVisibility(View.GONE);
                        }
                        // This runs in both branches, so an empty result also removes rows that
                        // were shown before.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped row between chosen and not chosen.
        mAdapter.updateView(position, mListView);
    }

    @OnClick(R.id.btn_next)
    public void onClickSure() {
        StringBuilder builder = new StringBuilder();
        StringBuilder builderID = new StringBuilder();
        // Names and ids are appended in the same order and only for chosen rows, so the nth name
        // matches the nth id; with ids 7 (chosen), 8 and 9 (chosen), builderID holds "7,9," before
        // trimming.
        for (DutyAssignDetailBean.Executor executor : mExecutors) {
            if ("S0A".equalsIgnoreCase(executor.getChooseStatus())) {
                builder.append(executor.getUserName());
                builderID.append(executor.getUIdentifyID());
                builder.append(",");
                builderID.append(",");
            }
        }
        // Checking the id builder alone is enough since both builders grow together, and it also
        // guards the deletes below, which would throw on an empty builder.
        if (builderID.length() == 0) {
            showToast("未选择任何成员");
            return;
        }
        // Same form as the callers build from task details: "7,9", no trailing comma.
        builder.deleteCharAt(builder.length() - 1);
        builderID.deleteCharAt(builderID.length() - 1);

        Intent intent = new Intent();
        intent.putExtra("ASSIGNORS", builder.toString());
        intent.putExtra("ASSIGNORS_ID", builderID.toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
