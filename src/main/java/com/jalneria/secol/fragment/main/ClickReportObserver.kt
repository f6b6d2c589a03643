/*
 * Handles the reply to a manual report sent from HomeFragment. On success it shows a toast and
 * reloads data; on error it shows the server message as a toast.
 */
package com.jalneria.secol.fragment.main

import androidx.fragment.app.FragmentActivity

import com.jalneria.secol.model.BaseBean
import com.jalneria.secol.netHelper.util.BaseObserver
import com.jalneria.secol.thirdLibs.util.ToastUtil

class ClickReportObserver(private val fragment: HomeFragment, activity: FragmentActivity) : BaseObserver<BaseBean>(activity, "正在提交...") {

    override fun onHandleSuccess(t: BaseBean, message: String) {
        // The toast needs an attached activity, but loadData still runs when the fragment is
        // detached.
        if (fragment.activity != null) {
            ToastUtil(fragment.activity!!, "上报成功").show()
        }
        fragment.loadData()

    }

    override fun onHandleError(message: String) {
        if (fragment.activity == null) return

        ToastUtil(fragment.activity!!, message).show()
    }
}
