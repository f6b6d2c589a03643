package com.jalneria.secol.fragment.main

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.jalneria.secol.R
import com.jalneria.secol.fragment.BaseFragmentV2
import com.jalneria.secol.global.PlatformConfig
import com.jalneria.secol.model.homeFragment.MemberMapData
import com.jalneria.secol.netHelper.AppServiceManager
import com.jalneria.secol.service.LocationService
import com.jalneria.secol.thirdLibs.util.PrefUtil
import com.jalneria.secol.util.MapUtil
import com.jalneria.secol.util.RoleTypeHelper
import com.jalneria.secol.util.amap.MapTraceUtils
import com.jalneria.secol.viewModel.MapDataViewModel

public class HomeFragment : BaseFragmentV2() {

    // 地图
    private var mMapView: TextureMapView? = null

    // 保存职勤人员及其路径信息
    internal val mExecutorMembers: MutableMap<Marker, MemberMapData> = mutableMapOf()

    // 当前定位
    private var mLocation = LatLng(-1.0, -1.0)

    // 是否首次定位
    private var mFirstLocation = true

    // 当前显示的责任区点名集合
    private var mCurIdentifyID: Map<String, ArrayList<Int>>? = null

    // 父容器
    private var mRlContent: RelativeLayout? = null
    private var mRlController: LinearLayout? = null

    private var mRlAttendance: RelativeLayout? = null // 上岗
    private var mTvAttendance: TextView? = null // 上岗
    private var mBtnAttendance: TextView? = null // 上岗
    private var mRlReport: RelativeLayout? = null
    private var mTvReport: TextView? = null
    private var mBtnReport: TextView? = null
    private var PATH_RED = 0
    private var PATH_BLUE = 0

    private var mRlSign: RelativeLayout? = null
    private var mTvSign: TextView? = null
    private var mBtnSign: TextView? = null
    private var mRlMap: RelativeLayout? = null

    private var mIvHandover: ImageView? = null
    private var mIvCover: ImageView? = null
    private var mIvJinQing: ImageView? = null
    private var mIvChoosePerson: ImageView? = null
    private var mIvTask: ImageView? = null //任务
    private var mIvRecord: ImageView? = null //巡更巡查记录
    private var mIvReturn: ImageView? = null //复位
    private var mIvMyLocation: ImageView? = null //定位
    private var mIvOfflineMap: ImageView? = null //缓存地图
    private var mIvLegend: ImageView? = null //图例

    private var mTvTimeStatus: TextView? = null

    private var mRoleKey: String? = null
    private var mRoleKeyName: String? = null
    private var mTvAll: TextView? = null
    private var mUserID: String? = null

    // 全局地图视图模型
    private var mMapModel: MapDataViewModel? = null

    // 异常范围告警次数
    private var mAbnormalCount: Int = 0

    // 上岗点名的职勤人员ID
    private var mSentryID: Int = 0

    // 上岗点名的责任区ID
    private var mDutyID: Int = 0

    private var mOpenTrace = true


    //设置地图
    private fun setMapLocation(aMap: AMap) {
        // 定位
        if (!aMap.isMyLocationEnabled) {

            // 设置定位
            val myLocStyle = MyLocationStyle()
            // Starts with a one-second interval so the first fix arrives quickly; the listener
            // switches to the configured interval after that fix.
            myLocStyle.interval(1000)
            val color = context!!.resources.getColor(R.color.location_range)
            myLocStyle.radiusFillColor(color)
            myLocStyle.strokeColor(color)
            // Chooses a location display mode by its integer code from the map library.
            myLocStyle.myLocationType(6)
            myLocStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location))
            myLocStyle.showMyLocation(true)
            aMap.myLocationStyle = myLocStyle
            aMap.isMyLocationEnabled = true

