/*
 * Sets BaseFragment's title-bar fields from a root view and clears them on unbind;
 * ButterKnife.bind builds this class and returns it as the Unbinder.
 */
package com.jalneria.secol.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.google.android.material.tabs.TabLayout;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Each lookup here yields null when the layout lacks that id, so any of these fields can end
    // up null.
    target.mBackIv = source.findViewById(R.id.common_back_iv);
    target.mTitleTv = Utils.findOptionalViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightTv = Utils.findOptionalViewAsType(source, R.id.common_right_tv, "field 'mRightTv'", TextView.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.common_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mRightIv = Utils.findOptionalViewAsType(source, R.id.common_right_iv, "field 'mRightIv'", ImageButton.class);
    target.mTitleLine = source.findViewById(R.id.common_line);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, because the first unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mTabLayout = null;
    target.mRightIv = null;
    target.mTitleLine = null;
  }
}
