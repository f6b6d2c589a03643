/*
 * Sorts timed-point locations ascending by signTime. Each value is parsed by
 * DateUtil.getTimeFromHHmm, and the .time of the parsed results is compared, so 08:30 sorts before
 * 09:15.
 */
package com.jalneria.secol.fragment.main

import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean
import com.jalneria.secol.thirdLibs.util.DateUtil

/**
 * 定时点排序(升序)
 */
class SignTimeComparator : Comparator<DutyExecutorLocationAllBean.ExecutorLocation.SentryRoute.RouteScene.RouteSceneDataList.Location> {
    override fun compare(o1: DutyExecutorLocationAllBean.ExecutorLocation.SentryRoute.RouteScene.RouteSceneDataList.Location, o2: DutyExecutorLocationAllBean.ExecutorLocation.SentryRoute.RouteScene.RouteSceneDataList.Location): Int {

        return DateUtil.getTimeFromHHmm(o1.signTime).time.compareTo(DateUtil.getTimeFromHHmm(o2.signTime).time)
    }
}
