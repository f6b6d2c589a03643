/*
 * Binds the scan screen's light-toggle view with ButterKnife: the base class binds its inherited
 * views first, then this class looks up the required image view, stores it in the activity's
 * mIvOpenLight field and routes taps on it to openLight(). unbind() clears this class's field and
 * listener before calling the base unbind, and may run only once.
 */
package com.jalneria.secol.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;

//qr二维码扫描界面布局

public class ScanQrCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind(); a null value is how a second unbind call is detected and rejected.
   */
  private ScanQrCodeActivity target;

  private View ivOpenLightView;

  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanQrCodeActivity_ViewBinding(final ScanQrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_open_light, "field 'mIvOpenLight' and method 'openLight'");
    target.mIvOpenLight = Utils.castView(view, R.id.iv_open_light, "field 'mIvOpenLight'", ImageView.class);
    ivOpenLightView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so openLight() is not called twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLight();
      }
    });
  }

  @Override
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOpenLight = null;

    ivOpenLightView.setOnClickListener(null);
    ivOpenLightView = null;

    super.unbind();
  }
}
