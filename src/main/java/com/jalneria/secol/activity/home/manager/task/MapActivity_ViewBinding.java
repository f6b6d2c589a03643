/*
 * Binds the map screen's AMap MapView to the activity and sends sure-button clicks to onSure
 * through a debouncing listener that ignores rapid repeats. unbind nulls the map field, detaches
 * the button's listener and then unbinds the base level, and calling it twice throws.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class MapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MapActivity target;

  /**
   * This view is kept only so unbind can remove its click listener, since the activity has no
   * field for this button.
   */
  private View viewSure;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onSure'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    viewSure.setOnClickListener(null);
    viewSure = null;

    super.unbind();
  }
}
