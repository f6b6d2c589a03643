/*
 * Drives the duty map screen. It loads hand-over, attendance and executor location data in one
 * request chain, then onMapData clears the map and rebuilds member markers, duty polygons and
 * routes, sign and report markers, and patrol tracks, re-applying any people selection afterwards.
 * mExecutorMembers ties each member marker to its MemberMapData and duties, and every visibility,
 * status and click-data pass walks it. Rx intervals started in initData reload data, refresh
 * tracks, check for out-of-range and standing-still conditions and poll alarms, and onDestroyView
 * releases them. Sign-in flows pick a target point from mMyPointPlaceDatas, warn through a dialog
 * when the location is beyond that point's radius, and then send the sign request.
 */
package com.jalneria.secol.fragment.main

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.jalneria.secol.R
import com.jalneria.secol.activity.home.handover.HandOverActivity
import com.jalneria.secol.activity.WebViewActivity
import com.jalneria.secol.component.NotInTheRangeSignDialog
import com.jalneria.secol.eventbus.StaySamePlaceEvent
import com.jalneria.secol.fragment.BaseFragmentV2
import com.jalneria.secol.global.PlatformConfig
import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean
import com.jalneria.secol.model.AppManage.HandOverInfoBean
import com.jalneria.secol.model.AppManage.attendance.AttendanceAndDutyInfoBean
import com.jalneria.secol.model.IBeaconClass
import com.jalneria.secol.model.homeFragment.MemberMapData
import com.jalneria.secol.model.homeFragment.PlacePoint
import com.jalneria.secol.model.homeFragment.PointIbeacon
import com.jalneria.secol.netHelper.AppServiceManager
import com.jalneria.secol.service.LocationService
import com.jalneria.secol.thirdLibs.util.PrefUtil
import com.jalneria.secol.util.ColorUtil
import com.jalneria.secol.util.LogUtil
import com.jalneria.secol.util.NotificationUtil
import com.jalneria.secol.util.PermissionUtil
import com.jalneria.secol.viewModel.MapDataViewModel
import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.net.wifi.WifiInfo
import android.text.TextUtils
import android.widget.Button
import androidx.core.view.ViewCompat
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.offlinemap.OfflineMapActivity
import com.jalneria.secol.activity.CameraActivity
import com.jalneria.secol.activity.ScanQrCodeActivity
import com.jalneria.secol.activity.inroom.InRoomMapActivity
import com.jalneria.secol.component.HandoverDialog
import com.jalneria.secol.component.PlanAttendanceSignHandoverDialog
import com.jalneria.secol.component.UserActualAttendanceSignDialog
import com.jalneria.secol.component.UserDutyInfoDialog
import com.jalneria.secol.global.GlobalMethod
import com.jalneria.secol.global.GlobalValue
import com.jalneria.secol.global.ScheduleValues
import com.jalneria.secol.global.TaskValues
import com.jalneria.secol.model.AppManage.MapData
import com.jalneria.secol.model.AppManage.UpLoadFileBean
import com.jalneria.secol.model.AppManage.webBrige.SelectPeople
import com.jalneria.secol.model.CommonBean
import com.jalneria.secol.model.LatLngWithTime
import com.jalneria.secol.model.UserLocationInfo
import com.jalneria.secol.model.homeFragment.BuildInfo
import com.jalneria.secol.model.homeFragment.DutyAbnormalRecord
import com.jalneria.secol.model.homeFragment.DutyMapInfo
import com.jalneria.secol.model.homeFragment.LinePointInfo
import com.jalneria.secol.thirdLibs.util.ActivityUtil
import com.jalneria.secol.thirdLibs.util.CommonUtil
import com.jalneria.secol.thirdLibs.util.DateUtil
import com.jalneria.secol.thirdLibs.util.DensityUtil
import com.jalneria.secol.thirdLibs.util.ImageUtil
import com.jalneria.secol.thirdLibs.util.ToastUtil
import com.jalneria.secol.util.GsonUtil
import com.jalneria.secol.util.IBeaconSignUtil
import com.jalneria.secol.util.MaMath
import com.jalneria.secol.util.MapUtil
import com.jalneria.secol.util.PathSmoothUtil
import com.jalneria.secol.util.RoleTypeHelper
import com.jalneria.secol.util.SignSelectDialog
import com.jalneria.secol.util.amap.MapTraceUtils
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Fragment whose map shows duty members, their routes, range polygons, check-in points and patrol
 * tracks. mExecutorMembers maps each member's head-icon marker to that member's data and is the
 * only link from a marker to its duties.
 */
class HomeFragment : BaseFragmentV2() {
    /**
     * Filled by generateScheduleData with every signable point that carries an iBeacon identity.
     * It is replaced by a new empty list at the start of each call, so it only ever holds points
     * from the latest attendance data.
     */
    internal var mMyPointIbeaconDatas: ArrayList<PointIbeacon>? = null
    /**
     * The point the last range or point sign was aimed at. It is set by the QR lookup or the
     * nearest-point scan, and realPointSign sends its routeID. It is not cleared between signs, so
     * a later scan that finds no usable point leaves the earlier choice in place.
     */
    private var mNearestPlace: PlacePoint? = null
    /**
     * Set by loadData whenever the attendance request returns a non-null bean.
     * generateScheduleData reads it for the duty fields and sign points. The report dialog reads
     * its current duty id, toWebViewActivity reads its attendance extras, and the building-scene
     * pass compares its current duty id against each sentry.
     */
    private var mMyAttendanceAndDutyInfoBean: AttendanceAndDutyInfoBean? = null
    private var mMyRegularPointPlaceDatas: ArrayList<PlacePoint>? = null
    /**
     * The list every sign flow searches for its target point. generateScheduleData fills it from
     * range, point and regular scenes alike, so one list serves all route types.
     */
    private var mMyPointPlaceDatas: ArrayList<PlacePoint>? = null
    /**
     * Input for setExecutorsScheduleView. When it is null the method draws nothing.
     */
    internal var mDutyExecutorLocations: DutyExecutorLocationAllBean? = null
    /**
     * Copied from dutyInfo by generateScheduleData. These strings, like mSentryType below, are not
     * cleared when the bean carries no dutyInfo.
     */
    private var mDutyEndTime = ""
    private var mDutyBeginTime = ""
    /**
     * Zero means there is no duty. generateScheduleData writes 0 when the bean or its dutyInfo is
     * missing. clickReport, onRecordTrace, abnormalReport and the stay-still check all test these
     * IDs before they send anything or start tracing.
     */
    private var mDutyID: Int = 0
    private var mSentryID: Int = 0
    private var mSentryType: String? = null
    /**
     * Set only by the photo branch of the report dialog. onResume reads and clears it to decide
     * whether a pending photo result goes to clickReport or to clickSign.
     */
    private var mReportFlag = false
    /**
     * All five subscriptions are created in initData and unsubscribed in onDestroyView. Each one
     * polls on the main thread and touches views, so none of them may outlive the view.
     */
    private var mSubscriptionAbNormalReport: Subscription? = null
    private var mSubscriptionAlarm: Subscription? = null
    private var mSubscriptionStaySamePlace: Subscription? = null
    /**
     * Keyed by the live Marker. A marker that gets redrawn must be removed here and its
     * replacement added, or the member is left pointing at a removed marker.
     */
    internal val mExecutorMembers = mutableMapOf<Marker, MemberMapData>()
    /**
     * A copy-on-write list, so iterating it works on a snapshot while beacon scan callbacks add
     * entries. showSignDialog empties it before each new sign attempt.
     */
    internal val mIbeaconDevs = CopyOnWriteArrayList<IBeaconClass.iBeacon>()
    /**
     * Maps a member uid to the duty IDs chosen for that member. CHOOSE_PEOPLE_REQ results rebuild
     * it, and onMapData re-applies it after every rebuild so the selection survives refreshes.
     * setDisplayMarker only stores a selection that matched at least one member.
     */
    internal var mCurIdentifyID: MutableMap<String, ArrayList<Int>>? = null
    /**
     * The raw JSON of the last people selection. It is sent with every web view launch as
     * CHOOSE_PEOPLE_JSON, so the page receives the previous choice, and it is an empty string
     * until a selection has been made.
     */
    private var mCurChoosedPeopleJson = ""
    /**
     * (-1, -1) marks "no location fix yet". The my-location button checks for this latitude and
     * does nothing until a real fix replaces it.
     */
    private var mLocation = LatLng(-1.0, -1.0)
    /**
     * Defaults to true but is overwritten from preferences in initView1 before any data is drawn.
     * It gates trace start and stop, trace init and destroy, and every user-locus polyline.
     */
    private var mOpenTrace = true
    /**
     * Lets the location listener switch from the one-second startup interval to the configured
     * interval exactly once.
     */
    private var mFirstLocation = true
    /**
     * Set to false after the first onMapData, so the camera is framed only once per fragment
     * instance.
     */
    private var mFirstLoad = true
    private var mSubscriptionLoadUserPath: Subscription? = null
    private var mSubscriptionLoadata: Subscription? = null
    /**
     * Created in initData and, if still null, lazily by the sign flows. The same instance is
     * reused, and its click listener is replaced each time it is shown.
     */
    private var dialog: NotInTheRangeSignDialog? = null
    /**
     * Replaced on every loadData by the shift info result. A null result overwrites the old value,
     * and setHandOverView then draws no hand-over marker.
     */
    private var mHandOverInfo: HandOverInfoBean? = null
    private var mCountDowmTimer: CountDownTimer? = null
    /**
     * Counts consecutive out-of-range checks in abnormalReport. Any in-range check resets it to 0.
     */
    private var mAbnormalCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The TextureMapView lifecycle is forwarded by hand here and in onResume, onPause and
        // onDestroy. mMapView must already be bound by initView1, or the !! throws.
        mMapView!!.onCreate(savedInstanceState)
        mAMap = mMapView!!.map
        val uiSettings = mAMap!!.uiSettings
        uiSettings.zoomPosition = 1
        mAMap!!.uiSettings.isMyLocationButtonEnabled = false
        mAMap!!.uiSettings.isZoomControlsEnabled = false
        mAMap!!.showIndoorMap(true)
        mAMap!!.maxZoomLevel = 20f
        mAMap!!.setOnMapClickListener { }

