package com.jalneria.secol.util;

import android.app.Activity;

import com.jalneria.secol.eventbus.WxPayEvent;
import com.jalneria.secol.thirdLibs.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the WeChat SDK calls, which this build cannot have: WeChat is never installed
 * here, so sharing and the customer-service chat only say so, and a payment is never made: wxPay
 * answers unpaid (false) and posts WxPayEvent(false). Only a test's own call to
 * payResultForTest(true) makes it answer paid; nothing in the app calls it.
 */
public class WeixinUtils {

    private static final String WX_NOT_INSTALLED = "未安装微信";

    /**
     * Static: a value set by payResultForTest stays for later calls in the same process until set
     * again.
     */
    private static boolean sPaidForTest = false;

    public static boolean wxInstalled(Activity activity) {
        // Always false, so callers that check it never take a WeChat path.
        return false;
    }

    public static void openCustomServiceChat(Activity activity, String corpId, String url) {
        showNotInstalled(activity);
    }

    public static void shareShangbanban(Activity activity, String link, String title, String body) {
        showNotInstalled(activity);
    }

    /**
     * Answers whether the payment went through; the result is also posted as WxPayEvent, which
     * the screens waiting for a payment subscribe to.
     */
    public static boolean wxPay(Activity activity, String appId, String partnerId, String prepayId,
                                String nonceStr, String timeStamp, String packageValue, String sign) {
        boolean paid = sPaidForTest;
        // EventBus's default POSTING mode delivers on this thread, so such subscribers hear the
        // result before wxPay returns.
        EventBus.getDefault().post(new WxPayEvent(paid));
        return paid;
    }

    /**
     * For tests only: makes the following wxPay calls answer paid (true) or unpaid (false).
     */
    static void payResultForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /**
     * The web bridge calls in on its own thread, so the toast goes to the UI thread.
     */
    private static void showNotInstalled(final Activity activity) {
        // The activity is held until the posted toast runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ToastUtil(activity, WX_NOT_INSTALLED).show();
            }
        });
    }
}
