/*
 * Connects the views of the attendance detail layout to the fields of AttendanceDetailActivity,
 * and gives rl_location a debounced click listener that calls clickLocation. The constructor looks
 * up each view by id and assigns it; unbind nulls those fields, detaches the one listener, and
 * then calls the base unbind.
 */
package com.jalneria.secol.activity.home.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class AttendanceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttendanceDetailActivity target;

  /**
   * Holds the rl_location view, the only view here with a listener, so unbind can detach it.
   */
  private View view7f0901cc;

  /**
   * Binds against the window's decor view, so the lookups cover the full activity hierarchy.
   */
  public AttendanceDetailActivity_ViewBinding(AttendanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceDetailActivity_ViewBinding(final AttendanceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time, "field 'mTvWorkStartTime'", TextView.class);
    target.mTvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_work_end_time, "field 'mTvWorkEndTime'", TextView.class);
    // The view is found once and then cast to RelativeLayout for the field; the same reference
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'clickLocation'");
    target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    view7f0901cc = view;
    // The listener captures target and forwards debounced clicks to the activity's clickLocation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLocation();
      }
    });
    target.mBtnPlace = Utils.findRequiredViewAsType(source, R.id.btn_place, "field 'mBtnPlace'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvStartSignImg = Utils.findRequiredViewAsType(source, R.id.iv_start_sign_img, "field 'mIvStartSignImg'", SimpleDraweeView.class);
    target.mIvEndSignImg = Utils.findRequiredViewAsType(source, R.id.iv_end_sign_img, "field 'mIvEndSignImg'", SimpleDraweeView.class);
    target.mTvStartSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_start_sign_status, "field 'mTvStartSignStatus'", TextView.class);
    target.mTvSignStartTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_start_time, "field 'mTvSignStartTime'", TextView.class);
    target.mTvEndSignStatus = Utils.findRequiredViewAsType(source, R.id.tv_end_sign_status, "field 'mTvEndSignStatus'", TextView.class);
    target.mTvSignEndTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_end_time, "field 'mTvSignEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceDetailActivity target = this.target;
    // After the first unbind, target is null, so any later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvDate = null;
    target.mTvWorkStartTime = null;
    target.mTvWorkEndTime = null;
    target.mRlLocation = null;
    target.mBtnPlace = null;
    target.mTvAddress = null;
    target.mIvStartSignImg = null;
    target.mIvEndSignImg = null;
    target.mTvStartSignStatus = null;
    target.mTvSignStartTime = null;
    target.mTvEndSignStatus = null;
    target.mTvSignEndTime = null;

    // Removing the listener drops the view's reference to the captured activity.
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;

    super.unbind();
  }
}
