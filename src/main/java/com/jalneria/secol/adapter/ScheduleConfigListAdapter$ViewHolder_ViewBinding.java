/*
 * Links the duty type, duty name and executor-names text views of a ScheduleConfigListAdapter row
 * holder to their layout ids. The constructor fails if any required view is missing or of the
 * wrong type. unbind nulls those fields and the target, and a second call throws.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class ScheduleConfigListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleConfigListAdapter.ViewHolder target;

  public ScheduleConfigListAdapter$ViewHolder_ViewBinding(ScheduleConfigListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dutyType = Utils.findRequiredViewAsType(source, R.id.tv_duty_type, "field 'dutyType'", TextView.class);
    target.dutyName = Utils.findRequiredViewAsType(source, R.id.tv_duty_name, "field 'dutyName'", TextView.class);
    target.executorNames = Utils.findRequiredViewAsType(source, R.id.tv_executor_names, "field 'executorNames'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleConfigListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dutyType = null;
    target.dutyName = null;
    target.executorNames = null;
  }
}
