/*
 * Connects AlarmInfoActivity's annotated fields and its click handler to views in a layout. The
 * constructor looks up every required view by id, casts it to the field's type and stores it on
 * the target. It attaches a debounced click listener to each of the three image views that
 * forwards the clicked view to clickImage. unbind reverses this by nulling the target's fields and
 * removing those listeners, and it may run only once per binding.
 */
package com.jalneria.secol.activity.home.alarmInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class AlarmInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private AlarmInfoActivity target;

  /**
   * The image views are kept here only so that unbind can remove their click listeners.
   */
  private View ivAddLocationImgView;

  private View ivAddLocationImg3View;

  private View ivAddLocationImg2View;

  public AlarmInfoActivity_ViewBinding(AlarmInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmInfoActivity_ViewBinding(final AlarmInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error message.
    target.mTvAlarmPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_place, "field 'mTvAlarmPlaceName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProcTxt = Utils.findRequiredViewAsType(source, R.id.tv_proc_txt, "field 'mTvProcTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_location_img, "field 'mIvAddLocationImg' and method 'clickImage'");
    target.mIvAddLocationImg = Utils.castView(view, R.id.iv_add_location_img, "field 'mIvAddLocationImg'", SimpleDraweeView.class);
    ivAddLocationImgView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens the viewer only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to SimpleDraweeView before handing it to clickImage.
        target.clickImage(Utils.<SimpleDraweeView>castParam(p0, "doClick", 0, "clickImage", 0, SimpleDraweeView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_location_img3, "field 'mIvAddLocationImg3' and method 'clickImage'");
    target.mIvAddLocationImg3 = Utils.castView(view, R.id.iv_add_location_img3, "field 'mIvAddLocationImg3'", SimpleDraweeView.class);
    ivAddLocationImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImage(Utils.<SimpleDraweeView>castParam(p0, "doClick", 0, "clickImage", 0, SimpleDraweeView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_location_img2, "field 'mIvAddLocationImg2' and method 'clickImage'");
    target.mIvAddLocationImg2 = Utils.castView(view, R.id.iv_add_location_img2, "field 'mIvAddLocationImg2'", SimpleDraweeView.class);
    ivAddLocationImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImage(Utils.<SimpleDraweeView>castParam(p0, "doClick", 0, "clickImage", 0, SimpleDraweeView.class));
      }
    });
  }

  @Override
  public void unbind() {
    AlarmInfoActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlarmPlaceName = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvProcTxt = null;
    target.mIvAddLocationImg = null;
    target.mIvAddLocationImg3 = null;
    target.mIvAddLocationImg2 = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    ivAddLocationImgView.setOnClickListener(null);
    ivAddLocationImgView = null;
    ivAddLocationImg3View.setOnClickListener(null);
    ivAddLocationImg3View = null;
    ivAddLocationImg2View.setOnClickListener(null);
    ivAddLocationImg2View = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
