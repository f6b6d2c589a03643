/*
 * Links the single name text view of a ScheduleGroupAdapter row holder to its layout id and
 * releases it in unbind. unbind throws if called a second time.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class ScheduleGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleGroupAdapter.ViewHolder target;

  public ScheduleGroupAdapter$ViewHolder_ViewBinding(ScheduleGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
