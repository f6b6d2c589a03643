/*
 * Holds one route scene together with a uid and the list of duty sign records that go with it.
 */
package com.jalneria.secol.model.homeFragment

import com.jalneria.secol.model.AppManage.DutyRecordLocationBean

class PersonBuildInfo(
    var routeScence:DutyRecordLocationBean.ExecutorLocationListBean.SentryRouteListBean.RouteSceneListBean,
    var uid: String,
    var dutySigns: List<DutyRecordLocationBean.ExecutorLocationListBean.ExecutorListBean.DutySignRecordListBean>
)
