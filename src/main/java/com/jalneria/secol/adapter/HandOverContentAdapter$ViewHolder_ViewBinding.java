/*
 * Binds a HandOverContentAdapter.ViewHolder's name and img fields to the row's tv_name and iv_flag
 * views, and sets them back to null on unbind.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class HandOverContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HandOverContentAdapter.ViewHolder target;

  public HandOverContentAdapter$ViewHolder_ViewBinding(HandOverContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type, and names the
    // field in its message.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    HandOverContentAdapter.ViewHolder target = this.target;
    // Because target is cleared below, a second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img = null;
  }
}
