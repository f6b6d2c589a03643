/*
 * Connects HandOverActivity's annotated fields and handlers to its layout views. The constructor
 * finds each required id in the source view, casts it to the field's type, and installs the
 * listeners: an item-click listener on the content list that forwards to onItemClick, and
 * debounced click listeners on the two buttons that forward to onHandover and onUnHandover. The
 * views that carry listeners are also kept in this object so unbind() can detach them. unbind()
 * nulls the activity fields, removes the listeners, then calls the base unbind, and throws if it
 * is called a second time.
 */
package com.jalneria.secol.activity.home.handover;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class HandOverActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HandOverActivity target;

  /**
   * Holds the list view so unbind() can clear its item listener after the activity field is
   * nulled.
   */
  private View lvContentsClick;
  private View btnHandoverClick;
  private View btnUnhandoverClick;

  public HandOverActivity_ViewBinding(HandOverActivity target) {
    // Binds from the decor view, so the activity's layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HandOverActivity_ViewBinding(final HandOverActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvHandoverAddress = Utils.findRequiredViewAsType(source, R.id.tv_handover_address, "field 'mTvHandoverAddress'", TextView.class);
    target.mTvHandoverTime = Utils.findRequiredViewAsType(source, R.id.tv_handover_time, "field 'mTvHandoverTime'", TextView.class);
    target.mTvHandoverFrom = Utils.findRequiredViewAsType(source, R.id.tv_handover_from, "field 'mTvHandoverFrom'", TextView.class);
    target.mTvHandoverTo = Utils.findRequiredViewAsType(source, R.id.tv_handover_to, "field 'mTvHandoverTo'", TextView.class);
    target.mEtProcTxt = Utils.findRequiredViewAsType(source, R.id.et_proc_txt, "field 'mEtProcTxt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lv_contents, "field 'mLvContents' and method 'onItemClick'");
    target.mLvContents = Utils.castView(view, R.id.lv_contents, "field 'mLvContents'", ListView.class);
    lvContentsClick = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards the parent, row view, position and id unchanged.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_handover, "field 'mBtnHandover' and method 'onHandover'");
    target.mBtnHandover = Utils.castView(view, R.id.btn_handover, "field 'mBtnHandover'", Button.class);
    btnHandoverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandover();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unhandover, "field 'mBtnUnHandOver' and method 'onUnHandover'");
    target.mBtnUnHandOver = Utils.castView(view, R.id.btn_unhandover, "field 'mBtnUnHandOver'", Button.class);
    btnUnhandoverClick = view;
    // The postpone button goes through onUnHandover, which sets the one-shot flag before calling
    // onHandover.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnHandover();
      }
    });
  }

  @Override
  public void unbind() {
    HandOverActivity target = this.target;
    // Guards against a second unbind() while the listener views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHandoverAddress = null;
    target.mTvHandoverTime = null;
    target.mTvHandoverFrom = null;
    target.mTvHandoverTo = null;
    target.mEtProcTxt = null;
    target.mLvContents = null;
    target.mBtnHandover = null;
    target.mBtnUnHandOver = null;

    ((AdapterView<?>) lvContentsClick).setOnItemClickListener(null);
    lvContentsClick = null;
    btnHandoverClick.setOnClickListener(null);
    btnHandoverClick = null;
    btnUnhandoverClick.setOnClickListener(null);
    btnUnhandoverClick = null;

    // Runs last, so the base class releases its bindings after this class's bindings.
    super.unbind();
  }
}
