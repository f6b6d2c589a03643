/*
 * Binds CreateCompanyActivity to its views. The constructor finds the two text fields and the two
 * clear icons under the given root view and stores them in the activity's fields. It also puts a
 * debouncing click listener on btn_next that forwards clicks to onClickNext. unbind undoes all of
 * this and can only succeed once, because a second call finds target already null and throws.
 */
package com.jalneria.secol.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class CreateCompanyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateCompanyActivity target;

  private View btnNextView;

  public CreateCompanyActivity_ViewBinding(CreateCompanyActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCompanyActivity_ViewBinding(final CreateCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.ed_real_name, "field 'mEtRealName'", EditText.class);
    target.mIvCancelCompanyName = Utils.findRequiredViewAsType(source, R.id.iv_cancel_company_name, "field 'mIvCancelCompanyName'", ImageView.class);
    target.mIvCancelRealName = Utils.findRequiredViewAsType(source, R.id.iv_cancel_real_name, "field 'mIvCancelRealName'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCompanyName = null;
    target.mEtRealName = null;
    target.mIvCancelCompanyName = null;
    target.mIvCancelRealName = null;

    // Clearing the listener stops a late click from reaching onClickNext on an activity whose
    // fields are now null.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}
