/*
 * Handles the reply to a beacon or scan sign-in. Success opens the sign-success screen and then
 * reloads HomeFragment data. How a failure is handled depends on signMode.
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
 * ibeacon sign
 */
class IbeaconSignObserver internal constructor(private val fragment: HomeFragment, private val signMode: String, activity: FragmentActivity) : BaseObserver<BaseBean>(activity, "正在提交...") {
    override fun onHandleSuccess(t: BaseBean, message: String) {

        ActivityUtil.showActivity(fragment.activity, SignSucessActivity::class.java)
        fragment.loadData()

    }

    override fun onHandleError(message: String) {
        // In QR_CODE mode, matched without regard to case, a failure opens the scan-fail screen
        // and returns without a toast. Any other mode shows the message only while the fragment is
        // attached.
        if (signMode.equals("QR_CODE", ignoreCase = true)) {
            ActivityUtil.showActivity(fragment.activity, ScanFailActivity::class.java)
            return
        }
        if (fragment.activity == null) return

        ToastUtil(fragment.activity!!, message).show()
    }
}
