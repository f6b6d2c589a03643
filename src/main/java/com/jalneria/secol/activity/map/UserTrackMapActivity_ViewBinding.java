/*
 * Binds UserTrackMapActivity's map view from its layout and sets the field back to null on unbind.
 */
package com.jalneria.secol.activity.map;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class UserTrackMapActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserTrackMapActivity target;

    /**
     * Without an explicit root view, the activity's decor view is searched.
     */
    public UserTrackMapActivity_ViewBinding(UserTrackMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserTrackMapActivity_ViewBinding(UserTrackMapActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if R.id.map is missing or is not a MapView; the quoted
        // text names the field in that error.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        UserTrackMapActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;

        super.unbind();
    }
}
