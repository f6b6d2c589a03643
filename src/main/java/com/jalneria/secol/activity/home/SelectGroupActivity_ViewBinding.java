/*
 * Binds SelectGroupActivity's list and empty-state view and forwards list item taps to its
 * onItemClick with all four arguments. unbind removes the listener and nulls the fields before the
 * title bar fields are cleared.
 */
package com.jalneria.secol.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class SelectGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectGroupActivity target;

  private View viewLv;

  @UiThread
  public SelectGroupActivity_ViewBinding(SelectGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupActivity_ViewBinding(final SelectGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and castView checks that the view is a
    // ListView.
    view = Utils.findRequiredView(source, R.id.lv, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, R.id.lv, "field 'mListView'", ListView.class);
    viewLv = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // tvNoContent is kept as a plain View with no type check.
    target.tvNoContent = Utils.findRequiredView(source, R.id.tv_no_content, "field 'tvNoContent'");
  }

  @Override
  public void unbind() {
    SelectGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tvNoContent = null;

    ((AdapterView<?>) viewLv).setOnItemClickListener(null);
    // The item listener is cleared on the kept view, since target.mListView is already null at
    // this point.
    viewLv = null;

    super.unbind();
  }
}
