/*
 * Assigns five TextViews of a row view to MyTaskListRecyclerViewAdapter.ViewHolder, the icon
 * included, and clears them on unbind. Unbind nulls the stored target first, so a second call
 * throws rather than clearing a released holder.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class MyTaskListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTaskListRecyclerViewAdapter.ViewHolder target;

  public MyTaskListRecyclerViewAdapter$ViewHolder_ViewBinding(
      MyTaskListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view is not a TextView, so the row layout
    // must contain all five ids.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTaskEmergencyLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_emergency_level, "field 'mTvTaskEmergencyLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTaskListRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvTaskEmergencyLevel = null;
  }
}
