/*
 * Binds the view with id map into PolylineMapActivity's mMapView, using the window's decor view as
 * the default source. unbind clears that field and then the base binding. Calling unbind a second
 * time throws IllegalStateException because target has already been set to null.
 */
package com.jalneria.secol.activity.map;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class PolylineMapActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PolylineMapActivity target;

    public PolylineMapActivity_ViewBinding(PolylineMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PolylineMapActivity_ViewBinding(PolylineMapActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        PolylineMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;

        super.unbind();
    }
}
