/*
 * Binds MainActivity's tab bar, the llayout_rab layout, the grey mask, the pager and the shadow
 * line on top of the title bar fields. unbind clears them before the parent clears its own.
 */
package com.jalneria.secol.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // The TabLayout goes into mTabRoot and the LinearLayout llayout_rab into mTablayout. The typed
    // lookups throw if a view is of another class.
    target.mTabRoot = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabRoot'", TabLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.llayout_rab, "field 'mTablayout'", LinearLayout.class);
    // mVGrayMask and mLineShadow are kept as plain Views, so no type check applies.
    target.mVGrayMask = Utils.findRequiredView(source, R.id.v_gray_list_mask, "field 'mVGrayMask'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mLineShadow = Utils.findRequiredView(source, R.id.line_shadow, "field 'mLineShadow'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRoot = null;
    target.mTablayout = null;
    target.mVGrayMask = null;
    target.mViewPager = null;
    target.mLineShadow = null;

    super.unbind();
  }
}
