/*
 * Binds the type and name text views of a sentry row's holder by id. unbind nulls both fields so
 * the holder lets go of them, and a second unbind throws because the target has already been
 * cleared.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class SentryScheduleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SentryScheduleListAdapter.ViewHolder target;

  public SentryScheduleListAdapter$ViewHolder_ViewBinding(SentryScheduleListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the row lacks the id or the view is not a
    // TextView.
    target.tvSentryType = Utils.findRequiredViewAsType(source, R.id.tv_sentry_type, "field 'tvSentryType'", TextView.class);
    target.tvSentryName = Utils.findRequiredViewAsType(source, R.id.tv_sentry_name, "field 'tvSentryName'", TextView.class);
  }

  @Override
  public void unbind() {
    SentryScheduleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSentryType = null;
    target.tvSentryName = null;
  }
}
