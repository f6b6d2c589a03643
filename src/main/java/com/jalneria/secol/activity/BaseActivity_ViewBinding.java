/*
 * Binds the four title bar views of BaseActivity from a view tree and later clears them. Each
 * screen's own binding extends this class, clears its own fields first, then calls super.unbind. A
 * missing id makes Utils throw, naming the quoted field.
 */
package com.jalneria.secol.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

/**
 * Binding for the title bar fields of BaseActivity.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With only the activity given, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredView(source, R.id.common_title_bar, "field 'mTitleBar'");
    target.mBackIv = Utils.findRequiredView(source, R.id.common_back_iv, "field 'mBackIv'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.common_right_iv, "field 'mRightIv'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
  }
}
