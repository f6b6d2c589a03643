/*
 * Assigns the row view's two TextViews to AttendanceSentryListAdapter.ViewHolder and later clears
 * them. Unbind nulls the stored target before the fields, so a second unbind throws instead of
 * running twice.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class AttendanceSentryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceSentryListAdapter.ViewHolder target;

  public AttendanceSentryListAdapter$ViewHolder_ViewBinding(AttendanceSentryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not a TextView, so the row layout
    // must hold both ids.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_name_info, "field 'tvNameInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceSentryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvNameInfo = null;
  }
}
