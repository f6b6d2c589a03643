package com.jalneria.secol.model.homeFragment

import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean

//用户打卡信息
class BuildInfo(var routeScence: DutyExecutorLocationAllBean.ExecutorLocation.SentryRoute.RouteScene, var uid:String, var sentryName:String,
                var sentryTypeName: String, var sentryTime:String, var signNum:String, var userName:String,
                var userRole:String,var dutySigns:List<DutyExecutorLocationAllBean.ExecutorLocation.Executor.DutySignRecord>) {



}
