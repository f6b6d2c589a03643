/*
 * Handles the reply to a stay-in-place abnormal report. The stay counter is reset on every
 * success. openReport is called, and its flag set, only when the content is 长时不动 and abnormalFlag
 * is "T".
 */
package com.jalneria.secol.fragment.main

import androidx.fragment.app.FragmentActivity

import com.jalneria.secol.model.AppManage.DutyAbnormalReportBean
import com.jalneria.secol.netHelper.util.BaseObserver

class ReportStaySamePlaceObserver(private val fragment: HomeFragment, activity: FragmentActivity) : BaseObserver<DutyAbnormalReportBean>(activity, false) {

    override fun onHandleSuccess(t: DutyAbnormalReportBean, message: String) {

        fragment.mStaySamePlaceCount = 0
        if (t.abnormalContent == "长时不动" && t.abnormalFlag == "T") {
            fragment.openReport(fragment.context)
            fragment.mBoolStaySamePlaceOpenReport = true
        }
    }
}
