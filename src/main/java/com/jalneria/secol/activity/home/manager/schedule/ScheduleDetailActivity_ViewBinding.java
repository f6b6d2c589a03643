/*
 * Binds ScheduleDetailActivity's calendar icon, six text views, the map container and the AMap
 * MapView, on top of the title bar fields. Taps on the calendar icon call onCalendarClick with no
 * arguments. unbind nulls every field, detaches the icon's listener and then calls the parent.
 */
package com.jalneria.secol.activity.home.manager.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class ScheduleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScheduleDetailActivity target;

  private View viewIvCalendar;

  @UiThread
  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The icon is both the mIvCalendar field and the click source; castView checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'mIvCalendar' and method 'onCalendarClick'");
    target.mIvCalendar = Utils.castView(view, R.id.iv_calendar, "field 'mIvCalendar'", ImageView.class);
    viewIvCalendar = view;
    // The debouncing listener drops a rapid second tap, so onCalendarClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClick();
      }
    });
    // Each text field must exist and be a TextView, or binding throws with the quoted field name.
    target.mTvScheduleName = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'mTvScheduleName'", TextView.class);
    target.mTvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvExecutorName = Utils.findRequiredViewAsType(source, R.id.tv_executor_name, "field 'mTvExecutorName'", TextView.class);
    target.mRlMap = Utils.findRequiredViewAsType(source, R.id.rl_sign_map, "field 'mRlMap'", RelativeLayout.class);
    // The map container and the MapView are bound as separate fields, each with its own type
    // check.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ScheduleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCalendar = null;
    target.mTvScheduleName = null;
    target.mTvSignTime = null;
    target.mTvAddress = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvExecutorName = null;
    target.mRlMap = null;
    target.mMapView = null;

    // The icon's listener is removed through the saved view because mIvCalendar has just been
    // nulled.
    viewIvCalendar.setOnClickListener(null);
    viewIvCalendar = null;

    super.unbind();
  }
}
