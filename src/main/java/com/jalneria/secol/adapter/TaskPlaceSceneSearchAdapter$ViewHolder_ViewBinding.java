/*
 * Links a TaskPlaceSceneSearchAdapter cell holder to its thumbnail SimpleDraweeView and its
 * selected-marker ImageView. A missing view fails at construction. unbind clears both fields and
 * throws if it is called again.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaskPlaceSceneSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskPlaceSceneSearchAdapter.ViewHolder target;

  public TaskPlaceSceneSearchAdapter$ViewHolder_ViewBinding(
      TaskPlaceSceneSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", SimpleDraweeView.class);
    target.imgSeleted = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSeleted'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskPlaceSceneSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgSeleted = null;
  }
}
