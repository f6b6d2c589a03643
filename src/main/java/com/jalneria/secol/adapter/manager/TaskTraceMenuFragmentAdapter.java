package com.jalneria.secol.adapter.manager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.fragment.todayTask.TaskListFragment;
import com.jalneria.secol.fragment.todayTask.TaskRecordListFragment;

import java.util.ArrayList;

/**
 * Pages of TaskTraceActivity: page 0 the task list, page 1 the task records. The activity relies on
 * this order when it routes a tapped row.
 */
public class TaskTraceMenuFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Both fragments are built once here, and getItem hands back these same instances.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();

    public TaskTraceMenuFragmentAdapter(FragmentManager fragmentManager) {

        super(fragmentManager);

        // Both pages get argument 1. The add order fixes the page index the activity routes by, so
        // swapping these lines swaps the routing.
        mFragments.add(TaskListFragment.newInstance(1));
        mFragments.add(TaskRecordListFragment.newInstance(1));
    }

    @Override
    public BaseFragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
