/*
 * Reports an abnormal condition; the success handler is empty, so a successful reply changes
 * nothing on screen.
 */
package com.jalneria.secol.fragment.main

import androidx.fragment.app.FragmentActivity

import com.jalneria.secol.model.BaseBean
import com.jalneria.secol.netHelper.util.BaseObserver

/**
 * 上报异常
 */
class AbnormalReportObserver(activity: FragmentActivity) : BaseObserver<BaseBean>(activity, false) {
    override fun onHandleSuccess(data: BaseBean, msg: String) {}
}
