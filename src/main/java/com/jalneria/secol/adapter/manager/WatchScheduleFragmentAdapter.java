/*
 * Supplies the two pages of TodayScheduleActivity's pager from a fixed list built once in the
 * constructor.
 */
package com.jalneria.secol.adapter.manager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.fragment.manager.WatchRecordScheduleFragment;
import com.jalneria.secol.fragment.manager.WatchScheduleFragment;

import java.util.ArrayList;

/**
 * Pages of TodayScheduleActivity: page 0 the duties, page 1 the duty records.
 */
public class WatchScheduleFragmentAdapter extends FragmentPagerAdapter {

    /**
     * getItem hands out these same instances each time instead of creating new fragments.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    public WatchScheduleFragmentAdapter(FragmentManager fragmentManager) {

        super(fragmentManager);

        // Insertion order is page order: index 0 is WatchScheduleFragment, index 1
        // WatchRecordScheduleFragment.
        mFragments.add(new WatchScheduleFragment());
        mFragments.add(new WatchRecordScheduleFragment());
    }

    @Override
    public BaseFragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        // Always 2, since the list is filled only in the constructor.
        return mFragments.size();
    }
}
