/*
 * Binds the assignor screen's list and empty-hint views, sending list item taps to onItemClick and
 * next-button clicks to onClickSure. The list and button views are kept in fields so unbind can
 * remove those listeners after nulling the activity's fields. The button uses a debouncing
 * listener, which ignores rapid repeat clicks.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class AssignorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AssignorActivity target;

  private View listView;
  private View nextView;

  public AssignorActivity_ViewBinding(AssignorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssignorActivity_ViewBinding(final AssignorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once as a plain View because it is both a field and an item-click
    // source, and castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.list, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.list, "field 'mListView'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickSure'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSure();
      }
    });
  }

  @Override
  public void unbind() {
    AssignorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvNoContent = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    // The listener is cleared through the held view before the reference is dropped, because the
    // activity's field is already null at this point.
    listView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
