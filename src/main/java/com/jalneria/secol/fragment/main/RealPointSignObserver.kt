/*
 * Handles the reply to a real-time point sign-in. Success opens the sign-success screen and then
 * reloads HomeFragment data. A failure is routed by signMode.
 */
package com.jalneria.secol.fragment.main

import androidx.fragment.app.FragmentActivity

import com.jalneria.secol.activity.ScanFailActivity
import com.jalneria.secol.activity.SignSucessActivity
import com.jalneria.secol.model.BaseBean
import com.jalneria.secol.netHelper.util.BaseObserver
import com.jalneria.secol.thirdLibs.util.ActivityUtil
import com.jalneria.secol.thirdLibs.util.ToastUtil

/**
 * 实时点签到
 */
class RealPointSignObserver internal constructor(private val fragment: HomeFragment, private val signMode: String,
                                                 activity: FragmentActivity) : BaseObserver<BaseBean>(activity, "正在提交...") {
    override fun onHandleSuccess(t: BaseBean, message: String) {

        ActivityUtil.showActivity(fragment.activity, SignSucessActivity::class.java)
        fragment.loadData()
    }

    override fun onHandleError(message: String) {
        // In QR_CODE mode, matched without regard to case, a failure goes to the scan-fail screen
        // with no toast. Other modes show the server message only while the fragment still has an
        // activity.
        if (signMode.equals("QR_CODE", ignoreCase = true)) {
            ActivityUtil.showActivity(fragment.activity, ScanFailActivity::class.java)
        } else if (fragment.activity != null) {
            ToastUtil(fragment.activity!!, message).show()
        }
    }
}
