/*
 * Connects TaskRecordListFragment to its inflated layout: it looks up each view by id, writes it
 * into the fragment's matching field, and gives the clickable ones debounced listeners that call
 * the fragment's handlers. The clickable views are also kept in fields here, so unbind can remove
 * their listeners after it clears the fragment's fields, and then hand off to the parent binding.
 * A second unbind throws, because the target reference is cleared the first time.
 */
package com.jalneria.secol.fragment.todayTask;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.fragment.BaseFragment_ViewBinding;

public class TaskRecordListFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private TaskRecordListFragment target;

  private View tvTimeView;

  private View llEmergencyLevelView;

  private View llTaskTypeView;

  private View llCalendarView;

  public TaskRecordListFragment_ViewBinding(TaskRecordListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method for the error ButterKnife reports when the
    // required view is missing.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'OnClickCalendar'");
    // castView also checks that the view found by id is a TextView before it is stored.
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    // Clicking the date label opens the same date picker as the calendar area bound further down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCalendar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emergency_level, "field 'mLLEmergencyLevel' and method 'onClickEmergencyLevel'");
    target.mLLEmergencyLevel = view;
    llEmergencyLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmergencyLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_type, "field 'mLLTaskType' and method 'onClickTaskType'");
    target.mLLTaskType = view;
    llTaskTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTaskType();
      }
    });
    // These views are only stored, not given listeners, so unbind needs no reference to them
    // beyond the fragment's fields.
    target.mLLFilter = Utils.findRequiredView(source, R.id.ll_filter_conten, "field 'mLLFilter'");
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mVGrayListMask = Utils.findRequiredView(source, R.id.v_gray_list_mask, "field 'mVGrayListMask'");
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvEmergencyLevel = Utils.findRequiredViewAsType(source, R.id.tv_emergency_level, "field 'mTvEmergencyLevel'", TextView.class);
    // This view fills no field; it is looked up only to forward its clicks to OnClickCalendar.
    view = Utils.findRequiredView(source, R.id.ll_calendar, "method 'OnClickCalendar'");
    llCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCalendar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskRecordListFragment target = this.target;
    // Clears the target first, so a repeated call fails here and not partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mLLEmergencyLevel = null;
    target.mLLTaskType = null;
    target.mLLFilter = null;
    target.mList = null;
    target.mTvNoContent = null;
    target.mVGrayListMask = null;
    target.mTvTaskType = null;
    target.mTvEmergencyLevel = null;

    // Removing each listener drops the anonymous class's hold on the fragment before the views are
    // let go.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llEmergencyLevelView.setOnClickListener(null);
    llEmergencyLevelView = null;
    llTaskTypeView.setOnClickListener(null);
    llTaskTypeView = null;
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;

    super.unbind();
  }
}
