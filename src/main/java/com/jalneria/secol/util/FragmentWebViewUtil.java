/*
 * Sets up a WebView embedded in an activity's page, loads a URL into it, and sends results from
 * screens the page opened back to it as JavaScript calls. The constructor configures settings,
 * registers WebHost as the anbao bridge and installs the link and alert handlers. It loads the URL
 * last, so all of these are in place before the page runs. Results reach the page only if the
 * hosting activity forwards its onActivityResult here. The request code then decides which page
 * function, such as nativeQrCodeResult or nativeGpsResult, gets the JSON or text.
 */
package com.jalneria.secol.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jalneria.secol.model.CommonBean;
import com.jalneria.secol.thirdLibs.widget.TakePicPopupWin;
import com.jalneria.secol.viewModel.MapDataViewModel;

/**
 * 页签中的网页：与 WebViewActivity 相同的 WebView 设置、JS 桥 anbao，以及把桥发起的页面结果交回网页
 */
@SuppressLint("SetJavaScriptEnabled")
public class FragmentWebViewUtil {

    private final String TAG = "FragmentWebViewUtil";

    /**
     * WebHost 扫一扫的请求码
     */
    private final int REQUEST_CODE = 10;

    private Activity mActivity;

    private WebView mWebView;

    /**
     * One instance is handed to WebHost and also receives the camera, gallery and file results
     * below, so both sides work with the same object.
     */
    private TakePicPopupWin mTakePicPopWin;

    private WebHost mWebHost;

    public FragmentWebViewUtil(Activity activity, WebView webView, String url) {
        mActivity = activity;
        mWebView = webView;

        WebSettings ws = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http resources. The setting exists only from API 21.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ws.setAppCachePath(activity.getApplicationContext().getCacheDir().getAbsolutePath());
        ws.setAppCacheEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setAllowUniversalAccessFromFileURLs(true);
        ws.setAllowFileAccess(true);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages are loaded from the network without using the HTTP cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mTakePicPopWin = new TakePicPopupWin();
        mWebHost = new WebHost(activity, mTakePicPopWin, mWebView);
        // Registered before loadUrl, so the page's scripts find the anbao object from the start.
        mWebView.addJavascriptInterface(mWebHost, "anbao");

        mWebView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //电话链接交给系统处理
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mActivity.startActivity(intent);
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
                    //其他网站的链接交给系统浏览器，不在带 anbao 接口的页面中打开
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    // A same-host link before Android O is loaded into this WebView explicitly and
                    // consumed. From O on, returning false lets the WebView load it itself.
                    // Example: on a page from host A, a link to host A stays here and a link to
                    // host B goes to the browser.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                    } else {
                        return false;
                    }
                }
                // True stops the WebView from loading the URL, because the phone app or the
                // browser has taken it.
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Replaces the page's alert with a native dialog that closes only through OK, so
                // result.confirm is called and the page's script continues.
                AlertDialog.Builder b = new AlertDialog.Builder(mActivity);
                b.setTitle("Alert");
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create().show();
                return true;
            }
        });

        mWebView.loadUrl(url);
    }

    public void setmMapModel(MapDataViewModel mapModel) {
        // Passes the map model on to the bridge, which is the object that uses it.
        mWebHost.setmMapModel(mapModel);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照、选图、选文件的返回都交给 TakePicPopupWin 处理
        if (requestCode == TakePicPopupWin.TAKE_CAMERA || requestCode == TakePicPopupWin.TAKE_PHTOTO_BOOK
                || requestCode == TakePicPopupWin.FILECHOOSER_RESULTCODE) {
            mTakePicPopWin.onActivityResultProc(requestCode, resultCode, data);
        } else if (requestCode == mWebHost.DELETE_PIC) {//相册图片删除回调
            // Tells the page a picture was deleted, as JSON with action "delete" and an empty
            // path.
            if (null != data) {
                CommonBean.PhotoInfo info = new CommonBean.PhotoInfo();
                info.action = "delete";
                info.path = "";
                String result = GsonUtil.GsonString(info);
                Log.d(TAG, "result=" + result);
                mWebView.loadUrl("javascript:nativePhotoResult('" + result + "')");
            }
        } else if (requestCode == REQUEST_CODE) {//扫一扫
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries decoded text and 2 means decoding failed. Any other value
                // is ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // 转义后再拼入 JS，避免二维码内容被当作脚本执行
                    if (result != null) {
                        // Example: content reading it's becomes it\'s, so the quote cannot end the
                        // JS string. Line breaks and U+2028/U+2029 become escapes for the same
                        // reason. % becomes %25 so the text reaches the page intact through
                        // loadUrl's URL handling.
                        result = result.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r")
                                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
                                .replace("%", "%25");
                    }
                    mWebView.loadUrl("javascript:nativeQrCodeResult('" + result + "')");
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(mActivity, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == mWebHost.SELECT_LOCATION) {//定位选址
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Altitude is always 0 here, because only an address and two coordinates come
                    // back.
                    CommonBean.GpsInfo info = new CommonBean.GpsInfo();
                    info.address = bundle.getString("ADDRESS");
                    info.lat = bundle.getDouble("ADDRESS_LATITUDE");
                    info.lon = bundle.getDouble("ADDRESS_LONGITUDE");
                    info.altitude = 0.0;
                    String result = GsonUtil.GsonString(info);
                    Log.d(TAG, result);
                    mWebView.loadUrl("javascript:nativeGpsResult('" + result + "')");
                }
            }
        }
    }
}
