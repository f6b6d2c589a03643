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
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.jalneria.secol.R
import com.jalneria.secol.activity.HandOverActivity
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
import com.jalneria.secol.netHelper.SimpleSubscriber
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

class HomeFragment : BaseFragmentV2() {
    internal var mMyPointIbeaconDatas: ArrayList<PointIbeacon>? = null
    private var mNearestPlace: PlacePoint? = null
    private var mMyAttendanceAndDutyInfoBean: AttendanceAndDutyInfoBean? = null
    private var mMyRegularPointPlaceDatas: ArrayList<PlacePoint>? = null
    private var mMyPointPlaceDatas: ArrayList<PlacePoint>? = null
    internal var mDutyExecutorLocations: DutyExecutorLocationAllBean? = null
    private var mDutyEndTime = ""
    private var mDutyBeginTime = ""
    private var mDutyID: Int = 0
    private var mSentryID: Int = 0
    private var mSentryType: String? = null
    private var mReportFlag = false
    private var mSubscriptionAbNormalReport: Subscription? = null
    private var mSubscriptionAlarm: Subscription? = null
    private var mSubscriptionStaySamePlace: Subscription? = null
    internal val mExecutorMembers = mutableMapOf<Marker, MemberMapData>()
    internal val mIbeaconDevs = CopyOnWriteArrayList<IBeaconClass.iBeacon>()
    internal var mCurIdentifyID: Map<String, ArrayList<Int>>? = null
    private var mCurChoosedPeopleJson = ""
    private var mLocation = LatLng(-1.0, -1.0)
    private var mOpenTrace = true
    private var mFirstLocation = true
    private var mFirstLoad = true
    private var mSubscriptionLoadUserPath: Subscription? = null
    private var mSubscriptionLoadata: Subscription? = null
    private var dialog: NotInTheRangeSignDialog? = null
    private var mHandOverInfo: HandOverInfoBean? = null
    private var mCountDowmTimer: CountDownTimer? = null
    private var mAbnormalCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMapView!!.onCreate(savedInstanceState)
        mAMap = mMapView!!.map
        val uiSettings = mAMap!!.uiSettings
        uiSettings.zoomPosition = 1
        mAMap!!.uiSettings.isMyLocationButtonEnabled = false
        mAMap!!.uiSettings.isZoomControlsEnabled = false
        mAMap!!.showIndoorMap(true)
        mAMap!!.maxZoomLevel = 20f
        mAMap!!.setOnMapClickListener { }

        mAMap!!.setOnMapLoadedListener { this@HomeFragment.loadCurSchedulePoints() }

        mAMap!!.setOnMarkerClickListener { marker ->
            marker?.showInfoWindow()
            if (marker.`object` != null) {
                val json = marker.`object` as JsonObject
                val id = json.get("id").asString
                if (mRlContent!!.findViewWithTag<ImageView>(id) == null) {
                    val img = createHignClickPoint(marker)
                    img.tag = id
                    showIvCover(true)
                    img.setOnClickListener {
                        mRlContent!!.removeView(img)
                        showIvCover(false)
                    }
                } else {
                    closeDialog(mRlContent, mRlContent!!.findViewWithTag(id))
                    return@setOnMarkerClickListener true
                }
            }
            true
        }

        mTvAll!!.setOnClickListener {
            val intent = Intent(activity, HandOverActivity::class.java)
            intent.putExtra("DaichuliYichang", if (mHandOverInfo == null) 0 else mHandOverInfo!!.getDaichuliYichang()?.toInt())
            intent.putExtra("TodayZhuanjiao", if (mHandOverInfo == null) 0 else mHandOverInfo!!.getTodayZhuanjiao()?.toInt())
            intent.putExtra("UnReadMessageNumber", if (mHandOverInfo == null) 0 else mHandOverInfo!!.getUnReadMessageNumber()?.toInt())
            startActivity(intent)
        }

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

    private fun createHignClickPoint(marker: Marker): ImageView {
        val point = mAMap?.projection?.toScreenLocation(marker.position)
        val bitmap = (marker.icons[0] as BitmapDescriptor).bitmap
        val img = ImageView(context)
        img.setImageBitmap(bitmap)

        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.topMargin = point!!.y - bitmap.height
        params.leftMargin = point.x - (bitmap.width / 2)
        img.layoutParams = params

        mRlContent?.addView(img)
        return img
    }

    private fun closeDialog(group: ViewGroup?, iconImg: ImageView?) {
        if (group != null && iconImg != null) {
            group.removeView(iconImg)
        }

        showIvCover(false)
    }


    private inner class InitDataSubscriber5 internal constructor(fragment: HomeFragment, activity: FragmentActivity?) :
            SimpleSubscriber<DutyExecutorLocationAllBean>(fragment, activity, "") {

        override fun onNext(t: DutyExecutorLocationAllBean) {
            val fragment = mWeakFragment.get()
            if (fragment != null && !activityIsDestory()) {
                fragment.mDutyExecutorLocations = t
                val promisePlaces = ArrayList<PlacePoint>()
                for (executor in t.returnPlaces) {
                    if (executor is PlacePoint) {
                        promisePlaces.add(executor)
                    }
                }

                for (place in t.returnNearestPoint) {
                    fragment.mNearestPlace = place
                    break
                }

                fragment.mMyPointPlaceDatas = promisePlaces
                fragment.loadCurSchedulePoints()
                super.onNext(t)

                mDutyID = t.dutyID.toInt()
                mSentryID = t.SentryID.toInt()

                LogUtil.LogD("HomeFragment", "mDutyID mSentryID " + mDutyID + "  " + mSentryID)
            }
        }

        override fun onError(e: Throwable?) {
        }
    }

