/*
 * Binds the task processing screen: the task's text fields, two picture grids, the processing text
 * input and some layout views, plus five click routes. Taps on the address go to onClickLocation,
 * taps on the place-picture grid to onPlacePicItemClick, taps on the processing-picture grid to
 * onPicItemClick, taps on submit to onClick and taps on the add-image row to onClickAddImg. Each
 * source view is kept in a field so unbind can remove exactly the listeners set here after nulling
 * the activity's fields. Every lookup is required, so a layout missing any of these ids fails when
 * the binding is built.
 */
package com.jalneria.secol.activity.home.user.task;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class TaskProcActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskProcActivity target;

  /**
   * This view is held so unbind can detach the location click listener, and the same view is also
   * the mTvAddress field.
   */
  private View viewTvAddress;

  private View viewGvPic;

  /**
   * The two grids are held separately because each one carries its own item-click handler.
   */
  private View viewGvProcPic;

  /**
   * The submit and add-image views have no activity field, so these references are the only way
   * unbind can reach them.
   */
  private View viewTvReleaseTaskSubmit;

  private View viewLlAddImg;

  @UiThread
  public TaskProcActivity_ViewBinding(TaskProcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskProcActivity_ViewBinding(final TaskProcActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is bound as a plain View with no type check, so ll_content may be any view type;
    // the same holds for ll_pics and v_pics_line.
    target.mLLMainView = Utils.findRequiredView(source, R.id.ll_content, "field 'mLLMainView'");
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'mTvTaskDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClickLocation'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
    target.mLlPics = Utils.findRequiredView(source, R.id.ll_pics, "field 'mLlPics'");
    target.mTvInDoor = Utils.findRequiredViewAsType(source, R.id.tv_in_door, "field 'mTvInDoor'", TextView.class);
    // One lookup feeds both the field and the item-click listener, so the grid that is shown and
    // the grid that is listened to are the same view.
    view = Utils.findRequiredView(source, R.id.gv_pic, "field 'mGvPics' and method 'onPlacePicItemClick'");
    target.mGvPics = Utils.castView(view, R.id.gv_pic, "field 'mGvPics'", GridView.class);
    viewGvPic = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // All four item-click arguments are forwarded, so the handler receives the position of the
        // tapped picture.
        target.onPlacePicItemClick(p0, p1, p2, p3);
      }
    });
    target.mTvPbTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_time, "field 'mTvPbTime'", TextView.class);
    target.mTvPbEdtime = Utils.findRequiredViewAsType(source, R.id.tv_pb_edtime, "field 'mTvPbEdtime'", TextView.class);
    target.mTvTaskEmergency = Utils.findRequiredViewAsType(source, R.id.tv_task_emergency, "field 'mTvTaskEmergency'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvAssignor = Utils.findRequiredViewAsType(source, R.id.tv_assignor, "field 'mTvAssignor'", TextView.class);
    // This grid is bound the same way as the place grid but sends taps to a separate handler, so
    // taps on the two grids are never mixed.
    view = Utils.findRequiredView(source, R.id.gv_proc_pic, "field 'mGvHanlderPics' and method 'onPicItemClick'");
    target.mGvHanlderPics = Utils.castView(view, R.id.gv_proc_pic, "field 'mGvHanlderPics'", GridView.class);
    viewGvProcPic = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onPicItemClick(p0, p1, p2, p3);
      }
    });
    target.mEtProcTxt = Utils.findRequiredViewAsType(source, R.id.et_proc_txt, "field 'mEtProcTxt'", EditText.class);
    target.mViewPicsLine = Utils.findRequiredView(source, R.id.v_pics_line, "field 'mViewPicsLine'");
    view = Utils.findRequiredView(source, R.id.tv_release_task_submit, "method 'onClick'");
    viewTvReleaseTaskSubmit = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on submit is not
    // handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_img, "method 'onClickAddImg'");
    viewLlAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddImg();
      }
    });
  }

  @Override
  public void unbind() {
    TaskProcActivity target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLMainView = null;
    target.mTvTaskName = null;
    target.mTvTaskDesc = null;
    target.mTvAddress = null;
    target.mLlPics = null;
    target.mTvInDoor = null;
    target.mGvPics = null;
    target.mTvPbTime = null;
    target.mTvPbEdtime = null;
    target.mTvTaskEmergency = null;
    target.mTvTaskType = null;
    target.mTvAssignor = null;
    target.mGvHanlderPics = null;
    target.mEtProcTxt = null;
    target.mViewPicsLine = null;

    // Listeners are removed through the held views rather than the activity fields, which were
    // nulled above, and the two grids need AdapterView casts to clear their item-click listeners.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    ((AdapterView<?>) viewGvPic).setOnItemClickListener(null);
    viewGvPic = null;
    ((AdapterView<?>) viewGvProcPic).setOnItemClickListener(null);
    viewGvProcPic = null;
    viewTvReleaseTaskSubmit.setOnClickListener(null);
    viewTvReleaseTaskSubmit = null;
    viewLlAddImg.setOnClickListener(null);
    viewLlAddImg = null;

    super.unbind();
  }
}
