/*
 * Binds the task trace screen's TabLayout and ViewPager into the activity's fields and clears them
 * on unbind. No listeners are attached here, so unbind only nulls the two fields before unbinding
 * the base level, and a second call throws.
 */
package com.jalneria.secol.activity.home.manager.trace;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class TaskTraceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskTraceActivity target;

  @UiThread
  public TaskTraceActivity_ViewBinding(TaskTraceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTraceActivity_ViewBinding(TaskTraceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so a layout without tablayout or pager throws at bind time with the
    // field name in the message.
    target.mTabRoot = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabRoot'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TaskTraceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRoot = null;
    target.mViewPager = null;

    super.unbind();
  }
}
