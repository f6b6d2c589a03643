/*
 * Binds the scene selection screen's container layout and search field. It forwards the field's
 * editor actions to onSeach and next-button clicks to onClick. The search field and button are
 * held here so unbind can detach their listeners after nulling the activity's fields. The
 * constructors are marked for the UI thread, where view lookups must run.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class ScenceSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScenceSelectActivity target;

  private View viewEtSearch;

  private View viewBtnNext;

  @UiThread
  public ScenceSelectActivity_ViewBinding(ScenceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenceSelectActivity_ViewBinding(final ScenceSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSvLinearLayout = Utils.findRequiredViewAsType(source, R.id.sv_ll, "field 'mSvLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onSeach'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    viewEtSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The value returned by onSeach is passed straight back, so it decides whether the editor
        // action counts as handled; returning false lets the keyboard's default action run.
        return target.onSeach(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can tell which view fired.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScenceSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvLinearLayout = null;
    target.mEtSearch = null;

    ((TextView) viewEtSearch).setOnEditorActionListener(null);
    // The editor listener is removed through the held view, since the activity's field has already
    // been set to null.
    viewEtSearch = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    super.unbind();
  }
}
