package com.jalneria.secol.fragment.main

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.jalneria.secol.activity.WebViewActivity
import com.jalneria.secol.fragment.BaseFragmentV2
import com.jalneria.secol.global.ScheduleValues
import com.jalneria.secol.global.TaskValues
import com.jalneria.secol.model.AppManage.attendance.AttendanceAndDutyInfoBean
import com.jalneria.secol.model.homeFragment.PlacePoint
import com.jalneria.secol.model.homeFragment.PointIbeacon
import com.jalneria.secol.thirdLibs.util.CommonUtil
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class HomeFragment : BaseFragmentV2() {

    internal var mMyPointIbeaconDatas: ArrayList<PointIbeacon>? = null
    internal var mTvTimeStatus: TextView? = null

    // 值班ID
    private var mDutyID = 0
    // 哨位ID
    private var mSentryID = 0
    // 哨位类型
    private var mSentryType: String? = null
    // 选择的人员列表
    private var mCurChoosedPeopleJson: String = ""

    private var mDutyBeginTime: String = ""
    private var mDutyEndTime: String = ""

    private var mCountDowmTimer: CountDownTimer? = null

    private var mMyPointPlaceDatas: ArrayList<PlacePoint>? = null
    private var mMyRegularPointPlaceDatas: ArrayList<PlacePoint>? = null

    private var mMyAttendanceAndDutyInfoBean: AttendanceAndDutyInfoBean? = null

    /**
     * 初始化任务点数据
     * @method generateScheduleData
     */
    private fun generateScheduleData() {
        // Fresh lists are made on every call, so data from an earlier duty never carries over into
        // this one.
        mMyPointPlaceDatas = ArrayList()
        mMyPointIbeaconDatas = ArrayList()
        mMyRegularPointPlaceDatas = ArrayList()
        val bean: AttendanceAndDutyInfoBean? = mMyAttendanceAndDutyInfoBean

        // 默认隐藏倒计时
        mTvTimeStatus!!.visibility = View.GONE
        // 默认设置不可签到，需要判断时间和点位
        setSignEnable(false)
        // 默认设置不可日志，需要判断值班ID
        setReportClickEnable(false)

        if (bean != null) {
            if (bean.dutyInfo != null) {
                val dutyInfo: AttendanceAndDutyInfoBean.DutyInfoBean = bean.dutyInfo
                mSentryType = dutyInfo.sentryType
                mDutyID = dutyInfo.dutyID
                mSentryID = dutyInfo.sentryID
                mDutyBeginTime = dutyInfo.dutyBeginTime
                mDutyEndTime = dutyInfo.dutyEndTime

                // 默认设置可签到，判断是否可签到
                setSignEnable(true)

                // 默认设置可日志，判断是否可日志
                if (mDutyID > 0) {
                    setReportClickEnable(true)
                } else {
                    setReportClickEnable(false)
                }

                mMyPointPlaceDatas?.clear()
                mMyPointIbeaconDatas?.clear()

                // Both flags are shared across every place scene rather than reset per scene. Once
                // any scene sets canSign to true it stays true, so hasSignPoint ends up equal to
                // its final value, and later regular scenes skip their indoor pass.
                val canSign = Ref.BooleanRef()
                val isRegularSign = Ref.BooleanRef()
                isRegularSign.element = true
                var hasSignPoint = false
                if (bean.placeSceneDataList != null && bean.placeSceneDataList.size > 0) {
                    // Only the first point-type scene starts the countdown. Later point scenes
                    // still have their locations collected but do not restart the timer.
                    var countDownCreated = false
                    for (placeSceneData in bean.placeSceneDataList) {
                        // 寻路任务点倒计时启动
                        if (placeSceneData.routeType == ScheduleValues.DUTY_TYPE_POINT_CODE && !countDownCreated) {
                            routeTypeInPointCountDownTimer(this, dutyInfo)
                            countDownCreated = true
                        }
                        // 数据验证
                        if (placeSceneData.routeType == ScheduleValues.DUTY_TYPE_RANGE_CODE || placeSceneData.routeType == ScheduleValues.DUTY_TYPE_POINT_CODE) {
                            routeTypeInRangeOrPointCode(canSign, this, placeSceneData)
                        } else if (placeSceneData.routeType == ScheduleValues.DUTY_TYPE_REGULAR_CODE) {

                            routeTypeInRegularCode(isRegularSign, canSign, this, placeSceneData)
                        }
                        // 得到可签到的标志和数据
                        if (canSign.element) {
                            hasSignPoint = true
                        }
                    }
                }

                if (!hasSignPoint) {
                    // 如果没有需要执行的点位，置签到按钮样式和设置弱点击
                    setSignEnable(false)
                }

                // 点位数据为空，说明没有值班任务
                if (bean.placeSceneDataList == null || bean.placeSceneDataList.size <= 0) {
                    // 如果没有需要执行的任务，置签到按钮样式和设置弱点击
                    setSignEnable(false)
                }
            } else {
                mDutyID = 0
                mSentryID = 0
            }
        } else {
            // With no bean at all, every duty field is cleared, and the lists built above stay
            // empty.
            mSentryType = null
            mDutyID = 0
            mSentryID = 0
        }
    }

    private fun routeTypeInPointCountDownTimer(fragment: HomeFragment, dutyInfo: AttendanceAndDutyInfoBean.DutyInfoBean ) {
        fragment.mTvTimeStatus!!.visibility = View.VISIBLE
        val remainingTime: Int = dutyInfo.remainingTime
        // Cancel any earlier timer before replacing it, so that two timers do not both write to
        // mTvTimeStatus.
        if (fragment.mCountDowmTimer != null) {
            fragment.mCountDowmTimer?.cancel()
            fragment.mCountDowmTimer = null
        }
        // remainingTime is in seconds. For example, 90 gives a 90000 ms timer that ticks once a
        // second and shows 90, 89, and so on. onFinish leaves the last shown value in place.
        fragment.mCountDowmTimer = object : CountDownTimer((remainingTime * 1000).toLong(), 1000L) {
            // 倒计时显示剩余秒数
            override fun onTick(millisUntilFinished: Long) {
                fragment.mTvTimeStatus?.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
            }
        }
        fragment.mCountDowmTimer!!.start()
    }

    private fun routeTypeInRangeOrPointCode(canSign: Ref.BooleanRef, fragment: HomeFragment, taskData: AttendanceAndDutyInfoBean.PlaceSceneDataListBean) {
        // 验证 户外部分
        for (routeLocation in taskData.locationList) {
            if (routeLocation.canSignFlag == 1 && "SIGN".equals(routeLocation.locationType, ignoreCase = true) && TaskValues.OUT_DOOR.equals(routeLocation.placeType, ignoreCase = true)) {
                canSign.element = true
                // This writes back into the bean's own location object. An effectiveDistance of 0
                // is treated as having no range and becomes 1e8, so distance never rules the point
                // out.
                routeLocation.effectiveDistance = if (routeLocation.effectiveDistance == 0f) 1e8f else routeLocation.effectiveDistance// 不设置范围，默认给个很大的数
                fragment.mMyPointPlaceDatas!!.add(PlacePoint(routeLocation.latitude, routeLocation.longitude, routeLocation.routeLocationID, routeLocation.effectiveDistance, routeLocation.qrCode))

                if (!TextUtils.isEmpty(routeLocation.ibeaconIdentity)) {
                    fragment.mMyPointIbeaconDatas!!.add(PointIbeacon(routeLocation.ibeaconIdentity, routeLocation.ibeaconName, routeLocation.address, routeLocation.longitude, routeLocation.latitude, routeLocation.routeLocationID))
                }
            }
        }

        // The indoor pass has no place type check. A location with an iBeacon goes only to the
        // iBeacon list. Without one, it becomes a PlacePoint that uses the route scene's
        // coordinates instead of the location's own.
        for (routeScene in taskData.routeSceneList) {
            for (routeSceneData in routeScene.routeSceneDataList) {
                for (routeLocation in routeSceneData.locationList) {
                    if (routeLocation.canSignFlag == 1 && "SIGN".equals(routeLocation.locationType, ignoreCase = true)) {
                        canSign.element = true
                        if (!TextUtils.isEmpty(routeLocation.ibeaconIdentity)) {
                            // Null text fields are replaced with empty strings in the bean itself
                            // before the PointIbeacon is built.
                            if (routeLocation.ibeaconName == null) {
                                routeLocation.ibeaconName = ""
                            }

                            if (routeLocation.address == null) {
                                routeLocation.address = ""
                            }

                            if (routeLocation.longitude == null) {
                                routeLocation.longitude = ""
                            }

                            if (routeLocation.latitude == null) {
                                routeLocation.latitude = ""
                            }

                            fragment.mMyPointIbeaconDatas!!.add(PointIbeacon(routeLocation.ibeaconIdentity, routeLocation.ibeaconName, routeLocation.address, routeLocation.longitude, routeLocation.latitude, routeLocation.routeLocationID))
                        } else {
                            routeLocation.effectiveDistance = if (routeLocation.effectiveDistance == 0f) 1e8f else routeLocation.effectiveDistance// 不设置范围，默认给个很大的数
                            fragment.mMyPointPlaceDatas!!.add(PlacePoint(routeScene.routeSceneLatitude, routeScene.routeSceneLongitude, routeLocation.routeLocationID, routeLocation.effectiveDistance, routeLocation.qrCode))
                        }
                    }
                }
            }
        }
    }

    private fun routeTypeInRegularCode(isRegularSign: Ref.BooleanRef, canSign: Ref.BooleanRef, fragment: HomeFragment, taskData: AttendanceAndDutyInfoBean.PlaceSceneDataListBean) {
        // Only the first outdoor location with canSignFlag 1 is looked at, because the break is
        // reached even when its type is not SIGN. isRegularSign is cleared when that location is
        // taken, which stops any further outdoor match in this pass.
        for (placeLocationTends in taskData.locationList) {
            if (placeLocationTends.canSignFlag == 1 && isRegularSign.element && placeLocationTends.placeType.equals(TaskValues.OUT_DOOR, ignoreCase = true)) {
                if ("SIGN".equals(placeLocationTends.locationType, ignoreCase = true)) {
                    val beginTime = placeLocationTends.signBeginTime
                    val endTime = if (CommonUtil.isEmpty(placeLocationTends.signEndTime)) "" else placeLocationTends.signEndTime
                    isRegularSign.element = false
                    canSign.element = true
                    placeLocationTends.effectiveDistance = if (placeLocationTends.effectiveDistance == 0f) 1e8f else placeLocationTends.effectiveDistance// 不设置范围，默认给个很大的数
                    fragment.mMyPointPlaceDatas?.add(PlacePoint(placeLocationTends.latitude, placeLocationTends.longitude, placeLocationTends.routeLocationID, placeLocationTends.effectiveDistance, placeLocationTends.qrCode))
                    if (!TextUtils.isEmpty(placeLocationTends.ibeaconIdentity)) {
                        if (placeLocationTends.ibeaconName == null) {
                            placeLocationTends.ibeaconName = ""
                        }

                        if (placeLocationTends.address == null) {
                            placeLocationTends.address = ""
                        }

                        if (placeLocationTends.longitude == null) {
                            placeLocationTends.longitude = ""
                        }

                        if (placeLocationTends.latitude == null) {
                            placeLocationTends.latitude = ""
                        }

                        fragment.mMyPointIbeaconDatas!!.add(PointIbeacon(placeLocationTends.ibeaconIdentity, placeLocationTends.ibeaconName, placeLocationTends.address, placeLocationTends.longitude, placeLocationTends.latitude, placeLocationTends.routeLocationID))
                    }
                }
                break
            }
        }
        // The flag is restored here so the indoor check below always sees true, and the next
        // regular scene starts fresh.
        isRegularSign.element = true
        // 户内部分赋值
        if (!canSign.element) {
            for (routeScene in taskData.routeSceneList) {
                for (routeSceneData in routeScene.routeSceneDataList) {
                    for (routeLocation in routeSceneData.locationList) {
                        if (routeLocation.canSignFlag == 1 && isRegularSign.element && "SIGN".equals(routeLocation.locationType, ignoreCase = true)) {
                            canSign.element = true

                            if (!TextUtils.isEmpty(routeLocation.ibeaconIdentity)) {
                                fragment.mMyPointIbeaconDatas!!.add(PointIbeacon(routeLocation.ibeaconIdentity, routeLocation.ibeaconName, routeLocation.address, routeLocation.longitude, routeLocation.latitude, routeLocation.routeLocationID))
                            }
                        }
                    }
                }
            }
        }
    }
    private fun toWebViewActivity(value: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("TASK_KEY", value)
        intent.putExtra("CHOOSE_PEOPLE_JSON", mCurChoosedPeopleJson)

        if (value != "REPORT_POLICE" || value != "CHOOSE_PERSON" || value != "LEGEND" || value != "SHIFT" || value != "TAKE_OVER") {
            // The sentry, duty and attendance date extras come from attendanceInfo, not from
            // dutyInfo. They are added only when attendanceInfo exists.
            if (mMyAttendanceAndDutyInfoBean != null && mMyAttendanceAndDutyInfoBean?.attendanceInfo != null) {
                intent.putExtra("sentryID", mMyAttendanceAndDutyInfoBean!!.attendanceInfo.sentryID)
                intent.putExtra("DutyID", mMyAttendanceAndDutyInfoBean!!.attendanceInfo.dutyID)
                intent.putExtra("AttendanceDate", mMyAttendanceAndDutyInfoBean!!.attendanceInfo.currentAttendanceDate)
            }
        }
        // The result code tells the returning screen which flow it was. CHOOSE_PERSON uses 14551,
        // DA_KAR uses 14553, and every other task key uses 14552.
        startActivityForResult(intent, if (value == "CHOOSE_PERSON") 14551 else if (value == "DA_KAR") 14553 else 14552)
    }
}
