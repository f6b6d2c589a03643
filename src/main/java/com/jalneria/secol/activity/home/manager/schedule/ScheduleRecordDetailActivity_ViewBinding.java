/*
 * Binds the schedule record detail screen's six text views and its AMap MapView into the
 * activity's fields, and clears them again on unbind. The one-argument constructor looks the views
 * up from the window's decor view, and the two-argument one looks them up under any given root
 * after the base binding has bound its own views. Each lookup is required, so a missing id or a
 * view of the wrong type throws at bind time with the field name in the message.
 */
package com.jalneria.secol.activity.home.manager.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class ScheduleRecordDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, and null afterwards marks this binding as spent.
   */
  private ScheduleRecordDetailActivity target;

  public ScheduleRecordDetailActivity_ViewBinding(ScheduleRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleRecordDetailActivity_ViewBinding(ScheduleRecordDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvScheduleName = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'mTvScheduleName'", TextView.class);
    target.mTvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvExecutorName = Utils.findRequiredViewAsType(source, R.id.tv_executor_name, "field 'mTvExecutorName'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ScheduleRecordDetailActivity target = this.target;
    // A second unbind throws here, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvScheduleName = null;
    target.mTvSignTime = null;
    target.mTvAddress = null;
    target.mTvStatus = null;
    target.mTvExecutorName = null;
    target.mMapView = null;

    // The base level is unbound last, after this level's fields have been cleared.
    super.unbind();
  }
}
