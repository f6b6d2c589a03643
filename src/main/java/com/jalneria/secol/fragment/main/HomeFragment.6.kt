package com.jalneria.secol.fragment.main

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.offlinemap.OfflineMapActivity
import com.jalneria.secol.R
import com.jalneria.secol.activity.CameraActivity
import com.jalneria.secol.activity.ScanQrCodeActivity
import com.jalneria.secol.component.HandoverDialog
import com.jalneria.secol.component.UserDutyInfoDialog
import com.jalneria.secol.fragment.BaseFragmentV2
import com.jalneria.secol.model.AppManage.HandOverInfoBean
import com.jalneria.secol.model.AppManage.attendance.AttendanceAndDutyInfoBean
import com.jalneria.secol.model.AppManage.webBrige.SelectPeople
import com.jalneria.secol.model.CommonBean
import com.jalneria.secol.model.IBeaconClass
import com.jalneria.secol.model.LatLngWithTime
import com.jalneria.secol.model.homeFragment.MemberMapData
import com.jalneria.secol.model.homeFragment.PlacePoint
import com.jalneria.secol.netHelper.AppServiceManager
import com.jalneria.secol.thirdLibs.util.ActivityUtil
import com.jalneria.secol.util.GsonUtil
import com.jalneria.secol.util.IBeaconSignUtil
import com.jalneria.secol.util.MaMath
import com.jalneria.secol.util.RoleTypeHelper
import com.jalneria.secol.util.SignSelectDialog
import com.jalneria.secol.viewModel.MapDataViewModel
import java.util.concurrent.CopyOnWriteArrayList

class HomeFragment : BaseFragmentV2() {

    companion object {
        /**
         * The request codes must stay distinct from each other, because onActivityResult
         * dispatches on this value alone.
         */
        private const val CHOOSE_PEOPLE_REQ: Int = 14551

        const val TAKE_CAMERA_REQ: Int = 15321
        private const val TAKE_CAMERA_REPORT_REQ: Int = 15322
        private const val LOAD_DATA_REQ: Int = 14553
    }

    private var mAMap: AMap? = null
    private var mMapModel: MapDataViewModel? = null


    private var mRlSign: RelativeLayout? = null
    private var mTvSign: TextView? = null
    private var mBtnSign: TextView? = null

    private var mMyPointPlaceDatas: ArrayList<PlacePoint>? = null
    private var mMyRegularPointPlaceDatas: ArrayList<PlacePoint>? = null
    private var mMyAttendanceAndDutyInfoBean: AttendanceAndDutyInfoBean? = null


    /**
     * 其他成员的标识(Marker)，与成员信息(MemberMapData)的对应关系
     */
    private val mExecutorMembers: MutableMap<Marker, MemberMapData> = LinkedHashMap()

    private var mIsSign: Boolean = false
    private var mReportFlag: Boolean = false

    private var mOpenTrace: Boolean = true
    private var mCurIdentifyID: MutableMap<String, ArrayList<Int>>? = null
    private var mCurChoosedPeopleJson: String = ""
    /**
     * (-1, -1) marks "no location fix yet". The my-location button checks for this latitude and
     * does nothing until a real fix replaces it.
     */
    private var mLocation: LatLng? = LatLng(-1.0, -1.0)
    private val mIbeaconDevs = CopyOnWriteArrayList<IBeaconClass.iBeacon>()


    internal fun setOtherMemberUserLocus() {
        // When tracing is turned off, no member polylines are drawn at all.
        if (!mOpenTrace) {
            return
        }
        // Each member gets a fresh, empty polygon list, so no polygons are shared between members'
        // traces.
        for ((_, value) in mExecutorMembers) {//value为成员信息
            createUserLocus(value.userLocusLocationList, arrayListOf(), value)
        }
    }

    private fun createUserLocus(latlngWithTimes: List<LatLngWithTime>, polygonLoucs: ArrayList<Polygon>, v: MemberMapData) {
        // A polyline needs at least two points, so empty or single-point histories are skipped and
        // any existing trace is left unchanged.
        if (latlngWithTimes.size <= 1) {
            return
        }
        val np = ArrayList(latlngWithTimes.map { LatLng(it.latitude, it.longitude) })
        val polyline = mAMap!!.addPolyline(MaMath().genrateCustomPoluLine(context!!, np, polygonLoucs))
        // The member's previous polyline is removed before the new one is stored, so each member
        // shows only one trace on the map.
        val last = v.userLocus
        last?.remove()
        v.userLocus = polyline
    }

