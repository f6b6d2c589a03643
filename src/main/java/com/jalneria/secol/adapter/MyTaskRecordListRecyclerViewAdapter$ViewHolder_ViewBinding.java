/*
 * Assigns six views of a row to MyTaskRecordListRecyclerViewAdapter.ViewHolder: five TextViews,
 * the icon among them, and one ImageView for the reviewed mark. Unbind nulls the stored target
 * before the fields, so calling it twice throws.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class MyTaskRecordListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTaskRecordListRecyclerViewAdapter.ViewHolder target;

  public MyTaskRecordListRecyclerViewAdapter$ViewHolder_ViewBinding(
      MyTaskRecordListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Unlike the other lookups, this one requires an ImageView, so the row layout must hold
    // iv_is_read as an image view or binding fails.
    target.mIvIsRead = Utils.findRequiredViewAsType(source, R.id.iv_is_read, "field 'mIvIsRead'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTaskEmergencyLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_emergency_level, "field 'mTvTaskEmergencyLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTaskRecordListRecyclerViewAdapter.ViewHolder target = this.target;
    // Checked first, so the holder's fields are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvTitle = null;
    target.mIvIsRead = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvTaskEmergencyLevel = null;
  }
}
