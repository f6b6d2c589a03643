/*
 * Binds the views of a TodayScheduleFragment from an inflated root and undoes the binding later.
 * The constructor finds the map view, the calendar image and the title text by id and writes them
 * into the fragment's fields. It sends clicks on both the title and the calendar icon to the
 * fragment's onClickCalender through debouncing listeners. unbind clears those fields, detaches
 * both listeners and then hands off to the base binding; it works once only.
 */
package com.jalneria.secol.fragment.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalneria.secol.R;
import com.jalneria.secol.fragment.BaseFragment_ViewBinding;

public class TodayScheduleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TodayScheduleFragment target;

  /**
   * Kept so unbind can detach the title's listener, since the fragment's mTvTitle field is nulled
   * before that.
   */
  private View tvTitleView;
  private View ivCalendarView;

  public TodayScheduleFragment_ViewBinding(final TodayScheduleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mImgCalender = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mImgCalender'", ImageView.class);
    // A single lookup serves both the field and the click method, and the description names both
    // so that a missing view reports each use.
    View view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClickCalender'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalender();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onClickCalender'");
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCalender();
      }
    });
  }

  @Override
  public void unbind() {
    TodayScheduleFragment target = this.target;
    // target is nulled right after this check, so a second unbind always throws here rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mImgCalender = null;
    target.mTvTitle = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;

    super.unbind();
  }
}
