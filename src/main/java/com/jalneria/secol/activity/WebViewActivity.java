/*
 * Shows one WebView that loads a server HTML page picked by the "TASK_KEY" intent extra, or the
 * "Url" extra when the key matches nothing, and connects that page to native screens. A WebHost
 * object is exposed to page scripts. It opens pickers, scanners and location screens, and their
 * results come back through onActivityResult. That method passes them to the page by loading
 * "javascript:" calls such as nativeQrCodeResult or nativeGpsResult. onResume, onKeyDown and
 * onActivityResult all rely on the WebView, bridge and photo popup that initData sets up. The
 * activity listens on the default EventBus from onCreate to onDestroy and closes when a successful
 * WxPayEvent arrives.
 */
package com.jalneria.secol.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.jalneria.secol.R;
import com.jalneria.secol.eventbus.StaySamePlaceEvent;
import com.jalneria.secol.eventbus.WxPayEvent;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.global.GlobalValue;
import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.model.CommonBean;
import com.jalneria.secol.thirdLibs.widget.TakePicPopupWin;
import com.jalneria.secol.util.AndroidBug5497Workaround;
import com.jalneria.secol.util.GsonUtil;
import com.jalneria.secol.util.WebHost;
import com.jalneria.secol.viewModel.MapDataViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint suppression is needed because initData turns JavaScript on for the page bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

    /*
    会根据下面的标识key来做不同的行为，全部大写
     */
    private String mTaskKey = "";

    /**
     * Created in initData and handed to WebHost. Camera, album and file-chooser results from
     * onActivityResult are forwarded to this same instance, which is null-checked there.
     */
    private TakePicPopupWin mTakePicPopWin;

    /**
     * Loaded only by the default branch of the task switch, when TASK_KEY is empty or matches none
     * of the listed keys.
     */
    private String mUrl;

    /**
     * Web 容器
     */
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Script bridge, added under the name "anbao". Its DELETE_PIC and SELECT_LOCATION codes pick
     * branches in onActivityResult.
     */
    private WebHost mWebHost;

    /**
     * Results with this request code are read as QR scan results carrying the "result_type" and
     * "result_string" extras.
     */
    private final int REQUEST_CODE = 10;

    /**
     * 是否显示标题栏
     */
    private boolean mShowTitleBar;

    /**
     * 临时任务记录 Id 或临时任务 Id
     */
    private int mTaskId = 0;

    /**
     * Sent as the SentryID query parameter by the DA_KA_RECORD and TODAY_TASK pages. It is 0 when
     * the extra is missing.
     */
    private int mSentryID = 0;

    /**
     * Sent as the DutyID query parameter alongside mSentryID. It defaults to 0.
     */
    private int mDutyID = 0;

    /**
     * getStringExtra can leave this null. The branches that use it reset null or empty to "", so
     * the URL reads "AttendanceDate=&..." rather than "AttendanceDate=null".
     */
    private String mAttendanceDate = "";

    /**
     * Read only by the CHOOSE_PERSON branch, which Base64-encodes it into the "info" query
     * parameter.
     */
    private String mChoosedPeopleJson = "";


    private final String TAG = "WebViewActivity";


    /**
     * onKeyDown compares the current URL with WEB_URL plus this name to send the back key to the
     * page.
     */
    private String mWorkDailyAdd = "Work_Daily_Add.html";

    /**
     * The back-key match is exact, so a URL with a query string, such as the "?entry=home" form
     * loaded by REPORT_POLICE, does not count as this page.
     */
    private String mAlarmReported = "Alarm_Reported.html";

    /**
     * Used both to load the ZHI_QIN_FENPEI page and as an exact back-key match.
     * "Work_Schedule_Calendar.html?from=app", loaded by MY_SHIFT, is not equal to it.
     */
    private String mWorkScheduleCalendar = "Work_Schedule_Calendar.html";



    /**
     * Holds the latest people JSON sent by the page. Each onSelectPeople call overwrites the same
     * key, and the bundle is returned only for CHOOSE_PERSON.
     */
    private Bundle mResultBundle = new Bundle();


    @Override
    public int getLayoutResId() {
        // The layout must contain the view with id webview that is bound to mWebView.
        return R.layout.activity_webview;
    }

    /**
     * Runs in this order: read extras, set up the title bar, configure WebSettings, install the
     * bridge and clients, then load the page chosen by mTaskKey.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            mTaskKey = intent.getStringExtra("TASK_KEY");
            // A null key is normalised because a Java switch on a null String throws, and
            // onKeyDown and onReturnLastPage call methods on it.
            if(mTaskKey == null)
                mTaskKey = "";
            mUrl = intent.getStringExtra("Url");
            mShowTitleBar = intent.getBooleanExtra("ShowTitleBar",false);

            mTaskId = intent.getIntExtra("TASK_ID", 0);

            mSentryID = intent.getIntExtra("sentryID",0);
            mDutyID = intent.getIntExtra("DutyID",0);
            mAttendanceDate = intent.getStringExtra("AttendanceDate");
            mChoosedPeopleJson = intent.getStringExtra("CHOOSE_PEOPLE_JSON");
        }

        // onPageFinished copies the page title only when the bar is shown.
        if(!mShowTitleBar){
            hiddenTitleBar();
        }else{
            showBack();
        }
        WebSettings ws = mWebView.getSettings();

        //Webview在安卓5.0之前默认允许其加载混合网络协议内容
        // 在安卓5.0之后，被禁止加载http与https混合的内容，需要设置 WebSettings
        // 的mixedContentMode 方法进行配置
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Compatibility mode lets an https page still load some http subresources, which newer
            // releases block by default.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The cache path is set before the app cache is enabled.
        ws.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
        ws.setAppCacheEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setAllowUniversalAccessFromFileURLs(true);

        ws.setAllowFileAccess(true);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        // LOAD_NO_CACHE makes every load go to the network, even though the app cache is enabled
        // above.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Built before WebHost so the bridge and onActivityResult share one popup instance.
        mTakePicPopWin = new TakePicPopupWin();
        /**
         * 通过 addJavascriptInterface 把 WebHost 暴露给 JS 调用
         */
        mWebHost = new WebHost(this,mTakePicPopWin, mWebView, new WebHost.HostCallBack() {
            @Override
            public void onSelectPeople(String jsonString) {
                // Only the last selection is kept. An earlier value under "CHOOSE_PEOPLE_JSON" is
                // replaced.
                mResultBundle.putString("CHOOSE_PEOPLE_JSON", jsonString);
            }

            @Override
            public void onReturnLastPage() {
                // The match ignores case, so only a CHOOSE_PERSON key in any casing returns the
                // bundle. Other tasks return RESULT_OK with no data.
                if(mTaskKey.equalsIgnoreCase("CHOOSE_PERSON")){
                    Intent resultIntent = new Intent();
                    resultIntent.putExtras(mResultBundle);
                    setResult(Activity.RESULT_OK,resultIntent);
                }else
                    setResult(Activity.RESULT_OK);
                WebViewActivity.this.finish();
            }
        });

        // The model is fetched scoped to the main activity, so WebHost works on the same
        // MapDataViewModel instance as that screen. Without a main activity, no model is set.
        if(MainActivity.MActivity != null){
            MapDataViewModel model = ViewModelProviders.of((FragmentActivity) MainActivity.MActivity).get(MapDataViewModel.class);
            mWebHost.setmMapModel(model);
        }

        // Page scripts reach the bridge as the global object "anbao".
        mWebView.addJavascriptInterface(mWebHost, "anbao");

        // API 16 and later call the setter directly. Older releases reach it through reflection,
        // and any failure is only printed so setup continues.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }else{
            try {
                Method method =
                        mWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(mWebView.getSettings(), true);
                }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        //在Webview中继续打开同一网站的新网页
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title comes from the loaded document's title element.
                String curTitle = view.getTitle();
                if(mShowTitleBar)
                    setTitleText(curTitle);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //电话链接交给系统处理
                if (url.startsWith("tel:")) {
                    // tel: links go to the system via ACTION_VIEW, and the WebView does not
                    // navigate.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                    //其他网站的链接交给系统浏览器，不在带 anbao 接口的页面中打开
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // Reached only when the link's host equals the current page's host. Below
                    // Android O the URL is loaded explicitly. On O and later, returning false lets
                    // the WebView load it itself.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                    } else {
                        return false;
                    }
                }
                // Returning true tells the WebView this class has handled the navigation.
                return true;
            }
        });

        // Each known key maps to a fixed page under ApiConfig.WEB_URL. Unknown keys fall through
        // to mUrl.
        switch (mTaskKey){
            case "MY_SHIFT":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Work_Schedule_Calendar.html?from=app");
                break;
            case "TODAY_PAI_BAN":
                mWebView.loadUrl(ApiConfig.WEB_URL+"TodayScheduled_Index.html");
                break;
            case "GONG_ZI_COUNT":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Salary_Bill.html");
                break;
            case "TASK_RECORD":
                // TASK_RECORD sends the id as TaskRecordID, while TASK_TRACE sends the same
                // mTaskId as TaskID. A missing extra gives "?TaskRecordID=0".
                mWebView.loadUrl(ApiConfig.WEB_URL+"Temporary_Duty_Record.html"
                        +"?TaskRecordID="+mTaskId);
                break;
            case "DA_KA_RECORD":
                if(TextUtils.isEmpty(mAttendanceDate))
                    mAttendanceDate = "";
                // Example: sentry 3, duty 7 and an empty date build
                // "Clock_Record.html?SentryID=3&DutyID=7&AttendanceDate=&EffectiveDistance="
                // followed by MAX_SIGN_DISTANCE. The values are appended without URL encoding.
                mWebView.loadUrl(ApiConfig.WEB_URL+"Clock_Record.html"
                + "?SentryID="+mSentryID
                + "&DutyID="+mDutyID
                + "&AttendanceDate="
                +mAttendanceDate
                + "&EffectiveDistance="+PlatformConfig.MAX_SIGN_DISTANCE);
                break;
            case "KAO_QIN_COUNT":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Search_Index.html");
                break;
            case "TASK_TRACE":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Temporary_Duty_Record.html"
                        +"?TaskID="+mTaskId);
                break;
            case "GONG_ZI_LIST":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Salary_List.html");
                break;
            case "LEGEND":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Image_Example.html");
                break;
            case "DA_KAR":
                if(TextUtils.isEmpty(mAttendanceDate))
                    mAttendanceDate = "";
                mWebView.loadUrl(ApiConfig.WEB_URL+"Clock.html");
                break;
            case "DUTY_REPORT":
                if(TextUtils.isEmpty(mAttendanceDate))
                    mAttendanceDate = "";
                mWebView.loadUrl(ApiConfig.WEB_URL+"DutyReport.html");
                break;
            case "MEMBER_INDEX":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Member_Index.html");
                break;

            case "CHARGE":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Member_Recharge.html?from=app");
                break;

            case "ATTENDANCE_RULE_INDEX":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Attendance_Rule_Index.html");
                break;

            case "TODAY_TASK":
                if(TextUtils.isEmpty(mAttendanceDate))
                    mAttendanceDate = "";
                mWebView.loadUrl(ApiConfig.WEB_URL+"Clock_Task.html"
                + "?SentryID="+mSentryID
                + "&DutyID="+mDutyID
                + "&AttendanceDate="
                +mAttendanceDate
                + "&EffectiveDistance="+PlatformConfig.MAX_SIGN_DISTANCE);
                break;

            case "JIN_QING_RECORD":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Alarm_Calendar.html");
                break;
            case "WORK_DAY_PAPER":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Work_Daily_Calendar.html");
                // The event goes to other subscribers on the default bus. This class subscribes
                // only to WxPayEvent.
                EventBus.getDefault().post(new StaySamePlaceEvent(true));
                break;

            case "ZHI_QIN_FENPEI":
                mWebView.loadUrl(ApiConfig.WEB_URL+ mWorkScheduleCalendar);
                break;
            case "SHIFT":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Duty_Handover.html?shiftType=FROM");
                break;

            case "TAKE_OVER":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Duty_Handover.html?shiftType=TO");
                break;
            case "MINE_CHOOSE_TEAM":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Mine_ChooseTeam.html?from=app");
                break;

            case "ZHI_QIN_RECORD":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Onduty_Date.html");
                break;

            case "RECEIPT_INDEX":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Invoice_List.html");
                break;

            case "TEMP_TASK_PUBLISH":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Temporary_Duty_Send.html");
                break;
            case "TEMP_TASK_RECORD":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Temp_Work_Calendar.html");
                break;

            case "MONTH_KAO_QIN_RECORD":
                mWebView.loadUrl(ApiConfig.WEB_URL+"MonthlyA_Index.html");
                break;
            case "REPORT_POLICE":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Alarm_Reported.html?entry=home");
                break;
            case "LEAVE":
                mWebView.loadUrl(ApiConfig.WEB_URL+"Leave_Record.html");
                break;
            case "CHOOSE_PERSON":
                // Base64.DEFAULT output can contain '+', '/', '=' and line breaks, and it is
                // appended to the query string as is.
                String encodedPeopleJson = new String(Base64.encode(mChoosedPeopleJson.getBytes(), Base64.DEFAULT));
                mWebView.loadUrl(ApiConfig.WEB_URL+"Select_People.html?info="+encodedPeopleJson);
                break;
            default:
                // Also reached when TASK_KEY was absent, since it was normalised to "".
                mWebView.loadUrl(mUrl);
                break;
        }

        /**
         * WebChromeClient 处理 JS 弹窗、全屏视图等浏览器事件
         */
        mWebView.setWebChromeClient(new WebChromeClient(){
            /**
             * Js 的 alert 弹窗事件
             */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Replaces the WebView's own alert with a native dialog. The page's script waits
                // until result.confirm is called.
                AlertDialog.Builder b = new AlertDialog.Builder(WebViewActivity.this);
                b.setTitle("Alert");
                b.setMessage(message);

                b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });

                // The dialog cannot be cancelled, so the OK button is the only way to close it,
                // and it always confirms the JsResult.
                b.setCancelable(false);
                b.create().show();
                // Returning true tells the WebView that this handler has shown the alert and will
                // confirm it.
                return true;
            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only delegates to the default behaviour.
                super.onShowCustomView(view, callback);
            }
        });

        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The register call here pairs with the unregister call in onDestroy. The default EventBus
        // rejects registration of a class with no @Subscribe method, which onGetMessage provides.
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // GlobalValue.TAKE_PHOTO_DAKAR_RESULT hands over a photo result from another screen. It is
        // delivered on the next resume and cleared afterwards, so later resumes do not send it
        // again.
        if (!TextUtils.isEmpty(GlobalValue.TAKE_PHOTO_DAKAR_RESULT)
                && mWebView != null) {
            Log.d(TAG, GlobalValue.TAKE_PHOTO_DAKAR_RESULT);
            mWebView.loadUrl("javascript:nativeFileUploadResult('" + GlobalValue.TAKE_PHOTO_DAKAR_RESULT + "')");
            // 这里做个清除处理
            GlobalValue.TAKE_PHOTO_DAKAR_RESULT = "";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Listed tasks and pages handle back themselves through nativeBack. Other pages step back
        // through WebView history, and with no history the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮的时候判断有没有上一页
            String url = mWebView.getUrl();
            // The task keys are checked before the history, so for those tasks the back key never
            // uses WebView history, even on deeper pages.
            if(mTaskKey.equals("ZHI_QIN_RECORD") || mTaskKey.equals("JIN_QING_RECORD") || mTaskKey.equals("WORK_DAY_PAPER")
                    || mTaskKey.equals("TEMP_TASK_PUBLISH") || mTaskKey.equals("TEMP_TASK_RECORD") || mTaskKey.equals("LEAVE")
                    || url.equals(ApiConfig.WEB_URL+ mWorkDailyAdd) || url.equals(ApiConfig.WEB_URL+ mAlarmReported)
                    || url.equals(ApiConfig.WEB_URL+ mWorkScheduleCalendar)
            ){
                mWebView.loadUrl("javascript:nativeBack()");//调用js中的nativeBack方法

                return true;
            }else if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上一页面
                return true;
            }
        }
        // With no earlier page, the default handling applies, which normally finishes the
        // activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        /**
         * 文件上传部分
         */
        // 拍照、选图、裁剪的返回都交给 TakePicPopupWin 处理
        if (requestCode == TakePicPopupWin.TAKE_CAMERA || requestCode == TakePicPopupWin.TAKE_PHTOTO_BOOK
                || requestCode == TakePicPopupWin.FILECHOOSER_RESULTCODE) {
            // The popup receives these results even when the result code shows cancellation.
            if(mTakePicPopWin != null){
                mTakePicPopWin.onActivityResultProc(requestCode,resultCode,data);
            }
        } else if (requestCode == mWebHost.DELETE_PIC) {//相册图片删除回调
            // Builds a PhotoInfo with action "delete" and an empty path, serialises it with
            // GsonUtil and passes it to nativePhotoResult.
            if (null != data) {
                CommonBean.PhotoInfo info = new CommonBean.PhotoInfo();
                info.action = "delete";
                info.path = "";
                //这里我就使用GSON 将其转为字符串
                String result = GsonUtil.GsonString(info);
                Log.d(TAG, "result=" + result);
                mWebView.loadUrl("javascript:nativePhotoResult('" + result + "')");
            }
        } else if (requestCode == REQUEST_CODE) {

            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 means the scan decoded and 2 means it failed. Any other value is
                // ignored without a message.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // 转义后再拼入 JS，避免二维码内容被当作脚本执行
                    if (result != null) {
                        // Backslashes are doubled first so the escapes added later are not doubled
                        // again. Example: a'b%c becomes a\'b%25c, and decoding the javascript: URL
                        // turns %25 back into %. A null result is sent as the text 'null'.
                        result = result.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r")
                                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
                                .replace("%", "%25");
                    }
                    mWebView.loadUrl("javascript:nativeQrCodeResult('" + result + "')");
                } else if (bundle.getInt("result_type") == 2) {
                    // The toast text tells the user that QR code decoding failed.
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
        //定位选址
        else if(requestCode == mWebHost.SELECT_LOCATION){
            if(data != null){
                Bundle bundle = data.getExtras();
                if(bundle != null){
                    String address = bundle.getString("ADDRESS");
                    // getDouble returns 0.0 when a key is missing, so a result without coordinates
                    // is sent as 0,0.
                    double addressLatitude = bundle.getDouble("ADDRESS_LATITUDE");
                    double addressLongitude = bundle.getDouble("ADDRESS_LONGITUDE");
                    CommonBean.GpsInfo info = new CommonBean.GpsInfo();
                    info.address = address;
                    info.lat = addressLatitude;
                    info.lon = addressLongitude;
                    // Altitude is always sent as 0.0 because the location result carries none.
                    info.altitude = 0.0;
                    //这里我就使用GSON 将其转为字符串
                    String result = GsonUtil.GsonString(info);
                    Log.d("wlm", result);
                    // The serialised GpsInfo goes to the page's nativeGpsResult function inside
                    // single quotes.
                    mWebView.loadUrl("javascript:nativeGpsResult('" + result + "')");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WxPayEvent event){
        if(event.isSuccess())
            finish();
    }
}
