/*
 * Binds the daily-entry activity's layout views to its fields and routes their clicks to its
 * handlers. The constructor finds four EditTexts, three SimpleDraweeView image slots and a content
 * container under the source view, and throws through Utils when a required id is missing or has
 * the wrong type. All three image slots call the same onPhotoClick with the clicked view, and the
 * ok button calls clickSubmit. unbind() must run at most once after construction: it nulls the
 * activity fields, detaches the listeners, then lets the base class release its own bindings.
 */
package com.jalneria.secol.activity.home.daily;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class WriteDailyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind() can clear the activity's fields; it becomes null there, which marks the
   * bindings as released.
   */
  private WriteDailyActivity target;

  /**
   * Kept apart from the typed activity fields so unbind() can still detach the listener after
   * those fields are nulled.
   */
  private View ivAddLocationImgClick;
  private View ivAddLocationImg2Click;
  private View ivAddLocationImg3Click;
  private View btnOkClick;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public WriteDailyActivity_ViewBinding(WriteDailyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteDailyActivity_ViewBinding(final WriteDailyActivity target, View source) {
    // The base class binds its own views first, from the same source view.
    super(target, source);

    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", EditText.class);
    target.mTvProcTxt = Utils.findRequiredViewAsType(source, R.id.tv_proc_txt, "field 'mTvProcTxt'", EditText.class);
    target.mTvProcTommrow = Utils.findRequiredViewAsType(source, R.id.tv_proc_tommrow, "field 'mTvProcTommrow'", EditText.class);
    View view;
    // The description string is used only in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_add_location_img, "field 'mIvAddLocationImg' and method 'onPhotoClick'");
    target.mIvAddLocationImg = Utils.castView(view, R.id.iv_add_location_img, "field 'mIvAddLocationImg'", SimpleDraweeView.class);
    ivAddLocationImgClick = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has run
    // the reset posted by the first, so a double tap fires one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the handler's parameter type and throws, naming
        // these methods, if it is not a SimpleDraweeView; one handler thus serves all three slots.
        target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_location_img2, "field 'mIvAddLocationImg2' and method 'onPhotoClick'");
    target.mIvAddLocationImg2 = Utils.castView(view, R.id.iv_add_location_img2, "field 'mIvAddLocationImg2'", SimpleDraweeView.class);
    ivAddLocationImg2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_location_img3, "field 'mIvAddLocationImg3' and method 'onPhotoClick'");
    target.mIvAddLocationImg3 = Utils.castView(view, R.id.iv_add_location_img3, "field 'mIvAddLocationImg3'", SimpleDraweeView.class);
    ivAddLocationImg3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
      }
    });
    // Field only, with no listener, so unbind() just nulls it.
    target.mLLContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLLContent'");
    // The button has no activity field; its view is kept only in btnOkClick for later detaching.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickSubmit'");
    btnOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    WriteDailyActivity target = this.target;
    // A second call throws here instead of failing later on the listener views, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvProcTxt = null;
    target.mTvProcTommrow = null;
    target.mIvAddLocationImg = null;
    target.mIvAddLocationImg2 = null;
    target.mIvAddLocationImg3 = null;
    target.mLLContent = null;

    ivAddLocationImgClick.setOnClickListener(null);
    ivAddLocationImgClick = null;
    ivAddLocationImg2Click.setOnClickListener(null);
    ivAddLocationImg2Click = null;
    ivAddLocationImg3Click.setOnClickListener(null);
    ivAddLocationImg3Click = null;
    btnOkClick.setOnClickListener(null);
    btnOkClick = null;

    // Runs last, after this class has released everything it bound.
    super.unbind();
  }
}
