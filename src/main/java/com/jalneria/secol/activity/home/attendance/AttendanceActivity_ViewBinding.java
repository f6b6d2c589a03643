/*
 * Connects the views of the AttendanceActivity layout to that activity's fields and click
 * handlers, using ButterKnife's helpers. The constructor finds each required view under a root
 * view, stores it on the target, and attaches debounced listeners that call clickLocation,
 * clickAttendance and clickSchedulesList. The three clickable views are also kept in this object
 * so unbind can later detach their listeners. unbind reverses the constructor: it nulls every
 * field it set, clears the listeners, and then lets the base binding clear its own views.
 */
package com.jalneria.secol.activity.home.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class AttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null and uses that null to
   * detect a second call.
   */
  private AttendanceActivity target;

  /**
   * Keeps the rl_location view, which gets a click listener, so unbind can remove that listener.
   */
  private View view7f0901cc;

  private View view7f090053;

  private View view7f0901dd;

  /**
   * Searches the window's decor view, so any view in the activity's whole hierarchy can be found.
   */
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    // The base binding runs first and binds the views that BaseActivity declares, before the views
    // specific to this screen.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // type; the quoted text names the field in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time, "field 'mTvWorkStartTime'", TextView.class);
    target.mTvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_work_end_time, "field 'mTvWorkEndTime'", TextView.class);
    // One lookup serves both the mRlLocation field and the clickLocation listener, so the
    // description string names both.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'clickLocation'");
    target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    view7f0901cc = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    target.mBtnPlace = Utils.findRequiredViewAsType(source, R.id.btn_place, "field 'mBtnPlace'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvStartImg = Utils.findRequiredViewAsType(source, R.id.iv_start_img, "field 'mIvStartImg'", SimpleDraweeView.class);
    target.mTvStartWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_start_work_status, "field 'mTvStartWorkStatus'", TextView.class);
    target.mIvEndImage = Utils.findRequiredViewAsType(source, R.id.iv_end_image, "field 'mIvEndImage'", SimpleDraweeView.class);
    target.mTvEndWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_end_work_status, "field 'mTvEndWorkStatus'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    // No cast here: mRlPhotos is assigned as a plain View.
    target.mRlPhotos = Utils.findRequiredView(source, R.id.rl_photos, "field 'mRlPhotos'");
    view = Utils.findRequiredView(source, R.id.btn_attendance, "field 'mBtnAttendance' and method 'clickAttendance'");
    target.mBtnAttendance = Utils.castView(view, R.id.btn_attendance, "field 'mBtnAttendance'", Button.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAttendance();
      }
    });
    target.mTvStartSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_start_sign_status, "field 'mTvStartSignStatus'", TextView.class);
    target.mTvEndSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_end_sign_status, "field 'mTvEndSignStatus'", TextView.class);
    // rl_schedule_info is bound only for its click handler; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.rl_schedule_info, "method 'clickSchedulesList'");
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSchedulesList();
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvWorkStartTime = null;
    target.mTvWorkEndTime = null;
    target.mRlLocation = null;
    target.mBtnPlace = null;
    target.mTvAddress = null;
    target.mIvStartImg = null;
    target.mTvStartWorkStatus = null;
    target.mIvEndImage = null;
    target.mTvEndWorkStatus = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRlPhotos = null;
    target.mBtnAttendance = null;
    target.mTvStartSignStatus = null;
    target.mTvEndSignStatus = null;

    // Each anonymous listener captures target, so a listener left on the view would keep a
    // reference to the activity.
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;

    // The base views are cleared last, after this subclass has released everything it bound.
    super.unbind();
  }
}
