/*
 * Hosts task lists in tabs over a ViewPager and opens the web screen for a tapped item. initData
 * links the tab bar and the pager in both directions and retitles the screen with the text of the
 * selected tab. The adapter's fragments report taps through the two listener methods, which choose
 * the web screen's TASK_KEY by the current page or by the list type. A RESULT_OK result for
 * PROC_TASK asks the fragment of the current page to refresh.
 */
package com.jalneria.secol.activity.home.manager.trace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.adapter.OnListFragmentInteractionListener;
import com.jalneria.secol.adapter.manager.TaskTraceMenuFragmentAdapter;
import com.jalneria.secol.model.AppManage.TaskListBean;
import com.jalneria.secol.model.AppManage.TaskRecordBean;
import com.google.android.material.tabs.TabLayout;

public class TaskTraceActivity extends BaseActivity implements OnListFragmentInteractionListener {

    @BindView(R.id.tablayout)
    TabLayout mTabRoot;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    private TaskTraceMenuFragmentAdapter mTaskAdpater;

    /**
     * Request code checked in onActivityResult; only a RESULT_OK result with this code triggers a
     * refresh.
     */
    public static final int PROC_TASK = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeIconImgBottomMargin(mTabRoot);
    }

    @Override
    public void initData() {
        showBack();
        setTitleText("任务追踪");
        mTabRoot.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        mViewPager.setOffscreenPageLimit(5);
        mTaskAdpater = new TaskTraceMenuFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mTaskAdpater);
        // Two listeners keep the pager and the tabs in step: a swipe selects the tab, and
        // selecting a tab moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabRoot));
        mTabRoot.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mTabRoot.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // From here on, the title follows the selected tab's text and replaces the initial
                // title.
                setTitleText(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       if (Activity.RESULT_OK == resultCode) {
           if (requestCode == PROC_TASK) {
               // Refreshes only the page visible now; the other pages keep their data.
               mTaskAdpater. getItem(mViewPager.getCurrentItem()).forceRefresh();
           }
       }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_trace;
    }

    @Override
    public void onListFragmentInteraction(TaskListBean.TaskList taskList) {
        // On the first page an item opens as TASK_TRACE, and on any other page the same item opens
        // as TASK_RECORD; both pass the task's id.
        if (mViewPager.getCurrentItem() == 0) {
            Intent intent = new Intent(TaskTraceActivity.this, com.jalneria.secol.activity.WebViewActivity.class);
            intent.putExtra("TASK_KEY", "TASK_TRACE");
            intent.putExtra("TASK_ID", taskList.getTaskID());
            startActivity(intent);
        }else {
            Intent intent = new Intent(TaskTraceActivity.this, com.jalneria.secol.activity.WebViewActivity.class);
            intent.putExtra("TASK_KEY", "TASK_RECORD");
            intent.putExtra("TASK_ID", taskList.getTaskID());
            startActivity(intent);
        }
    }

    @Override
    public void onTaskRecordListFragmentInteraction(TaskRecordBean.TaskRecordList taskRecordList) {
        // Record-list taps always open as TASK_RECORD and pass the record id, not a task id, under
        // TASK_ID.
        Intent intent = new Intent(TaskTraceActivity.this, com.jalneria.secol.activity.WebViewActivity.class);
        intent.putExtra("TASK_KEY", "TASK_RECORD");
        intent.putExtra("TASK_ID", taskRecordList.getTaskRecordID());
        startActivity(intent);
    }
}
