/*
 * Binds BaseTaskListFragment's annotated fields to views found under a given root, and routes
 * clicks on four views to the fragment's handler methods. The constructor looks up each required
 * view and stores it in the target's field. It also keeps each clickable view in its own field so
 * unbind can later remove that view's click listener. unbind may run only once; it clears the
 * target's view fields and listeners, then lets the parent binding clear its own.
 */
package com.jalneria.secol.fragment.todayTask;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.fragment.BaseFragment_ViewBinding;

public class BaseTaskListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseTaskListFragment target;

  private View view7f0902f3;

  private View view7f090154;

  private View view7f090164;

  private View view7f090151;

  public BaseTaskListFragment_ViewBinding(final BaseTaskListFragment target, View source) {
    // The parent binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // The date text is both a bound field and a click target; a required lookup fails when the id
    // is absent, and the quoted text names what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'OnClickCalendar'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view7f0902f3 = view;
    // Debouncing listeners ignore a click that arrives right after another, so a quick double tap
    // opens only one picker or popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCalendar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emergency_level, "field 'mLLEmergencyLevel' and method 'onClickEmergencyLevel'");
    target.mLLEmergencyLevel = view;
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmergencyLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_type, "field 'mLLTaskType' and method 'onClickTaskType'");
    target.mLLTaskType = view;
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTaskType();
      }
    });
    target.mLLFilter = Utils.findRequiredView(source, R.id.ll_filter_conten, "field 'mLLFilter'");
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mVGrayListMask = Utils.findRequiredView(source, R.id.v_gray_list_mask, "field 'mVGrayListMask'");
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvEmergencyLevel = Utils.findRequiredViewAsType(source, R.id.tv_emergency_level, "field 'mTvEmergencyLevel'", TextView.class);
    // The calendar area is a click target only, with no field, and shares OnClickCalendar with the
    // date text.
    view = Utils.findRequiredView(source, R.id.ll_calendar, "method 'OnClickCalendar'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCalendar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseTaskListFragment target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mLLEmergencyLevel = null;
    target.mLLTaskType = null;
    target.mLLFilter = null;
    target.mList = null;
    target.mVGrayListMask = null;
    target.mTvTaskType = null;
    target.mTvEmergencyLevel = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // the click handlers.
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;

    super.unbind();
  }
}
