/*
 * Shows duty lists in a pager of fragments whose tabs and pages stay in step both ways, with the
 * screen title following the selected tab. Tapping a duty item opens its member schedule detail
 * for a result; an OK result under PROC_SCHEDULE makes every pager page refresh. Tapping a duty
 * record opens the record detail without waiting for a result, so returning from it refreshes
 * nothing.
 */
package com.jalneria.secol.activity.home.user.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.home.manager.schedule.ScheduleRecordDetailActivity;
import com.jalneria.secol.adapter.manager.WatchScheduleFragmentAdapter;
import com.jalneria.secol.component.MapViewPager;
import com.jalneria.secol.fragment.manager.WatchRecordScheduleFragment;
import com.jalneria.secol.fragment.manager.WatchScheduleFragment;
import com.jalneria.secol.model.AppManage.DutyRecordListBean;
import com.jalneria.secol.model.AppManage.ScheduleListBean;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.google.android.material.tabs.TabLayout;

public class TodayScheduleActivity extends BaseActivity implements WatchScheduleFragment.OnListFragmentInteractionListener, WatchRecordScheduleFragment.OnRecordListFragmentInteractionListener {

    @BindView(R.id.tablayout)
    TabLayout mTabRoot;

    @BindView(R.id.pager)
    MapViewPager mViewPager;

    private WatchScheduleFragmentAdapter mTaskAdpater;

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
        setTitleText("执勤记录");

        mTabRoot.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // pages does not rebuild their fragments.
        mViewPager.setOffscreenPageLimit(2);
        mTaskAdpater = new WatchScheduleFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mTaskAdpater);

        // Both listeners are needed: the first moves the tab when the pager is swiped, the second
        // moves the pager when a tab is tapped.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabRoot));
        mTabRoot.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mTabRoot.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Replaces the fixed title set above with the label of whichever tab becomes
                // selected.
                setTitleText(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.setCurrentItem(0);

        // INVISIBLE still keeps the tab bar's space in the layout, and the pager can still be
        // switched by swiping.
        mTabRoot.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == PROC_SCHEDULE) {
            // Refreshes every page, not only the visible one, since the changed duty may appear on
            // any page.
            for (int i = 0; i < mTaskAdpater.getCount(); i++) {
                mTaskAdpater.getItem(i).forceRefresh();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_today_schedule;
    }

    /**
     * The same code tags the detail launch below and is checked in onActivityResult.
     */
    public static final int PROC_SCHEDULE = 101;

    @Override
    public void onListFragmentInteraction(ScheduleListBean.DutyList item) {
        Bundle bundle = new Bundle();
        bundle.putString("SCHEDULE_ID", String.valueOf(item.getDutyID()));
        bundle.putString("EXECUTOR_UIDENTIFY_ID", item.getExecutorUIdentifyID());
        bundle.putString("DATE", item.getDutyDate());
        // Duty items open with the location shown; records below pass false.
        bundle.putBoolean("DISPLAY_LOCATION", true);
        ActivityUtil.showActivityForResult(this,MemberScheduleDetailActivity.class,bundle, PROC_SCHEDULE);
    }

    @Override
    public void onRecordListFragmentInteraction(DutyRecordListBean.DutyRecord item) {
        Bundle bundle = new Bundle();
        bundle.putString("SCHEDULE_ID", String.valueOf(item.getDutyRecordID()));
        bundle.putBoolean("DISPLAY_LOCATION", false);
        ActivityUtil.showActivity(this,ScheduleRecordDetailActivity.class,bundle);
    }
}
