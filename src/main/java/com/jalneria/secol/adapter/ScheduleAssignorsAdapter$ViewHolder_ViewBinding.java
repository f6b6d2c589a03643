/*
 * Links the three views of a ScheduleAssignorsAdapter row holder to their layout ids and can clear
 * them again. The constructor looks up each id in the row view and fails if a view is missing or
 * has the wrong type. unbind drops the references and may run only once, because a second call
 * finds target already null and throws.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class ScheduleAssignorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleAssignorsAdapter.ViewHolder target;

  public ScheduleAssignorsAdapter$ViewHolder_ViewBinding(ScheduleAssignorsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'img'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScheduleAssignorsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img = null;
    target.ivState = null;
  }
}
