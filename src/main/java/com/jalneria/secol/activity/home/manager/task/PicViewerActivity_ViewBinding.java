/*
 * Binds the picture viewer's drawee view and delete label, and sends clicks on the label to
 * onDelete through a debouncing listener. The label's view is kept so unbind can detach its
 * listener after clearing the activity fields, and unbind throws if called twice.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class PicViewerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PicViewerActivity target;

  private View viewDelete;

  public PicViewerActivity_ViewBinding(PicViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicViewerActivity_ViewBinding(final PicViewerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSdvPic = Utils.findRequiredViewAsType(source, R.id.sdv_pic, "field 'mSdvPic'", SimpleDraweeView.class);
    // One lookup serves both the mTvDelete field and the click handler, so the listener sits on
    // the same view the activity shows or hides.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onDelete'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    PicViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvPic = null;
    target.mTvDelete = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;

    super.unbind();
  }
}
