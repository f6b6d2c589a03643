/*
 * Generated ButterKnife binding that fills CameraActivity's camera, time, date, wifi, location,
 * flash-icon and watermark fields from a view tree, and routes clicks on the flash icon, cancel,
 * shutter and switch-camera views to the activity's single onClick(View). The constructor does all
 * lookups and listener setup at once. It keeps the clickable views in its own fields so unbind()
 * can later detach their listeners and drop the activity reference. After unbind() the binding is
 * spent, and a second call fails.
 */
package com.jalneria.secol.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.wonderkiln.camerakit.CameraView;

public class CameraActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CameraActivity target;

  private View viewSplashLight;

  private View viewCancel;

  private View viewTakePhoto;

  private View viewSwitchCarmer;

  /**
   * Binds against the window's decor view, so every required id must exist somewhere in the
   * activity's full view hierarchy.
   */
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field or method if its id is absent. A missing
   * view therefore aborts binding rather than leaving a null field.
   */
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.camera, "field 'cameraView'");
    target.cameraView = Utils.castView(view, R.id.camera, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_hm, "field 'mTvTimeHm'");
    target.mTvTimeHm = Utils.castView(view, R.id.tv_time_hm, "field 'mTvTimeHm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_date, "field 'mTvTimeDate'");
    target.mTvTimeDate = Utils.castView(view, R.id.tv_time_date, "field 'mTvTimeDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wifi_name, "field 'mTvWifiName'");
    target.mTvWifiName = Utils.castView(view, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_name, "field 'mTvLocationName'");
    target.mTvLocationName = Utils.castView(view, R.id.tv_location_name, "field 'mTvLocationName'", TextView.class);
    // The splash-light view is both an injected field and a click source, so its description names
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_splash_light, "field 'mIvSplashLight' and method 'onClick'");
    target.mIvSplashLight = Utils.castView(view, R.id.iv_splash_light, "field 'mIvSplashLight'", ImageView.class);
    viewSplashLight = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has
    // finished, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_water_mark, "field 'mLlayoutWaterMark'");
    target.mLlayoutWaterMark = Utils.castView(view, R.id.llayout_water_mark, "field 'mLlayoutWaterMark'", LinearLayout.class);
    // Cancel, shutter and switch-camera views have no activity field; they are kept here only so
    // unbind() can clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onClick'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_carmer, "method 'onClick'");
    viewSwitchCarmer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call is rejected instead of hitting
    // the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.mTvTimeHm = null;
    target.mTvTimeDate = null;
    target.mTvWifiName = null;
    target.mTvLocationName = null;
    target.mIvSplashLight = null;
    target.mLlayoutWaterMark = null;

    // Removing listeners stops the anonymous listeners from keeping the captured activity
    // reachable after unbinding.
    viewSplashLight.setOnClickListener(null);
    viewSplashLight = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewSwitchCarmer.setOnClickListener(null);
    viewSwitchCarmer = null;

    // The base binding clears its own fields last, after this subclass has released everything it
    // set.
    super.unbind();
  }
}
