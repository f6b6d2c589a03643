/*
 * Orders line points ascending by the natural order of their locationSignID.
 */
package com.jalneria.secol.fragment.main

import com.jalneria.secol.model.homeFragment.LinePointInfo

/**
 * 顺序点
 */
class SignIdComparator : Comparator<LinePointInfo> {
    override fun compare(o1: LinePointInfo, o2: LinePointInfo): Int {
        return o1.locationSignID.compareTo(o2.locationSignID)
    }
}
