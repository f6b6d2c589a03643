/*
 * Shows a list of department groups that the current user can pick from. initData connects an
 * adapter to the shared mGroups list and then fetches the groups from the server. The response
 * refills mGroups in place, and the empty-content view is shown or hidden to match. Tapping a row
 * returns that group's id, name and role to the calling activity as a RESULT_OK intent and closes
 * the screen.
 */
package com.jalneria.secol.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.ScheduleGroupAdapter;
import com.jalneria.secol.model.AppManage.UserDepartmentGroupListBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;

import java.util.ArrayList;

/**
 * 选择队伍
 */

@Deprecated
public class SelectGroupActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView mListView;
    @BindView(R.id.tv_no_content)
    View tvNoContent;
    ScheduleGroupAdapter mLvAdapter;
    /**
     * The adapter holds this same list object, so it must only be changed in place (clear and
     * addAll) and never replaced.
     */
    ArrayList<UserDepartmentGroupListBean.DepartmentGroup> mGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        showBack();
        setTitleText("选择队伍");
        mLvAdapter = new ScheduleGroupAdapter(mGroups,
                this);
        mListView.setAdapter(mLvAdapter);
        AppServiceManager.getInstance().userDepartmentGroupList()
                .subscribe(new BaseObserver<UserDepartmentGroupListBean>(this) {
                    @Override
                    protected void onHandleSuccess(UserDepartmentGroupListBean userDepartmentGroupListBean, String mag) {
                        // Clears first so that a null or empty response leaves an empty list
                        // rather than stale rows.
                        mGroups.clear();
                        if (userDepartmentGroupListBean != null && userDepartmentGroupListBean.getDepartmentGroupList() != null
                                && userDepartmentGroupListBean.getDepartmentGroupList().size() > 0) {
                            mGroups.addAll(userDepartmentGroupListBean.getDepartmentGroupList());
                        }

                        // INVISIBLE keeps the view's layout space, unlike GONE.
                        if (mGroups.size() == 0) {
                            tvNoContent.setVisibility(View.VISIBLE);
                        } else tvNoContent.setVisibility(View.INVISIBLE);

                        mLvAdapter.notifyDataSetChanged();
                    }
                });

    }

    @OnItemClick(R.id.lv)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();

        UserDepartmentGroupListBean.DepartmentGroup departmentGroup = mGroups.get(position);
        // The group id is sent as a String, so the caller must read "GROUP_ID" with
        // getStringExtra.
        intent.putExtra("GROUP_ID", String.valueOf(departmentGroup.getDepartmentGroupID()));
        intent.putExtra("GROUP_NAME", departmentGroup.getDepartmentGroupName());
        intent.putExtra("ROLE_ID", departmentGroup.getRoleSpecKey());
        intent.putExtra("ROLE_NAME", departmentGroup.getRoleSpecName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_group;
    }
}