            // 设置定位监听
            aMap.setOnMyLocationChangeListener { location ->
                // 无定位坐标时使用默认坐标
                if (location.latitude == 0.0 && location.longitude == 0.0) {
                    location.latitude = 26.0856
                    location.longitude = 119.2978
                }
                mLocation = LatLng(location.latitude, location.longitude)

                // 首次定位后改用正式定位间隔
                if (mFirstLocation) {
                    mFirstLocation = false
                    myLocStyle.interval(PlatformConfig.LOCATION_INTERVAL)
                    aMap.myLocationStyle = myLocStyle
                    aMap.isMyLocationEnabled = true
                }
            }
        }
    }

    /**
     * Hides every member's marker, track and duty area, then shows only members whose uid maps to
     * a list containing one of their duty IDs. An empty or non-matching map hides everyone and
     * leaves mCurIdentifyID unchanged.
     */
    private fun setDisplayMarker(users: Map<String, ArrayList<Int>>) {
        val show = mutableMapOf<Marker, MemberMapData>()
        mExecutorMembers.forEach { (marker, data) ->
            var show1 = false
            users[data.uid]?.let {
                data.dutys.forEach { duty -> if (it.contains(duty.dutyID)) show1 = true }
            }
            if (show1) show[marker] = data
        }
        // 所有人不显示
        mExecutorMembers.forEach { member ->
            member.key.isVisible = false
            member.value.userLocusVisible = false
            member.value.dutyVisible = false
        }

        // Returning here keeps the previous selection in mCurIdentifyID even though everything is
        // now hidden.
        if (show.size == 0)
            return

        mCurIdentifyID = users
        show.forEach { (marker, data) ->
            val mDstPolygon = mutableListOf<Polygon>()
            //展示目标标记
            marker.isVisible = true
            //展示和赋值人员活动线路
            data.userLocusVisible = true
            data.dutys.forEach { duty ->
                users[data.uid]?.run {
                    if (this.contains(duty.dutyID)) {
                        mDstPolygon.addAll(duty.polygons)

                        //责任区Poly
                        duty.polygons.forEach {
                            // Only the status string "NORMAL" gives blue; any other status,
                            // including an unknown one, draws the duty area red.
                            it.run { isVisible = true; strokeColor = if ("NORMAL" == data.baseInfo.status) PATH_BLUE else PATH_RED }
                        }

                        //责任区路线
                        duty.polylines.forEach {
                            it.run { isVisible = true; color = if ("NORMAL" == data.baseInfo.status) PATH_BLUE else PATH_RED }
                        }
                        //标记
                        duty.pointMarkers.forEach { it.run { isVisible = true } }
                        //签到路线
                        duty.signLines.forEach { it.run { isVisible = true } }


                    }
                }
            }
        }
    }

    /**
     * Same selection rule as setDisplayMarker, but it hides the map objects directly and redraws
     * member tracks instead of only flagging them.
     */
    internal fun setDisplayMarkerIntime(users: Map<String, ArrayList<Int>>) {
        val show = mutableMapOf<Marker, MemberMapData>()
        mExecutorMembers.forEach { (marker, data) ->
            var show1 = false
            users[data.uid]?.let {
                data.dutys.forEach { duty -> if (it.contains(duty.dutyID)) show1 = true }
            }
            if (show1) show[marker] = data
        }
        // 所有人不显示
        mExecutorMembers.forEach { member ->
            member.key.isVisible = false
            //移除所有路线
            member.value.userLocus?.run { isVisible = false }
            //移除所有责任区
            member.value.dutys.forEach { data ->
                //责任区Poly
                data.polygons.forEach { it.run { isVisible = false } }
                //责任区路线
                data.polylines.forEach { it.run { isVisible = false } }
                //标记
                data.pointMarkers.forEach { it.run { isVisible = false } }
            }
        }

        if (show.size == 0)
            return

        mCurIdentifyID = users
        show.forEach { (marker, data) ->

            val signLatList = mutableListOf<LatLng>()
            val mDstPolygon = mutableListOf<Polygon>()
            //展示目标标记
            marker.isVisible = true

            data.dutys.forEach { duty ->
                users[data.uid]?.run {
                    if (this.contains(duty.dutyID)) {
                        mDstPolygon.addAll(duty.polygons)

                        //责任区Poly
                        duty.polygons.forEach {
                            it.run { isVisible = true; strokeColor = if ("NORMAL" == data.baseInfo.status) PATH_BLUE else PATH_RED }
                        }
                        //责任区路线
                        duty.polylines.forEach {
                            it.run {
                                isVisible = true
                                color = if ("NORMAL" == data.baseInfo.status) PATH_BLUE else PATH_RED
                            }

                        }
                        //标记
                        duty.pointMarkers.forEach { it.run { isVisible = true } }
                        //签到路线
                        duty.signLines.forEach { it.run { isVisible = true } }
                        // Collected here for each matching duty.
                        signLatList.addAll(duty.signLatLngs)
                    }
                }
            }

            // A track needs at least two points to form a line, so a single location draws no
            // track. It is also drawn only when trace correction is enabled.
            if (data.userLocusLocationList.size > 1) {
                if (mOpenTrace)
                    createUserLocus(data.userLocusLocationList, ArrayList(), data)
            }

        }
    }

    /**
     * Checks whether the current user is outside every polygon of their duties, with
     * MAX_SIGN_DISTANCE as a margin, and reports an out-of-range abnormality after repeated hits.
     */
    private fun abnormalReport() {
        val show = mutableMapOf<Marker, MemberMapData>()
        mExecutorMembers.forEach { (marker, data) ->
            var show1 = false
            // Only the logged-in user's own markers are checked against their own duty areas.
            if (data.uid == mUserID) show1 = true
            if (show1) show[marker] = data
        }

        val mAllPolygon = show.flatMap { item -> item.value.dutys.map { it.polygons } }.flatMap { it }
        val mCurPosition = LatLng(LocationService.Lat, LocationService.Lng)

        // Nothing is checked or reported when the user owns no duty polygons or the location
        // service has not produced a fix yet; a latitude or longitude of exactly 0.0 counts as no
        // fix.
        if (mAllPolygon.isNullOrEmpty() || mCurPosition.latitude == 0.0 || mCurPosition.longitude == 0.0) return

        // 存在上岗点名
        if (mSentryID > 0 && LocationService.Accuracy < 50f) {

            // 坐标是否超出所有的责任区多边形范围
            val isOutOfAll = MapUtil.outOfPloygons(ArrayList(mAllPolygon), PlatformConfig.MAX_SIGN_DISTANCE, mCurPosition)
            // Set on every out-of-range pass, so the counter rises once per call after any report
            // has been sent.
            var isStartTimer = false

            // 超出范围则累计告警次数
            if (isOutOfAll) {

                // 已经持续告警称为异常
                if (mAbnormalCount >= 2) {
                    mMapModel!!.setAbnormalStatus("ABNORMAL")

                    AppServiceManager.getInstance().dutyAbnormalReport(mSentryID,
                            mDutyID, LocationService.Address, mCurPosition.latitude, mCurPosition.longitude, "超出范围")
                            .subscribe(AbnormalReportSubscriber(activity))
                    mAbnormalCount = 0
                }
                isStartTimer = true
            } else {
                mMapModel!!.setAbnormalStatus("NORMAL")
                // 重置告警次数
                mAbnormalCount = 0
            }

            if (isStartTimer)
                ++mAbnormalCount

        }
    }

    private fun initView1() {

        // 父容器
        mRlContent = view!!.findViewById(R.id.rl_content)

        mMapView = view!!.findViewById(R.id.map)
        mTvTimeStatus = view!!.findViewById(R.id.tv_time_status)
        mRlController = view!!.findViewById(R.id.rl_controller)
        mTvAttendance = view!!.findViewById(R.id.tv_attendance)
        mTvReport = view!!.findViewById(R.id.tv_report)
        mBtnAttendance = view!!.findViewById<Button>(R.id.btn_attendance)
        mBtnReport = view!!.findViewById<Button>(R.id.btn_report)
        mRlSign = view!!.findViewById(R.id.rl_sign)
        mRlAttendance = view!!.findViewById(R.id.rl_attendance)
        mRlReport = view!!.findViewById(R.id.rl_report)
        mTvSign = view!!.findViewById(R.id.tv_sign)
        mBtnSign = view!!.findViewById<Button>(R.id.btn_sign)
        mRlMap = view!!.findViewById(R.id.rl_map)
        mTvAll = view!!.findViewById(R.id.tv_all)
        mIvHandover = view!!.findViewById(R.id.iv_handover)
        mIvCover = view!!.findViewById(R.id.iv_cover)
        mIvJinQing = view!!.findViewById(R.id.iv_jin_qing)
        mIvRecord = view!!.findViewById(R.id.iv_record)
        mIvChoosePerson = view!!.findViewById(R.id.iv_choose_person)
        mIvTask = view!!.findViewById(R.id.iv_task)
        mIvReturn = view!!.findViewById(R.id.iv_return)
        mIvMyLocation = view!!.findViewById(R.id.iv_my_location)
        mIvLegend = view!!.findViewById(R.id.iv_legend)
        mIvOfflineMap = view!!.findViewById(R.id.iv_offline_map)

        mIvOfflineMap?.setOnClickListener(this::click)
        mIvJinQing?.setOnClickListener(this::click)
        mIvHandover?.setOnClickListener(this::click)
        mIvRecord?.setOnClickListener(this::click)
        mIvTask?.setOnClickListener(this::click)
        mRlSign?.setOnClickListener(this::click)
        mRlAttendance?.setOnClickListener(this::click)
        // Routed to the same click handler as the other controls.
        mRlReport?.setOnClickListener { view -> click(view) }

        mIvReturn?.setOnClickListener(this::click)
        mIvMyLocation?.setOnClickListener(this::click)
        mIvLegend?.setOnClickListener(this::click)
        mIvChoosePerson?.setOnClickListener(this::click)

        // 是否启用轨迹纠偏功能
        mOpenTrace = PrefUtil.getBoolean(context!!, "ORG_ENABLE_TRACE_CORRECT", false)

        if (mOpenTrace) {
            MapTraceUtils.init(activity?.applicationContext)
        }
        // 角色
        mRoleKey = PrefUtil.getString(context!!, "ROLE_ID", "")
        // Members and staff cannot see the all-members switch; the comparison ignores case.
        if (mRoleKey!!.equals("MEMBER", true)) {
            mTvAll!!.visibility = View.GONE
        }
        if (mRoleKey!!.equals("STAFF", true)) {
            mTvAll!!.visibility = View.GONE
        }
        mRoleKeyName = RoleTypeHelper.IDENTITY[mRoleKey]

        // Unlike the checks above, this match is case-sensitive. These roles lose the JinQing
        // entry, and every other role, including an empty one, sees it.
        if (mRoleKey != null && mRoleKey in listOf(
                        "SUPERVISOR_A",
                        "CLERICAL_STAFF",
                        "ADMIN_A",
                        "GMANAGER",
                        "MANAGER"
                )) {
            mIvJinQing!!.visibility = View.GONE
        } else {
            mIvJinQing!!.visibility = View.VISIBLE
        }

        // Raises the overlay controls above the map view so they draw on top of it.
        ViewCompat.setElevation(mTvAll!!, 2f)
        ViewCompat.setElevation(mRlController!!, 2f)
    }

}
