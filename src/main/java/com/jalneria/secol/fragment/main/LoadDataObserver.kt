/*
 * Stores the loaded duty executor locations on HomeFragment and then calls onMapData. Because of
 * this order, that call sees the new value in mDutyExecutorLocations.
 */
package com.jalneria.secol.fragment.main

import androidx.fragment.app.FragmentActivity

import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean
import com.jalneria.secol.netHelper.util.BaseObserver

/**
 * 加载值班人员位置数据
 */
class LoadDataObserver internal constructor(private val fragment: HomeFragment, activity: FragmentActivity) : BaseObserver<DutyExecutorLocationAllBean>(activity, false) {
    override fun onHandleSuccess(t: DutyExecutorLocationAllBean, message: String) {
        fragment.mDutyExecutorLocations = t
        fragment.onMapData()
    }
}
