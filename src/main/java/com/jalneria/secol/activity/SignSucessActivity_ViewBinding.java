/*
 * Binds the required time TextView into the success screen's mTvtime field after the base class
 * binds its own views; unbind() reverses this once, clearing the field before the base unbind
 * runs.
 */
package com.jalneria.secol.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class SignSucessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignSucessActivity target;

  /**
   * With no explicit root, views are looked up from the window's decor view, so the layout must
   * already be set.
   */
  public SignSucessActivity_ViewBinding(SignSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignSucessActivity_ViewBinding(SignSucessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvtime'", TextView.class);
  }

  @Override
  public void unbind() {
    SignSucessActivity target = this.target;
    // Calling unbind() twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtime = null;

    super.unbind();
  }
}
