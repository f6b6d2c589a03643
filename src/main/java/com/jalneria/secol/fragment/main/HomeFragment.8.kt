package com.jalneria.secol.fragment.main

import android.net.wifi.WifiInfo
import android.os.Bundle
import android.text.TextUtils
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.jalneria.secol.R
import com.jalneria.secol.component.NotInTheRangeSignDialog
import com.jalneria.secol.fragment.BaseFragmentV2
import com.jalneria.secol.model.homeFragment.PlacePoint
import com.jalneria.secol.netHelper.AppServiceManager
import com.jalneria.secol.service.LocationService
import com.jalneria.secol.thirdLibs.util.CommonUtil
import com.jalneria.secol.thirdLibs.util.ToastUtil
import com.jalneria.secol.util.GsonUtil
import com.jalneria.secol.util.LogUtil

// Sign-in flows of the home screen (report, point, range, regular and iBeacon sign),
// the out-of-range dialog, and the companion factory.
class HomeFragment : BaseFragmentV2() {

    private var mMyPointPlaceDatas: ArrayList<PlacePoint>? = null
    private var mSentryID = 0
    private var mDutyID = 0
    /**
     * Starts at (-1, -1) rather than null, so distance math runs before a real fix arrives, and
     * the result is measured from that placeholder.
     */
    private var mLocation: LatLng? = LatLng(-1.0, -1.0)
    private var mSentryType: String? = null

    private var mNearestPlace: PlacePoint? = null
    private var dialog: NotInTheRangeSignDialog? = null

    fun ibeaconSign(signMode:String?, signIBeaconName:String?, signIBeaconIdentity:String?, singAddress:String?, signLongitude:String?, signLatitude:String?, routeID:Int) {
        // Both the context and WifiInfo must be non-null, or this throws before any request is
        // sent.
        val wifiInfo = CommonUtil.getWifiInfo(context!!)

        AppServiceManager.getInstance().dutySingV2(mSentryID.toString(),
                mDutyID.toString(),
                singAddress, signLongitude, signLatitude, routeID.toString(), signMode,
                wifiInfo!!.ssid,
                wifiInfo.bssid,
                signIBeaconName, signIBeaconIdentity, ""
                , LocationService.Altitude.toString(), "").subscribe(IbeaconSignSubscriber(this, signMode, activity))


    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {}



    fun clickReport(signMode:String, qrCode:String, uploadImgInfo:String?) {

        // A report is sent only when there is a positive duty ID. Otherwise only a toast is shown.
        if (mDutyID > 0) {
            val wifiInfo = CommonUtil.getWifiInfo(context!!)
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
                            ClickReportSubscriber(this, activity))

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
        var localdistance  = -1f
        if (!TextUtils.isEmpty(qrCode)) {
            // look up the sign point by its QR code
            val targetPlacePoint = mMyPointPlaceDatas!!.filter { placePoint -> placePoint.qrcode.equals(qrCode, ignoreCase = true) }.getOrNull(0)
            if (targetPlacePoint == null) {

                ToastUtil(getActivity(), "未找到签到点").show()
                return
            } else {
                localdistance = AMapUtils.calculateLineDistance(mLocation, LatLng(targetPlacePoint!!.lat.toDouble(), targetPlacePoint!!.lng.toDouble()))
                mNearestPlace = targetPlacePoint;

            }

        } else {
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
        LogUtil.LogI("homefragemtclicksign","nearestDistance:"+localdistance+" mNearestPlace!!.distance:"+mNearestPlace!!.distance)
        LogUtil.LogI("homefragemtclicksign","mNearestPlace-rangeSign:"+GsonUtil.GsonString(mNearestPlace))
        // The rule is the same as in pointSign. Confirming in the dialog still signs, so being out
        // of range warns but never blocks.
        if (mLocation == null || localdistance > mNearestPlace!!.distance) {

            if (dialog == null) {
                dialog = NotInTheRangeSignDialog(this.mCtx);
            }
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
            realPointSign(signMode, qrCode, uploadImgInfo);
        }


    }

    // 制定点位的各类型签到
    private fun realPointSign(signMode:String?, qrCode:String?, uploadImgInfo:String?) {

        var wifiInfo :android.net.wifi.WifiInfo ?= CommonUtil.getWifiInfo(context!!)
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
            ).subscribe(RealPointSignSubscriber(this, signMode, activity))


    }

    //常规签到
    private fun regularSign(signMode:String?, qrCode:String?, uploadImgInfo:String?) {

        // A null or empty point list ends with a toast and makes no request.
        if (mMyPointPlaceDatas != null && mMyPointPlaceDatas!!.size != 0) {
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
                realregularSign(signMode, qrCode, uploadImgInfo, nearestPoint!!.routeID)
            }

        } else {
            showToast("没有签到地点")
        }



    }

    // 制定线路的各类型签到
    private fun realregularSign(signMode:String?, qrCode:String?, uploadImgInfo:String?, routeID:Int) {

        var wifiInfo: WifiInfo? = CommonUtil.getWifiInfo(context!!)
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
                        LocationService.Altitude.toString(), uploadImgInfo).subscribe(RealregularSignSubscriber(this, signMode, activity))

    }



    companion object {
        private fun onViewCreated_lambda_8(latLng: LatLng) {
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragment.
         */
        fun newInstance(param1:String, param2:String):HomeFragment {
            // The arguments are stored under "param1" and "param2" so the system can restore them
            // when it recreates the fragment.
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.setArguments(args)
            return fragment
        }
    }
}
