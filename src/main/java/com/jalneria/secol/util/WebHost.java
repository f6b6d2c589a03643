/*
 * Exposes native Android features to pages shown in a WebView: each @JavascriptInterface method
 * can be called from page script, and either reads or writes preferences, reads the static fields
 * of LocationService, or opens an activity. Results that arrive later (photo or video picks, file
 * uploads, beacon scans) go back to the page through mWebView.loadUrl with a javascript: URL that
 * calls a page function such as nativePhotoResult, nativeFileUploadResult or
 * nativeFindIbeaconResult. Activities started for a result use REQUEST_CODE, DELETE_PIC or
 * SELECT_LOCATION, so their results reach the given activity's onActivityResult under those codes.
 * Which features work depends on the constructor used: the popup, the WebView and the host
 * callback are only set by the longer constructors.
 */
package com.jalneria.secol.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.baidu.android.pushservice.PushManager;
import com.jalneria.secol.activity.CameraActivity;
import com.jalneria.secol.activity.PermmissonSettingsActivity;
import com.jalneria.secol.activity.ScanQrCodeActivity;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.activity.home.manager.task.MapActivity;
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.activity.map.LocationMarkActivity;
import com.jalneria.secol.activity.map.UserTrackMapActivity;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.global.UserInfo;
import com.jalneria.secol.model.AppManage.UpLoadFileBean;
import com.jalneria.secol.model.CommonBean;
import com.jalneria.secol.netHelper.UploadServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.DateUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.util.StorageUtils;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.thirdLibs.widget.TakePicPopupWin;
import com.jalneria.secol.viewModel.MapDataViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WebHost {
    /**
     * Every bridge method uses this as its Context or launcher, so it must be non-null before the
     * page calls any of them.
     */
    public Activity activity;
    private WebView mWebView;
    private TakePicPopupWin mTakePicPopWin;
    /**
     * Holds the JSON of the last successful upload response; it is not cleared between uploads, so
     * a success with a null bean sends whatever this held before (initially "").
     */
    private String mUpfileresult = "";
    /**
     * Request code 10, used only by qrCode; the scan result returns to the activity under this
     * code.
     */
    private int REQUEST_CODE = 10;//Web扫一扫请求码
    private String TAG = "WebHost";
    private MapDataViewModel mMapModel;
    /**
     * 0x65 is 101 and 0x66 is 102. They are the request codes for the picture viewer opened from
     * the photo popup and for the location picker in openMapWithButton.
     */
    public final int DELETE_PIC = 0x65;
    public final int SELECT_LOCATION = 0x66;

    /**
     * Lets the host react to selectPeople and returnLastPage; only the five-argument constructor
     * sets it, and with it null both calls do nothing.
     */
    public interface HostCallBack {
        void onSelectPeople(String result);
        void onReturnLastPage();
    }

    private HostCallBack mHostCallBack = null;

    /**
     * showTab, hidenTab and chooseProject only reach the view model after this has been called.
     */
    public void setmMapModel(MapDataViewModel mapModel) {
        mMapModel = mapModel;
    }

    @JavascriptInterface
    public void selectPeople(String json) {
        if(mHostCallBack != null) {
            // The page's JSON is passed on as is, without parsing.
            mHostCallBack.onSelectPeople(json);
        }
    }

    /**
     * Leaves activity null, so the public field must be assigned before any bridge method that
     * uses it is called.
     */
    public WebHost() {

    }

    public WebHost(Activity activity) {
        this.activity = activity;
    }

    public WebHost(Activity activity, WebView webView) {
        this.activity = activity;
        mWebView = webView;
    }

    public WebHost(Activity activity, TakePicPopupWin pop, WebView webView) {
        this.activity = activity;
        mTakePicPopWin = pop;
        mWebView = webView;
    }

    public WebHost(Activity activity, TakePicPopupWin pop, WebView webView, HostCallBack callBack) {
        this.activity = activity;
        mTakePicPopWin = pop;
        mWebView = webView;
        mHostCallBack = callBack;
    }

    @JavascriptInterface
    public void setValue(String key, String value) {
        // setValue and getValue share one preference store, so the page can persist key/value
        // pairs across loads; getValue returns "" when the key was never set.
        PrefUtil.putString(activity, key, value);
    }

    @JavascriptInterface
    public String getValue(String key) {
        return PrefUtil.getString(activity, key, "");
    }

    @JavascriptInterface
    public void returnLastPage() {
        if(mHostCallBack != null) {
            mHostCallBack.onReturnLastPage();
        }
    }

    @JavascriptInterface
    public void toLoginPage() {
        // Logs out before showing the login screen, so the session is ended even if the user
        // leaves the login page.
        LoginUtil.logout(activity);
        ActivityUtil.showActivity(activity, LoginSecActivity.class);
    }

    @JavascriptInterface
    public void toPermissionSettings() {
        ActivityUtil.showActivity(activity, PermmissonSettingsActivity.class);
    }

    /**
     * 获取app是否接受打卡提示
     */
    @JavascriptInterface
    public boolean isPushOpen() {
        // Reads the same SHOW_OVERLAY key that setPushOpen writes, defaulting to true when the
        // page has never set it.
        return PrefUtil.getBoolean(activity, "SHOW_OVERLAY", true);
    }

    /**
     * 设置app是否接受打卡提示
     *
     * @param value 1：接收推送  0：不接收推送
     */
    @JavascriptInterface
    public void setPushOpen(int value) {
        // Only 1 stores true. The value 0 stores false and stops the push service; any other value
        // restarts it.
        PrefUtil.putBoolean(activity, "SHOW_OVERLAY", value == 1);
        if(value == 0) {
            PushManager.stopWork(activity.getApplicationContext());
        } else {
            PushManager.startWork(activity.getApplicationContext(), 0, "YOUR_PUSH_API_KEY");
        }
    }

    @JavascriptInterface
    public void wxShare(String link, String title, String body) {
        WeixinUtils.shareShangbanban(activity, link, title, body);

    }

    @JavascriptInterface
    public boolean wxInstalled() {
        // Returns the helper's check to the page as a JS boolean.
        return WeixinUtils.wxInstalled(activity);
    }


    @JavascriptInterface
    public void wxServiceChat(String corpId, String serviceURL) {
        WeixinUtils.openCustomServiceChat(activity, corpId, serviceURL);
    }

    @JavascriptInterface
    public boolean wxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        // The seven payment fields are forwarded unchanged, and the helper's boolean result is
        // returned to the page.
        return WeixinUtils.wxPay(activity, appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign);
    }


    /**
     * 广告页
     */
    @JavascriptInterface
    public void toIntegralAd() {
        // The listener handed to showAd reloads the page when clicked, if a WebView was supplied.
        AdUtils.showAd(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWebView != null) {
                    mWebView.reload();
                }
            }
        });
    }

    /**
     * Set on the bridge thread by openPhotoWin and read later inside its UI-thread runnable; a
     * non-null title makes the popup offer the custom button that leads to onCustom.
     */
    String customBtnTitle = null;

    /**
     * 二维码扫描
     */
    @JavascriptInterface
    public void qrCode() {
        Intent intent = new Intent(activity, ScanQrCodeActivity.class);
        // Started for a result, so the scanned value comes back to the activity under request code
        // 10, not to this method.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * 打开地图
     */
    @JavascriptInterface
    public void openMap(String longitude, String latitude, String AddressName) {
        // Empty strings are rejected with a toast, but non-numeric text still reaches parseDouble
        // and throws NumberFormatException.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            new ToastUtil(activity, "地理坐标有误").show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("LATITUDE", Double.parseDouble(latitude));
            bundle.putDouble("LONGITUDE", Double.parseDouble(longitude));
            bundle.putString("MAP_TITLE",AddressName);
            ActivityUtil.showActivity(activity,LocationMarkActivity.class,bundle);
        }
    }

    /**
     * 网页打开地图并返回
     */
    @JavascriptInterface
    public void openMapWithButton(String longitude, String latitude, String AddressName) {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            new ToastUtil(activity, "地理坐标有误").show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE", Double.parseDouble(latitude));
        bundle.putDouble("LONGITUDE", Double.parseDouble(longitude));
        bundle.putString("MAP_TITLE",AddressName);
        // Same checks and extras as openMap, but MapActivity is started for a result with
        // SELECT_LOCATION (102), so the chosen place returns to the activity.
        ActivityUtil.showActivityForResult(activity,MapActivity.class,bundle,SELECT_LOCATION);;
    }

    /**
     * 打开服务条款页
     */
    @JavascriptInterface
    public void openServiceProtocol() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The target page address is passed under the "Url" extra.
        intent.putExtra("Url", ApiConfig.SERVICE_PROTOCOL);
        activity.startActivity(intent);
    }
    /**
     * 打开隐私政策页
     */
    @JavascriptInterface
    public void openServicePrivacyPolicy() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("Url",ApiConfig.SERVICE_PRIVACYPOLICY );
        activity.startActivity(intent);
    }

    /**
     * 获取GPS信息
     */
    @JavascriptInterface
    public String gpsInfo() {
        // Builds the reply from LocationService's cached static fields, then asks for one fresh
        // fix. The returned JSON therefore holds the values cached before this call, not the
        // result of the new request; errors from that request are only logged.
        CommonBean.GpsInfo loc = new CommonBean.GpsInfo();
        loc.address = LocationService.Address;
        loc.lat = LocationService.Lat;
        loc.lon = LocationService.Lng;
        loc.altitude=LocationService.Altitude;
        final String result = GsonUtil.GsonString(loc);
        try {
            LocationUtil.locationOnce(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    

    /**
     * 计算两点之间的距离，保留两位小数
     */
    @JavascriptInterface
    public float nativeGetDistance(float lat1, float lng1, float lat2, float lng2) {
        // The map library returns the straight-line distance in meters; formatting to "%.2f" and
        // parsing back rounds it to two decimals, e.g. 1234.5678 becomes "1234.57" and then
        // 1234.57f.
        String valueString = String.format("%.2f", AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2)));
        float distance = Float.parseFloat(valueString);
        LogUtil.LogD("nativeGetDistance", "(" + lat1 + "," + lng1 + ")" + "跟" + "(" + lat2 + "," + lng2 + ")" + "之间的距离是" + distance);
        return distance;
    }

    @JavascriptInterface
    public int inRange(float lat2, float lng2) {
        // Measures from the position cached in LocationService, not from a fresh fix. It returns 1
        // when the distance is at most MAX_SIGN_DISTANCE (equal counts as in range) and 0 when it
        // is farther.
        if (AMapUtils.calculateLineDistance(new LatLng(LocationService.Lat, LocationService.Lng), new LatLng(lat2, lng2))
                > PlatformConfig.MAX_SIGN_DISTANCE) {
            return 0;
        }
        return 1;
    }


    @JavascriptInterface
    public String wifiInfo() {
        CommonBean.WifiInfo wifiInfo = new CommonBean.WifiInfo();

        // Returns "" when no Wi-Fi info is available, so the page must handle a non-JSON empty
        // reply.
        WifiInfo info = CommonUtil.getWifiInfo(activity);
        if (info != null) {
            // A null BSSID becomes "", and the SSID is read only when a BSSID is present;
            // otherwise wifiName stays "". The platform may return the SSID wrapped in double
            // quotes.
            String bssid = info.getBSSID() == null ? "" : info.getBSSID();
            wifiInfo.bassid = bssid;
            String ssid = "";
            if (!bssid.isEmpty()) {
                ssid = info.getSSID();
            }
            wifiInfo.wifiName = ssid;
            String result = GsonUtil.GsonString(wifiInfo);
            Log.d("wlm  wifiInfo=", result);
            return result;
        } else {
            return "";
        }
    }

    /**
     * @param PhototPath 原图路径
     * @param dw 是否显示页面水印
     */
    @JavascriptInterface
    public void openPhotoWin(final String PhototPath, final int isVideo, final int dw) {
        // With dw == 1 the photo gets a watermark of the cached address and the current time;
        // other values give no watermark.
        if (PhototPath != null) {
            Log.d(TAG, "网页传的PhotoPath=" + PhototPath);
        }
        // Without a popup, which only the three- and four-argument constructors supply, the call
        // does nothing and the page gets no reply.
        if (mTakePicPopWin != null) {
            if(!TextUtils.isEmpty(PhototPath)) {
                customBtnTitle = "查看原图";
            } else {
                customBtnTitle = null;
            }
            // Bridge methods run on a WebView background thread, so the dimming and the popup must
            // be posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Dims the activity to 70% opacity while the popup is open; onDismiss sets it
                    // back to 1.
                    CommonUtil.SetActivityAlpha(activity, 0.7f);
                    // Cleared first, so a watermark set by an earlier call does not carry over
                    // when dw is not 1.
                    mTakePicPopWin.setWaterMark(null);
                    if (dw == 1) {
                        mTakePicPopWin.setWaterMark(LocationService.Address + "\n" + DateUtil.parseNowDateDefault());
                    }
                    // isVideo == 1 switches the popup to video capture. The callbacks below report
                    // the result to the page or open the full-size picture.
                    mTakePicPopWin.showDialog(activity, mWebView, customBtnTitle, isVideo == 1, new TakePicPopupWin.onImageCallBack() {
                        @Override
                        public void onImage(Bitmap bmp, String path) {
                            CommonBean.PhotoInfo photoInfo = new CommonBean.PhotoInfo();
                            photoInfo.action = "show";
                            photoInfo.path = path;
                            String result = GsonUtil.GsonString(photoInfo);
                            Log.d(TAG, "onImage  result=" + result);
                            // The JSON is placed inside single quotes, and the second argument
                            // tells the page it is an image ("IMG").
                            mWebView.loadUrl("javascript:nativePhotoResult('" + result + "','IMG')");
                        }

                        @Override
                        public void onDismiss() {
                            Log.d(TAG, "onDismiss");
                            CommonUtil.SetActivityAlpha(activity, 1f);
                        }

                        public void onVideo(String path) {
                            CommonBean.PhotoInfo photoInfo = new CommonBean.PhotoInfo();
                            photoInfo.action = "show";
                            // The video arrives as a URI string and is turned into a file path
                            // before being sent with type "VIDEO".
                            photoInfo.path = StorageUtils.getPath(activity, Uri.parse(path));
                            String result = GsonUtil.GsonString(photoInfo);
                            Log.d(TAG, result);
                            mWebView.loadUrl("javascript:nativePhotoResult('" + result + "','VIDEO')");
                        }

                        @Override
                        public void onCustom() {
                            Log.d(TAG, "onCustom");
                            Intent intent = PicViewerActivity.NewIntent("file://" + PhototPath, 1, null);
                            ActivityUtil.showActivityForResult(activity, PicViewerActivity.class, intent.getExtras(), DELETE_PIC);
                        }

                    });
                }
            });
        }
    }


    /**
     * @param PhototPath 原图路径
     */
    @JavascriptInterface
    public void openPhotoWin(final String PhototPath, final int isVideo) {
        // Same flow as the three-argument version, except that the watermark is always set, with
        // no dw flag.
        if (PhototPath != null) {
            Log.d(TAG, "网页传的PhotoPath=" + PhototPath);
        }
        if (mTakePicPopWin != null) {
            if(!TextUtils.isEmpty(PhototPath)) {
                customBtnTitle = "查看原图";
            } else {
                customBtnTitle = null;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonUtil.SetActivityAlpha(activity, 0.7f);
                    mTakePicPopWin.setWaterMark(LocationService.Address + "\n" + DateUtil.parseNowDateDefault());
                    mTakePicPopWin.showDialog(activity, mWebView, customBtnTitle, isVideo == 1, new TakePicPopupWin.onImageCallBack() {
                        @Override
                        public void onImage(Bitmap bmp, String path) {
                            CommonBean.PhotoInfo photoInfo = new CommonBean.PhotoInfo();
                            photoInfo.action = "show";
                            photoInfo.path = path;
                            String result = GsonUtil.GsonString(photoInfo);
                            Log.d(TAG, "onImage  result=" + result);
                            mWebView.loadUrl("javascript:nativePhotoResult('" + result + "','IMG')");
                        }

                        @Override
                        public void onDismiss() {
                            Log.d(TAG, "onDismiss");
                            CommonUtil.SetActivityAlpha(activity, 1f);
                        }

                        public void onVideo(String path) {
                            CommonBean.PhotoInfo photoInfo = new CommonBean.PhotoInfo();
                            photoInfo.action = "show";
                            photoInfo.path = StorageUtils.getPath(activity, Uri.parse(path));
                            String result = GsonUtil.GsonString(photoInfo);
                            Log.d(TAG, result);
                            mWebView.loadUrl("javascript:nativePhotoResult('" + result + "','VIDEO')");
                        }

                        @Override
                        public void onCustom() {
                            Log.d(TAG, "onCustom");
                            Intent intent = PicViewerActivity.NewIntent("file://" + PhototPath, 1, null);
                            ActivityUtil.showActivityForResult(activity, PicViewerActivity.class, intent.getExtras(), DELETE_PIC);
                        }

                    });
                }
            });
        }
    }

    @JavascriptInterface
    public void openClockCamera() {
        ActivityUtil.showActivity(activity, CameraActivity.class);
    }

    /**
     * 上传网页传入的文件路径列表
     */
    @JavascriptInterface
    public void fileUpload(String imgPathArray, String uploadUrl) {
        // A null list is treated as empty, and an empty list ends the call without any reply to
        // the page.
        imgPathArray = imgPathArray == null ? "" : imgPathArray;
        Log.d(TAG, "网页传的imgPathArray=" + imgPathArray);
        if (!TextUtils.isEmpty(imgPathArray)) {
            // The capacity of 3 is only a starting size; the map grows to hold every accepted
            // file.
            Map<String, RequestBody> params = new HashMap<>(3);
            // Expects a JSON array of path strings, e.g. ["/storage/emulated/0/DCIM/a.jpg"].
            ArrayList<String> pathList = (ArrayList<String>) GsonUtil.GsonToList(imgPathArray, String.class);
            for (int i = 0; i < pathList.size(); i++) {
                String path = pathList.get(i);
                // Empty paths and paths outside external storage are skipped, but the index still
                // advances, so skipping the second of three files gives keys File1 and File3.
                if (!TextUtils.isEmpty(path) && isOnExternalStorage(new File(path))) {
                    Log.d("WebHost fileUpload()", "path=" + path);
                    File file = new File(path);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The key holds both the part name and the file name; for index 0 and a.jpg it
                    // reads File1"; filename="a.jpg, so a form-data header built as name="key"
                    // carries the file name too.
                    String key = "File" + String.valueOf((i + 1)) + "\"; filename=\"" + file.getName();
                    params.put(key, requestFile);
                }
            }

            // Sends every accepted file to the page-given URL together with "workingReport";
            // BaseObserver shows a progress message while the upload runs.
            UploadServiceManager.getInstance()
                    .FileUpload(uploadUrl, "workingReport", params)
                    .subscribe(new BaseObserver<UpLoadFileBean>(activity, "正在提交...") {
                        @Override
                        protected void onHandleSuccess(UpLoadFileBean bean, String message) {
                            if (bean != null) {
                                mUpfileresult = GsonUtil.GsonString(bean);
                                Log.d(TAG + "上传图片返回结果", mUpfileresult);
                            }
                            // A success sends the response JSON to the page, while every failure
                            // path below sends an empty string, so the page can tell the two
                            // apart.
                            mWebView.loadUrl("javascript:nativeFileUploadResult('" + mUpfileresult + "')");
                        }

                        @Override
                        protected void onHandleError(String s) {
                            super.onHandleError(s);
                            mWebView.loadUrl("javascript:nativeFileUploadResult('')");
                        }

                        @Override
                        protected void onHandlerFailedMsg(UpLoadFileBean bean, String s) {
                            super.onHandlerFailedMsg(bean, s);
                            mWebView.loadUrl("javascript:nativeFileUploadResult('')");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mWebView.loadUrl("javascript:nativeFileUploadResult('')");
                        }
                    });
        }
    }

    /**
     * 网页只能上传外部存储中的文件（拍照、相册、视频都在那里），应用私有目录中的文件不上传
     */
    private static boolean isOnExternalStorage(File file) {
        try {
            // Canonical paths resolve ".." and links, so /storage/emulated/0/../x does not pass.
            // The trailing separator stops a sibling such as /storage/emulated/0abc from matching
            // the prefix. An IOException rejects the file.
            return file.getCanonicalPath().startsWith(
                    Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void showTab() {
        if(mMapModel != null) {
            // The tab state reaches the main screen only through this view model string; hidenTab
            // posts "HIDE_TAB" the same way.
            mMapModel.setmMainActivityStatus("SHOW_TAB");
        }
    }

    @JavascriptInterface
    public void hidenTab() {
        if(mMapModel != null) {
            mMapModel.setmMainActivityStatus("HIDE_TAB");
        }
    }

    @JavascriptInterface
    public void trackMap(String jsonStr) {
        // Empty input only shows a toast. Otherwise the JSON's dutyID, recordDate and uiid are
        // passed to the track map screen under the three extra keys.
        if (TextUtils.isEmpty(jsonStr)) {
            new ToastUtil(activity, "传入信息不能为空").show();
        } else {
            LogUtil.LogI(TAG + "-->trackMap()", "未解析jsonStr=" + jsonStr);
            CommonBean.DutyInfo dutyInfo = GsonUtil.GsonToBean(jsonStr, CommonBean.DutyInfo.class);
            LogUtil.LogI(TAG + "-->trackMap()", "解析dutyInfo=" + dutyInfo.toString());
            Intent intent = new Intent(activity, UserTrackMapActivity.class);
            intent.putExtra("DUTY_ID_KEY", dutyInfo.dutyID);
            intent.putExtra("RECORD_DATE_KEY", dutyInfo.recordDate);
            intent.putExtra("USER_ID_KEY", dutyInfo.uiid);
            activity.startActivity(intent);
        }
    }


    @JavascriptInterface
    public void chooseProject(String projectID, String departmentGroupID) {
        // Project and department group are saved before the view model is told the project
        // changed, so observers reading UserInfo see both new values.
        UserInfo.setProjectID(projectID);
        //TODO 当切换项目时保存新地部门将会改变
        UserInfo.setDepartmentGroupID(departmentGroupID);
        if(mMapModel != null) {
            mMapModel.setmIsChangProject(true);
        }
    }

    @JavascriptInterface
    public String getVersion() {
        return CommonUtil.getVersionName(activity);
    }

    /**
     * 通知原生寻找iBeaconId
     */
    @JavascriptInterface
    public void findIbeacon(String ibeaconId) {
        // Null is treated as empty. An empty id shows a toast and sends 'F' to the page on the UI
        // thread, without scanning.
        ibeaconId = ibeaconId == null ? "" : ibeaconId;
        if(TextUtils.isEmpty(ibeaconId)) {
            new ToastUtil(activity, "该打卡点没有设置IbeaconId").show();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:nativeFindIbeaconResult('F')");
                }
            });
        } else {
            // Starts a scan for the given beacon id. stopScan only shows a toast when nothing
            // matched, while findAttendanceIbeacon reports the match to the page.
            IBeaconSignUtil.getInstance().initIBeaconSignUtil(activity, 20, ibeaconId, new IBeaconSignUtil.ScanIBeaconCallback() {
                @Override
                public void stopScan(boolean flag) {
                    if (!flag) {
                        new ToastUtil(activity, "未扫描到符合目标的ibeacon设备").show();
                    }
                }

                @Override
                public void findAttendanceIbeacon(final boolean flag) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Maps the boolean flag to the single letters the page expects, "T"
                            // for found and "F" otherwise.
                            String result = "F";
                            if (flag) {
                                result = "T";
                            }
                            new ToastUtil(activity, "原生调用网页nativeFindIbeaconResult方法，result=" + result);
                            mWebView.loadUrl("javascript:nativeFindIbeaconResult('" + result + "')");
                        }
                    });
                }

                @Override
                public void findIbeacon(String ibeaconId, int rssi) {

                }
            });
        }
    }

    @JavascriptInterface
    public String getPlatfromId() {
        return "2";
    }

    @JavascriptInterface
    public void setAlarm(String time) {
    }

}
