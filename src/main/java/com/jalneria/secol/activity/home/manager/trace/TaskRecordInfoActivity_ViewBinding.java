/*
 * Connects TaskRecordInfoActivity's annotated fields and handler methods to the views under a
 * given root. The constructor looks up each id, casts the view to the field's type and assigns it.
 * It also attaches listeners that forward clicks on either grid's items and on the location row to
 * the activity's methods. The three views that get listeners are kept in fields so that unbind can
 * detach them later. unbind clears every assigned field and listener and then lets the base class
 * clear its own; it may run only once.
 */
package com.jalneria.secol.activity.home.manager.trace;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity_ViewBinding;

public class TaskRecordInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  private TaskRecordInfoActivity target;

  /**
   * Kept only so that unbind can remove the item-click listener set on the scene-picture grid.
   */
  private View view7f0900ea;

  /**
   * Kept only so that unbind can remove the item-click listener set on the handler-picture grid.
   */
  private View view7f0900e9;

  /**
   * Kept only so that unbind can remove the click listener set on the location row.
   */
  private View view7f0901cc;

  /**
   * Uses the window's decor view as the root, so each id is searched for in the whole window.
   */
  public TaskRecordInfoActivity_ViewBinding(TaskRecordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first, then this class's fields. The findRequired calls fail when an id
   * is absent or has the wrong type, and the quoted field or method text names the culprit in that
   * error.
   */
  public TaskRecordInfoActivity_ViewBinding(final TaskRecordInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'mTvTaskDesc'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPbTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_time, "field 'mTvPbTime'", TextView.class);
    target.mTvPbEdtime = Utils.findRequiredViewAsType(source, R.id.tv_pb_edtime, "field 'mTvPbEdtime'", TextView.class);
    target.mTvTaskEmergencyLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_emergency_level, "field 'mTvTaskEmergencyLevel'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvAssignor = Utils.findRequiredViewAsType(source, R.id.tv_assignor, "field 'mTvAssignor'", TextView.class);
    target.mTvAssignorMobile = Utils.findRequiredViewAsType(source, R.id.tv_assignor_mobile, "field 'mTvAssignorMobile'", TextView.class);
    target.mTvProcDesc = Utils.findRequiredViewAsType(source, R.id.tv_proc_desc, "field 'mTvProcDesc'", TextView.class);
    // The grid both fills mGvPics and gets the item listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.gv_pic, "field 'mGvPics' and method 'onPicItemClick'");
    target.mGvPics = Utils.castView(view, R.id.gv_pic, "field 'mGvPics'", GridView.class);
    view7f0900ea = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onPicItemClick(p0, p1, p2, p3);
      }
    });
    target.mTvInDoor = Utils.findRequiredViewAsType(source, R.id.tv_in_door, "field 'mTvInDoor'", TextView.class);
    target.mLlPics = Utils.findRequiredView(source, R.id.ll_pics, "field 'mLlPics'");
    target.mViewPicsLine = Utils.findRequiredView(source, R.id.view, "field 'mViewPicsLine'");
    view = Utils.findRequiredView(source, R.id.gv_handler_pic, "field 'mGvHanlderPics' and method 'onHandlerPicItemClick'");
    target.mGvHanlderPics = Utils.castView(view, R.id.gv_handler_pic, "field 'mGvHanlderPics'", GridView.class);
    view7f0900e9 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onHandlerPicItemClick(p0, p1, p2, p3);
      }
    });
    target.mEtAnnotationDesc = Utils.findRequiredViewAsType(source, R.id.et_annotation_desc, "field 'mEtAnnotationDesc'", EditText.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'mBtnSure'", Button.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClickLocation'");
    view7f0901cc = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // opens the map only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
  }

  /**
   * Throws if called a second time. Otherwise it nulls each bound field and removes the three
   * listeners, and it calls super last so that the base class clears its part afterwards.
   */
  @Override
  public void unbind() {
    TaskRecordInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTaskName = null;
    target.mTvTaskDesc = null;
    target.mTvAddress = null;
    target.mTvPbTime = null;
    target.mTvPbEdtime = null;
    target.mTvTaskEmergencyLevel = null;
    target.mTvTaskType = null;
    target.mTvAssignor = null;
    target.mTvAssignorMobile = null;
    target.mTvProcDesc = null;
    target.mGvPics = null;
    target.mTvInDoor = null;
    target.mLlPics = null;
    target.mViewPicsLine = null;
    target.mGvHanlderPics = null;
    target.mEtAnnotationDesc = null;
    target.mBtnSure = null;

    ((AdapterView<?>) view7f0900ea).setOnItemClickListener(null);
    // The listener is removed before the reference is dropped, because this field is the only
    // handle to that view here.
    view7f0900ea = null;
    ((AdapterView<?>) view7f0900e9).setOnItemClickListener(null);
    view7f0900e9 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;

    super.unbind();
  }
}
