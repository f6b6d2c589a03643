/*
 * Extends the base binding to also bind TaskListFragment's empty-state text view, and clears it on
 * unbind before the base binding clears the rest.
 */
package com.jalneria.secol.fragment.todayTask;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalneria.secol.R;

public class TaskListFragment_ViewBinding extends BaseTaskListFragment_ViewBinding {
  private TaskListFragment target;

  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskListFragment target = this.target;
    // Throws on a second unbind, as the base binding does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoContent = null;

    super.unbind();
  }
}
