package com.jalneria.secol.fragment.main

import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.jalneria.secol.R
import com.jalneria.secol.component.PlanAttendanceSignHandoverDialog
import com.jalneria.secol.fragment.BaseFragmentV2
import com.jalneria.secol.global.PlatformConfig
import com.jalneria.secol.model.AppManage.HandOverInfoBean
import com.jalneria.secol.model.AppManage.MapData
import com.jalneria.secol.model.UserLocationInfo
import com.jalneria.secol.model.homeFragment.MemberMapData
import com.jalneria.secol.thirdLibs.util.CommonUtil
import com.jalneria.secol.util.MapUtil
import com.jalneria.secol.util.amap.MapTraceUtils

class HomeFragment : BaseFragmentV2() {
    private var mAMap: AMap? = null
    private var mHandOverInfo: HandOverInfoBean? = null

    private var mFirstLoad = true
    internal var mCurIdentifyID: Map<String, ArrayList<Int>>? = null

    private var mDutyID = 0
    private var mSentryID = 0
    private var mOpenTrace = true

    private var mRoleKeyName: String? = null
    private var mUserName: String? = null

    private var mRlAttendance: RelativeLayout? = null
    private var mTvAttendance: TextView? = null
    private var mBtnAttendance: TextView? = null

    private var mRlReport: RelativeLayout? = null
    private var mTvReport: TextView? = null
    private var mBtnReport: TextView? = null

    // Markers of the schedule executors shown on the map, with their member data
    internal val mExecutorMembers: MutableMap<Marker, MemberMapData> = LinkedHashMap()

    private fun clearMap() {
        // Each executor marker is taken off the map and its member data cleared before the map is
        // dropped, so nothing stays reachable from a stale marker.
        for ((k, v) in mExecutorMembers) {
            k.remove()
            v.clear()
        }
        mExecutorMembers.clear()
        // Clearing the whole map also removes the hand-over marker and any other overlay, so every
        // refresh rebuilds them all.
        mAMap?.clear()
    }

    internal fun onMapData() {
        // The map is emptied first so the rebuild steps below never leave duplicate markers.
        clearMap()
        generateScheduleData()
        setExecutorsScheduleView()
        setAttendanceView()
        setHandOverView()
        mCurIdentifyID?.let { setDisplayMarker(it) }
        // The camera is framed only on the first load, so later refreshes keep the user's pan and
        // zoom.
        if (mFirstLoad) {
            setCameraView()
            mFirstLoad = false
        }

        // Runs after the views so tracing follows the duty and sentry IDs of this refresh.
        onRecordTrace()
    }

    private fun onRecordTrace() {
        if (!mOpenTrace) {
            return
        }

        // Both IDs must be positive to trace; otherwise any running trace is stopped.
        if (mDutyID > 0 && mSentryID > 0) {
            MapTraceUtils.onTrace(
                activity,
                mDutyID,
                mSentryID,
                PlatformConfig.MAX_TRACK_UPDATE_MILLIS,
                PlatformConfig.MAX_TRACK_COLLECTION_MILLIS
            )
        } else {
            MapTraceUtils.closeTrace()
        }
    }

    private fun setCameraView() {
        loadLocationMarksPoints()
    }

    private fun setHandOverView() {

        if (mHandOverInfo != null && mHandOverInfo!!.shiftInfo != null) {
            val shiftInfo = mHandOverInfo!!.shiftInfo
            // Without both coordinates no hand-over marker is drawn; the strings are then parsed
            // as doubles and a non-numeric value throws.
            if (!CommonUtil.isEmpty(shiftInfo.shiftLatitude) && !CommonUtil.isEmpty(shiftInfo.shiftLongitude)) {

                val mark = MapData.Mark()
                mark.title = "交接点"
                mark.displayTitle = false
                mark.position = MapData.PointD(
                    shiftInfo.shiftLatitude.toDouble(),
                    shiftInfo.shiftLongitude.toDouble()
                )
                mark.resid = R.drawable.icon_handover
                mark.txtBackgroundResID = R.drawable.icon_bubble
                // -16777216 is opaque black as an ARGB int (0xFF000000).
                mark.txtColor = -16777216

                val markerOptions = MapUtil.getCustomMarkerOptions(
                    activity,
                    mark.resid,
                    mark.title,
                    mark.displayTitle,
                    mark.position.lat,
                    mark.position.lnt,
                    mark.txtBackgroundResID,
                    mark.txtColor
                )

                val marker = mAMap!!.addMarker(markerOptions)
                val data = PlanAttendanceSignHandoverDialog.DialogData()
                data.createHandoverData(
                    mHandOverInfo!!.shiftInfo.sentryName,
                    mHandOverInfo!!.shiftInfo.sentryTypeName,
                    mHandOverInfo!!.shiftInfo.shiftTime,
                    mUserName,
                    mRoleKeyName,
                    mHandOverInfo!!.shiftInfo.shiftPlaceName,
                    ""
                )
                // The dialog data is attached to the marker so a tap on it can open the hand-over
                // details.
                marker.`object` = data
            }
        }
    }

    private fun setAttendanceClickEnable(enable: Boolean) {
        // These views are dereferenced with !!, so this must only run once they are bound.
        mRlAttendance!!.isClickable = enable
        mTvAttendance!!.isEnabled = enable
        mBtnAttendance!!.isEnabled = enable
    }

    private fun setReportClickEnable(enable: Boolean) {
        mRlReport!!.isClickable = enable
        mTvReport!!.isEnabled = enable
        mBtnReport!!.isEnabled = enable
    }

    private fun setAttendanceView() {
        setAttendanceClickEnable(true)
    }

    private fun getMemberHeaderIconMarker(memberMapData: UserLocationInfo): MarkerOptions {
        // Status "ABNORMAL" (any case) picks the red pin, anything else the purple one; a role
        // below overrides both.
        var headerIcon: Int = if (memberMapData.status.equals(
                "ABNORMAL",
                ignoreCase = true
            )
        ) R.drawable.icon_red_location else R.drawable.icon_purple_location
        // A recognised role key replaces the status icon, so an abnormal member with a known role
        // gets no red pin.
        when (memberMapData.roleSpecKey) {
            "STAFF", "MEMBER" -> headerIcon = R.drawable.icon_member
            "CAPTAIN" -> headerIcon = R.drawable.icon_captain
            "MONITOR" -> headerIcon = R.drawable.icon_monitor
        }
        return MapUtil.getCustomMarkerOptions(activity, headerIcon, R.drawable.icon_purple_bubble, memberMapData.userName, false, memberMapData.lat.toString(), memberMapData.lnt.toString())
    }

}
