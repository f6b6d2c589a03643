/*
 * Rebuilds the device's duty alarms from the server's alarm list. Existing alarms are cleared
 * first, then one alarm is set for each usable duty entry. A null list leaves no alarms set.
 */
package com.jalneria.secol.fragment.main

import androidx.fragment.app.FragmentActivity

import com.jalneria.secol.model.AppManage.ExecutorAlarmInfoBean
import com.jalneria.secol.netHelper.util.BaseObserver
import com.jalneria.secol.thirdLibs.util.CommonUtil
import com.jalneria.secol.util.AlarmManagerUtil

/**
 * 闹铃
 */
class AlarmObserver(private val fragment: HomeFragment, activity: FragmentActivity) : BaseObserver<ExecutorAlarmInfoBean>(activity, false) {
    override fun onHandleSuccess(t: ExecutorAlarmInfoBean, message: String) {

        if (t.dutyAlarmList != null) {

            // Clearing before the loop means alarms from an earlier reply do not stay alongside
            // the new ones.
            AlarmManagerUtil.getInstance(fragment.activity).clearAlarm()

            for (dutyAlarm in t.dutyAlarmList) {
                if (CommonUtil.isEmpty(dutyAlarm.dutyBeginTime) || CommonUtil.isEmpty(dutyAlarm.dutyEndTime)) {
                    continue
                }
                // An entry needs both a begin and an end time and an alarm flag equal to "T". For
                // example, a flag of "F" or an empty flag is skipped.
                if (CommonUtil.isEmpty(dutyAlarm.alarmFlag) || dutyAlarm.alarmFlag != "T") {
                    continue
                }
                AlarmManagerUtil.getInstance(fragment.activity).onTimeSet(dutyAlarm.dutyID, dutyAlarm.dutyBeginTime, dutyAlarm.dutyEndTime, dutyAlarm.reportInterval, dutyAlarm.dutyAssignName, "在岗上报闹铃")

            }
        } else {
            AlarmManagerUtil.getInstance(fragment.activity).clearAlarm()
        }
    }
}