        // The map-loaded callback frames the camera on the current fix. If no fix has arrived yet,
        // mLocation still holds the sentinel and loadCurSchedulePoints returns without moving.
        mAMap!!.setOnMapLoadedListener { this@HomeFragment.loadCurSchedulePoints() }

        mAMap!!.setOnMarkerClickListener { marker ->
            marker?.showInfoWindow()
            // A marker carrying a JsonObject toggles a highlight copy of its icon, tagged with the
            // JSON id. The first tap adds the copy and shows the cover. A second tap finds the
            // copy by tag, removes it, and consumes the click without calling handleMarkerClick.
            if (marker.`object` is JsonObject) {
                val json = marker.`object` as JsonObject
                val id = json.get("id").asString
                if (mRlContent!!.findViewWithTag<ImageView>(id) == null) {
                    val img = createHignClickPoint(marker)
                    img.tag = id
                    showIvCover(true)
                    // Tapping the highlight copy itself removes it and hides the cover, the same
                    // result as tapping the marker again.
                    img.setOnClickListener {
                        mRlContent!!.removeView(img)
                        showIvCover(false)
                    }
                } else {
                    closeDialog(mRlContent, mRlContent!!.findViewWithTag(id))
                    return@setOnMarkerClickListener true
                }
            }
            handleMarkerClick(this@HomeFragment, marker)
        }

        // Opens the hand-over screen with whatever mHandOverInfo holds at tap time, which is null
        // before the first loadData completes or after a null shift result.
        mTvAll!!.setOnClickListener {
            val intent = HandOverActivity.NewIntent(mHandOverInfo)
            intent.setClass(activity!!, HandOverActivity::class.java)
            startActivity(intent)
        }

