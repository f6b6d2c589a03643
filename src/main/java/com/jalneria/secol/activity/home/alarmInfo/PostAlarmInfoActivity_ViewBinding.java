/*
 * Binds the views of a post-alarm form to fields of PostAlarmInfoActivity, wires their click
 * handlers, and releases them all in unbind. The constructor finds four EditText fields, three
 * SimpleDraweeView photo slots and a content container under the source view. It keeps the three
 * photo views and the next button in fields so their listeners can be removed later. All three
 * photo slots call the same onPhotoClick with the clicked view, so the activity tells them apart
 * by that argument. unbind works once; a second call throws.
 */
package com.jalneria.secol.activity.home.alarmInfo;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class PostAlarmInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PostAlarmInfoActivity target;

  private View addLocationImgView;

  private View addLocationImg3View;

  private View addLocationImg2View;

  private View btnNextView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view must
   * already be set when this runs.
   */
  public PostAlarmInfoActivity_ViewBinding(PostAlarmInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostAlarmInfoActivity_ViewBinding(final PostAlarmInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not an EditText;
    // the quoted text names the field in that error.
    target.mTvAlarmPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_place, "field 'mTvAlarmPlaceName'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", EditText.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", EditText.class);
    target.mTvProcTxt = Utils.findRequiredViewAsType(source, R.id.tv_proc_txt, "field 'mTvProcTxt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_location_img, "field 'mIvAddLocationImg' and method 'onPhotoClick'");
    target.mIvAddLocationImg = Utils.castView(view, R.id.iv_add_location_img, "field 'mIvAddLocationImg'", SimpleDraweeView.class);
    addLocationImgView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap on a photo slot
    // reaches onPhotoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_location_img3, "field 'mIvAddLocationImg3' and method 'onPhotoClick'");
    target.mIvAddLocationImg3 = Utils.castView(view, R.id.iv_add_location_img3, "field 'mIvAddLocationImg3'", SimpleDraweeView.class);
    addLocationImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_location_img2, "field 'mIvAddLocationImg2' and method 'onPhotoClick'");
    target.mIvAddLocationImg2 = Utils.castView(view, R.id.iv_add_location_img2, "field 'mIvAddLocationImg2'", SimpleDraweeView.class);
    addLocationImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick(Utils.castParam(p0, "doClick", 0, "onPhotoClick", 0, SimpleDraweeView.class));
      }
    });
    target.mLLContent = Utils.findRequiredView(source, R.id.ll_content, "field 'mLLContent'");
    // The next button has no field on the activity. Only its listener is bound, and the view is
    // kept in btnNextView so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'postAlarmInfo'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postAlarmInfo();
      }
    });
  }

  @Override
  public void unbind() {
    PostAlarmInfoActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlarmPlaceName = null;
    target.mTvTime = null;
    target.mTvName = null;
    target.mTvProcTxt = null;
    target.mIvAddLocationImg = null;
    target.mIvAddLocationImg3 = null;
    target.mIvAddLocationImg2 = null;
    target.mLLContent = null;

    // Removing the listeners stops the views from holding the anonymous classes, which still
    // reference the activity.
    addLocationImgView.setOnClickListener(null);
    addLocationImgView = null;
    addLocationImg3View.setOnClickListener(null);
    addLocationImg3View = null;
    addLocationImg2View.setOnClickListener(null);
    addLocationImg2View = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // The superclass releases its own bindings last, after every view of this class has been
    // cleared.
    super.unbind();
  }
}
