/*
 * Butter Knife binding for TaskFragmenV2. The constructor finds the title, the title bar, the task
 * list, the drop-down image and the tv_test_altu text in the inflated source view and stores them
 * in the fragment's fields. Taps on both the title and the drop-down image go to the same
 * clickDownSelecte method. unbind undoes all of this once, then lets the base binding unbind its
 * own part.
 */
package com.jalneria.secol.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.fragment.BaseFragment_ViewBinding;

public class TaskFragmenV2_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, and a null value is how a second unbind is detected.
   */
  private TaskFragmenV2 target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View viewTvTitle;

  private View viewIvDownImg;

  @UiThread
  public TaskFragmenV2_ViewBinding(final TaskFragmenV2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // is used in that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'clickDownSelecte'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTvTitle = view;
    // Debouncing listener, so a burst of rapid taps on the title does not call clickDownSelecte
    // once for each tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownSelecte();
      }
    });
    target.mRlTilte = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTilte'", RelativeLayout.class);
    target.mRvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'mRvTaskList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_down_img, "field 'mIvDownSelect' and method 'clickDownSelecte'");
    target.mIvDownSelect = Utils.castView(view, R.id.iv_down_img, "field 'mIvDownSelect'", ImageView.class);
    viewIvDownImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownSelecte();
      }
    });
    target.mTvaltu = Utils.findRequiredViewAsType(source, R.id.tv_test_altu, "field 'mTvaltu'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskFragmenV2 target = this.target;
    // Unbinding twice is treated as an error rather than quietly ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlTilte = null;
    target.mRvTaskList = null;
    target.mIvDownSelect = null;
    target.mTvaltu = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvDownImg.setOnClickListener(null);
    viewIvDownImg = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