        // Only coarse location is requested. On grant, the my-location layer is enabled, and
        // onResume also calls setMapLocation, so the layer comes back after every pause.
        PermissionUtil.askPermisson(activity, object : PermissionUtil.AskPermissonListener {

            // 完全允许
            override fun granted() {
                setMapLocation(mAMap!!)

            }

            // 始终拒绝
            override fun alwaysDenied() {
                PermissionUtil.AskForPermissionTip(activity, "系统运行需要定位权限")
            }

            override fun sholudShowRequestPermissionRationale() {

            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION)

    }

    /**
     * Places an ImageView copy of the marker's first icon bitmap over the map, anchored at the
     * bottom centre of the marker's screen point. For example, a marker at screen (500, 800) with
     * a 60x80 bitmap gets topMargin 720 and leftMargin 470. The position is computed once, when
     * the view is created.
     */
    private fun createHignClickPoint(marker: Marker): ImageView {
        val point = mAMap?.projection?.toScreenLocation(marker.position)
        val bitmap = marker.icons[0].bitmap
        val img = ImageView(context)
        img.setImageBitmap(bitmap)

        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = point!!.y - bitmap.height
        params.leftMargin = point.x - (bitmap.width / 2)
        img.layoutParams = params

        mRlContent?.addView(img)
        return img
    }

    /**
     * The cover is hidden even when the group or the icon view is null, so a dialog closed after
     * its highlight was already removed still clears the overlay.
     */
    private fun closeDialog(group: ViewGroup?, iconImg: ImageView?) {
        if (group != null && iconImg != null) {
            group.removeView(iconImg)
        }

        showIvCover(false)
    }


    /**
     * The anchor point for the standing-still check. It is null until the first tick during a duty
     * and is moved whenever the user leaves the 20 m radius.
     */
    private var mStaySamePlaceLocation: LatLng? = null
    /**
     * The report is sent once mStaySamePlaceCount has already reached this value before the
     * increment. With 2, the third consecutive close reading after the anchor is the first one
     * that reports.
     */
    private val STAY_SAME_PLACE_MAX_COUNT = 2
    internal var mStaySamePlaceCount = 0
    internal var mBoolStaySamePlaceOpenReport = false

    /**
     * Delivered on the main thread by EventBus, with registration in onCreate and unregistration
     * in onDestroy. A click event stops the repeated long-absence notification that
     * reportStaySamePlaceOver5Mintus posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: StaySamePlaceEvent?) {
        if (message != null && message.isClick()) {
            mBoolStaySamePlaceOpenReport = false
        }
    }

    /**
     * Posts a notification whose PendingIntent opens WebViewActivity with task key WORK_DAY_PAPER,
     * the same extra key that toWebViewActivity uses.
     */
    fun openReport(context: Context?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("TASK_KEY", "WORK_DAY_PAPER")
        val pi = PendingIntent.getActivity(context, 0, intent, 0)
        NotificationUtil.sendNotification(activity, "长时离岗", "点击及时上报在岗情况。", pi)
    }

    /**
     * 点位上报超过5Min
     */
    fun reportStaySamePlaceOver5Mintus() {
        LogUtil.LogD("HomeFragemt", "mSentryID: " + mSentryID + " mSheduleID: " + mDutyID)
        // With no sentry and no duty, only the counter resets. The anchor is kept, so the next
        // duty starts comparing against an old position.
        if (mSentryID == 0 && mDutyID == 0) {
            mStaySamePlaceCount = 0
            return
        }

        // The first tick during a duty only records the anchor. Distances are measured from the
        // second tick onwards.
        if (mStaySamePlaceLocation == null) {
            mStaySamePlaceCount = 0
            mStaySamePlaceLocation = LatLng(LocationService.Lat, LocationService.Lng)
            return
        }

        // While this flag stays set, the notification is posted again on every tick, whether the
        // user has moved or not.
        if (mBoolStaySamePlaceOpenReport) {
            openReport(context)
        }

        LogUtil.LogD("HomeFragemt", "mStaySamePlaceLocation: " + mStaySamePlaceLocation!!.latitude + " mStaySamePlaceLocation: " + mStaySamePlaceLocation!!.longitude)
        val atLngLoc = LatLng(LocationService.Lat, LocationService.Lng)
        val distance = AMapUtils.calculateLineDistance(mStaySamePlaceLocation, atLngLoc)
        // calculateLineDistance returns metres. A reading counts as unmoved only when it is under
        // 20 m from the anchor and the reported accuracy is below 50. A poor-accuracy reading
        // falls to the else branch and re-anchors at that position. Timeline: with ticks at 30 s
        // and then every 100 s, the anchor is set at 30 s, counts rise at 130 s and 230 s, and the
        // first report goes out at 330 s.
        if (distance < 20 && LocationService.Accuracy < 50) {
            if (mStaySamePlaceCount >= STAY_SAME_PLACE_MAX_COUNT) {
                // The report sends the anchor's coordinates, not the latest reading. It repeats on
                // every later tick until the user moves away, because the counter keeps rising
                // instead of resetting.
                AppServiceManager
                        .getInstance()
                        .dutyAbnormalReport(mSentryID, mDutyID, LocationService.Address, mStaySamePlaceLocation!!.latitude, mStaySamePlaceLocation!!.longitude, "长时不动")
                        .subscribe(ReportStaySamePlaceObserver(this@HomeFragment, activity!!))
            }
            mStaySamePlaceCount++;
        } else {
            // Leaving the radius restarts the sequence from the new position, which needs two more
            // close readings before a report.
            mStaySamePlaceCount = 0
            mStaySamePlaceLocation = LatLng(LocationService.Lat, LocationService.Lng)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * The request codes must stay distinct from each other, because onActivityResult
         * dispatches on this value alone.
         */
        private const val CHOOSE_PEOPLE_REQ: Int = 14551

        /**
         * TAKE_CAMERA_REQ is the only public code. Both the camera and the QR scanner are launched
         * with it, and only a QR result with result_type 1 is acted on.
         */
        const val TAKE_CAMERA_REQ: Int = 15321
        /**
         * onActivityResult has no case for this code. The report photo is picked up in onResume
         * through GlobalValue.TAKE_PHOTO_DAKAR_RESULT, with mReportFlag routing it to clickReport.
         */
        private const val TAKE_CAMERA_REPORT_REQ: Int = 15322
        /**
         * Used only for the DA_KAR web task. An OK result reloads all data so new attendance shows
         * on the map.
         */
        private const val LOAD_DATA_REQ: Int = 14553

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragment.
         */
        fun newInstance(param1: String, param2: String): HomeFragment {
            // These arguments are read back in onCreate into mParam1 and mParam2.
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both colours are filled in onAttach and stay 0 until then. Blue marks a normal member's
     * polygons and routes, and red marks an abnormal one.
     */
    private var PATH_BLUE = 0
    private var PATH_RED = 0
    /**
     * Read from preferences in onAttach. It is compared with member uids to hide the user's own
     * marker, to pick the user's own duty polygons in abnormalReport, and to show building markers
     * only for the user's own duties.
     */
    private var mUserID: String? = null
    private var mUserName: String? = null
    /**
     * The parent layout that receives the highlight icon copies created on marker taps.
     */
    private var mRlContent: RelativeLayout? = null
    private var mMapView: TextureMapView? = null
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var mRoleKey: String? = null
    private var mRoleKeyName: String? = null
    private var mRlController: LinearLayout? = null
    private var mRlSign: RelativeLayout? = null
    private var mRlReport: RelativeLayout? = null
    private var mRlMap: RelativeLayout? = null
    private var mBtnSign: TextView? = null
    private var mBtnReport: TextView? = null
    private var mAMap: AMap? = null
    /**
     * Set to true whenever a sign flow starts. loadLocationMarksPoints consumes it and skips one
     * camera move.
     */
    private var mIsSign = false
    /**
     * Scoped to the activity, so the same instance is shared with the activity's other screens. It
     * carries the project-change trigger, the abnormal status and the return request.
     */
    private var mMapModel: MapDataViewModel? = null
    private var mRlAttendance: RelativeLayout? = null
    private var mBtnAttendance: TextView? = null
    private var mTvSign: TextView? = null
    private var mTvReport: TextView? = null
    private var mTvAttendance: TextView? = null
    internal var mTvTimeStatus: TextView? = null
    /**
     * Shown while a marker highlight or marker dialog is open, and hidden by closeDialog or by
     * tapping the highlight.
     */
    private var mIvCover: ImageView? = null
    private var mTvAll: TextView? = null
    private var mIvLegend: ImageView? = null
    private var mIvReturn: ImageView? = null
    private var mIvChoosePerson: ImageView? = null
    private var mIvJinQing: ImageView? = null
    private var mIvRecord: ImageView? = null
    private var mIvTask: ImageView? = null
    private var mIvOfflineMap: ImageView? = null
    private var mIvMyLocation: ImageView? = null
    private var mIvHandover: ImageView? = null


    /**
     * Runs before any drawing, so the route colours and the user's identity are ready by the time
     * onMapData first runs. Missing preferences give empty strings, not null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        PATH_BLUE = ColorUtil.GetColorInt(activity!!, R.color.location_range_stroke)
        PATH_RED = Color.RED
        mUserID = PrefUtil.getString(context, "UIDENTIFY_ID", "")
        mUserName = PrefUtil.getString(context, "USER_NAME", "")
    }

    /**
     * Views must be bound before the dialog is built and before loadData runs. The intervals then
     * poll data, tracks, range, standing-still and alarms; the alarm poll fires immediately and
     * then hourly, feeding AlarmObserver.
     */
    override fun initData() {
        initView1()
        dialog = NotInTheRangeSignDialog(mCtx)

        // The first load happens immediately. Both refresh intervals wait 10 s before their first
        // tick.
        loadData()

        // The period is the configured value with a floor of 10 s. For example, a configured 5000
        // ms becomes 10000 ms. Ticks are dropped while the fragment is not user-visible, so a
        // hidden page does not poll.
        mSubscriptionLoadata = Observable
                .interval(10 * 1000L, Math.max(PlatformConfig.ALL_EXECUTORS_UPDATE_TIME.toLong(), 10 * 1000L), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it -> userVisibleHint }
                .subscribe {
                    // Each tick runs the whole loadData chain, which ends in a full map rebuild.
                    loadData()
                }

        // Uses a narrower flag set than loadData's full search, and the result goes to
        // ExecutorLocationObserver instead of LoadDataObserver.
        mSubscriptionLoadUserPath = Observable
                .interval(10 * 1000L, Math.max(PlatformConfig.REFRSH_USER_PATH.toLong(), 10 * 1000L), TimeUnit.MILLISECONDS)
                .filter { it -> userVisibleHint }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { AppServiceManager.getInstance().dutyExecutorLocationSearch("", "F", "T", "T", "F", "F") }
                .subscribe(ExecutorLocationObserver(this@HomeFragment, activity!!))


        /**
         * 长时异常上报
         */
        mSubscriptionAbNormalReport = Observable.interval(0, 100, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Starts at once and repeats every 100 s on the main thread, so abnormalReport
                    // can post to the view model directly.
                    abnormalReport()
                }

        // First runs 30 s after initData and then every 100 s, independent of visibility.
        mSubscriptionStaySamePlace = Observable.interval(30, 100, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    reportStaySamePlaceOver5Mintus() /// 长时间不动
                }


        /**
         * 取得提醒信息轮循
         */
        mSubscriptionAlarm = Observable
                .interval(0, 1 * 60 * 60 * 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { AppServiceManager.getInstance().dutyExecutorAlarmInfo() }
                .subscribe(AlarmObserver(this@HomeFragment, activity!!))
    }

    /**
     * Registration must happen before any StaySamePlaceEvent is posted, and it is undone only in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }

        // The ViewModel comes from the activity, so a project change made on another screen
        // reaches this fragment.
        mMapModel = ViewModelProviders.of(activity!!).get(MapDataViewModel::class.java)
        // A true value reloads everything. The !! throws if the LiveData ever carries null.
        mMapModel!!.getmIsChangProject().observe(this, Observer {
            if (it!!) {
                loadData()
            }
        })
    }

    // Home map screen: marker clicks that open sign, handover and duty dialogs or the build
    // view, the reset of marker visibility, the fragment lifecycle callbacks that pause,
    // resume and release the map and subscriptions, and the camera framing for location
    // and schedule points.
    private fun handleMarkerClick(homeFragment: HomeFragment, marker: Marker): Boolean {
        // Chooses a dialog from the type of object attached to the marker. Each dialog type shows
        // the cover and a highlight copy, and cancelling the dialog removes them. A BuildInfo
        // marker opens the indoor map instead.
        return if (marker.`object` != null && marker.`object` is UserActualAttendanceSignDialog.DialogData) {
            val data = marker.`object` as UserActualAttendanceSignDialog.DialogData
            homeFragment.showIvCover(true)
            val iconImg = homeFragment.createHignClickPoint(marker)
            val dialog = UserActualAttendanceSignDialog(homeFragment.context!!)
            dialog.createActualAttendanceSignDialog(data)
            dialog.show()
            // Only cancellation runs this listener. Android does not call OnCancelListener for a
            // plain dismiss(), so a dialog closed that way would leave the highlight and cover on
            // screen.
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

    /**
     * The DialogInterface is ignored; closing needs only the container and the highlight view.
     */
    private fun onUserActualSignDialogCancel(fragment: HomeFragment, imageView: ImageView, di: DialogInterface) {
        fragment.closeDialog(fragment.mRlContent as ViewGroup, imageView)
    }


    private fun onPlanHandoverDialogCancel(fragment: HomeFragment, imageView: ImageView, di: DialogInterface) {
        fragment.closeDialog(fragment.mRlContent as ViewGroup, imageView)
    }

    private fun onUserDutyDialogCancel(fragment: HomeFragment, imageView: ImageView, di: DialogInterface) {
        fragment.closeDialog(fragment.mRlContent as ViewGroup, imageView)
    }

    /**
     * Clears the selection and shows every member marker together with each duty's polygons,
     * polylines and point markers. Sign lines and user loci are not touched here.
     */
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

    /**
     * Needs mIvCover bound by initView1, or the !! throws.
     */
    private fun showIvCover(bShow:Boolean) {
        mIvCover!!.visibility = if (bShow) View.VISIBLE else View.GONE
    }

    /**
     * Builds one drawing entry per scene data for the indoor map. Each entry holds a bitmap marker
     * for every SIGN location and one stroke through the signed locations. The whole list, with
     * the scene name, is passed to InRoomMapActivity.
     */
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
                // Signing is detected from the location's own signExecutorList first, matched to
                // build.uid ignoring case. Only when that list is empty or null are the duty sign
                // records, matched by routeLocationID, used instead.
                if (location.signExecutorList != null && location.signExecutorList.size > 0) {
                    dutysign = location.signExecutorList.find {
                        it.uIdentifyID.equals(build.uid, true)
                    }
                } else {
                    dutysign = build.dutySigns.find {
                        it.routeLocationID.equals(location.routeLocationID.toString())
                    }
                }
                // Non-SIGN locations are still checked here, because a signed location of any type
                // adds a point to the line below.
                val isSign = if (dutysign != null) true else false

                if (location.locationType.equals("sign", true)) {
                    val signData = ImageUtil.BitmapData()
                    // x holds longitude and y latitude, the same axes used by the PointF values in
                    // the line.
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
                        // The number is chosen from this fragment's own mSentryType, not from the
                        // build's sentry. A non-regular current duty shows an empty number on
                        // every unsigned point.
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

                // Every sign record matching this location adds a point, so a location signed
                // twice appears twice in the line.
                if (isSign) {
                    // 遍历已签到的点位，获取到签到顺序
                    build.dutySigns.forEach { dutysign ->
                        if (dutysign.routeLocationID == location.routeLocationID.toString()) {
                            // locationSignID is parsed with toInt and becomes the sequence value
                            // stored with the point for the sort below. A non-numeric value
                            // throws.
                            val num = dutysign.locationSignID.toInt()
                            val point = PointF(location.longitude.toFloat(), location.latitude.toFloat())
                            linePoints.add(LinePointInfo(num, point))
                        }
                    }
                }
            }

            // 按顺序排列点位
            if (linePoints.size>1)
                linePoints.sortWith(SignIdComparator())
            // 可以按顺序连线
            val p = mutableListOf<PointF>()
            linePoints.forEach { pf ->
                p.add(pf.point)
            }
            // The line is added even with no signed points or only one. It uses the range-stroke
            // colour at width 10.
            data.lines.add(ImageUtil.BitmapLine(ArrayList(p), context!!.resources.getColor(R.color.location_range_stroke), 10f))

            dataList.add(data)
        }

        // The intent is only used to carry its extras, which showActivity then passes to the
        // indoor map activity.
        val intent = InRoomMapActivity.newIntent(dataList, build.routeScence.routeSceneName)
        ActivityUtil.showActivity(activity as Activity,InRoomMapActivity::class.java, intent.extras)
    }

    override fun onResume() {
        super.onResume()
        // The my-location layer is turned off in onPause, and setMapLocation only configures it
        // when it is off, so calling it here restores location updates after every pause.
        mMapView!!.onResume()
        mAMap?.let {
            setMapLocation(mAMap!!)
        }

        // A photo result arrives through GlobalValue, not through onActivityResult. The flag
        // decides whether it was taken for a report or for a sign, and the global is cleared after
        // use so the same photo is never sent twice.
        if (mReportFlag){
            mReportFlag = false
            // The stored result is parsed into UpLoadFileBean, and only its file list is
            // serialised again and sent as the upload info.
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

    /**
     * Disabling the location layer stops location updates while the page is hidden. onResume turns
     * it back on through setMapLocation.
     */
    override fun onPause() {
        super.onPause()
        mMapView!!.onPause()
        if (mAMap != null)
            mAMap!!.isMyLocationEnabled = false
    }

    /**
     * The intervals deliver on the main thread and touch view fields, so they are stopped before
     * the view goes away. The countdown timer is cancelled after super, because it also writes to
     * mTvTimeStatus.
     */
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
        // mMapView is not released here. Its onDestroy runs in this fragment's onDestroy.
        super.onDestroyView()
        mCountDowmTimer?.cancel()
    }

    /**
     * The map view is destroyed here, paired with onCreate in onViewCreated. The EventBus
     * unregister pairs with the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMapView!!.onDestroy()

        // Trace shutdown uses the same mOpenTrace flag as MapTraceUtils.init in initView1, so it
        // only runs when tracing was started.
        EventBus.getDefault().unregister(this)

        if (mOpenTrace) {
            MapTraceUtils.closeTrace()
            MapTraceUtils.destroy()
        }
    }

    /**
     * Bounds built from a single point centre the camera on the last fix, with 200 px padding. A
     * pending sign flag makes this call skip once and clears the flag.
     */
    private fun loadLocationMarksPoints() {
        if (mIsSign) {
            mIsSign = false
            return
        }
        // -1.0 is the sentinel from mLocation's initial value, so the camera stays put until the
        // first fix.
        if (mLocation.latitude == -1.0)
            return

        var builder = LatLngBounds.Builder()
        builder.include(mLocation)

        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200))
    }

    /**
     * Same framing as loadLocationMarksPoints but with 300 px padding, and the sign flag is
     * neither checked nor cleared.
     */
    private fun loadCurSchedulePoints() {
        if (mLocation.latitude == -1.0)
            return
        val builder = LatLngBounds.Builder()
        builder.include(mLocation)

        mAMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300))
    }

