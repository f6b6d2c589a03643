/*
 * Wires the views of a task-trace processing screen into the activity's fields and routes their
 * click events to its handler methods, on top of the base activity's bindings. The constructor
 * looks up each required view by id and casts it where the field has a specific widget type. It
 * also keeps a private reference to every view that receives a listener. unbind reverses this: it
 * nulls the activity's fields, detaches each listener through those kept references, then hands
 * over to the base unbind. A binding can be unbound only once, because a second call finds the
 * target already cleared and throws.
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

public class TaskTraceProcActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private TaskTraceProcActivity target;

  private View gvPicView;
  private View rlSelectUserView;
  private View btnNextView;
  private View gvHandlerPicView;
  private View rlLocationView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * hierarchy.
   */
  public TaskTraceProcActivity_ViewBinding(TaskTraceProcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so the base activity's views are bound before this class's fields. Every
   * lookup is required, so a missing id fails here with the quoted field description rather than
   * later as a null field.
   */
  public TaskTraceProcActivity_ViewBinding(final TaskTraceProcActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'mTvTaskDesc'", TextView.class);
    target.mTvTaskAddress = Utils.findRequiredViewAsType(source, R.id.tv_task_address, "field 'mTvTaskAddress'", TextView.class);
    target.mTvPbTime = Utils.findRequiredViewAsType(source, R.id.tv_pb_time, "field 'mTvPbTime'", TextView.class);
    target.mTvPbEdtime = Utils.findRequiredViewAsType(source, R.id.tv_pb_edtime, "field 'mTvPbEdtime'", TextView.class);
    target.mTvTaskEmergencyLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_emergency_level, "field 'mTvTaskEmergencyLevel'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvAssignor = Utils.findRequiredViewAsType(source, R.id.tv_assignor, "field 'mTvAssignor'", TextView.class);
    target.mTvMobileNum = Utils.findRequiredViewAsType(source, R.id.tv_mobile_num, "field 'mTvMobileNum'", TextView.class);
    target.mRlPics = Utils.findRequiredView(source, R.id.rl_pics, "field 'mRlPics'");
    target.mViewPicsLine = Utils.findRequiredView(source, R.id.v_pics_line, "field 'mViewPicsLine'");
    // Shared temporary for views that need both a field and a listener: each is found once as a
    // plain View, cast for its field, and stored in its private reference.
    View view;
    view = Utils.findRequiredView(source, R.id.gv_pic, "field 'mGvPics' and method 'onPicItemClick'");
    target.mGvPics = Utils.castView(view, R.id.gv_pic, "field 'mGvPics'", GridView.class);
    // Kept so unbind can remove the item listener even after mGvPics has been nulled.
    gvPicView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards the adapter view, the clicked row view, its position and its row id unchanged
        // to the activity.
        target.onPicItemClick(p0, p1, p2, p3);
      }
    });
    target.mTvInDoor = Utils.findRequiredViewAsType(source, R.id.tv_in_door, "field 'mTvInDoor'", TextView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.mArrowIcon = Utils.findRequiredView(source, R.id.btn_pb_arrow3, "field 'mArrowIcon'");
    view = Utils.findRequiredView(source, R.id.rl_select_user, "field 'mRlSelectUser' and method 'onClickSelectUser'");
    target.mRlSelectUser = view;
    rlSelectUserView = view;
    // ButterKnife's debouncing wrapper drops rapid repeat clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectUser();
      }
    });
    // The next button's field is mBtnOK, and its click goes to onClickDel with the clicked view
    // passed through.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnOK' and method 'onClickDel'");
    target.mBtnOK = Utils.castView(view, R.id.btn_next, "field 'mBtnOK'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDel(p0);
      }
    });
    target.mLLProcedInfo = Utils.findRequiredView(source, R.id.ll_proced_info, "field 'mLLProcedInfo'");
    // tv_proc_desc is bound as an EditText, so the layout must hold an editable field at this id
    // or the cast fails.
    target.mTvProcedDesc = Utils.findRequiredViewAsType(source, R.id.tv_proc_desc, "field 'mTvProcedDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gv_handler_pic, "field 'mGvHanlderPics' and method 'onHandlerPicItemClick'");
    target.mGvHanlderPics = Utils.castView(view, R.id.gv_handler_pic, "field 'mGvHanlderPics'", GridView.class);
    gvHandlerPicView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onHandlerPicItemClick(p0, p1, p2, p3);
      }
    });
    // rl_location has no field in the activity; only the listener is attached, so rlLocationView
    // is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClickLocation'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before anything else runs. A null target means
    // unbind already ran, so a second call throws instead of detaching twice.
    TaskTraceProcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no views afterwards. Listeners
    // are cleared separately below through the private references, which stay usable after these
    // fields are gone.
    target.mTvTaskName = null;
    target.mTvTaskDesc = null;
    target.mTvTaskAddress = null;
    target.mTvPbTime = null;
    target.mTvPbEdtime = null;
    target.mTvTaskEmergencyLevel = null;
    target.mTvTaskType = null;
    target.mTvAssignor = null;
    target.mTvMobileNum = null;
    target.mRlPics = null;
    target.mViewPicsLine = null;
    target.mGvPics = null;
    target.mTvInDoor = null;
    target.mArrowIcon = null;
    target.mRlSelectUser = null;
    target.mBtnOK = null;
    target.mLLProcedInfo = null;
    target.mTvProcedDesc = null;
    target.mGvHanlderPics = null;

    ((AdapterView<?>) gvPicView).setOnItemClickListener(null);
    gvPicView = null;
    rlSelectUserView.setOnClickListener(null);
    rlSelectUserView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ((AdapterView<?>) gvHandlerPicView).setOnItemClickListener(null);
    gvHandlerPicView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;

    // Base bindings are released last, mirroring the constructor's super-first order.
    super.unbind();
  }
}
