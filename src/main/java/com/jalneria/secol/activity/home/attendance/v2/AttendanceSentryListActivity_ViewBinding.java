/*
 * Binds AttendanceSentryListActivity's list and empty-state TextView the same way as the
 * attendance info screen. Item taps go to onItemClick, and unbind clears the listener and fields
 * before the parent's title bar fields.
 */
package com.jalneria.secol.activity.home.attendance.v2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class AttendanceSentryListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttendanceSentryListActivity target;

  private View viewList;

  @UiThread
  public AttendanceSentryListActivity_ViewBinding(AttendanceSentryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceSentryListActivity_ViewBinding(final AttendanceSentryListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is fetched once, then cast and checked as a ListView for mListview, and kept in
    // viewList for unbind.
    view = Utils.findRequiredView(source, R.id.list, "field 'mListview' and method 'onItemClick'");
    target.mListview = Utils.castView(view, R.id.list, "field 'mListview'", ListView.class);
    viewList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // The lookup checks that tv_no_content is a TextView.
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceSentryListActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mTvNoContent = null;

    ((AdapterView<?>) viewList).setOnItemClickListener(null);
    // The item listener is removed through the saved view because mListview was nulled just above.
    viewList = null;

    super.unbind();
  }
}