    private fun setOtherMemberLocationMarkerClickInfo() {
        for ((markerKey, value) in mExecutorMembers) {
            val data = UserDutyInfoDialog.DialogData()
            val list = ArrayList<CommonBean.UserSentryInfo>()
            val uniqueDutyID = arrayListOf<Int>()
            value.dutys.forEach {
                // Duties are de-duplicated by dutyID, and the first entry for an ID wins. For
                // example, duties with IDs [3, 3, 7] produce two rows.
                if (uniqueDutyID.none { u -> u == it.dutyID }) {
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

    private var mHandOverInfo: HandOverInfoBean? = null

    fun click(v: View) {
        when (v.id) {
            //签到按钮
            R.id.rl_btn_sign -> showSignDialog(true)

            R.id.btn_duty_info -> toWebViewActivity("DUTY_REPORT") //值班情况
            R.id.btn_da_ka -> toWebViewActivity("DA_KAR")  //巡逻打卡
            R.id.btn_case_record -> toWebViewActivity("DA_KA_RECORD")  // 打卡记录
            R.id.btn_duty_plan -> toWebViewActivity("TODAY_TASK") //今日任务
            //移动到我的位置
            R.id.mv_button_container -> {
                // Only the -1.0 sentinel latitude is checked, so any real fix, including one at
                // negative latitude, moves the camera.
                if (mLocation!!.latitude != -1.0) {
                    mAMap!!.animateCamera(CameraUpdateFactory.changeLatLng(mLocation))
                }
            }
            //上报警情
            R.id.iv_report_phone -> toWebViewActivity("REPORT_POLICE")
            //交接班
            R.id.tv_hand_over_record -> showHandoverDialog()
            //我的信息（地图图例）
            R.id.tv_myinfo ->  toWebViewActivity("LEGEND")
            //选择人
            R.id.tv_choose_people -> {
                toWebViewActivity("CHOOSE_PERSON")
            }

            //切换布局（返回按钮）
            R.id.header_mapControl_map -> {
                mMapModel!!.setmMainActivityStatus("MAP_RETURN")
            }

            //下载离线地图
            R.id.btn_download_map -> {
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
                    mCurChoosedPeopleJson = json!!
                    val wbl = GsonUtil.GsonToBean(json, SelectPeople::class.java)
                    // The selection map is rebuilt from scratch on every pick. Entries that share
                    // a uiid have their duty IDs merged into one list.
                    mCurIdentifyID = LinkedHashMap()
                    wbl?.chooselist?.forEach { chooseinfo ->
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
        SignSelectDialog.show(activity as Activity?, mRootView, isShowIbeacon, object : SignSelectDialog.SignSelectListener {
            override fun clickNormal() {
                // Task points are checked first, then regular patrol points. Either kind being
                // non-empty allows the same ORDINARY sign-in. With neither, only a toast is shown.
                if (mMyPointPlaceDatas != null && mMyPointPlaceDatas!!.size > 0) {//任务签到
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

    private fun showReportDialog() {
        SignSelectDialog.show(activity as Activity?, mRootView, false, false,
            "拍照上报", "普通上报", object : SignSelectDialog.SignSelectListener {
            override fun clickNormal() {
                // Reporting is refused only when the current duty id is exactly 0.
                if(mMyAttendanceAndDutyInfoBean?.currentDutyInfo?.currentDutyId != 0){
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


    private inner class LoadDataSubscriber(activity: Activity?) :
        BaseObserverV2<ArrayList<DutyExecutorResult>?>(activity) {

        override fun onNext(res: ArrayList<DutyExecutorResult>?) {
        }
    }

    fun loadData() {
        AppServiceManager.getInstance()
            .shiftInfo()
            .flatMap {
                mHandOverInfo = it
                AppServiceManager.getInstance().attendanceAndDutyInfo()
            }
            .flatMap {
                // A null response keeps the previously loaded attendance bean.
                if (it != null) {
                    mMyAttendanceAndDutyInfoBean = it
                }
                if (it?.dutyInfo != null) {
                    // 读取值班ID
                    it.dutyInfo.dutyID
                }
                // The search runs with an empty first argument and "T" for every other flag.
                AppServiceManager.getInstance().dutyExecutorLocationSearch("", "T", "T", "T", "T", "T")
            }
            .subscribe(LoadDataSubscriber(activity))
    }

    /**
     * The sign container, its label and its button are always enabled or disabled together.
     */
    private fun setSignEnable(enable: Boolean) {
        mRlSign!!.isClickable = enable
        mTvSign!!.isEnabled = enable
        mBtnSign!!.isEnabled = enable
    }

}
