/*
 * Displays the activity_video_ad layout and calls showAd once initView has run the base view
 * setup. onCreate stores a weak reference to the activity, so the reference does not by itself
 * keep the activity alive.
 */
package com.jalneria.secol.activity.ad;

import android.app.Activity;
import android.os.Bundle;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.component.TipDialog;

import java.lang.ref.WeakReference;

public class VideoAdActivity extends BaseActivity {

    TipDialog mDialog;

    WeakReference<Activity> mWeakActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeakActivity = new WeakReference<Activity>(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView(), so the base class's view setup is already done when showAd
        // starts.
        showAd();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_ad;
    }

    @Override
    public void initData() {

    }

    public void showAd() {
    }
}
