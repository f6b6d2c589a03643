/*
 * Shows whether the app is exempt from battery optimization and allowed to draw overlays, and
 * links buttons to the matching system settings screens. initData looks up the three TextViews,
 * and each onResume binds click handlers and then restyles the two status views. The
 * bind-then-restyle order lets initViewData remove a handler that bindListener has just added, so
 * buttons for granted or unneeded permissions do nothing. Because both steps repeat on every
 * resume, returning from a settings screen refreshes the status.
 */
package com.jalneria.secol.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView

import com.jalneria.secol.R
import com.jalneria.secol.util.IntentWrapper

class PermmissonSettingsActivity : BaseActivity() {
    /**
     * Null until initData runs; every access uses a safe call, so updates are skipped while the
     * view is missing.
     */
    private var mTvBatterySetting: TextView? = null
    private var mTvOverLay: TextView? = null
    private var mTvBackgroundSetting: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Must run bindListener first, because initViewData clears listeners by setting them to null
     * and would be undone if the order were reversed.
     */
    override fun onResume() {
        super.onResume()
        bindListener()

        initViewData()
    }

    override fun initData() {
        showBack()
        setTitleText("权限配置")

        mTvBatterySetting = findViewById(R.id.tv_battery_setting)
        mTvOverLay = findViewById(R.id.tv_over_lay)
        mTvBackgroundSetting = findViewById(R.id.tv_background_settings)

    }
    fun initViewData() {
        //电量优化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            if (pm.isIgnoringBatteryOptimizations(packageName)) {
                mTvBatterySetting?.background = null
                mTvBatterySetting?.text = "已开启"
                mTvBatterySetting?.setTextColor(resources.getColor(R.color.gray_font))
                mTvBatterySetting?.setOnClickListener(null)
            } else if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                // Not-granted state keeps the listener set in bindListener, so the button opens
                // the settings screen.
                mTvBatterySetting?.background = resources.getDrawable(R.drawable.btn_click)
                mTvBatterySetting?.text = "快速设置"
                mTvBatterySetting?.setTextColor(resources.getColor(R.color.white))

            }

        } else {
            mTvBatterySetting?.background = null
            mTvBatterySetting?.text = "无需开启"
            mTvBatterySetting?.setTextColor(resources.getColor(R.color.gray_font))
            mTvBatterySetting?.setOnClickListener(null)

        }

        //悬浮窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Settings.canDrawOverlays(this)) {
                mTvOverLay?.background = null
                mTvOverLay?.text = "已开启"
                mTvOverLay?.setTextColor(resources.getColor(R.color.gray_font))
                mTvOverLay?.setOnClickListener(null)
            } else if (!Settings.canDrawOverlays(this)) {
                mTvOverLay?.background = resources.getDrawable(R.drawable.btn_click)
                mTvOverLay?.text = "快速设置"
                mTvOverLay?.setTextColor(resources.getColor(R.color.white))

            }

        } else {
            mTvOverLay?.background = null
            mTvOverLay?.text = "无需开启"
            mTvOverLay?.setTextColor(resources.getColor(R.color.gray_font))
            mTvOverLay?.setOnClickListener(null)

        }


    }

    fun bindListener() {
        // 申请电量优化
        mTvBatterySetting?.setOnClickListener(View.OnClickListener {
            try {
                // The package URI asks the system about this app only.
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:$packageName"))
                startActivity(intent)
            } catch (e: Exception) {

            }
        })
        mTvOverLay?.setOnClickListener(View.OnClickListener { //开启移动端悬浮窗权限
            // The granted state is shown by initViewData on the next onResume, not by this result
            // code.
            startActivityForResult(Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
            ), 10)
        })
        // initViewData never changes this button, so it stays clickable in every state.
        mTvBackgroundSetting?.setOnClickListener(View.OnClickListener {
            //后台设置
            IntentWrapper.whiteListMatters(this@PermmissonSettingsActivity, "后台定位")

        })
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_permmisson_settings
    }
}
