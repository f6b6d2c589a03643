/*
 * Butter Knife binding for WatchListFragment. It finds the list and the empty message in the
 * source view and passes list item clicks to onItemClick with the same four arguments. unbind
 * clears the fields and the listener once, then calls the base binding's unbind.
 */
package com.jalneria.secol.fragment.manager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.fragment.BaseFragment_ViewBinding;

public class WatchListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WatchListFragment<?, ?> target;

  /**
   * Kept so that unbind can remove the item click listener after the fragment's mListView field
   * has been set to null.
   */
  private View listView;

  public WatchListFragment_ViewBinding(final WatchListFragment<?, ?> target, View source) {
    super(target, source);

    this.target = target;

    View view;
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
  }

  @Override
  public void unbind() {
    WatchListFragment<?, ?> target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvNoContent = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    super.unbind();
  }
}
