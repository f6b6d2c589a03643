package com.jalneria.secol.fragment.main

import android.app.Activity
import android.content.DialogInterface
import android.graphics.PointF
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.jalneria.secol.R
import com.jalneria.secol.activity.inroom.InRoomMapActivity
import com.jalneria.secol.component.NotInTheRangeSignDialog
import com.jalneria.secol.component.PlanAttendanceSignHandoverDialog
import com.jalneria.secol.component.UserActualAttendanceSignDialog
import com.jalneria.secol.component.UserDutyInfoDialog
import com.jalneria.secol.fragment.BaseFragmentV2
import com.jalneria.secol.global.GlobalValue
import com.jalneria.secol.global.ScheduleValues
import com.jalneria.secol.model.AppManage.UpLoadFileBean
import com.jalneria.secol.model.homeFragment.BuildInfo
import com.jalneria.secol.model.homeFragment.LinePointInfo
import com.jalneria.secol.model.homeFragment.MemberMapData
import com.jalneria.secol.thirdLibs.util.ActivityUtil
import com.jalneria.secol.thirdLibs.util.ImageUtil
import com.jalneria.secol.util.GsonUtil
import com.jalneria.secol.util.amap.MapTraceUtils
import org.greenrobot.eventbus.EventBus
import rx.Subscription

// Home map screen: marker clicks that open sign, handover and duty dialogs or the build
// view, the reset of marker visibility, the fragment lifecycle callbacks that pause,
// resume and release the map and subscriptions, and the camera framing for location
// and schedule points.
class HomeFragment : BaseFragmentV2() {
    private val mExecutorMembers = mutableMapOf<Marker, MemberMapData>()
    private var mLocation = LatLng(-1.0, -1.0)
    private var mMapView: TextureMapView? = null
    private var mOpenTrace: Boolean = true
    private var mRlContent: RelativeLayout? = null
    private var mIvCover: ImageView? = null

    private var mAMap: AMap? = null

    private var mSubscriptionLoadata: Subscription? = null
    private var mSubscriptionLoadUserPath: Subscription? = null
    private var mSubscriptionAlarm: Subscription? = null
    private var mSubscriptionStaySamePlace: Subscription? = null
    private var mSubscriptionAbNormalReport: Subscription? = null

    private var mSentryType: String? = null

    private var mCountDowmTimer: CountDownTimer? = null

    private var mIsSign: Boolean = false

    private var mReportFlag: Boolean = false

    private var dialog: NotInTheRangeSignDialog? = null

    var mCurIdentifyID: Map<String, ArrayList<Int>>? = null

    private fun handleMarkerClick(homeFragment: HomeFragment, marker: Marker): Boolean {
        return if (marker.`object` != null && marker.`object` is UserActualAttendanceSignDialog.DialogData) {
            val data = marker.`object` as UserActualAttendanceSignDialog.DialogData
            homeFragment.showIvCover(true)
            val iconImg = homeFragment.createHignClickPoint(marker)
            val dialog = UserActualAttendanceSignDialog(homeFragment.context!!)
            dialog.createActualAttendanceSignDialog(data)
            dialog.show()
            dialog.setOnCancelListener { onUserActualSignDialogCancel(homeFragment, iconImg, it) }
            true
        } else if (marker.`object` != null && marker.`object` is PlanAttendanceSignHandoverDialog.DialogData) {
            val data = marker.`object` as PlanAttendanceSignHandoverDialog.DialogData
            homeFragment.showIvCover(true)
            val iconImg = homeFragment.createHignClickPoint(marker)
            val dialog = PlanAttendanceSignHandoverDialog(homeFragment.context!!)
            dialog.createPlanAttendanceSignHandoverDialog(data)
            dialog.show()
            dialog.setOnCancelListener { onPlanHandoverDialogCancel(homeFragment, iconImg, it) }
            true
        } else if (marker.`object` != null && marker.`object` is UserDutyInfoDialog.DialogData) {
            val data = marker.`object` as UserDutyInfoDialog.DialogData
            homeFragment.showIvCover(true)
            val iconImg = homeFragment.createHignClickPoint(marker)
            val dialog = UserDutyInfoDialog(homeFragment.context!!)
            dialog.createUserDutyInfoDialog(data)
            dialog.show()
            dialog.setOnCancelListener { onUserDutyDialogCancel(homeFragment, iconImg, it) }
            true
        } else if (marker.`object` != null && marker.`object` is BuildInfo) {
            val build = marker.`object` as BuildInfo
            homeFragment.clickBuild(build)
            true
        } else {
            // Any marker carrying an object consumes the click
            marker.`object` != null
        }
    }

