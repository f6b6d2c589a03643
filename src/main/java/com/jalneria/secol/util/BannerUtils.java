package com.jalneria.secol.util;

import android.app.Activity;
import android.content.Intent;

import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.model.AppManage.BannerListBean;
import com.jalneria.secol.thirdLibs.util.CommonUtil;

public class BannerUtils {

    /**
     * A banner with a link opens it in WebViewActivity; one without a link does nothing.
     */
    public static void procBannerClick(Activity activity, BannerListBean.BannerEntity banner) {
        // The banner itself is dereferenced and must not be null; only its URL may be empty.
        if (CommonUtil.isEmpty(banner.getUrl())) {
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("Url", banner.getUrl());
        activity.startActivity(intent);
    }
}
