/*
 * Success screen for signing in or out: it sets the localized title, shows the back control and
 * fills the bound time label with the current moment.
 */
package com.jalneria.secol.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.jalneria.secol.R;
import com.jalneria.secol.thirdLibs.util.DateUtil;

import java.util.Date;

/**
 * description:
 * 签到，签退成功布局
 */
public class SignSucessActivity extends BaseActivity {
    @BindView(R.id.tv_time)//签到时间
    TextView mTvtime;

    @Override
    public void initData() {
        String title = getResources().getString(R.string.sign_sucess);
        setTitleText(title);
        showBack();
        // The time is taken from the device clock when the screen initialises, formatted by
        // DateUtil.parseDate3.
        mTvtime.setText(DateUtil.parseDate3(new Date()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_sucess;
    }
}
