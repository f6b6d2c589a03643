/*
 * Shows the attendance clock web page in the WebView that WebViewBaseFragment supplies, at
 * ApiConfig.WEB_URL plus "Clock.html". The host can call loadUrl to reload that page on demand.
 */
package com.jalneria.secol.fragment.main;

import android.os.Bundle;

import com.jalneria.secol.R;
import com.jalneria.secol.fragment.WebViewBaseFragment;
import com.jalneria.secol.global.ApiConfig;

/**
 * "打卡"页签：巡逻打卡网页
 */
public class AttendanceFragment extends WebViewBaseFragment {

    /**
     * Key under which newInstance stores its String argument in the fragment's arguments Bundle.
     */
    private static final String ARG_PARAM1 = "param1";

    public AttendanceFragment() {
        // Required empty public constructor
    }

    @Override
    public String getUrl() {
        return ApiConfig.WEB_URL + "Clock.html";
    }

    /**
     * 每次选中该页签时重新加载打卡页
     */
    public void loadUrl() {
        // While mWebView is null no page can be loaded, so the call is skipped instead of
        // throwing.
        if (mWebView != null) {
            mWebView.loadUrl(getUrl());
        }
    }

    public static AttendanceFragment newInstance(String param1) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_minev3;
    }
}
