/*
 * Binds the today's schedule screen's TabLayout and its pager into the activity, and clears both
 * on unbind, throwing if unbind is called twice. Only view fields are set, and no listeners are
 * attached.
 */
package com.jalneria.secol.activity.home.user.schedule;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.jalneria.secol.component.MapViewPager;
import com.google.android.material.tabs.TabLayout;

public class TodayScheduleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TodayScheduleActivity target;

  @UiThread
  public TodayScheduleActivity_ViewBinding(TodayScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayScheduleActivity_ViewBinding(TodayScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabRoot = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabRoot'", TabLayout.class);
    // The type check is against MapViewPager, so the pager id must name a view of that type or
    // binding throws here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", MapViewPager.class);
  }

  @Override
  public void unbind() {
    TodayScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRoot = null;
    target.mViewPager = null;

    super.unbind();
  }
}
