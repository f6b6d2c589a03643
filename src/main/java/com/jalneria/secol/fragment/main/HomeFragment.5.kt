package com.jalneria.secol.fragment.main

import android.text.TextUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.jalneria.secol.R
import com.jalneria.secol.component.PlanAttendanceSignHandoverDialog
import com.jalneria.secol.component.UserActualAttendanceSignDialog
import com.jalneria.secol.fragment.BaseFragmentV2
import com.jalneria.secol.global.GlobalMethod
import com.jalneria.secol.global.PlatformConfig
import com.jalneria.secol.global.ScheduleValues
import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean
import com.jalneria.secol.model.AppManage.attendance.AttendanceAndDutyInfoBean
import com.jalneria.secol.model.LatLngWithTime
import com.jalneria.secol.model.UserLocationInfo
import com.jalneria.secol.model.homeFragment.BuildInfo
import com.jalneria.secol.model.homeFragment.DutyAbnormalRecord
import com.jalneria.secol.model.homeFragment.DutyMapInfo
import com.jalneria.secol.model.homeFragment.MemberMapData
import com.jalneria.secol.thirdLibs.util.CommonUtil
import com.jalneria.secol.thirdLibs.util.DateUtil
import com.jalneria.secol.thirdLibs.util.DensityUtil
import com.jalneria.secol.util.LogUtil
import com.jalneria.secol.util.MapUtil
import com.jalneria.secol.util.PathSmoothUtil
import com.jalneria.secol.util.RoleTypeHelper
import java.util.Date

/**
 * Fragment whose map shows duty members, their routes, range polygons, check-in points and patrol
 * tracks. mExecutorMembers maps each member's head-icon marker to that member's data and is the
 * only link from a marker to its duties.
 */
class HomeFragment : BaseFragmentV2() {

    /**
     * Stays 0 unless set elsewhere, so "red" strokes and lines are written with color value 0.
     */
    private var PATH_RED = 0

    private var mUserID :String? = null
    private var mAMap : AMap? = null
    private var mMyAttendanceAndDutyInfoBean : AttendanceAndDutyInfoBean? = null

    /**
     * Input for setExecutorsScheduleView. When it is null the method draws nothing.
     */
    var mDutyExecutorLocations: DutyExecutorLocationAllBean? = null

    /**
     * Keyed by the live Marker. A marker that gets redrawn must be removed here and its
     * replacement added, or the member is left pointing at a removed marker.
     */
    val mExecutorMembers = mutableMapOf<Marker, MemberMapData>()


