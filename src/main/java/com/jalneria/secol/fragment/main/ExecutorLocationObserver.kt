/*
 * Replaces the stored track of each matching executor with fresh location points, then redraws
 * markers. Every incoming user location is checked against all entries of
 * fragment.mExecutorMembers, matching uid without regard to case.
 */
package com.jalneria.secol.fragment.main

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean
import com.jalneria.secol.model.LatLngWithTime
import com.jalneria.secol.netHelper.util.BaseObserver

import java.util.Date

/**
 * 新人员位置
 */
class ExecutorLocationObserver internal constructor(private val fragment: HomeFragment, activity: FragmentActivity) : BaseObserver<DutyExecutorLocationAllBean>(activity, false) {
    override fun onHandleSuccess(t: DutyExecutorLocationAllBean, message: String) {

        val newDutyExecutorLocationActivityBeanList = t.userLocationList

        for (userLocation in newDutyExecutorLocationActivityBeanList) {
            for (entry in fragment.mExecutorMembers.entries) {
                val member = entry.value
                if (member.uid.equals(userLocation.uIdentifyID, ignoreCase = true)) {
                    // Clearing first leaves a matched member with only this reply's points, while
                    // unmatched members keep their old tracks.
                    member.userLocusLocationList.clear()
                    for (userLocus in userLocation.userLocusCorrectionList) {
                        // Points with an empty latitude or longitude are dropped. The rest are
                        // parsed to doubles, with the three float fields set to zero.
                        if (!TextUtils.isEmpty(userLocus.latitude) && !TextUtils.isEmpty(userLocus.longitude)) {
                            member.userLocusLocationList.add(LatLngWithTime(userLocus.latitude.toDouble(), userLocus.longitude.toDouble(), Date(userLocus.time), 0.0f, 0.0f, 0.0f, userLocus.time))
                        }
                    }
                }
            }
        }
        // If a member is selected, only that member's display is refreshed; otherwise the other
        // members' tracks are redrawn.
        if (fragment.mCurIdentifyID != null) {
            fragment.setDisplayMarkerIntime(fragment.mCurIdentifyID!!)
        } else {
            fragment.setOtherMemberUserLocus()
        }
    }
}