    //设置地图
    private fun setMapLocation(aMap: AMap) {
        // 定位
        if (!aMap.isMyLocationEnabled) {

            // 设置定位
            val myLocStyle = MyLocationStyle()
            // Starts with a one-second interval so the first fix arrives quickly; the listener
            // switches to the configured interval after that fix.
            myLocStyle.interval(1000)
            // The same colour is used for the accuracy circle's fill and its stroke.
            val color = context!!.resources.getColor(R.color.location_range)
            myLocStyle.radiusFillColor(color)
            myLocStyle.strokeColor(color)
            // Chooses a location display mode by its integer code from the map library.
            myLocStyle.myLocationType(6)
            myLocStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location))
            myLocStyle.showMyLocation(true)
            // The style must be set before the layer is enabled, so the first fix already uses the
            // one-second interval.
            aMap.myLocationStyle = myLocStyle
            aMap.isMyLocationEnabled = true

            // 设置定位监听
            aMap.setOnMyLocationChangeListener { location ->
                // 无定位坐标时使用默认坐标
                if (location.latitude == 0.0 && location.longitude == 0.0) {
                    // A fix of exactly 0,0 is replaced by these default coordinates, and they then
                    // act like a real fix. The my-location button, camera framing and sign
                    // distances all use them.
                    location.latitude = 26.0856
                    location.longitude = 119.2978
                }
                // mLocation feeds the camera and the sign requests. The range and standing-still
                // checks read LocationService instead.
                mLocation = LatLng(location.latitude, location.longitude)

                // 首次定位后改用正式定位间隔
                if (mFirstLocation) {
                    // The style object captured by this listener is updated and applied again, so
                    // the new interval takes effect without a second listener being added.
                    mFirstLocation = false
                    myLocStyle.interval(PlatformConfig.LOCATION_INTERVAL.toLong())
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
    private fun setDisplayMarker(users: MutableMap<String, ArrayList<Int>>) {
        // Example: users {"u1": [3]} and member u1 with duties 3 and 7. Only u1 is shown, and only
        // duty 3's polygons, routes, markers and sign lines come back; duty 7 stays hidden.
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
            member.value.setUserLocusVisible(false)
            member.value.setDutyVisible(false)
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
            data.setUserLocusVisible(true)
            // Polygons and polylines are shared by every executor of a sentry, so showing one
            // member's duty also shows those shapes for members who remain hidden.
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
    internal fun setDisplayMarkerIntime(users: MutableMap<String, ArrayList<Int>>) {
        // Called from outside this class, so it is internal. It stores the selection in
        // mCurIdentifyID just as setDisplayMarker does, and the next onMapData re-applies it
        // through setDisplayMarker.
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

        // With no match every member stays hidden, and the earlier selection remains in
        // mCurIdentifyID.
        if (show.size == 0)
            return

        mCurIdentifyID = users
        show.forEach { (marker, data) ->

            val signLatList = mutableListOf<LatLngWithTime>()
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
        // Reuses the member-map scan, with the user's own uid as the only filter, so it only sees
        // duties attached during the last rebuild.
        val show = mutableMapOf<Marker, MemberMapData>()
        mExecutorMembers.forEach { (marker, data) ->
            var show1 = false
            // Only the logged-in user's own markers are checked against their own duty areas.
            if (data.uid == mUserID) show1 = true
            if (show1) show[marker] = data
        }

        // A member with several duties contributes the polygons of all of them, so being inside
        // any one area counts as in range.
        val mAllPolygon = show.flatMap { item -> item.value.dutys.map { it.polygons } }.flatMap { it }
        // LocationService supplies the position here, not mLocation, so a fix substituted by the
        // map listener has no effect on this check.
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
                    // Trace of the counter: out-of-range checks take it 0 to 1 and then to 2. The
                    // third check sees 2, reports, resets to 0, and then rises to 1. Every second
                    // check after that reports again. With one check every 100 s, the first report
                    // comes at 200 s.
                    mMapModel!!.setAbnormalStatus("ABNORMAL")

                    AppServiceManager.getInstance().dutyAbnormalReport(mSentryID,
                            mDutyID, LocationService.Address, mCurPosition.latitude, mCurPosition.longitude, "超出范围")
                            .subscribe(AbnormalReportObserver(activity!!))
                    mAbnormalCount = 0
                }
                isStartTimer = true
            } else {
                // Every in-range check posts NORMAL, even when the status was already NORMAL.
                // Checks with poor accuracy or no sentry post nothing.
                mMapModel!!.setAbnormalStatus("NORMAL")
                // 重置告警次数
                mAbnormalCount = 0
            }

            if (isStartTimer)
                ++mAbnormalCount

        }
    }

    /**
     * Must run after the view exists, because every lookup dereferences view with !!.
     * onViewCreated then relies on mMapView being bound here.
     */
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

        // Trace init happens only when the preference enables it, which matches the guarded
        // shutdown in onDestroy.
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
        // Null for an unknown role key. It is passed unchanged into the hand-over dialog data.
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
        // The controller row gets the same elevation as the all-members switch.
        ViewCompat.setElevation(mRlController!!, 2f)
    }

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
        // generateScheduleData runs first so that mDutyID, mSentryID and mSentryType reflect the
        // new data before onRecordTrace and any marker click read them.
        generateScheduleData()
        setExecutorsScheduleView()
        setAttendanceView()
        setHandOverView()
        // Rebuilt markers start visible, so the stored selection is applied again here. Because
        // this runs after setExecutorsScheduleView, it also covers member markers that were
        // replaced during the abnormal redraw.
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

    /**
     * Frames on the current fix only. No schedule points are included in the bounds.
     */
    private fun setCameraView() {
        loadLocationMarksPoints()
    }

