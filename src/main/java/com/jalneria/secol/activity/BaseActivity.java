package com.jalneria.secol.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.jalneria.secol.R;
import com.jalneria.secol.component.CustomProgressDialog;
import com.jalneria.secol.thirdLibs.util.DensityUtil;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the app's screens: the common title bar above the layout of getLayoutResId, ButterKnife
 * binding, then initView and initData. The twin of fragment/BaseFragment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every screen that is alive, so finishExcpet can close all but one.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    /**
     * These four title bar fields are bound by BaseActivity_ViewBinding. Every screen gets them
     * from activity_base, whatever its own layout holds.
     */
    @BindView(R.id.common_title_bar)
    public View mTitleBar;

    @BindView(R.id.common_back_iv)
    public View mBackIv;

    @BindView(R.id.common_title_tv)
    public TextView mTitleTv;

    @BindView(R.id.common_right_iv)
    public ImageButton mRightIv;

    /**
     * Whether the status bar takes the blue title colour; a screen clears it before calling
     * setSystemBarBackColor for a dark bar with light icons.
     */
    public boolean IsSystemBarBackBlue = true;

    protected CustomProgressDialog mProgressDialog;

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with the remove in onDestroy. The static list would otherwise keep destroyed
        // screens reachable.
        sActivities.add(this);
        setContentView(R.layout.activity_base);
        // The screen's own layout is attached inside base_content. This has to happen before
        // binding, so ButterKnife finds the title bar and the subclass views together.
        getLayoutInflater().inflate(getLayoutResId(), (ViewGroup) findViewById(R.id.base_content), true);
        mUnBinder = ButterKnife.bind(this);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // initView and initData run inside onCreate, after binding. A subclass that overrides
        // onCreate and calls super first already has its views and its data request started.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed raises a window-leak error, so it
        // is dismissed first.
        dismissProgressDialog();
        sActivities.remove(this);
        // The binder is null only if onCreate stopped before binding.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // super.onDestroy comes last, after this screen's own cleanup.
        super.onDestroy();
    }

    public abstract int getLayoutResId();

    protected void initView() {

    }

    public abstract void initData();

    /**
     * The title bar shows once a screen gives it a title, a back arrow or a right icon.
     */
    public void setTitleText(String titleTxt) {
        mTitleTv.setText(titleTxt);
        mTitleBar.setVisibility(View.VISIBLE);
    }

    public void showBack() {
        mBackIv.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
    }

    public void hiddenTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * Shows the icon at the right of the title bar; a null listener leaves it without action.
     */
    public void showRightIcon(int drawableRes, View.OnClickListener listener) {
        mRightIv.setImageResource(drawableRes);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setOnClickListener(listener);
        mTitleBar.setVisibility(View.VISIBLE);
    }

    public void showToast(String msg) {
        new ToastUtil(this, msg).show();
    }

    /**
     * One dialog is created lazily and reused for the life of the screen. Each call only replaces
     * its message.
     */
    public void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = CustomProgressDialog.createDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Closes every open screen except the given one.
     */
    public void finishExcpet(Activity except) {
        // The loop walks a copy, so removals from sActivities while screens finish cannot disturb
        // it.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (activity != except) {
                activity.finish();
            }
        }
    }

    /**
     * Status bar in the given colour; light icons unless IsSystemBarBackBlue is cleared.
     */
    public void setSystemBarBackColor(int colorRes) {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, colorRes), false);
    }

    /**
     * White status bar with dark icons.
     */
    public void SystemBarWhiteBackBlackFont() {
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
    }

    /**
     * Lifts the label of each tab off the bottom edge of the tab bar.
     */
    public void changeIconImgBottomMargin(TabLayout tabLayout) {
        // This relies on TabLayout's first child being its tab strip, with LinearLayout params on
        // each tab. The cast fails if that layout changes.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.bottomMargin = DensityUtil.dip2px(this, 2);
            tabView.setLayoutParams(params);
        }
    }
}
