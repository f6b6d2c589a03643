/*
 * Binds CameraImageActivity's photo view and routes taps on tv_cancel and tv_use to its single
 * onClick, which must tell them apart by id. The title bar fields come from the parent binding.
 */
package com.jalneria.secol.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class CameraImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CameraImageActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View viewTvCancel;

  private View viewTvUse;

  @UiThread
  public CameraImageActivity_ViewBinding(CameraImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraImageActivity_ViewBinding(final CameraImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvCarmerImage = Utils.findRequiredViewAsType(source, R.id.iv_carmer_image, "field 'mIvCarmerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // The debouncing listener keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    viewTvUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCarmerImage = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvUse.setOnClickListener(null);
    viewTvUse = null;

    // This class's own fields and listeners are cleared first; super.unbind then clears the title
    // bar fields.
    super.unbind();
  }
}
