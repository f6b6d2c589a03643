/*
 * Connects AddToPlatformActivity's two inputs, its verify button and its two clear icons to their
 * views. Clicks on btn_verify go to getPwd and clicks on btn_next go to onNextButton. Every lookup
 * is a required one, so a missing id fails at bind time. unbind nulls the fields, detaches both
 * click listeners, releases the base binding, and throws if it is called twice.
 */
package com.jalneria.secol.activity.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class AddToPlatformActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddToPlatformActivity target;

  /**
   * Kept so unbind can detach the click listener from the verify button.
   */
  private View mBtnGetVerifyView;

  private View mNextButtonView;

  public AddToPlatformActivity_ViewBinding(AddToPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddToPlatformActivity_ViewBinding(final AddToPlatformActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'mAccount'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.ed_verify_code, "field 'mPwd'", EditText.class);
    // One lookup serves both the mBtnGetVerify field and the click binding; the view is cast to
    // Button only for the field.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'mBtnGetVerify' and method 'getPwd'");
    target.mBtnGetVerify = Utils.castView(view, R.id.btn_verify, "field 'mBtnGetVerify'", Button.class);
    mBtnGetVerifyView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so rapid taps do not start duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPwd();
      }
    });
    target.mIvCancelPwd = Utils.findRequiredViewAsType(source, R.id.iv_cancel_pwd, "field 'mIvCancelPwd'", ImageView.class);
    target.mIvCancelPhone = Utils.findRequiredViewAsType(source, R.id.iv_cancel_phone, "field 'mIvCancelPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextButton'");
    mNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view becomes onNextButton's argument.
        target.onNextButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddToPlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccount = null;
    target.mPwd = null;
    target.mBtnGetVerify = null;
    target.mIvCancelPwd = null;
    target.mIvCancelPhone = null;

    // Clearing the listeners drops the references they hold to the activity.
    mBtnGetVerifyView.setOnClickListener(null);
    mBtnGetVerifyView = null;
    mNextButtonView.setOnClickListener(null);
    mNextButtonView = null;

    super.unbind();
  }
}