    private fun setHandOverView() {

        if (mHandOverInfo != null && mHandOverInfo!!.shiftInfo != null) {
            val shiftInfo = mHandOverInfo!!.shiftInfo
            // Without both coordinates no hand-over marker is drawn; the strings are then parsed
            // as doubles and a non-numeric value throws.
            if (!CommonUtil.isEmpty(shiftInfo.shiftLatitude) && !CommonUtil.isEmpty(shiftInfo.shiftLongitude)) {

                // MapData.Mark only stages the values. Its fields are passed one by one to
                // MapUtil.getCustomMarkerOptions.
                val mark = MapData.Mark()
                mark.title = "交接点"
                mark.displayTitle = false
                mark.position = MapData.PointD(
                    shiftInfo.shiftLatitude.toDouble(),
                    shiftInfo.shiftLongitude.toDouble()
                )
                mark.resid = R.drawable.icon_handover
                mark.txtBackgroundResID = R.drawable.icon_bubble
                mark.txtColor = Color.BLACK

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
                // The dialog shows the current user's name and role beside the shift's sentry,
                // time and place.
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

    /**
     * Follows the same rule as setSignEnable: the container, label and button change together.
     */
    private fun setReportClickEnable(enable: Boolean) {
        mRlReport!!.isClickable = enable
        mTvReport!!.isEnabled = enable
        mBtnReport!!.isEnabled = enable
    }

    /**
     * Attendance is enabled on every rebuild, whether a duty exists or not.
     */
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
        // Coordinates are passed as strings, and the member's name is the marker title, with the
        // title display turned off.
        return MapUtil.getCustomMarkerOptions(activity, headerIcon, R.drawable.icon_purple_bubble, memberMapData.userName, false, memberMapData.lat.toString(), memberMapData.lnt.toString())
    }


    // 在地图上绘制执勤人员位置、班次路线、打卡点及巡逻轨迹，并刷新异常状态
    private fun setExecutorsScheduleView() {
        // With no location data there is nothing to draw and no member markers to check.
        if (mDutyExecutorLocations == null) return
        // The work runs in three passes: member markers from userLocationList, then duty objects
        // per sentry and executor, then the status pass that recolours out-of-range members and
        // swaps their markers.
        if (mDutyExecutorLocations!!.userLocationList != null) {
            // 添加成员位置
            for (userLocation in mDutyExecutorLocations!!.userLocationList) {
                // A fresh MemberMapData is created for every location entry, so duties from an
                // earlier rebuild never carry over.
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
            // Each sentry entry is handled on its own. Its executors each get their own
            // attendance, sign and report markers.
            for (executorLocation in mDutyExecutorLocations!!.executorLocationList!!) {
                // A sentry with no executors adds no route, polygon or marker.
                if (executorLocation == null || (executorLocation!!.executorList == null || executorLocation!!.executorList.size == 0)) {
                    // 网络数据无效，无执勤人员
                    continue
                }
                // Used later to move sign markers onto their planned route points. It is read with
                // flatMap, so it must be non-null whenever dutySignRecordList is non-null.
                val sentryRouteList = executorLocation!!.sentryRouteList
                // These maps are rebuilt for each sentry. A route id repeated within one sentry is
                // drawn once, but the same id under another sentry is drawn again.
                val mRangeId2Polygon = mutableMapOf<Int, Polygon>()
                val mPathId2Polyline = mutableMapOf<Int, Polyline>()

                // Every executor repeats the route loop, so each one gets its own SIGN and
                // building markers, while polygons and polylines are created once per sentry
                // through the id maps.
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
                    // Finds the same member the filter above matched. It is used only to look up
                    // the role name.
                    val memberMapData = mExecutorMembers.values.find { memberMapData ->
                        memberMapData.uid == executor.uIdentifyID
                    }
                    // startTime is kept for the patrol period index computed from each sign record
                    // below.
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
                    // The same range without the duty name. It is stored as dutyTimeInfo and shown
                    // in the member's duty list dialog.
                    var dutyDateStr = "${startTimeStr}~${if (executorLocation!!.attendanceCrossDays == 1) "次日$endTimeStr" else endTimeStr}"

                    // 地图点位收集器
                    val pointMarkers = mutableListOf<Marker>()

                    // 约定路线
                    val routeType = mutableListOf<String>()

                    // Stored as the duty's sentryLatlng, and kept null when either coordinate
                    // string is empty.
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

                    // Tapping the attendance marker opens the planned-attendance dialog with the
                    // planned Wi-Fi name and elevation.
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
                        // Routes that are null are skipped. A route without a location list draws
                        // nothing and adds no routeType entry, but its building scenes are still
                        // processed.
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
                                val latitudes = arrayListOf<LatLng>()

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
                                        // Example: a RANGE route with three SIGN points ends with
                                        // routeSignNum 3, which reaches BuildInfo as the text "3".
                                        routeSignNum = if (type == ScheduleValues.DUTY_TYPE_RANGE_CODE) routeSignNum?.plus(1) else null
                                        // Each SIGN marker carries the point's number, Wi-Fi name,
                                        // elevation and location name for the planned-sign dialog.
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
                                        // Example: points A, B(SIGN), C, D. A RANGE route draws
                                        // the polygon A, C, D with B as a marker only. A REGULAR
                                        // route draws the polyline A, B, C, D and also marks B.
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
                                    // Within one sentry, the first route with a given id supplies
                                    // the polygon's vertices, and later routes with that id draw
                                    // nothing.
                                    if (!mRangeId2Polygon.containsKey(routeId)) {
                                        val polygonOptions: PolygonOptions = MapUtil.makePloygonOptions(
                                            latitudes,
                                            DensityUtil.dip2px(requireContext(), 1f),
                                            requireContext().resources.getColor(
                                                R.color.location_range_stroke
                                            ),
                                            requireContext().resources.getColor(R.color.location_range)
                                        )
                                        // The stroke width is 1 dp converted to pixels, and the
                                        // fill uses the range colour.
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
                                        // Start and end markers come from the first and last
                                        // collected vertex and are added to pointMarkers, so they
                                        // follow the duty's visibility.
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
                                // Compares the sentry's dutyID with currentDutyId from this user's
                                // attendance info. It is false whenever either bean part is
                                // missing.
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

                                                // routeLocationID is parsed with toInt, and a
                                                // non-numeric value throws. When several records
                                                // match one point, one on-time record is enough to
                                                // clear it, and later records cannot set it back.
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
                                            if (this.size > 1) this.sortWith(SignTimeComparator())
                                        }
                                    }

                                    // Building markers are shown only on the current user's own
                                    // duties.
                                    if (executor.uIdentifyID.equals(mUserID)) {

                                        // The scene name is shown as a visible title, in blue on a
                                        // bubble background, unlike the untitled sign markers.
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

                                        // BuildInfo carries the scene, the executor's identity and
                                        // duty text, and the sign records. clickBuild reads all of
                                        // these when the marker is tapped.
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
                    // Each attendance record that has coordinates becomes a start or end marker.
                    // Its icon marks whether the record is normal or abnormal.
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
                                    // Whether a START sign is abnormal depends on the duty begin
                                    // time, the sign date and the effective begin window, passed
                                    // to GlobalMethod in that order.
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
                                    // Example: a QR_CODE sign with an empty signStatus passes the
                                    // mode check but is marked abnormal here.
                                    isAbnormal = true
                                    LogUtil.LogI("UserTrackMapActivity", "签到状态:" + sign.signStatus + ",异常")
                                }

                                // 根据类型设置图标样式
                                var iconRes: Int
                                // Only a START type gets the start-work icon. Every other type,
                                // including an empty one, gets the end-work icon.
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
                                    // iBeacon attendance is drawn at the planned attendance point.
                                    // The record itself is overwritten with those coordinates.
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
                            // zIndex 10 draws report markers above the SIGN markers, which use
                            // zIndex 0.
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
                    val dutyAbnormalRecord = arrayListOf<DutyAbnormalRecord>()
                    // Each non-NORMAL record gets a red marker and a DutyAbnormalRecord entry,
                    // which is stored on the member's duty.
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
                                // Records the same fields the marker dialog shows, keeping the
                                // recordStatus and the record id.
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
                            // Only a sign with a distance and status BEYOND is abnormal here. The
                            // icon and the dialog flag follow the same value.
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
                                // iBeacon signs and non-BEYOND signs are moved to their planned
                                // route point, and the record is overwritten. A BEYOND sign not
                                // made by iBeacon keeps its own position, so the out-of-range spot
                                // is what the map shows.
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
                                        // RANGE routes have no patrol order, so their signs get a
                                        // marker but add no point to the walking track.
                                        return@let
                                    }
                                    // signDate must match the pattern, including milliseconds,
                                    // because the parsed time feeds both the period index and the
                                    // point's timestamp.
                                    val signTime = DateUtil.parseTime(sign.signDate, "yyyy-MM-dd HH:mm:ss.SSS")
                                    // The tag is the route id joined to the inspection period
                                    // index, for example route 12 in period 3 gives "12_3". Track
                                    // lines are grouped by this tag.
                                    val timeSign =
                                        "${sentryRoute.sentryRouteID}_${PathSmoothUtil.getPeriodIndex(
                                            sentryRoute.periodInspection.toLong(),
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
                                        // Only signs with non-empty coordinates, after the
                                        // planned-point substitution above, join the track.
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
                                // Each period group becomes its own green polyline of width 10,
                                // stored with the duty so selection toggles it with the other duty
                                // objects.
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
                // Each member's status starts as NORMAL from the first pass, so every member goes
                // through the polygon test below.
                val baseInfo = memberMapData.baseInfo
                val polygons: ArrayList<Polygon> = ArrayList()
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
                    // All of the member's duty polygons are tested together against the member
                    // marker's position, not against LocationService.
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
                        // Collected markers are redrawn below with icons that reflect the new
                        // ABNORMAL status.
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
            val iterator: MutableIterator<MutableMap.MutableEntry<Marker, MemberMapData>> =
                mExecutorMembers.iterator()
            val tmpLst: MutableMap<Marker, MemberMapData> = mutableMapOf()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                if (checkStatusUserAry.contains(key)) {
                    val obj = key.`object`
                    // The options are rebuilt from the updated baseInfo, so the marker shows the
                    // red pin unless the member's role overrides it.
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
                    iterator.remove()
                }
            }
            // New markers are added only after iteration ends, because inserting into the map
            // while its iterator is live makes the next iterator call throw
            // ConcurrentModificationException.
            mExecutorMembers.putAll(tmpLst)
            // These run only after the markers have been replaced, so they see the final keys of
            // mExecutorMembers.
            setOtherMemberUserLocus()
            setOtherMemberLocationMarkerClickInfo()
        }
    }


    internal fun setOtherMemberUserLocus() {
        // When tracing is turned off, no member polylines are drawn at all.
        if (!mOpenTrace) {
            return
        }
        // Each member gets a fresh, empty polygon list, so no polygons are shared between members'
        // traces.
        for ((_, value) in mExecutorMembers) {//value为成员信息
            // Members with fewer than two track points return early inside createUserLocus and get
            // no polyline.
            createUserLocus(value.userLocusLocationList, arrayListOf(), value)
        }
    }

    private fun createUserLocus(latlngWithTimes: List<LatLngWithTime>, polygonLoucs: ArrayList<Polygon>, v: MemberMapData) {
        // A polyline needs at least two points, so empty or single-point histories are skipped and
        // any existing trace is left unchanged.
        if (latlngWithTimes.size <= 1) {
            return
        }
        val points = ArrayList(latlngWithTimes.map { LatLng(it.latitude, it.longitude) })
        val polyline = mAMap!!.addPolyline(MaMath().genrateCustomPoluLine(context!!, points, polygonLoucs))
        // The member's previous polyline is removed before the new one is stored, so each member
        // shows only one trace on the map.
        v.userLocus?.remove()
        v.userLocus = polyline
    }

    private fun setOtherMemberLocationMarkerClickInfo() {
        // Runs after the abnormal marker swap and overwrites the object copied there, so every
        // member marker, replaced or not, opens the duty info dialog.
        for ((markerKey, value) in mExecutorMembers) {
            val data = UserDutyInfoDialog.DialogData()
            val list = ArrayList<CommonBean.UserSentryInfo>()
            val uniqueDutyID = arrayListOf<Int>()
            value.dutys.forEach {
                // Duties are de-duplicated by dutyID, and the first entry for an ID wins. For
                // example, duties with IDs [3, 3, 7] produce two rows.
                if (uniqueDutyID.none { u -> u == it.dutyID }) {
                    // Each row shows place, sentry type, duty name and the time range built as
                    // dutyDateStr.
                    val info = CommonBean.UserSentryInfo()
                    info.mSentryPlaceName = it.sentryPlaceName
                    info.mSentryTypeName = it.sentryTypeName
                    info.mDutyName = it.dutyName
                    info.mDutyTime = it.dutyTimeInfo
                    list.add(info)

                    uniqueDutyID.add(it.dutyID)
                }
            }
            data.createUserDutyInfoData(value.baseInfo.userName,
                RoleTypeHelper.IDENTITY[value.baseInfo.roleSpecKey] ?: "", false, list)
            // The dialog data is attached to the marker itself, so a marker click can show this
            // member's duties without looking them up again.
            markerKey.setObject(data)
        }
    }


    /**
     * Most controls open a web task. toWebViewActivity chooses the request code that decides how a
     * result is handled in onActivityResult.
     */
    fun click(v: View) {
        when (v.id) {
            //签到按钮
            R.id.rl_sign -> showSignDialog(true)

            // The report row opens the DUTY_REPORT web task. showReportDialog is not used for it.
            R.id.rl_report -> toWebViewActivity("DUTY_REPORT") //值班情况
            R.id.rl_attendance -> toWebViewActivity("DA_KAR")  //巡逻打卡
            R.id.iv_record -> toWebViewActivity("DA_KA_RECORD")  // 打卡记录
            R.id.iv_task -> toWebViewActivity("TODAY_TASK") //今日任务
            //移动到我的位置
            R.id.iv_my_location -> {
                // Only the -1.0 sentinel latitude is checked, so any real fix, including one at
                // negative latitude, moves the camera.
                if (mLocation!!.latitude != -1.0) {
                    // changeLatLng keeps the current zoom and only re-centres the camera.
                    mAMap!!.animateCamera(CameraUpdateFactory.changeLatLng(mLocation))
                }
            }
            //上报警情
            R.id.iv_jin_qing -> toWebViewActivity("REPORT_POLICE")
            //交接班
            R.id.iv_handover -> showHandoverDialog()
            //我的信息（地图图例）
            R.id.iv_legend ->  toWebViewActivity("LEGEND")
            //选择人
            R.id.iv_choose_person -> {
                // Launched with CHOOSE_PEOPLE_REQ, so the returned JSON rebuilds mCurIdentifyID.
                toWebViewActivity("CHOOSE_PERSON")
            }

            //切换布局（返回按钮）
            R.id.iv_return -> {
                // The return request is posted through the shared view model, not handled here.
                mMapModel!!.setmMainActivityStatus("MAP_RETURN")
            }

            //下载离线地图
            R.id.iv_offline_map -> {
                // Opens the map library's offline map download screen.
                ActivityUtil.showActivity(activity as Activity?, OfflineMapActivity::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, but super is still called for every request
        // code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CHOOSE_PEOPLE_REQ -> {
                    var json = data!!.getStringExtra("CHOOSE_PEOPLE_JSON")
                    // The raw JSON is stored before parsing, so it is sent back with the next web
                    // task even if parsing yields no list.
                    mCurChoosedPeopleJson = json!!
                    val selectPeople = GsonUtil.GsonToBean(json, SelectPeople::class.java)
                    // The selection map is rebuilt from scratch on every pick. Entries that share
                    // a uiid have their duty IDs merged into one list.
                    mCurIdentifyID = LinkedHashMap()
                    selectPeople?.chooselist?.forEach { chooseinfo ->
                        val tempDutys = arrayListOf<Int>()
                        chooseinfo.dutylist.forEach { duty ->
                            tempDutys.add(duty.dutyID)
                        }
                        // If the same uiid appears twice with duties [1] and [2], the result is
                        // one key mapped to [1, 2].
                        if (mCurIdentifyID!!.containsKey(chooseinfo.uiid)) {
                            mCurIdentifyID!![chooseinfo.uiid]?.addAll(tempDutys)
                        } else {
                            mCurIdentifyID!![chooseinfo.uiid] = tempDutys
                        }
                    }
                    // The new selection is applied at once. Later refreshes re-apply it through
                    // onMapData.
                    setDisplayMarker(mCurIdentifyID!!)
                }

                TAKE_CAMERA_REQ -> {
                    // Both camera sign-in and QR scan return here, because both are started with
                    // TAKE_CAMERA_REQ.
                    val resultType: Int = data!!.getIntExtra("result_type", 0)
                    val resultInfo: String? = data.getStringExtra("result_string")
                    // Only result_type 1 triggers a sign-in. A missing extra defaults to 0, so
                    // nothing is sent.
                    if (resultType == 1) {   // 二维码
                        // The scanned text becomes the QR code that the sign flow looks up in
                        // mMyPointPlaceDatas, ignoring case.
                        clickSign("QR_CODE", resultInfo!!, "")
                    }
                }
                LOAD_DATA_REQ ->
                    loadData()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 签到的对话框
     * @param isShowIbeacon 是否显示iBeacon签到
     */
    internal fun showSignDialog(isShowIbeacon: Boolean) {
        // Beacons found in an earlier scan are discarded each time the dialog opens.
        mIbeaconDevs.clear()
        // The iBeacon option is offered only when the caller asks for it.
        SignSelectDialog.show(activity as Activity?, mRootView, isShowIbeacon, object : SignSelectDialog.SignSelectListener {
            override fun clickNormal() {
                // Task points are checked first, then regular patrol points. Either kind being
                // non-empty allows the same ORDINARY sign-in. With neither, only a toast is shown.
                if (mMyPointPlaceDatas != null && mMyPointPlaceDatas!!.size > 0) {//任务签到
                    // An ORDINARY sign with no QR code always targets the point nearest mLocation.
                    mIsSign = true
                    clickSign("ORDINARY", "", "")
                } else if (mMyRegularPointPlaceDatas != null && mMyRegularPointPlaceDatas!!.size > 0) {
                    mIsSign = true
                    clickSign("ORDINARY", "", "")
                } else {
                    showToast(getString(R.string.no_sign_point))
                }
            }

            override fun clickTakePhoto() {
                if (mMyPointPlaceDatas != null && mMyPointPlaceDatas!!.size > 0) {  //拍照签到 有任务打卡点
                    // A photo result is not handled in onActivityResult. onResume finds it in
                    // GlobalValue and, with mReportFlag false, sends it through clickSign with
                    // mode PHOTO.
                    ActivityUtil.showActivityForResult(activity as Activity?, CameraActivity::class.java, TAKE_CAMERA_REQ)
                    // The flag is set after the activity is launched. Its result only arrives
                    // later through onActivityResult.
                    mIsSign = true
                } else if (mMyRegularPointPlaceDatas != null && mMyRegularPointPlaceDatas!!.size > 0) { //常规巡逻点
                    ActivityUtil.showActivityForResult(activity as Activity?, CameraActivity::class.java, TAKE_CAMERA_REQ)
                    mIsSign = true
                } else {
                    showToast(getString(R.string.no_sign_point))
                }
            }

            override fun clickQrCode() {
                // QR sign-in needs no sign point check, unlike normal and photo sign-in.
                ActivityUtil.showActivityForResult(activity as Activity?, ScanQrCodeActivity::class.java, TAKE_CAMERA_REQ)
                mIsSign = true
            }

            // No sign point check is made here, and the scan result is handed to
            // IBeaconScanCallback.
            override fun clickIbeacon() {
                // The beacon scan reports back through a callback that holds this fragment.
                IBeaconSignUtil.getInstance()
                    .initIBeaconSignUtil(activity as Activity?,
                        5,
                        "",
                        IBeaconScanCallback(this@HomeFragment))
            }

            override fun dismiss() {}
        })
    }

    /**
     * The labels are passed as the photo and normal button captions, with both extra options
     * turned off.
     */
    private fun showReportDialog() {
        SignSelectDialog.show(activity as Activity?, mRootView, false, false,
            "拍照上报", "普通上报", object : SignSelectDialog.SignSelectListener {
            override fun clickNormal() {
                // Reporting is refused only when the current duty id is exactly 0.
                if(mMyAttendanceAndDutyInfoBean?.currentDutyInfo?.currentDutyId != 0){
                    // A null bean or null current duty also passes this check, because null is not
                    // equal to 0. clickReport then applies its own mDutyID > 0 test.
                    clickReport("ORDINARY", "", "")
                }else
                    showToast(getString(R.string.no_report_attendance))
            }

            override fun clickTakePhoto() {
                if(mMyAttendanceAndDutyInfoBean?.currentDutyInfo?.currentDutyId != 0){
                    // This flag marks that the pending camera result belongs to a report, not a
                    // sign-in.
                    mReportFlag = true
                    ActivityUtil.showActivityForResult(activity as Activity?,
                        CameraActivity::class.java,
                        TAKE_CAMERA_REPORT_REQ)
                }else
                    showToast(getString(R.string.no_report_attendance))
            }

            override fun clickIbeacon() {}
            override fun clickQrCode() {}
            override fun dismiss() {}
        })
    }

    /**
     * Both actions open web tasks, and neither one reloads data directly.
     */
    private fun showHandoverDialog() {
        HandoverDialog.show(activity as Activity?, mRootView, object : HandoverDialog.HandOverSelectListener {
            override fun cancel() {
            }

            override fun clickShift() {
                toWebViewActivity("SHIFT")
            }

            override fun clickTakeOver() {
                toWebViewActivity("TAKE_OVER")
            }

        })
    }


    /**
     * Three requests run in sequence: shift info, then attendance and duty info, then the full
     * executor search. Each response is stored as a side effect before the next request starts,
     * and only the final result reaches LoadDataObserver.
     */
    fun loadData() {
        AppServiceManager.getInstance()
            .shiftInfo()
            .flatMap {
                // Stored even when null, unlike the attendance bean below.
                mHandOverInfo = it
                AppServiceManager.getInstance().attendanceAndDutyInfo()
            }
            .flatMap {
                // A null response keeps the previously loaded attendance bean.
                if (it != null) {
                    // A null response keeps the previous bean, so the map can go on showing an
                    // older duty.
                    mMyAttendanceAndDutyInfoBean = it
                }
                if (it?.dutyInfo != null) {
                    // 读取值班ID
                    it.dutyInfo.dutyID
                }
                // The search runs with an empty first argument and "T" for every other flag.
                AppServiceManager.getInstance().dutyExecutorLocationSearch("", "T", "T", "T", "T", "T")
            }
            .subscribe(LoadDataObserver(this, activity!!))
    }

    /**
     * The sign container, its label and its button are always enabled or disabled together.
     */
    private fun setSignEnable(enable: Boolean) {
        mRlSign!!.isClickable = enable
        mTvSign!!.isEnabled = enable
        mBtnSign!!.isEnabled = enable
    }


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
        // A local copy keeps the bean the same while all the checks below run.
        val bean: AttendanceAndDutyInfoBean? = mMyAttendanceAndDutyInfoBean

        // 默认隐藏倒计时
        mTvTimeStatus!!.visibility = View.GONE
        // 默认设置不可签到，需要判断时间和点位
        setSignEnable(false)
        // 默认设置不可日志，需要判断值班ID
        setReportClickEnable(false)

        // The sign and report buttons start disabled and the countdown hidden. Only a bean with
        // dutyInfo can enable them again.
        if (bean != null) {
            if (bean.dutyInfo != null) {
                val dutyInfo: AttendanceAndDutyInfoBean.DutyInfoBean = bean.dutyInfo
                // These values drive the sign requests, the trace and the reports until the next
                // rebuild.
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
                            // RANGE and POINT scenes share one handler. Scenes of any other route
                            // type add no sign points.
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
                // Both IDs return to 0, which stops tracing on the next onRecordTrace and blocks
                // reports.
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
        // The millisecond value is computed as an Int, so remainingTime must stay at or below
        // 2147483 seconds to fit.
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
        // Started at once. Only the first POINT scene of each rebuild calls this, and it cancels
        // any earlier timer.
        fragment.mCountDowmTimer!!.start()
    }

    /**
     * Outdoor pass: signable outdoor SIGN locations go to mMyPointPlaceDatas at their own
     * coordinates, and those with an iBeacon identity also go to the iBeacon list, so they appear
     * in both.
     */
    private fun routeTypeInRangeOrPointCode(canSign: Ref.BooleanRef, fragment: HomeFragment, taskData: AttendanceAndDutyInfoBean.PlaceSceneDataListBean) {
        // 验证 户外部分
        for (routeLocation in taskData.locationList) {
            // canSignFlag must equal exactly 1. Type and place type are compared ignoring case.
            if (routeLocation.canSignFlag == 1 && "SIGN".equals(routeLocation.locationType, ignoreCase = true) && TaskValues.OUT_DOOR.equals(routeLocation.placeType, ignoreCase = true)) {
                canSign.element = true
                // This writes back into the bean's own location object. An effectiveDistance of 0
                // is treated as having no range and becomes 1e8, so distance never rules the point
                // out.
                routeLocation.effectiveDistance = if (routeLocation.effectiveDistance == 0f) 1e8f else routeLocation.effectiveDistance// 不设置范围，默认给个很大的数
                // The stored distance is the radius that the sign flows compare against. An
                // effectiveDistance of 0 stored as 1e8 puts every location in range.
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
                    // No canSignFlag or type match means the location is ignored, even when it
                    // carries an iBeacon identity.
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

    /**
     * Outdoor pass first, then the indoor pass, which runs only when canSign is still false after
     * it.
     */
    private fun routeTypeInRegularCode(isRegularSign: Ref.BooleanRef, canSign: Ref.BooleanRef, fragment: HomeFragment, taskData: AttendanceAndDutyInfoBean.PlaceSceneDataListBean) {
        // Only the first outdoor location with canSignFlag 1 is looked at, because the break is
        // reached even when its type is not SIGN. isRegularSign is cleared when that location is
        // taken, which stops any further outdoor match in this pass.
        for (routeLocation in taskData.locationList) {
            if (routeLocation.canSignFlag == 1 && isRegularSign.element && routeLocation.placeType.equals(TaskValues.OUT_DOOR, ignoreCase = true)) {
                if ("SIGN".equals(routeLocation.locationType, ignoreCase = true)) {
                    val beginTime = routeLocation.signBeginTime
                    val endTime = if (CommonUtil.isEmpty(routeLocation.signEndTime)) "" else routeLocation.signEndTime
                    isRegularSign.element = false
                    canSign.element = true
                    routeLocation.effectiveDistance = if (routeLocation.effectiveDistance == 0f) 1e8f else routeLocation.effectiveDistance// 不设置范围，默认给个很大的数
                    fragment.mMyPointPlaceDatas?.add(PlacePoint(routeLocation.latitude, routeLocation.longitude, routeLocation.routeLocationID, routeLocation.effectiveDistance, routeLocation.qrCode))
                    if (!TextUtils.isEmpty(routeLocation.ibeaconIdentity)) {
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
                        // Indoor regular points only feed the iBeacon list. Without an iBeacon
                        // identity they add nothing, yet they still set canSign and so keep the
                        // sign button enabled.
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
    /**
     * Every web task receives its task key and the last people selection.
     */
    private fun toWebViewActivity(value: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // TASK_KEY is the same extra that openReport's notification intent uses.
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
        // The result code tells the returning screen which flow it was. CHOOSE_PERSON uses
        // CHOOSE_PEOPLE_REQ, DA_KAR uses LOAD_DATA_REQ, and every other task key uses 14552.
        startActivityForResult(intent, if (value == "CHOOSE_PERSON") CHOOSE_PEOPLE_REQ else if (value == "DA_KAR") LOAD_DATA_REQ else 14552)
    }

    // Sign-in flows of the home screen (report, point, range, regular and iBeacon sign),
    // and the out-of-range dialog.
    fun ibeaconSign(signMode:String?, signIBeaconName:String?, signIBeaconIdentity:String?, singAddress:String?, signLongitude:String?, signLatitude:String?, routeID:Int) {
        // Without Wi-Fi the Wi-Fi name and BSSID are sent empty.
        val wifiInfo = CommonUtil.getWifiInfo(context!!)

        // Sentry and duty IDs go out as strings. Coordinates, address and beacon identity come
        // from the caller, and altitude comes from LocationService. The observer receives an empty
        // mode when signMode is null.
        AppServiceManager.getInstance().dutySingV2(mSentryID.toString(),
                mDutyID.toString(),
                singAddress, signLongitude, signLatitude, routeID.toString(), signMode,
                wifiInfo?.ssid ?: "",
                wifiInfo?.bssid ?: "",
                signIBeaconName, signIBeaconIdentity, ""
                , LocationService.Altitude.toString(), "").subscribe(IbeaconSignObserver(this, signMode ?: "", activity!!))


    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {}



    fun clickReport(signMode:String, qrCode:String, uploadImgInfo:String?) {

        // A report is sent only when there is a positive duty ID. Otherwise only a toast is shown.
        if (mDutyID > 0) {
            // Without Wi-Fi the name and BSSID are sent empty.
            val wifiInfo = CommonUtil.getWifiInfo(context!!)
            // Coordinates come from mLocation, so before any fix the sentinel -1, -1 is sent.
            // Angle brackets are stripped from the SSID, so the platform's "<unknown ssid>"
            // arrives as "unknown ssid".
            AppServiceManager.getInstance()
                    .dutyReportSign(mSentryID.toString(),
                            mDutyID.toString(),
                            LocationService.Address,
                            mLocation!!.longitude.toString() + "",
                            mLocation!!.latitude.toString() + "",
                            signMode,
                            wifiInfo?.ssid?.replace("<", "")?.replace(">", "") ?: "",
                            wifiInfo?.bssid ?: "", ""
                            , ""
                            , qrCode, LocationService.Altitude.toString(), uploadImgInfo).subscribe(
                            ClickReportObserver(this, activity!!))

        } else {
            showToast(getString(R.string.no_report_attendance))
        }
    }

    fun clickSign(signMode:String, qrCode:String, uploadImgInfo:String?) {
        // clickSign always routes to rangeSign. pointSign and regularSign are not reached from
        // here.
        if (CommonUtil.isEmpty(mSentryType)) {
            showToast("无执勤信息")
            return
        }
        rangeSign(signMode, qrCode, uploadImgInfo)
    }

    private fun pointSign(signMode:String?, qrCode:String?, uploadImgInfo:String?) {
        var localdistance  = -1f
        // A QR code takes priority over distance. The first point whose code matches, ignoring
        // case, is the target, however far away it is.
        if (!TextUtils.isEmpty(qrCode)) {
            // look up the sign point by its QR code
            val targetPlacePoint = mMyPointPlaceDatas!!.filter { placePoint -> placePoint.qrcode.equals(qrCode, ignoreCase = true) }.getOrNull(0)
            if (targetPlacePoint == null) {

                ToastUtil(getActivity(), "未找到签到点").show()
                return
            } else {
                mNearestPlace = targetPlacePoint;
                // mNearestPlace is set before the range check, so the confirm callback later signs
                // against this point.
                localdistance = AMapUtils.calculateLineDistance(mLocation, LatLng(targetPlacePoint!!.lat.toDouble(), targetPlacePoint!!.lng.toDouble()))

            }

        } else {
            // This is a linear scan for the minimum distance. Points without both lat and lng are
            // skipped, and on a tie the earlier point wins.
            for (placePoint in mMyPointPlaceDatas!!) {
                // Points with an empty lat or lng are skipped, so they can never be chosen by
                // distance.
                if (!CommonUtil.isEmpty(placePoint.lat) && !CommonUtil.isEmpty(placePoint.lng)) {
                    var pointDistance = AMapUtils.calculateLineDistance(mLocation, LatLng(placePoint!!.lat.toDouble(), placePoint!!.lng.toDouble()))

                    // -1f marks "no candidate yet", since real distances are never negative. If
                    // every point lacks lat or lng, it stays -1f and mNearestPlace keeps its value
                    // from an earlier sign, or is null.
                    if (localdistance == -1f) {
                        localdistance = pointDistance;
                        mNearestPlace = placePoint;
                    } else if (pointDistance < localdistance) {
                        localdistance = pointDistance;
                        mNearestPlace = placePoint;
                    }
                }

            }
        }

        LogUtil.LogI("homefragemtclicksign","nearestDistance:"+localdistance+" mNearestPlace!!.distance:"+mNearestPlace!!.distance)
        LogUtil.LogI("homefragemtclicksign","mNearestPlace-pointSign:"+GsonUtil.GsonString(mNearestPlace))
        // Out of range means the straight-line distance exceeds the chosen point's own distance
        // field, so each point carries its own radius. Being exactly at the radius counts as in
        // range. A null location also opens the dialog, but the distance call and log above have
        // already used mLocation.
        if (mLocation == null || localdistance > mNearestPlace!!.distance) {

            // One dialog instance is created lazily and kept for the fragment's lifetime.
            if (dialog == null) {
                dialog = NotInTheRangeSignDialog(this.mCtx);
            }
            dialog!!.show();
            // The listener is replaced on every show because the dialog is reused across calls. It
            // therefore always signs with the arguments of the latest call.
            dialog!!.setClicklistener(object : NotInTheRangeSignDialog.ClickListenerInterface {
                override fun doConfirm() {
                    dialog!!.cancel();
                    // 签到
                    realPointSign(signMode, qrCode, uploadImgInfo);
                }

                override fun doCancel() {
                    dialog!!.cancel();
                }
            })

        } else {
            realPointSign(signMode, qrCode, uploadImgInfo);
        }


    }

    // 范围签到
    private fun rangeSign(signMode:String?, qrCode:String?, uploadImgInfo:String?) {
        // Reached from clickSign for every sign mode, including PHOTO and QR_CODE, once a sentry
        // type exists.
        var localdistance  = -1f
        if (!TextUtils.isEmpty(qrCode)) {
            // look up the sign point by its QR code
            val targetPlacePoint = mMyPointPlaceDatas!!.filter { placePoint -> placePoint.qrcode.equals(qrCode, ignoreCase = true) }.getOrNull(0)
            // An unknown QR code ends with a toast and leaves mNearestPlace unchanged.
            if (targetPlacePoint == null) {

                ToastUtil(getActivity(), "未找到签到点").show()
                return
            } else {
                localdistance = AMapUtils.calculateLineDistance(mLocation, LatLng(targetPlacePoint!!.lat.toDouble(), targetPlacePoint!!.lng.toDouble()))
                mNearestPlace = targetPlacePoint;

            }

        } else {
            // Example: point A at 120 m with radius 100 and point B at 80 m with radius 50. B is
            // nearer, so it is chosen; since 80 is greater than 50, the warning dialog opens.
            for (placePoint in mMyPointPlaceDatas!!) {
                if (!CommonUtil.isEmpty(placePoint.lat) && !CommonUtil.isEmpty(placePoint.lng)) {
                    var pointDistance = AMapUtils.calculateLineDistance(mLocation, LatLng(placePoint!!.lat.toDouble(), placePoint!!.lng.toDouble()))

                    if (localdistance == -1f) {
                        localdistance = pointDistance;
                        mNearestPlace = placePoint;
                    } else if (pointDistance < localdistance) {
                        localdistance = pointDistance;
                        mNearestPlace = placePoint;
                    }

                }
            }
        }
        // mNearestPlace!! throws when no point has been chosen in this call or any earlier one.
        LogUtil.LogI("homefragemtclicksign","nearestDistance:"+localdistance+" mNearestPlace!!.distance:"+mNearestPlace!!.distance)
        LogUtil.LogI("homefragemtclicksign","mNearestPlace-rangeSign:"+GsonUtil.GsonString(mNearestPlace))
        // The rule is the same as in pointSign. Confirming in the dialog still signs, so being out
        // of range warns but never blocks.
        if (mLocation == null || localdistance > mNearestPlace!!.distance) {

            if (dialog == null) {
                dialog = NotInTheRangeSignDialog(this.mCtx);
            }
            // The dialog is shown before its listener is replaced. Buttons only take effect after
            // the new listener is set, so they use this call's arguments.
            dialog!!.show();
            dialog!!.setClicklistener(object : NotInTheRangeSignDialog.ClickListenerInterface {
                override fun doConfirm() {
                    dialog!!.cancel();
                    // Signs with mNearestPlace's routeID through the same path as an in-range
                    // sign.
                    realPointSign(signMode, qrCode, uploadImgInfo);
                }

                override fun doCancel() {
                    dialog!!.cancel();
                }
            })


        } else {
            // In range, the sign is sent at once with no dialog.
            realPointSign(signMode, qrCode, uploadImgInfo);
        }


    }

    // 制定点位的各类型签到
    private fun realPointSign(signMode:String?, qrCode:String?, uploadImgInfo:String?) {

        var wifiInfo :android.net.wifi.WifiInfo ?= CommonUtil.getWifiInfo(context!!)
        // The route ID comes from mNearestPlace, chosen just before by rangeSign or pointSign. The
        // SSID is stripped of angle brackets, as in clickReport.
        AppServiceManager.getInstance()
            .dutySingV2(mSentryID.toString(),
                mDutyID.toString(),
                LocationService.Address,
                mLocation!!.longitude.toString() + "",
                mLocation!!.latitude.toString() + "",
                mNearestPlace?.routeID.toString() + "",
                signMode,
                wifiInfo?.ssid?.replace("<", "")?.replace(">", "") ?:"",
                wifiInfo?.bssid ?:"",
                ""
                , ""
                , qrCode,
                LocationService.Altitude.toString(), uploadImgInfo
            ).subscribe(RealPointSignObserver(this, signMode ?: "", activity!!))


    }

    //常规签到
    private fun regularSign(signMode:String?, qrCode:String?, uploadImgInfo:String?) {

        // A null or empty point list ends with a toast and makes no request.
        if (mMyPointPlaceDatas != null && mMyPointPlaceDatas!!.size != 0) {
            // Holds the chosen point locally instead of in mNearestPlace, so a regular sign never
            // changes what range signs target.
            var nearestPoint: PlacePoint? = null
            if (!TextUtils.isEmpty(qrCode)) {
                val targetPlacePoint = mMyPointPlaceDatas!!.filter { placePoint -> placePoint.qrcode.equals(qrCode, ignoreCase = true) }.getOrNull(0)
                if (targetPlacePoint == null) {
                    ToastUtil(getActivity(), "未找到签到点").show()
                    return;
                } else {
                    nearestPoint = targetPlacePoint;
                    AMapUtils.calculateLineDistance(mLocation, LatLng(targetPlacePoint.lat.toDouble(), targetPlacePoint.lng.toDouble()))
                }
            } else { // get the nearest point from mylocation
                var localdistance  = -1f

                // Same nearest-point scan as rangeSign. The first point with coordinates sets the
                // baseline, and only a strictly smaller distance replaces it.
                for (placePoint in mMyPointPlaceDatas!!) {
                    if (!CommonUtil.isEmpty(placePoint.lat) && !CommonUtil.isEmpty(placePoint.lng)) {


                        var pointDistance = AMapUtils.calculateLineDistance(mLocation, LatLng(placePoint!!.lat.toDouble(), placePoint!!.lng.toDouble()))

                        if (localdistance == -1f) {
                            localdistance = pointDistance;
                            nearestPoint = placePoint;
                        } else if (pointDistance <localdistance) {
                            localdistance = pointDistance;
                            nearestPoint = placePoint;
                        }
                    }

                }
            }

            // distance from the current location to the chosen point
            val localdistance = AMapUtils.calculateLineDistance(mLocation, LatLng(nearestPoint!!.lat.toDouble(), nearestPoint!!.lng.toDouble()))
            LogUtil.LogI("homefragemtclicksign","nearestDistance:"+localdistance+" mNearestPlace!!.distance:"+nearestPoint!!.distance)
            LogUtil.LogI("homefragemtclicksign","mNearestPlace-regularSign:"+GsonUtil.GsonString(nearestPoint))
            // A distance equal to the point's distance field still counts as in range.
            if (mLocation == null || localdistance > nearestPoint!!.distance) {
                // Shares the dialog instance with the other sign flows and replaces its listener
                // in the same way.
                if (dialog == null) {
                    dialog = NotInTheRangeSignDialog(mCtx);
                }
                dialog!!.show()
                dialog!!.setClicklistener(object : NotInTheRangeSignDialog.ClickListenerInterface {
                    override fun doConfirm() {
                        dialog!!.cancel();
                        // The routeID comes from the point captured when the dialog was set up,
                        // not from mMyPointPlaceDatas at click time.
                        realregularSign(signMode, qrCode, uploadImgInfo, nearestPoint!!.routeID);
                    }

                    override fun doCancel() {
                        dialog!!.cancel();
                    }
                })


            } else {
                // In range, the regular sign is sent straight away with the chosen point's route
                // ID.
                realregularSign(signMode, qrCode, uploadImgInfo, nearestPoint!!.routeID)
            }

        } else {
            showToast("没有签到地点")
        }



    }

    // 制定线路的各类型签到
    private fun realregularSign(signMode:String?, qrCode:String?, uploadImgInfo:String?, routeID:Int) {

        var wifiInfo: WifiInfo? = CommonUtil.getWifiInfo(context!!)
        // Unlike realPointSign, the SSID is sent exactly as the platform reports it, with no angle
        // brackets removed.
        AppServiceManager.getInstance()
                .dutySingV2(mSentryID.toString(),
                        mDutyID.toString(),
                        LocationService.Address,
                        mLocation!!.longitude.toString() + "",
                        mLocation!!.latitude.toString() + "",
                        routeID.toString(),
                        signMode,
                        wifiInfo!!.ssid,
                        wifiInfo.bssid,
                        "",
                        "",
                        qrCode,
                        LocationService.Altitude.toString(), uploadImgInfo).subscribe(RealRegularSignObserver(this, signMode ?: "", activity!!))

    }
}