    private fun onUserActualSignDialogCancel(fragment: HomeFragment, imageView: ImageView, di: DialogInterface) {
        fragment.closeDialog(fragment.mRlContent as ViewGroup, imageView)
    }


    private fun onPlanHandoverDialogCancel(fragment: HomeFragment, imageView: ImageView, di: DialogInterface) {
        fragment.closeDialog(fragment.mRlContent as ViewGroup, imageView)
    }

    private fun onUserDutyDialogCancel(fragment: HomeFragment, imageView: ImageView, di: DialogInterface) {
        fragment.closeDialog(fragment.mRlContent as ViewGroup, imageView)
    }

    private fun resetMarkerVisibility(fragment: HomeFragment, view: View) {
        fragment.mCurIdentifyID = null

        val it = fragment.mExecutorMembers.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            entry.key.isVisible = true
            val data = entry.value
            val dutys = data.dutys.iterator()
            while (dutys.hasNext()) {
                val info = dutys.next()
                val polygons = info.polygons
                for (p in polygons) {
                    p.isVisible = true
                }

                val planRailways = info.polylines
                for (r in planRailways) {
                    r.isVisible = true
                }

                val pointMarkers = info.pointMarkers
                for (m in pointMarkers) {
                    m.isVisible = true
                }
            }
        }
    }

    private fun showIvCover(bShow:Boolean) {
        mIvCover!!.visibility = if (bShow) View.VISIBLE else View.GONE
    }

    private fun clickBuild(build: BuildInfo) {
        val dataList = arrayListOf<ImageUtil.DrawBitmapData>()

        build.routeScence.routeSceneDataList?.forEach { scenedata->
            val data = ImageUtil.DrawBitmapData()
            data.url = scenedata.sceneDataFilePath
            data.name = scenedata.sceneDataName
            data.type = scenedata.sceneDataType
            val linePoints = mutableListOf<LinePointInfo>()

            scenedata.locationList.forEach { location ->
                // 获取该点位的签到信息
                var dutysign: Any? = null
                if (location.signExecutorList != null && location.signExecutorList.size > 0) {
                    dutysign = location.signExecutorList.find {
                        it.uIdentifyID.equals(build.uid, true)
                    }
                } else {
                    dutysign = build.dutySigns.find {
                        it.routeLocationID.equals(location.routeLocationID.toString())
                    }
                }
                val isSign = if (dutysign != null) true else false

                if (location.locationType.equals("sign", true)) {
                    val signData = ImageUtil.BitmapData()
                    signData.x = location.longitude.toFloat()
                    signData.y = location.latitude.toFloat()
                    signData.sentryType = build.sentryTypeName
                    signData.sentryTime = build.sentryTime
                    signData.userName = build.userName
                    signData.userRole = build.userRole
                    signData.isAbnoraml = if (location.abnormal == true) "true" else "false"
                    signData.signTitle = location.locationName
                    signData.isSign = if (isSign) "true" else "false"
                    if (isSign) {
                        signData.resid = if (location.abnormal == true) R.drawable.icon_sign_error else R.drawable.icon_already_sign
                        // 已签到的点位，名称，时间，wifi，高程
                        if (build.dutySigns != null) {
                            build.dutySigns.forEach { dutysign ->
                                if (dutysign.routeLocationID.equals(location.routeLocationID.toString())) {
                                    signData.sentryName = dutysign.signPlaceName
                                    signData.signTime = dutysign.signTime
                                    signData.wifiName = dutysign.signWifiName
                                    signData.altitude = dutysign.signElevation
                                }
                            }
                        }
                    } else {
                        signData.resid = R.drawable.icon_unready_sign
                        // 未签到的点位，名称，编号（时段），wifi，高程
                        signData.sentryName = build.sentryName
                        signData.signNum = if (mSentryType.equals(ScheduleValues.DUTY_TYPE_REGULAR_CODE, true)) {
                            location.num
                        } else {
                            ""
                        }
                        signData.wifiName = location.wifiName
                        signData.altitude = location.elevation
                    }

                    data.datas.add(signData)
                }

                if (isSign) {
                    // 遍历已签到的点位，获取到签到顺序
                    build.dutySigns.forEach { dutysign ->
                        if (dutysign.routeLocationID == location.routeLocationID.toString()) {
                            val num = dutysign.locationSignID.toInt()
                            val point = PointF(location.longitude.toFloat(), location.latitude.toFloat())
                            linePoints.add(LinePointInfo(num, point))
                        }
                    }
                }
            }

            // 按顺序排列点位
            if (linePoints.size>1)
                linePoints.sortWith(compareBy { it.num })
            // 可以按顺序连线
            val p = mutableListOf<PointF>()
            linePoints.forEach { pf ->
                p.add(pf.point)
            }
            data.lines.add(ImageUtil.BitmapLine(ArrayList(p), context!!.resources.getColor(R.color.location_range_stroke), 10f))

            dataList.add(data)
        }

        val intent = InRoomMapActivity.newIntent(dataList, build.routeScence.routeSceneName)
        ActivityUtil.showActivity(activity as Activity,InRoomMapActivity::class.java, intent.extras)
    }

    override fun onResume() {
        super.onResume()
        mMapView!!.onResume()
        mAMap?.let {
            setMapLocation(mAMap!!)
        }

        if (mReportFlag){
            mReportFlag = false
            if(!TextUtils.isEmpty(GlobalValue.TAKE_PHOTO_DAKAR_RESULT)) {
                val uplodeAppendixBean = GsonUtil.GsonToBean(GlobalValue.TAKE_PHOTO_DAKAR_RESULT, UpLoadFileBean::class.java)
                clickReport("PHOTO", "", GsonUtil.GsonString(uplodeAppendixBean.getFileList()))
                GlobalValue.TAKE_PHOTO_DAKAR_RESULT = ""
            }
        } else {
            if(!TextUtils.isEmpty(GlobalValue.TAKE_PHOTO_DAKAR_RESULT)) {
                val uplodeAppendixBean = GsonUtil.GsonToBean(GlobalValue.TAKE_PHOTO_DAKAR_RESULT, UpLoadFileBean::class.java)
                clickSign("PHOTO", "", GsonUtil.GsonString(uplodeAppendixBean.getFileList()))
                GlobalValue.TAKE_PHOTO_DAKAR_RESULT = ""
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mMapView!!.onPause()
        if (mAMap != null)
            mAMap!!.isMyLocationEnabled = false
    }

    override fun onDestroyView() {
        mSubscriptionLoadata?.apply {
            if (!isUnsubscribed)
                unsubscribe()
        }

        mSubscriptionLoadUserPath?.apply {
            if (!isUnsubscribed)
                unsubscribe()
        }

        mSubscriptionAlarm?.apply {
            if (!isUnsubscribed)
                unsubscribe()
        }

        mSubscriptionStaySamePlace?.apply {
            if (!isUnsubscribed)
                unsubscribe()
        }

        mSubscriptionAbNormalReport?.apply {
            if (!isUnsubscribed)
                unsubscribe()
        }
        super.onDestroyView()
        mCountDowmTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        mMapView!!.onDestroy()

        EventBus.getDefault().unregister(this)

        if (mOpenTrace) {
            MapTraceUtils.closeTrace()
            MapTraceUtils.destroy()
        }
    }

    private fun loadLocationMarksPoints() {
        if (mIsSign) {
            mIsSign = false
            return
        }

        var builder = LatLngBounds.Builder()
        if (mLocation.latitude != -1.0)
            builder.include(mLocation)

        if (mLocation.latitude != -1.0)
            builder.include(mLocation)

        if (mLocation.latitude != -1.0)
            builder.include(mLocation)

        if (mLocation.latitude != -1.0)
            builder.include(mLocation)

        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200))
    }

    private fun loadCurSchedulePoints() {
        val builder = LatLngBounds.Builder()
        if (mLocation.latitude != -1.0)
            builder.include(mLocation)

        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300))
    }
}
