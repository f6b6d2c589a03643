/*
 * Wires RegPwdActivity's views to its handlers. Both password fields report each finished text
 * change to the activity, and the next layout forwards debounced clicks to onClickNext; the two
 * cancel icons are only assigned to fields. The constructor finds each view in the source tree and
 * attaches listeners. unbind reverses this: it detaches the watchers and the click listener it
 * kept references to and nulls the activity's fields, and it may run only once per binding.
 */
package com.jalneria.secol.activity.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class RegPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegPwdActivity target;

  /**
   * The views and watchers are kept so that unbind can remove exactly the listeners this binding
   * attached.
   */
  private View viewEdPwd1;

  private TextWatcher viewEdPwd1TextWatcher;

  private View viewEdPwd;

  private TextWatcher viewEdPwdTextWatcher;

  private View viewLayoutNext;

  @UiThread
  public RegPwdActivity_ViewBinding(RegPwdActivity target) {
    // Searches the activity's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegPwdActivity_ViewBinding(final RegPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIvCancelPwd = Utils.findRequiredViewAsType(source, R.id.iv_cancel_pwd, "field 'mIvCancelPwd'", ImageView.class);
    target.mIvCancelPhone = Utils.findRequiredViewAsType(source, R.id.iv_cancel_phone, "field 'mIvCancelPhone'", ImageView.class);
    // The message names both the field and the handler, so a missing ed_pwd1 reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.ed_pwd1, "field 'mEtPwd1' and method 'pwd1accountAfterTextChanged'");
    target.mEtPwd1 = Utils.castView(view, R.id.ed_pwd1, "field 'mEtPwd1'", EditText.class);
    viewEdPwd1 = view;
    // Only afterTextChanged forwards anything, so the activity sees the field's Editable once each
    // edit has been applied.
    viewEdPwd1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.pwd1accountAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(viewEdPwd1TextWatcher);
    // Same steps as for ed_pwd1, forwarding to pwdAfterTextChanged.
    view = Utils.findRequiredView(source, R.id.ed_pwd, "field 'mEtPwd' and method 'pwdAfterTextChanged'");
    target.mEtPwd = Utils.castView(view, R.id.ed_pwd, "field 'mEtPwd'", EditText.class);
    viewEdPwd = view;
    viewEdPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.pwdAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(viewEdPwdTextWatcher);
    // layout_next has a click handler but no field, so it is found with findRequiredView and never
    // cast.
    view = Utils.findRequiredView(source, R.id.layout_next, "method 'onClickNext'");
    viewLayoutNext = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
    // thread, so a quick double tap calls onClickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then each stored view loses the listener that was
    // added to it.
    target.mIvCancelPwd = null;
    target.mIvCancelPhone = null;
    target.mEtPwd1 = null;
    target.mEtPwd = null;

    ((TextView) viewEdPwd1).removeTextChangedListener(viewEdPwd1TextWatcher);
    viewEdPwd1TextWatcher = null;
    viewEdPwd1 = null;
    ((TextView) viewEdPwd).removeTextChangedListener(viewEdPwdTextWatcher);
    viewEdPwdTextWatcher = null;
    viewEdPwd = null;
    // Clearing the click listener removes the anonymous listener's reference to the activity.
    viewLayoutNext.setOnClickListener(null);
    viewLayoutNext = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
