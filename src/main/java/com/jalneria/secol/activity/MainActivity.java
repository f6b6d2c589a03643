/*
 * The main screen: a tabbed pager of fragments, plus startup of location tracking, push
 * registration and a chain of permission and settings prompts. onCreate registers for event bus
 * posts and the wifi-state receiver. The first onResume calls LoadData, which asks for permissions
 * and then builds the pager in init, and every resume refreshes the track filter thresholds from
 * the server. Each page change updates mFragment, the tab bar and the status bar style, and
 * mFragment then steers the back key, the pay event and result handling. isShangbanban picks the
 * layout, the start page and how location runs, and onDestroy undoes the registrations and stops
 * that location mechanism.
 */
package com.jalneria.secol.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.android.pushservice.PushManager;
import com.jalneria.secol.R;
import com.jalneria.secol.adapter.MainPageAdapter;
import com.jalneria.secol.broadcastReceiver.WifiStatusReceiver;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.eventbus.WxPayEvent;
import com.jalneria.secol.fragment.main.AttendanceFragment;
import com.jalneria.secol.fragment.main.HomeFragment;
import com.jalneria.secol.fragment.main.MineFragmentV3;
import com.jalneria.secol.fragment.main.TaskFragmenV2;
import com.jalneria.secol.global.GlobalValue;
import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.global.PlatformIDValues;
import com.jalneria.secol.model.DutyLocationConfigInfoBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.util.ActivityManager;
import com.jalneria.secol.util.LocationUtil;
import com.jalneria.secol.util.LogUtil;
import com.jalneria.secol.util.PermissionUtil;
import com.jalneria.secol.util.UpdateUtils;
import com.jalneria.secol.viewModel.MapDataViewModel;
import com.google.android.material.tabs.TabLayout;
import com.shihoo.daemon.singlepixel.ScreenReceiverUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class MainActivity extends BaseActivity {

    /**
     * Request code for the battery-optimization screen opened by isIgnoreBatteryOption;
     * onActivityResult shows a toast when that screen returns RESULT_CANCELED.
     */
    public static final int REQUEST_IGNORE_BATTERY_CODE = 100032;
    /**
     * Activity-scoped view model obtained in initData; its two observed values drive page jumps,
     * tab bar visibility and the gray mask.
     */
    private MapDataViewModel mMapModel;
    /**
     * Static reference to the most recently created instance, set in onCreate and never cleared in
     * this class.
     */
    public static Activity MActivity;
    @BindView(R.id.tablayout)
    TabLayout mTabRoot;
    @BindView(R.id.llayout_rab)
    LinearLayout mTablayout;
    @BindView(R.id.v_gray_list_mask)
    View mVGrayMask;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.line_shadow)
    View mLineShadow;

    private MainPageAdapter mMainPageAdapter;
    /**
     * Fragment of the selected page, assigned only in onPageSelected; the initial setCurrentItem
     * in init runs before that listener is added, so this stays null until the page first changes.
     */
    private Fragment mFragment;
    /**
     * Created in startLocationServices; stopLocationServices stops the service only when this is
     * non-null.
     */
    private Intent mLocationServiceIntent;
    private WifiManager mWifiManager;//wifi管理器
    WifiStatusReceiver wifiStatusReceiver;
    /**
     * 是否首次加载页面
     */
    boolean mFirstLoad = true;
    /**
     * True only while the HomeFragment page is selected; onBackPressed uses it to choose between
     * jumping to page 0 and moving the task to the back.
     */
    boolean mIsOnHomeFragment = false;

    private ScreenReceiverUtil mScreenReceiverUtil;
    private LocationUtil mLocationUtil;
    /**
     * Interval location subscription used on the isShangbanban platform; each
     * startLocationServices call cancels the previous one before replacing it.
     */
    private Subscription mLocationIntervalSubscription;


    public static boolean isCanStartWorkService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置该Activity保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must be matched by the unregister in onDestroy; while registered, onGetMessage receives
        // WxPayEvent posts on the main thread.
        EventBus.getDefault().register(this);
        GlobalValue.mIsLogin = true;
        MActivity = this;
        LogUtil.LogD("mainoutcreate", "mainoutcreate");
        UpdateUtils.requestCheckVersion(this);
        initBaiduPush();
        wifiStatusReceiver = new WifiStatusReceiver();
        // Listens for wifi enable and disable state changes until onDestroy unregisters it.
        registerReceiver(wifiStatusReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    private void initBaiduPush() {
        // The vendor push proxies are turned on only for these two platform variants.
        if (PlatformIDValues.isShangbanban() || PlatformIDValues.isOriginal()) {
            PushManager.enableHuaweiProxy(this, true);
            PushManager.enableOppoProxy(this, true, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
            PushManager.enableXiaomiProxy(this, true, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            PushManager.enableVivoProxy(this, true);
        }
        // Push registration is skipped once the "SHOW_OVERLAY" preference is false; it defaults to
        // true and becomes false when the user taps the later button in setSystemAlertPermission.
        if (PrefUtil.getBoolean(this,"SHOW_OVERLAY",true)) {
            PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeIconImgBottomMargin(mTabRoot);
        // Runs on every resume, so server-side changes to the filters take effect the next time
        // the screen is shown.
        updateMapLocusFilterConfig();
        // mFirstLoad makes the permission prompts and pager setup happen only on the first resume,
        // not on every return to this screen.
        if (mFirstLoad) {
            LoadData();
            mFirstLoad = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WxPayEvent message) {
        // Acts only when the selected page is MineFragmentV3 and the payment succeeded: the
        // fragment first goes back a step, then page 2 is selected.
        if (mFragment instanceof MineFragmentV3 && message.isSuccess()) {
            ((MineFragmentV3) mFragment).goBack();
            mViewPager.setCurrentItem(2);
        }
    }

    /**
     * Copies the server's track distance and time filters into the PlatformConfig globals; a zero
     * or negative value keeps the previous filter, so a reply of distance 0 and seconds 30 changes
     * only LOCUS_SECONDS_FILTER, to 30.
     */
    private void updateMapLocusFilterConfig() {
        AppServiceManager.getInstance().dutyLocationConfigInfo().subscribe(new BaseObserver<DutyLocationConfigInfoBean>(this, false) {
            @Override
            protected void onHandleSuccess(DutyLocationConfigInfoBean bean, String message) {
                if (bean.isSuccess()) {
                    if (bean.getLocusRemovePointsDistanceXM() > 0) {
                        PlatformConfig.LOCUS_DISTANCE_FILTER = bean.getLocusRemovePointsDistanceXM();
                    }
                    if (bean.getLocusRemovePointsWithinXSeconds() > 0) {
                        PlatformConfig.LOCUS_SECONDS_FILTER = bean.getLocusRemovePointsWithinXSeconds();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops whichever location mechanism startLocationServices chose for this platform.
        stopLocationServices();
        if (wifiStatusReceiver != null) {
            unregisterReceiver(wifiStatusReceiver);
        }
        if (mScreenReceiverUtil != null) {
            mScreenReceiverUtil.stopScreenReceiverListener();
        }
    }

    /**
     * Creates the page adapter and links the tab layout and pager, then picks the start page and
     * installs the listener that restyles the screen on every page change.
     */
    private void init() {
        mMainPageAdapter = new MainPageAdapter(getSupportFragmentManager());
        mTabRoot.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // destroy their fragments.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mMainPageAdapter);
        // This listener and the one on the next line keep tab selection and pager position in sync
        // in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabRoot));
        mTabRoot.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // The start page differs by platform: page 0 on isShangbanban, page 1 otherwise.
        if (PlatformIDValues.isShangbanban()) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                mFragment = mMainPageAdapter.getItem(i);
                mIsOnHomeFragment = false;
                // Home hides the tab bar and shadow and sets mIsOnHomeFragment; Task shows them
                // with the light status bar; every other page shows them with the main title
                // colour.
                if (mFragment instanceof HomeFragment) {
                    // From API 22 up the status bar is white with dark text; older versions get a
                    // plain black background instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SystemBarWhiteBackBlackFont();
                    } else {
                        setSystemBarBackColor(R.color.black);
                    }
                    mTablayout.setVisibility(View.GONE);
                    mLineShadow.setVisibility(View.GONE);
                    mIsOnHomeFragment = true;
                } else if (mFragment instanceof TaskFragmenV2) {
                    mTablayout.setVisibility(View.VISIBLE);
                    mLineShadow.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SystemBarWhiteBackBlackFont();
                    } else {
                        setSystemBarBackColor(R.color.black);
                    }
                } else {
                    mTablayout.setVisibility(View.VISIBLE);
                    mLineShadow.setVisibility(View.VISIBLE);
                    setSystemBarBackColor(R.color.main_title_back_color);
                }

                // The attendance page reloads its URL each time it is selected, not just the first
                // time.
                if (mFragment instanceof AttendanceFragment) {
                    ((AttendanceFragment) mFragment).loadUrl();
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public int getLayoutResId() {
        // The isShangbanban platform uses its own layout; both are expected to provide the views
        // bound above.
        return PlatformIDValues.isShangbanban() ? R.layout.activity_main_shagnbanban : R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Initial status bar style, applied before any page is selected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SystemBarWhiteBackBlackFont();
        } else {
            setSystemBarBackColor(R.color.black);
        }
        mMapModel = ViewModelProviders.of(this).get(MapDataViewModel.class);
        // String commands from the view model: "MAP_RETURN" selects page 0, and "HIDE_TAB" and
        // "SHOW_TAB" toggle the tab bar and its shadow together; null, empty and unknown values do
        // nothing.
        mMapModel.getmMainActivityStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                if (!TextUtils.isEmpty(value)) {
                    switch (value) {
                        case "MAP_RETURN":
                            mViewPager.setCurrentItem(0);
                            break;
                        case "HIDE_TAB":
                            mTablayout.setVisibility(View.GONE);
                            mLineShadow.setVisibility(View.GONE);
                            break;
                        case "SHOW_TAB":
                            mTablayout.setVisibility(View.VISIBLE);
                            mLineShadow.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });

        // true fades the gray mask in over 300 ms; false fades it out and sets it to GONE only
        // when the animation ends, so the fade stays visible before it disappears.
        mMapModel.getShowSentry().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    mVGrayMask.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(300);
                    mVGrayMask.startAnimation(animation);
                } else {
                    AlphaAnimation animation = new AlphaAnimation(1, 0);
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mVGrayMask.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mVGrayMask.startAnimation(animation);
                }
            }
        });
        if (mScreenReceiverUtil != null) {
            mScreenReceiverUtil.startScreenReceiverListener();
        }
    }


    /**
     * Permission requests are started first and the pager is built right after; the pager does not
     * wait for the user's answers.
     */
    public void LoadData() {
        setLocationPermission();
        init();
    }

    @Override
    public void onBackPressed() {
        // Reached when onKeyDown did not consume the back key; away from Home the task is only
        // moved to the back, so the activity is not finished and onDestroy does not stop location
        // tracking.
        if (mIsOnHomeFragment) {
            mViewPager.setCurrentItem(0);
        } else {
            moveTaskToBack(true);
        }
    }


    private void setLocationPermission() {
        // Below Android 10 phone state and foreground location are asked for; on 10,
        // background location is added to the location request; from 11 on, it is asked
        // for separately once foreground location is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Phone state is requested with no listener, so its outcome does not affect location
            // startup.
            PermissionUtil.askPermisson(this, null, Manifest.permission.READ_PHONE_STATE);
            // Location starts on grant and also on the rationale callback; an always-denied answer
            // starts nothing.
            PermissionUtil.askPermisson(this, new PermissionUtil.AskPermissonListener() {
                        @Override
                        public void granted() {
                            startLocationServices();
                        }

                        @Override
                        public void sholudShowRequestPermissionRationale() {
                            startLocationServices();
                        }

                        @Override
                        public void alwaysDenied() {

                        }
                    }, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 background location is requested together with foreground; from API 30
            // only foreground is requested here, and background follows inside granted.
            PermissionUtil.askPermisson(this, new PermissionUtil.AskPermissonListener() {
                        @Override
                        public void granted() {
                            startLocationServices();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                PermissionUtil.askPermisson(MainActivity.this, null, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                            }
                        }

                        @Override
                        public void sholudShowRequestPermissionRationale() {
                            startLocationServices();
                        }

                        @Override
                        public void alwaysDenied() {

                        }
                    }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            ? new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
                            : new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION});
        }
        // The system location and notification switches are checked whatever the permission
        // answers are; each one that is off gets its own prompt.
        boolean locationIsEnable = PermissionUtil.isLocationEnabled(MainActivity.this);
        boolean notificationEnable = PermissionUtil.isNotificationEnabled(MainActivity.this);

        if (!locationIsEnable) {
            PermissionUtil.openSystemLocationTip(this);
        }

        if (!notificationEnable) {
            PermissionUtil.openSystemNotificationTip(this);
        }
        // The battery and overlay prompts and the wifi prompt run only on platforms other than
        // isShangbanban.
        if (!PlatformIDValues.isShangbanban()) {
            forbidInternetRequestDialog();
        }
        if (!PlatformIDValues.isShangbanban()) {
            checkWifiSetting();
        }
    }

    /**
     * Off isShangbanban, location runs as a foreground LocationService; on isShangbanban it runs
     * as an interval subscription, and any earlier one is cancelled first so repeat calls (from a
     * grant or from request code 1001) do not stack subscriptions.
     */
    private void startLocationServices() {
        mLocationServiceIntent = new Intent(this, LocationService.class);
        if (!PlatformIDValues.isShangbanban()) {
            ActivityCompat.startForegroundService(this, mLocationServiceIntent);
        } else {
            mLocationUtil = new LocationUtil(getApplicationContext());
            if (mLocationIntervalSubscription != null) {
                mLocationIntervalSubscription.unsubscribe();
            }
            mLocationIntervalSubscription = LocationUtil.intervalLocation(getApplicationContext());
        }
    }

    private void stopLocationServices() {
        // Must mirror the platform branch in startLocationServices so the mechanism that was
        // started is the one stopped.
        if (!PlatformIDValues.isShangbanban()) {
            // the service intent only exists once location services were started
            if (mLocationServiceIntent != null) {
                stopService(mLocationServiceIntent);
            }
        } else {
            if (mLocationIntervalSubscription != null) {
                mLocationIntervalSubscription.unsubscribe();
            }
        }
    }

    /**
     * 验证wifi设置，没有开启则提示开启
     */
    private void checkWifiSetting() {
        // "WIFI_TIP" defaults to true and is set false once the dialog has been shown, so the
        // prompt appears at most once; if wifi is already on the method returns before that, and
        // the prompt can still show on a later launch.
        Boolean show_wifi_tip = PrefUtil.getBoolean(this, "WIFI_TIP", true);
        if (show_wifi_tip) {
            mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            if (mWifiManager.isWifiEnabled()) {
                return;
            }
            // The dialog is attached to whatever activity ActivityManager reports as current, not
            // necessarily this one.
            TipDialog dialog = new TipDialog.Builder().create(ActivityManager.getInstance().getCurrentActivity());
            dialog.setTitle("开启WIFI模块会提升定位准确性");
            dialog.setPositiveButton("去开启", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    ActivityManager.getInstance().getCurrentActivity().startActivity(intent);
                }
            });
            dialog.setNegativeButton("稍后", null);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            PrefUtil.putBoolean(this, "WIFI_TIP", false);
        }
    }


    private void forbidInternetRequestDialog() {
        // From API 23 the battery-optimization permission is asked first: granted opens the
        // battery exemption screen and then the overlay prompt, while rationale or always-denied
        // go straight to the overlay prompt; below API 23 nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.askPermisson(this, new PermissionUtil.AskPermissonListener() {
                @Override
                public void granted() {
                    setRequestIgnoreBatteryOptimization();
                    setSystemAlertPermission();
                }

                @Override
                public void sholudShowRequestPermissionRationale() {
                    setSystemAlertPermission();
                }

                @Override
                public void alwaysDenied() {
                    setSystemAlertPermission();
                }
            }, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        }
    }

    /**
     * 忽略电池优化
     */
    private void setRequestIgnoreBatteryOptimization() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                // The system exemption request opens only if the app is not already exempt; any
                // exception from startActivity is caught, and the request is then skipped.
                boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                if (!hasIgnored) {
                    try {
                        startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).setData(Uri.parse("package:" + getPackageName())));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }


    /**
     * Static variant that opens the same exemption screen for a result under
     * REQUEST_IGNORE_BATTERY_CODE, so onActivityResult can react to a cancel; exceptions are
     * printed and otherwise ignored.
     */
    public static void isIgnoreBatteryOption(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent();
                String packageName = activity.getPackageName();
                PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                boolean ignoring = pm.isIgnoringBatteryOptimizations(packageName);
                if (!ignoring) {
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    activity.startActivityForResult(intent, REQUEST_IGNORE_BATTERY_CODE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void setSystemAlertPermission() {
        // The overlay prompt needs a platform other than isShangbanban, API 23 or later,
        // "SHOW_OVERLAY" still true and overlay not yet allowed; tapping later sets the preference
        // false, which stops this prompt and push startWork on later launches.
        if (!PlatformIDValues.isShangbanban()) {
            Boolean show_overlay = PrefUtil.getBoolean(this, "SHOW_OVERLAY", true);
            if (show_overlay && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean show = Settings.canDrawOverlays(this);
                if (!show) {
                    TipDialog dialog = new TipDialog.Builder().create(ActivityManager.getInstance().getCurrentActivity());
                    dialog.setTitle("开启悬浮窗权限,以防被系统误杀进程");
                    dialog.setPositiveButton("去开启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            // Request code 10 has no branch in onActivityResult; that result only
                            // reaches the fragments through the forwarding loop.
                            startActivityForResult(intent, 10);
                        }
                    });
                    dialog.setNegativeButton("稍后", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PrefUtil.putBoolean(MainActivity.this, "SHOW_OVERLAY", false);
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
        } else if (resultCode == RESULT_CANCELED) {
            // The toast is only for the cancelled exemption screen opened by
            // isIgnoreBatteryOption.
            if (requestCode == REQUEST_IGNORE_BATTERY_CODE) {
                showToast("请开启忽略电池优化~");
            }
        }
        // returning from the system location settings
        if (requestCode == 9874) {
            // When the user comes back with location still off, the prompt is shown again.
            if (!PermissionUtil.isLocationEnabled(MainActivity.this)) {
                PermissionUtil.openSystemLocationTip(MainActivity.this);
            }
        }
        // returning from the system notification settings
        if (requestCode == 1001) {
            // Notification settings returning enabled starts location tracking, even if it was
            // already started.
            if (PermissionUtil.isNotificationEnabled(MainActivity.this)) {
                startLocationServices();
            }
        }
        // Every result, including the ones handled above, is forwarded to each non-null fragment
        // the manager holds.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment == null)
                    continue;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to MineFragmentV3 or AttendanceFragment first; if goBack returns true
        // the key is consumed, otherwise super handles it and onBackPressed runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mFragment instanceof MineFragmentV3) {
                if (((MineFragmentV3) mFragment).goBack()) {
                    return true;
                }
            }else if(mFragment instanceof AttendanceFragment){
                if (((AttendanceFragment) mFragment).goBack()) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
