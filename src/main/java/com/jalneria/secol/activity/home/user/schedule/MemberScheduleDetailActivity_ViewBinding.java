/*
 * Binds the duty detail screen's views into MemberScheduleDetailActivity's fields and routes
 * clicks on the calendar icon, sign button and go-to row to its handlers, after the base
 * activity's bindings. Each view that gets a listener is also kept privately. unbind nulls the
 * fields, detaches those listeners through the kept references, then releases the base bindings; a
 * second unbind throws.
 */
package com.jalneria.secol.activity.home.user.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

/**
 * 勤务详情
 */
public class MemberScheduleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberScheduleDetailActivity target;

  private View ivCalendarView;
  private View signView;
  private View goToView;
  /**
   * Binds against the window's decor view, so ids are searched across the whole window.
   */
  public MemberScheduleDetailActivity_ViewBinding(MemberScheduleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberScheduleDetailActivity_ViewBinding(final MemberScheduleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The calendar icon is both a field and a click target, so it is found once, cast to ImageView
    // and kept for unbind.
    view = Utils.findRequiredView(source
            , R.id.iv_calendar, "field 'mIvCalendar' and method 'onCalendarClick'");
    target.mIvCalendar = Utils.castView(view, R.id.iv_calendar, "field 'mIvCalendar'", ImageView.class);
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClick();
      }
    });
    target.mTvScheduleName = Utils.findRequiredViewAsType(source, R.id.tv_schedule_name, "field 'mTvScheduleName'", TextView.class);
    target.mTvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'mTvSignTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'mRlMap'", RelativeLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // Required like the other lookups, so a layout without the map id fails here rather than when
    // the activity uses the map.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mLLSign = Utils.findRequiredView(source, R.id.ll_sign, "field 'mLLSign'");
    target.mLLContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLLContent'");
    // btn_sign and ll_go_to have no fields in the activity; the kept references are the only way
    // unbind can reach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClickSign'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_to, "method 'onClickGoto'");
    goToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoto();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first; a null target means unbind already ran, so
    // it throws.
    MemberScheduleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCalendar = null;
    target.mTvScheduleName = null;
    target.mTvSignTime = null;
    target.mTvAddress = null;
    target.mRlMap = null;
    target.mTvStatus = null;
    target.mMapView = null;
    target.mLLSign = null;
    target.mLLContent = null;

    // Listeners are detached through the private references, which are still set after the
    // activity's fields have been nulled.
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
    signView.setOnClickListener(null);
    signView = null;
    goToView.setOnClickListener(null);
    goToView = null;

    super.unbind();
  }


}
