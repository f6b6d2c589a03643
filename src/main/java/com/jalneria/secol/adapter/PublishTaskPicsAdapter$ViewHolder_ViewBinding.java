/*
 * Assigns the thumbnail and the selection mark of a grid cell to PublishTaskPicsAdapter.ViewHolder
 * and clears both on unbind. A second unbind throws, since the stored target is nulled first.
 */
package com.jalneria.secol.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PublishTaskPicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishTaskPicsAdapter.ViewHolder target;

  public PublishTaskPicsAdapter$ViewHolder_ViewBinding(PublishTaskPicsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The thumbnail must be a SimpleDraweeView and the mark an ImageView, or the lookup fails.
    target.img = Utils.findRequiredViewAsType(source, R.id.image, "field 'img'", SimpleDraweeView.class);
    target.imgSeleted = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSeleted'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishTaskPicsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgSeleted = null;
  }
}
