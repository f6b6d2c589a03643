/*
 * A plain screen that sets a fixed layout, a title and a back button, with no other behaviour.
 */
package com.jalneria.secol.activity;

import com.jalneria.secol.R;

public class ScanFailActivity extends BaseActivity {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_scan_fail;
    }


    @Override
    public void initData() {
        setTitleText("打点失败");
        showBack();

    }

}