    private var mStaySamePlaceLocation: LatLng? = null
    private val STAY_SAME_PLACE_MAX_COUNT = 2
    internal var mStaySamePlaceCount = 0
    internal var mBoolStaySamePlaceOpenReport = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: StaySamePlaceEvent?) {
        if (message != null && message.isClick()) {
            mBoolStaySamePlaceOpenReport = false
        }
    }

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
        if (mSentryID == 0 && mDutyID == 0) {
            mStaySamePlaceCount = 0
            return
        }

        if (mStaySamePlaceLocation == null) {
            mStaySamePlaceCount = 0
            mStaySamePlaceLocation = LatLng(LocationService.Lat, LocationService.Lng)
            return
        }

        if (mBoolStaySamePlaceOpenReport) {
            openReport(context)
        }

        LogUtil.LogD("HomeFragemt", "mStaySamePlaceLocation: " + mStaySamePlaceLocation!!.latitude + " mStaySamePlaceLocation: " + mStaySamePlaceLocation!!.longitude)
        val atLngLoc = LatLng(LocationService.Lat, LocationService.Lng)
        val distance = AMapUtils.calculateLineDistance(mStaySamePlaceLocation, atLngLoc)
        if (distance < 20 && LocationService.Accuracy < 50) {
            if (mStaySamePlaceCount >= STAY_SAME_PLACE_MAX_COUNT) {
                AppServiceManager
                        .getInstance()
                        .dutyAbnormalReport(mSentryID, mDutyID, LocationService.Address, mStaySamePlaceLocation!!.latitude, mStaySamePlaceLocation!!.longitude, "长时不动")
                        .subscribe(ReportSubscriber(this@HomeFragment, activity))
            }
            mStaySamePlaceCount++;
        } else {
            mStaySamePlaceCount = 0
            mStaySamePlaceLocation = LatLng(LocationService.Lat, LocationService.Lng)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        private const val ATTENDANCE_RESULT_CODE = 14553
        private const val CHOOSE_PEOPLE_ACTIVITY_RESULT_CODE = 14551
        private const val DEFAULT_ACTIVITY_RESULT_CODE = 14552
        private const val MAX_ABNORMAL_COUNT = 2
        private const val SIGN_QR_CODE_RESULT = 15321
        private const val REPORT_QR_CODE_RESULT = 15322
        private const val TEXTURE_RED_INDEX = 0
        private const val TEXTURE_BLUE_INDEX = 1
        private val TEXTURE_RED = BitmapDescriptorFactory.fromAsset("trace_texture_red.png")
        private val TEXTURE_BLUE = BitmapDescriptorFactory.fromAsset("trace_texture_bule.png")

        private val TEXTURE_LIST = arrayListOf(TEXTURE_RED, TEXTURE_BLUE)

        fun newInstance(param1: String, param2: String): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    private var PATH_BLUE = 0
    private var PATH_RED = 0
    private var mUserID: String? = null
    private var mUserName: String? = null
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
    private var mIsSign = false
    private var mMapModel: MapDataViewModel? = null
    private var mRlAttendance: RelativeLayout? = null
    private var mBtnAttendance: TextView? = null
    private var mTvSign: TextView? = null
    private var mTvReport: TextView? = null
    private var mTvAttendance: TextView? = null
    internal var mTvTimeStatus: TextView? = null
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


    override fun onAttach(context: Context) {
        super.onAttach(context)
        PATH_BLUE = ColorUtil.GetColorInt(activity!!, R.color.location_range_stroke)
        PATH_RED = PATH_BLUE
        mUserID = PrefUtil.getString(context, "UIDENTIFY_ID", "")
        mUserName = PrefUtil.getString(context, "USER_NAME", "")
    }

    override fun initData() {
        initView1()
        dialog = NotInTheRangeSignDialog(mCtx)

        loadData()

        mSubscriptionLoadata = Observable
                .interval(10 * 1000L, Math.max(PlatformConfig.ALL_EXECUTORS_UPDATE_TIME, 10 * 1000L), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it -> userVisibleHint }
                .subscribe {
                    loadData()
                }

        mSubscriptionLoadUserPath = Observable
                .interval(10 * 1000L, Math.max(PlatformConfig.REFRSH_USER_PATH, 10 * 1000L), TimeUnit.MILLISECONDS)
                .filter { it -> userVisibleHint }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { AppServiceManager.getInstance().dutyExecutorLocationSearch("", "F", "T", "T", "F", "F") }
                .subscribe(InitDataSubscriber5(this@HomeFragment, activity))


        /**
         * 长时异常上报
         */
        mSubscriptionAbNormalReport = Observable.interval(0, 100, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    abnormalReport()
                }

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
                .subscribe(InitDataSubscriber9(this@HomeFragment, activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }

        mMapModel = ViewModelProviders.of(activity!!).get(MapDataViewModel::class.java)
        mMapModel!!.getmIsChangProject().observe(activity!!, Observer {
            if (it!!) {
                loadData()
            }
        })
    }

}