    // 在地图上绘制执勤人员位置、班次路线、打卡点及巡逻轨迹，并刷新异常状态
    private fun setExecutorsScheduleView() {
        // With no location data there is nothing to draw and no member markers to check.
        if (mDutyExecutorLocations == null) return
        if (mDutyExecutorLocations!!.userLocationList != null) {
            // 添加成员位置
            for (userLocation in mDutyExecutorLocations!!.userLocationList) {
                val memberData = MemberMapData()
                val userLocationInfo = UserLocationInfo().apply {
                    // A missing coordinate becomes 0.0 instead of throwing, so such a member is
                    // placed at 0,0 and not skipped.
                    this.lnt = userLocation.curLongitude?.toDouble() ?: 0.0
                    this.lat = userLocation.curLatitude?.toDouble() ?: 0.0
                    this.userName = userLocation.userName
                    this.roleSpecKey = userLocation.roleSpecKey
                    this.curLastTimeDiff = userLocation.curLastTimeDiff
                    // Every member starts as NORMAL. The pass below may only raise this to
                    // ABNORMAL when the member is outside all range polygons.
                    this.status = "NORMAL"
                }
                var markerOptions =
                    getMemberHeaderIconMarker(userLocationInfo)
                // A member whose icon options cannot be built gets no marker and no map entry, so
                // every later lookup by uid skips that member.
                if (markerOptions != null) {
                    val marker: Marker = mAMap!!.addMarker(markerOptions)
                    val userPathLatLngTimeList = mutableListOf<LatLngWithTime>()
                    for (userPathPointInfo in userLocation.userLocusCorrectionList) {
                        // Points with an empty latitude or longitude are dropped. An empty time
                        // still reaches toLong and throws.
                        if (TextUtils.isEmpty(userPathPointInfo.latitude)
                            || TextUtils.isEmpty(
                                userPathPointInfo.longitude
                            )
                        ) continue
                        userPathLatLngTimeList.add(
                            LatLngWithTime(
                                userPathPointInfo.latitude.toDouble(),
                                userPathPointInfo.longitude.toDouble(),
                                Date(userPathPointInfo.time.toLong()),
                                0f,
                                0f,
                                0f,
                                userPathPointInfo.time.toLong()
                            )
                        )
                    }
                    memberData.apply {
                        this.uid = userLocation.uIdentifyID
                        this.baseInfo = userLocationInfo
                        userLocusLocationList.addAll(userPathLatLngTimeList)
                    }
                    // The current user's own marker stays in the map so duties can attach to it,
                    // but it is invisible and cannot be clicked.
                    if (userLocation.uIdentifyID.equals(mUserID)) {
                        marker.alpha = 0f
                        marker.isClickable = false
                    }
                    // Duties are attached later by uid, so two entries with the same uid each get
                    // a marker, and only the first one found receives duties.
                    mExecutorMembers[marker] = memberData
                }
            }
        }
        // 依据执勤人员添加线路和区域, 以及其对应的打卡点等
        if (mDutyExecutorLocations!!.executorLocationList != null) {
            for (executorLocation in mDutyExecutorLocations!!.executorLocationList!!) {
                // A sentry with no executors adds no route, polygon or marker.
                if (executorLocation == null || (executorLocation!!.executorList == null || executorLocation!!.executorList.size == 0)) {
                    // 网络数据无效，无执勤人员
                    continue
                }
                val sentryRouteList = executorLocation!!.sentryRouteList
                // These maps are rebuilt for each sentry. A route id repeated within one sentry is
                // drawn once, but the same id under another sentry is drawn again.
                val mRangeId2Polygon = mutableMapOf<Int, Polygon>()
                val mPathId2Polyline = mutableMapOf<Int, Polyline>()

                for (executor in executorLocation.executorList) {
                    val memberMarkersMap: Map<Marker, MemberMapData> =
                        mExecutorMembers.filter { markerEntry -> markerEntry.value.uid == executor.uIdentifyID }
                    // Executors with no member marker are skipped before anything is drawn for
                    // them. The null check runs after executor has already been used in the
                    // filter.
                    if (executor == null || memberMarkersMap.isEmpty()) continue
                    val sentryName = executorLocation!!.sentryName
                    val sentryPlaceName = executorLocation!!.sentryPlaceName
                    val sentryID: Int = executorLocation!!.sentryID
                    val sentryType = executorLocation!!.sentryType
                    val sentryTypeName = executorLocation!!.sentryTypeName
                    val dutyID: Int = executorLocation!!.dutyID
                    val dutyBeginTime = executorLocation!!.dutyBeginTime
                    val dutyEndTime = executorLocation!!.dutyEndTime
                    val dutyName = executorLocation!!.dutyName
                    val memberMapData = mExecutorMembers.values.find { memberMapData ->
                        memberMapData.uid == executor.uIdentifyID
                    }
                    val startTime = DateUtil.parseStrToDate(dutyBeginTime)
                    val endTime = DateUtil.parseStrToDate(dutyEndTime)
                    // Empty when the member or the role key is unknown, so dialogs show no role
                    // and do not fail.
                    val roleSpecName =
                        if (memberMapData == null) "" else RoleTypeHelper.IDENTITY[memberMapData.baseInfo.roleSpecKey]
                            ?: ""
                    val startTimeStr = DateUtil.getDateHHmmStr(startTime)?: ""
                    var endTimeStr = DateUtil.getDateHHmmStr(endTime)?: ""

                    // A cross-day duty marks its end time with the "次日" prefix. For example 22:00
                    // to 06:00 shows as "22:00~次日06:00".
                    var attendanceDateStr = "${executorLocation!!.dutyName}  ${startTimeStr}~${if (executorLocation!!.attendanceCrossDays == 1) "次日$endTimeStr" else endTimeStr}"
                    var dutyDateStr = "${startTimeStr}~${if (executorLocation!!.attendanceCrossDays == 1) "次日$endTimeStr" else endTimeStr}"

                    // 地图点位收集器
                    val pointMarkers = mutableListOf<Marker>()

                    // 约定路线
                    val routeType = mutableListOf<String>()

                    var pointLatLng: LatLng? = null
                    // A sentry coordinate that cannot be parsed leaves pointLatLng null. That null
                    // is later stored as sentryLatlng and added to sentryLatlngs.
                    try {
                        // 打卡点
                        if (!CommonUtil.isEmpty(executorLocation!!.sentryLatitude) && !CommonUtil.isEmpty(
                                executorLocation!!.sentryLongitude
                            )
                        ) {
                            pointLatLng = LatLng(
                                executorLocation!!.sentryLatitude.toDouble(),
                                executorLocation!!.sentryLongitude.toDouble()
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    // 创建用户行走轨迹集合
                    val walkLatLngList = mutableListOf<LatLngWithTime>()

                    //创建打卡点位显示
                    val options =
                        MapUtil.getCustomMarkerOptions(activity, R.drawable.icon_attendance, "打卡点", false, executorLocation!!.attendanceLatitude, executorLocation!!.attendanceLongitude)

                    // One attendance marker is added for every executor, so an attendance point
                    // shared by several executors is drawn once per executor.
                    val attendanceMarker = (mAMap!!.addMarker(options))

                    val sign = PlanAttendanceSignHandoverDialog.DialogData()
                    sign.createPlanAttendaceData(
                        sentryName
                        , sentryTypeName
                        , attendanceDateStr
                        , executor.userName
                        , roleSpecName
                        , executorLocation!!.attendanceWifiName
                        , executorLocation!!.attendanceElevation
                        , ""
                    )
                    attendanceMarker.setObject(sign)
                    pointMarkers.add(attendanceMarker)

                    // 部分班次没有巡检点
                    if (executorLocation!!.sentryRouteList != null) {
                        for (route in executorLocation!!.sentryRouteList) {
                            if (route == null) continue

                            val type = route.routeType
                            val routeId = route.sentryRouteID
                            val routeName = route.routeName

                            // Counts SIGN points only on RANGE routes. The first SIGN point on any
                            // other route sets it to null, and it stays null for the rest of that
                            // route.
                            var routeSignNum: Int? = 0

                            if (route.locationList != null) {
                                // 新的路线
                                val latitudes = mutableListOf<LatLng>()

                                for (location in route.locationList) {
                                    if (location == null) continue

                                    // 巡检点&打卡点
                                    if ("SIGN".equals(location.locationType, ignoreCase = true)) {
                                        val nowPointMarkerOptions =
                                            MapUtil.getCustomMarkerOptions(
                                                activity,
                                                R.drawable.icon_unready_sign,
                                                "",
                                                false,
                                                location.latitude,
                                                location.longitude
                                            )
                                        // The !! throws if MapUtil cannot build options from this
                                        // location's coordinates.
                                        nowPointMarkerOptions!!.zIndex(0f)
                                        val nowPointMarker = mAMap!!.addMarker(nowPointMarkerOptions)
                                        pointMarkers.add(nowPointMarker)
                                        routeSignNum = if (type == ScheduleValues.DUTY_TYPE_RANGE_CODE) routeSignNum?.plus(1) else null
                                        nowPointMarker.`object` =
                                            PlanAttendanceSignHandoverDialog.DialogData().apply {
                                                this.createPlanSignData(
                                                    sentryName
                                                    , sentryTypeName
                                                    , attendanceDateStr
                                                    , location.num
                                                    , executor.userName
                                                    , roleSpecName
                                                    , location.wifiName
                                                    , location.elevation
                                                    , location.locationName
                                                )
                                            }
                                    }
                                    // On RANGE routes the SIGN points are markers, not polygon
                                    // corners. On every other route each point, SIGN included,
                                    // becomes a vertex of the line.
                                    if (!type.equals(ScheduleValues.DUTY_TYPE_RANGE_CODE, ignoreCase = true)
                                        || !"SIGN".equals(location.locationType, ignoreCase = true)
                                    ) {
                                        latitudes.add(
                                            LatLng(
                                                location.latitude.toDouble(),
                                                location.longitude.toDouble()
                                            )
                                        )
                                    }
                                }

                                // RANGE is compared ignoring case here, but the count above uses
                                // exact ==, so a route type in a different case draws a polygon
                                // while its count becomes null.
                                if (type.equals(ScheduleValues.DUTY_TYPE_RANGE_CODE, ignoreCase = true)) {
                                    if (!mRangeId2Polygon.containsKey(routeId)) {
                                        val polygonOptions: PolygonOptions = MapUtil.makePloygonOptions(
                                            latitudes,
                                            DensityUtil.dip2px(requireContext(), 1f),
                                            requireContext().resources.getColor(
                                                R.color.location_range_stroke
                                            ),
                                            requireContext().resources.getColor(R.color.location_range)
                                        )
                                        val polygon = mAMap!!.addPolygon(polygonOptions)
                                        mRangeId2Polygon[routeId] = polygon
                                    }
                                } else if (type.equals(ScheduleValues.DUTY_TYPE_REGULAR_CODE, ignoreCase = true)) {
                                    if (!mPathId2Polyline.containsKey(routeId)) {
                                        val polylineOption = PolylineOptions()
                                            .addAll(latitudes)
                                            .width(10f)
                                            .color(
                                                requireContext().resources.getColor(
                                                    R.color.location_range_stroke
                                                )
                                            )
                                        val polyline = mAMap!!.addPolyline(polylineOption)
                                        mPathId2Polyline[routeId] = polyline
                                    }
                                }

                                // 添加路线起始地图标志
                                if (type.equals(ScheduleValues.DUTY_TYPE_REGULAR_CODE, ignoreCase = true)) {
                                    // Start and end markers need at least one point. With exactly
                                    // one point, both markers are placed at the same spot.
                                    if (latitudes.size > 0) {
                                        val startLatLng = latitudes[0]
                                        val startMarkerOptions =
                                            MapUtil.getCustomMarkerOptions(
                                                activity,
                                                R.drawable.icon_location_start,
                                                "",
                                                false,
                                                startLatLng.latitude.toString(),
                                                startLatLng.longitude.toString()
                                            )
                                        pointMarkers.add(mAMap!!.addMarker(startMarkerOptions))

                                        val endLatLng = latitudes[latitudes.size - 1]
                                        val endMarkerOptions =
                                            MapUtil.getCustomMarkerOptions(
                                                activity,
                                                R.drawable.icon_location_end,
                                                "",
                                                false,
                                                endLatLng.latitude.toString(),
                                                endLatLng.longitude.toString()
                                            )
                                        pointMarkers.add(mAMap!!.addMarker(endMarkerOptions))
                                    }
                                }

                                // 类型收集
                                routeType.add(type)
                            }

                            // Building scenes are processed only for the duty that is currently
                            // active in this user's own attendance info. For any other duty,
                            // continue skips the rest of this route's scene handling.
                            if (route.routeSceneList != null && route.routeSceneList.size > 0) {
                                val isCurrent =
                                    mMyAttendanceAndDutyInfoBean != null && mMyAttendanceAndDutyInfoBean?.currentDutyInfo != null && executorLocation!!.dutyID == mMyAttendanceAndDutyInfoBean!!.currentDutyInfo.currentDutyId

                                if (!isCurrent) continue

                                // 建筑打卡信息
                                for (scene in route.routeSceneList) {
                                    // 排序和异常标记
                                    for (routeSceneData in scene.routeSceneDataList) {
                                        val sceneList = routeSceneData.locationList
                                        for (sceneLocation in sceneList) {
                                            // The scene flags are reset before every pass because
                                            // the same scene objects may be processed again.
                                            sceneLocation.abnormal = false
                                            sceneLocation.signTime = "00:00"

                                            var haveSign = false
                                            var signTimeOut = true
                                            // This overwrites the shared record in place. An
                                            // effectiveDistance of 0 is treated as no limit, so 0
                                            // becomes 100000000 and any distance passes.
                                            executor.dutySignRecordList?.forEach { attend ->
                                                attend.effectiveDistance =
                                                    if (attend.effectiveDistance == 0f) 100000000f else attend.effectiveDistance

                                                if (sceneLocation.routeLocationID == attend.routeLocationID.toInt()) {
                                                    haveSign = true
                                                    sceneLocation.signTime = attend.signTime


                                                    // QR code and iBeacon sign-ins are never late,
                                                    // whatever their distance.
                                                    if (attend.signMode == "QR_CODE" || attend.signMode == "IBEACON") {
                                                        signTimeOut = false
                                                    } else if (attend.signPlaceDistance.toInt() <= attend.effectiveDistance) {
                                                        signTimeOut = false
                                                        sceneLocation.signTime = attend.signTime

                                                    }
                                                }
                                            }

                                            // A point is abnormal only when it was signed and no
                                            // matching record cleared it. A point with no sign-in
                                            // stays not abnormal, with time "00:00".
                                            if (haveSign && signTimeOut) sceneLocation.abnormal = true
                                        }

                                        routeSceneData.locationList.run {
                                            if (this.size > 1) this.sortWith(LocationComparator())
                                        }
                                    }

                                    // Building markers are shown only on the current user's own
                                    // duties.
                                    if (executor.uIdentifyID.equals(mUserID)) {

                                        val options2 =
                                            MapUtil.getCustomMarkerOptions(
                                                activity,
                                                R.drawable.icon_build,
                                                scene.routeSceneName,
                                                true,
                                                scene.routeSceneLatitude.toDouble(),
                                                scene.routeSceneLongitude.toDouble(),
                                                R.drawable.icon_bubble,
                                                requireContext().resources.getColor(R.color.font_blue)
                                            )

                                        val addMarker = mAMap!!.addMarker(options2)
                                        addMarker.`object` =
                                            BuildInfo(
                                                scene,
                                                executor.uIdentifyID,
                                                sentryName,
                                                sentryTypeName,
                                                attendanceDateStr,
                                                "$routeSignNum",
                                                executor.userName,
                                                roleSpecName,
                                                executor.dutySignRecordList
                                            )
                                        pointMarkers.add(addMarker)
                                    }
                                }
                            }
                        }
                    }
                    if (executor.attendanceSignRecordList != null) {
                        // 出勤打卡信息
                        for (sign in executor.attendanceSignRecordList) {
                            // The parentheses make a non-empty longitude enough by itself to show
                            // the sign, even when the type and latitude are empty.
                            if ((!TextUtils.isEmpty(sign.signType) && !TextUtils.isEmpty(sign.signLatitude)) || !TextUtils.isEmpty(
                                    sign.signLongitude
                                )
                            ) {
                                // 可能无签到距离
                                if (TextUtils.isEmpty(sign.signDistance)) sign.signDistance = "0"

                                // 判断是否异常
                                var isAbnormal = false

                                // The checks run in order: sign mode first, then distance, then
                                // time. A BEYOND START sign is marked abnormal without any time
                                // check.
                                if (sign.signMode == "QR_CODE" || sign.signMode == "IBEACON") {
                                    isAbnormal = false
                                } else if ("BEYOND".equals(
                                        sign.signDistanceStatus,
                                        ignoreCase = true
                                    )
                                ) {
                                    isAbnormal = true
                                    LogUtil.LogI("UserTrackMapActivity", "超出距离打卡异常")
                                } else if ("START".equals(sign.signType, ignoreCase = true)) {
                                    isAbnormal = GlobalMethod.judgeStartAttendanceSignIsAbnormal(
                                        executorLocation!!.dutyBeginTime,
                                        sign.signDate,
                                        executorLocation!!.attendanceEffectiveBeginTime
                                    )
                                    if (isAbnormal) {
                                        LogUtil.LogI("UserTrackMapActivity", "上班打卡不在有效时间内异常")
                                    }
                                } else if ("OFF".equals(sign.signType, ignoreCase = true)) {
                                    isAbnormal = GlobalMethod.judgeOffAttendanceSignIsAbnormal(
                                        executor.overtimeStartTime + executor.overtimeEffectiveTime,
                                        executor.overtimeStartFlag,
                                        executorLocation!!.dutyEndTime,
                                        sign.signDate,
                                        executorLocation!!.attendanceEffectiveEndTime
                                    )
                                    if (isAbnormal) {
                                        LogUtil.LogI("UserTrackMapActivity", "下班打卡不在有效时间内异常")
                                    }
                                }

                                //如果不是正常状态的判定为异常
                                if (!isAbnormal && (TextUtils.isEmpty(sign.signStatus) || !"SIGN".equals(
                                        sign.signStatus,
                                        ignoreCase = true
                                    ))
                                ) {
                                    isAbnormal = true
                                    LogUtil.LogI("UserTrackMapActivity", "签到状态:" + sign.signStatus + ",异常")
                                }

                                // 根据类型设置图标样式
                                var iconRes: Int
                                if (!isAbnormal) {
                                    iconRes = if ("START".equals(
                                            sign.signType,
                                            ignoreCase = true
                                        )
                                    ) R.drawable.icon_attendance_start_work else R.drawable.icon_attendance_end_work
                                } else {
                                    iconRes = if ("START".equals(
                                            sign.signType,
                                            ignoreCase = true
                                        )
                                    ) R.drawable.icon_attendance_start_work_error else R.drawable.icon_attendance_end_work_error
                                }

                                //室内图的签到坐标不使用真实坐标
                                if (sign.signMode == "IBEACON") {
                                    sign.signLatitude = executorLocation!!.attendanceLatitude
                                    sign.signLongitude = executorLocation!!.attendanceLongitude
                                } else if (sign.signMode == "QR_CODE") {
                                }

                                val markerOptions = MapUtil.getCustomMarkerOptions(
                                    activity,
                                    iconRes,
                                    "",
                                    false,
                                    sign.signLatitude,
                                    sign.signLongitude
                                )
                                if (null != markerOptions) {
                                    val addMarker = mAMap!!.addMarker(markerOptions)

                                    pointMarkers.add(addMarker)
                                    val actualAttendanceSign =
                                        UserActualAttendanceSignDialog.DialogData()
                                    actualAttendanceSign.createActualAttendanceData(
                                        sentryName
                                        , sentryTypeName
                                        , attendanceDateStr
                                        , isAbnormal
                                        , sign.signTime
                                        , executor.userName
                                        , roleSpecName
                                        , sign.signWifiName
                                        , sign.signElevation
                                        , ""
                                    )
                                    addMarker.`object` = actualAttendanceSign
                                }
                            }
                        }
                    }
                    if (executor.dutyLocationReportSignRecordList != null) {
                        // 在岗上报
                        for (sign in executor.dutyLocationReportSignRecordList) {
                            val reportOptions = MapUtil.getCustomMarkerOptions(
                                activity,
                                R.drawable.ico_report,
                                "",
                                false,
                                sign.signPlaceLatitude,
                                sign.signPlaceLongitude
                            ).zIndex(10f)

                            reportOptions?.let {
                                val addMarker = mAMap!!.addMarker(reportOptions)
                                pointMarkers.add(addMarker)
                                val actualAttendanceSign =
                                    UserActualAttendanceSignDialog.DialogData()
                                actualAttendanceSign.createActualReportData(
                                    sentryName
                                    , sentryTypeName
                                    , attendanceDateStr
                                    , sign.signDate
                                    , executor.userName
                                    , roleSpecName
                                    , sign.signWifiName
                                    , sign.signElevation
                                    , "在岗上报"
                                )
                                addMarker.`object` = actualAttendanceSign
                            }
                        }
                    }
                    // 异常记录
                    val dutyAbnormalRecord = mutableListOf<DutyAbnormalRecord>()
                    if (executor.dutyAbnormalRecordList != null) {
                        for (sign in executor.dutyAbnormalRecordList) {
                            // Records marked NORMAL get no marker and are left out of
                            // dutyAbnormalRecord.
                            if (sign.recordStatus.equals("NORMAL", ignoreCase = true)) continue
                            val abnormalType = sign.content
                            val abnormalRecordOptions = MapUtil.getCustomMarkerOptions(
                                activity,
                                R.drawable.ico_abnormal_red,
                                "",
                                false,
                                sign.latitude,
                                sign.longitude
                            ).zIndex(10f)

                            abnormalRecordOptions?.let {
                                val addMarker = mAMap!!.addMarker(abnormalRecordOptions)
                                pointMarkers.add(addMarker)
                                val actualAttendanceSign =
                                    UserActualAttendanceSignDialog.DialogData()
                                actualAttendanceSign.createActualAbnormalData(
                                    sentryName
                                    , sentryTypeName
                                    , attendanceDateStr
                                    , true
                                    , sign.addTime
                                    , executor.userName
                                    , roleSpecName
                                    , ""
                                    , ""
                                    , abnormalType
                                )
                                addMarker.`object` = actualAttendanceSign
                                val dar = DutyAbnormalRecord(
                                    sign.abnormalRecordID,
                                    sign.longitude,
                                    sign.latitude,
                                    sign.recordStatus,
                                    sign.addTime,
                                    sign.content,
                                )
                                dutyAbnormalRecord.add(dar)
                            }
                        }
                    }

                    // 巡逻点&签到点
                    if (executor.dutySignRecordList != null) {
                        for (sign in executor.dutySignRecordList) {
                            // Only outdoor signs are drawn. This loop does not recompute the scene
                            // flags set above.
                            if (!"OUTDOOR".equals(sign.signPlaceType, ignoreCase = true)) continue
                            // 默认正常样式
                            val iconRes: Int
                            var isAbnormal: Boolean
                            // A missing distance counts as normal even when the status is BEYOND.
                            if (sign.signPlaceDistance == null || (!"BEYOND".equals(
                                    sign.signPlaceDistanceStatus,
                                    ignoreCase = true
                                ))
                            ) {
                                // 正常外勤签到
                                iconRes = R.drawable.icon_already_sign
                                isAbnormal = false
                            } else {
                                // 异常外勤签到
                                iconRes = R.drawable.icon_sign_error
                                isAbnormal = true
                            }

                            // 签到点坐标取所属路线点位的经纬度
                            if (sign.signMode == "IBEACON" || !"BEYOND".equals(
                                    sign.signPlaceDistanceStatus,
                                    ignoreCase = true
                                )
                            ) {
                                sentryRouteList.flatMap { overSentryRoute ->
                                    overSentryRoute.locationList
                                }.forEach { overSentryRouteLocation ->
                                    if (overSentryRouteLocation.routeLocationID == sign.routeLocationID.toInt()) {
                                        sign.signPlaceLatitude = overSentryRouteLocation.latitude
                                        sign.signPlaceLongitude = overSentryRouteLocation.longitude
                                    }
                                }
                            }

                            val markerOptions =
                                MapUtil.getCustomMarkerOptions(
                                    activity,
                                    iconRes,
                                    "",
                                    false,
                                    sign.signPlaceLatitude,
                                    sign.signPlaceLongitude
                                ).zIndex(10f)
                            markerOptions?.let {
                                val addMarker = mAMap!!.addMarker(markerOptions)
                                pointMarkers.add(addMarker)
                                val actualAttendanceSign =
                                    UserActualAttendanceSignDialog.DialogData()
                                actualAttendanceSign.createActualSignData(
                                    sentryName
                                    , sentryTypeName
                                    , attendanceDateStr
                                    , isAbnormal
                                    , sign.signTime
                                    , executor.userName
                                    , roleSpecName
                                    , sign.signWifiName
                                    , sign.signElevation
                                    , sign.locationName
                                )
                                addMarker.`object` = actualAttendanceSign

                                // 区域路线不是巡逻点,不做处理
                                sentryRouteList.find { it.sentryRouteID == sign.sentryRouteID }?.let { sentryRoute ->
                                    if (sentryRoute.routeType.equals("RANGE",ignoreCase = true)) {
                                        return@let
                                    }
                                    val signTime = DateUtil.parseTime(sign.signDate, "yyyy-MM-dd HH:mm:ss.SSS")
                                    // The tag is the route id joined to the inspection period
                                    // index, for example route 12 in period 3 gives "12_3". Track
                                    // lines are grouped by this tag.
                                    val timeSign =
                                        "${sentryRoute.sentryRouteID}_${PathSmoothUtil.getPeriodIndex(
                                            sentryRoute.periodInspection,
                                            startTime,
                                            signTime)}"
                                    if (!CommonUtil.isEmpty(sign.signPlaceLatitude) && !CommonUtil.isEmpty(
                                            sign.signPlaceLongitude
                                        )
                                    ) {
                                        val signLatLng = LatLngWithTime(
                                            sign.signPlaceLatitude.toDouble(),
                                            sign.signPlaceLongitude.toDouble(),
                                            signTime,
                                            0f,
                                            0f,
                                            0f,
                                            signTime.time,
                                            timeSign
                                        )
                                        walkLatLngList.add(signLatLng)
                                    }
                                }
                            }
                        }
                    }
                    // 巡逻轨迹
                    val userWalkPolyLinesList = mutableListOf<Polyline>()
                    if (walkLatLngList.isNotEmpty()) {
                        // Points keep the order of the sign records, and each group becomes one
                        // line in that order.
                        val mapPolyList = walkLatLngList.groupBy { it.pointTag }
                        //巡逻轨迹
                        for ((key, latlng) in mapPolyList) {
                            // No track is drawn when all points share one tag. With two or more
                            // tags, every group is drawn, even a group of one point.
                            if (mapPolyList.size > 1) {
                                val walkPolyLinePointList = latlng.map {
                                    LatLng(it.latitude, it.longitude)
                                }
                                val addPolyline = mAMap!!.addPolyline(
                                    PolylineOptions()
                                        .apply { addAll(ArrayList<LatLng>(walkPolyLinePointList)) }
                                        .width(10f)
                                        .color(requireContext().resources.getColor(R.color.path_green))
                                )
                                userWalkPolyLinesList.add(addPolyline)
                            }
                        }
                    }

                    // 将关联信息添加到成员标志中
                    for ((key, value) in mExecutorMembers) {
                        // Unlike the uid filters above, this match ignores case. Only the first
                        // matching member gets the duty.
                        if (value.uid.equals(
                                executor.uIdentifyID,
                                ignoreCase = true
                            )
                        ) {
                            // 添加保存新的地图对象背景数据
                            value.dutys.add(
                                DutyMapInfo().apply {
                                    // Every executor of this sentry is linked to the same polygon
                                    // and polyline objects, so recoloring one member's routes
                                    // recolors them for all.
                                    this.polygons.addAll(mRangeId2Polygon.values)
                                    this.polylines.addAll(mPathId2Polyline.values)
                                    this.pointMarkers.addAll(pointMarkers)
                                    this.signLatLngs.addAll(walkLatLngList)
                                    this.signLines.addAll(userWalkPolyLinesList)
                                    this.dutyID = dutyID
                                    this.dutyTimeInfo = dutyDateStr
                                    this.sentryID = sentryID
                                    this.sentryName = sentryName
                                    this.sentryType = sentryType
                                    this.sentryPlaceName = sentryPlaceName
                                    this.sentryTypeName = sentryTypeName
                                    this.sentryLatlng = pointLatLng
                                    this.dutyName = dutyName
                                    this.routeType = routeType
                                    this.dutyAbnormalRecord = dutyAbnormalRecord
                                })
                            break
                        }
                    }
                }
            }
            // 处理异常地图
            val checkStatusUserAry: MutableList<Marker> = ArrayList()
            // The member's own marker position is tested against the union of its range polygons,
            // widened by MAX_SIGN_DISTANCE.
            for ((maker, memberMapData) in mExecutorMembers) {
                val baseInfo = memberMapData.baseInfo
                val polygons: MutableList<Polygon> = ArrayList()
                val polylines: MutableList<Polyline> = ArrayList()
                val makers: MutableList<Marker> = ArrayList()
                val sentryLatlngs: MutableList<LatLng?> = ArrayList()
                for (dutyMapInfo in memberMapData.dutys) {
                    polygons.addAll(dutyMapInfo.polygons)
                    polylines.addAll(dutyMapInfo.polylines)
                    makers.addAll(dutyMapInfo.pointMarkers)
                    sentryLatlngs.add(dutyMapInfo.sentryLatlng)
                }

                // The status set in this loop is checked only in the loop below, so any status
                // other than NORMAL just recolors the routes and is never redrawn.
                if ("NORMAL".equals(baseInfo.status, ignoreCase = true)) {
                    val outOfPolygon: Boolean =
                        MapUtil.outOfPloygons(
                            polygons,
                            PlatformConfig.MAX_SIGN_DISTANCE,
                            maker.position
                        )
                    if (outOfPolygon) {
                        for (polygon in polygons) {
                            polygon.strokeColor = PATH_RED
                        }
                        for (polyline in polylines) {
                            polyline.color = PATH_RED
                        }
                        memberMapData.baseInfo.status = "ABNORMAL"
                        checkStatusUserAry.add(maker)
                    }
                    // This repeats the assignment above. A member who is not outside stays NORMAL.
                    baseInfo.status =
                        if (outOfPolygon) "ABNORMAL" else "NORMAL"
                } else {
                    for (polyline in polylines) {
                        polyline.color = PATH_RED
                    }
                    for (polygon in polygons) {
                        polygon.strokeColor = PATH_RED
                    }
                }
            }

            // 标记异常执勤人员
            val remove: MutableIterator<MutableMap.MutableEntry<Marker, MemberMapData>> =
                mExecutorMembers.iterator()
            val tmpLst: MutableMap<Marker, MemberMapData> = mutableMapOf()
            while (remove.hasNext()) {
                val (key, value) = remove.next()
                if (checkStatusUserAry.contains(key)) {
                    val obj = key.`object`
                    val memberOptions = getMemberHeaderIconMarker(value.baseInfo)
                    if (memberOptions != null) {
                        val marker = mAMap!!.addMarker(memberOptions)
                        // This compares uid as a string, while the first pass uses equals. The
                        // hidden state must still match so the current user stays invisible.
                        if (value.uid.toString() == mUserID) {
                            marker.alpha = 0f
                            marker.isClickable = false
                        }
                        // The old marker's attached object is copied over before the old marker is
                        // removed, so its click data is kept.
                        marker.`object` = obj
                        tmpLst[marker] = value
                    }
                    key.remove()
                    remove.remove()
                }
            }
            mExecutorMembers.putAll(tmpLst)
            // These run only after the markers have been replaced, so they see the final keys of
            // mExecutorMembers.
            setOtherMemberUserLocus()
            setOtherMemberLocationMarkerClickInfo()
        }
    }
}
