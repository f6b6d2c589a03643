/*
 * Binds the four views of a schedule row's holder by their ids in the row view, and unbind sets
 * those same four fields back to null so the holder no longer refers to them.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class SentryConfigScheduleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SentryConfigScheduleListAdapter.ViewHolder target;

  public SentryConfigScheduleListAdapter$ViewHolder_ViewBinding(SentryConfigScheduleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails, naming the quoted field, when the row has no view with that id or the view
    // is not of the requested type.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'tvName'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SentryConfigScheduleListAdapter.ViewHolder target = this.target;
    // The target is dropped on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvName = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
  }
}
