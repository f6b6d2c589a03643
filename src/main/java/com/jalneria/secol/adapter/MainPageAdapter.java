/*
 * Backs the main pager with a fixed list of three fragments built once in the constructor.
 * PlatformIDValues.isShangbanban() decides which work fragment fills page 0 and which fragment
 * fills page 1. Page 2 is MineFragmentV3 in both cases. getItem and getCount only read that list,
 * so page indexes follow the order in which fragments are added.
 */
package com.jalneria.secol.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalneria.secol.fragment.main.AttendanceFragment;
import com.jalneria.secol.fragment.main.HomeFragment;
import com.jalneria.secol.fragment.main.MineFragmentV3;
import com.jalneria.secol.fragment.main.ShangBanBanTaskFragment;
import com.jalneria.secol.fragment.main.TaskFragmenV2;
import com.jalneria.secol.global.PlatformIDValues;

import java.util.ArrayList;

public class MainPageAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public MainPageAdapter(FragmentManager fragmentManager) {

        super(fragmentManager);

        // The branch is chosen once per adapter, so a later change in this check does not alter
        // the pages already built.
        if (PlatformIDValues.isShangbanban()) {

            ShangBanBanTaskFragment shangBanBanTaskFragment =
                    ShangBanBanTaskFragment.newInstance("工作",
                            "manager");
            mFragments.add(shangBanBanTaskFragment);

            AttendanceFragment attendanceFragment =
                    AttendanceFragment.newInstance("打卡");
            mFragments.add(attendanceFragment);

            MineFragmentV3 mineFragmentV3 =
                    MineFragmentV3.newInstance("我的");
            mFragments.add(mineFragmentV3);

        } else {

            TaskFragmenV2 taskFragmentV2 =
                    TaskFragmenV2.newInstance("工作",
                            "manager");
            mFragments.add(taskFragmentV2);

            // HomeFragment is created through its Companion object, with an empty string as the
            // second argument.
            HomeFragment homeFragment =
                    HomeFragment.Companion.newInstance("执勤",
                            "");
            mFragments.add(homeFragment);

            MineFragmentV3 mineFragmentV3 = MineFragmentV3.newInstance("我的");
            mFragments.add(mineFragmentV3);
        }
    }

    /**
     * i must be 0 to 2; any other index makes the ArrayList throw IndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
