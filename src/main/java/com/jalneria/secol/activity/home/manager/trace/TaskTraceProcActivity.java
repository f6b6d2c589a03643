/*
 * Loads one task's details from the server by the id in the starting intent, and sets which
 * controls can be edited from the role string saved in preferences and the task's status code.
 * initData creates two picture grids, each backed by its own list, then calls getData. The success
 * callback fills the text views and stores the coordinates, the comma-joined executor ids and the
 * handler's files. It also sets mExecuteFinished and mIsManager, which decide what the single
 * bottom button does: delete, submit handling, or submit the chosen executors. User selection goes
 * through AssignorActivity and comes back through onActivityResult.
 */
package com.jalneria.secol.activity.home.manager.trace;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.activity.home.manager.task.AssignorActivity;
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.activity.map.LocationMarkActivity;
import com.jalneria.secol.adapter.PublishTaskPicsAdapter;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.AppManage.TaskDetailBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.Parcelable.SelectedPic;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务跟踪详情
 */
public class TaskTraceProcActivity extends BaseActivity {

    /**
     * Hidden whenever user selection is disabled, so the row no longer looks tappable.
     */
    @BindView(R.id.btn_pb_arrow3)
    View mArrowIcon;
    /**
     * Comma-joined user ids, for example "3,9". It is filled from the server's list in getData or
     * replaced by the AssignorActivity result, and submitAssignor refuses to send it while empty.
     */
    private String mAssignorID;
    @BindView(R.id.btn_next)
    Button mBtnOK;
    @BindView(R.id.gv_handler_pic)
    GridView mGvHanlderPics;
    @BindView(R.id.gv_pic)
    GridView mGvPics;
    /**
     * Backing list of mHandlerSelectedPicsAdapter. It is cleared and refilled in place rather than
     * replaced, because the adapter holds this same list reference.
     */
    ArrayList<SelectedPic> mHandlerSelectedPics;
    PublishTaskPicsAdapter mHandlerSelectedPicsAdapter;
    @BindView(R.id.ll_proced_info)
    View mLLProcedInfo;
    @BindView(R.id.rl_pics)
    View mRlPics;
    @BindView(R.id.rl_select_user)
    View mRlSelectUser;
    /**
     * Scene pictures shown in mGvPics. getData fills them only for indoor tasks.
     */
    ArrayList<SelectedPic> mSelectedPics;
    PublishTaskPicsAdapter mSelectedPicsAdapter;
    @BindView(R.id.tv_assignor)
    TextView mTvAssignor;
    @BindView(R.id.tv_in_door)
    TextView mTvInDoor;
    @BindView(R.id.tv_mobile_num)
    TextView mTvMobileNum;
    @BindView(R.id.tv_pb_edtime)
    TextView mTvPbEdtime;
    @BindView(R.id.tv_pb_time)
    TextView mTvPbTime;
    @BindView(R.id.tv_proc_desc)
    EditText mTvProcedDesc;
    @BindView(R.id.tv_task_address)
    TextView mTvTaskAddress;
    @BindView(R.id.tv_task_desc)
    TextView mTvTaskDesc;
    @BindView(R.id.tv_task_emergency_level)
    TextView mTvTaskEmergencyLevel;
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.v_pics_line)
    View mViewPicsLine;

    /**
     * Files of the first executor, taken from the server response. submitManage serialises them
     * with Gson, and they stay null unless the task reached a finished status and had at least one
     * executor.
     */
    List<TaskDetailBean.ExecutorList.File> mProcedTaskFiles = null;
    /**
     * -1 marks "no coordinates received". onClickLocation refuses to open the map while either
     * value still holds it.
     */
    private double mLocationLatitude = -1;
    private double mLocationLongitude = -1;

    /**
     * Role string read from preferences in initData. Every role check compares it
     * case-insensitively.
     */
    String mRoleKey = null;
    /**
     * Set only when the status is execute-finished or finished. It makes the bottom button call
     * submitManage instead of submitAssignor.
     */
    boolean mExecuteFinished = false;
    /**
     * Set for the MANAGER role. onClickDel checks it first, so for managers the button always
     * deletes.
     */
    boolean mIsManager = false;

    /**
     * -1 means no id arrived in the intent extras, and getData then stops with a toast.
     */
    private int mTaskId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_trace_info;
    }

    /**
     * The two adapters are attached before getData runs, so the asynchronous callback can refill
     * their lists and notify them.
     */
    @Override
    public void initData() {
        showBack();
        setTitleText("任务追踪");

        mRoleKey = PrefUtil.getString(this, "ROLE_ID", "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTaskId = extras.getInt("TASK_ID");
        }

        mSelectedPics = new ArrayList<>();
        mSelectedPicsAdapter = new PublishTaskPicsAdapter(mSelectedPics, this);
        mGvPics.setAdapter(mSelectedPicsAdapter);

        mHandlerSelectedPics = new ArrayList<>();
        mHandlerSelectedPicsAdapter = new PublishTaskPicsAdapter(mHandlerSelectedPics, this);
        mGvHanlderPics.setAdapter(mHandlerSelectedPicsAdapter);

        getData();
    }

    /**
     * Requests the task detail and applies the response in several passes: text fields, the
     * executor block chosen by role, scene pictures, status-based editing, then role overrides.
     * Later passes can undo settings made by earlier ones.
     */
    private void getData() {
        if (mTaskId == -1) {
            showToast("任务ID错误");
            return;
        }

        AppServiceManager.getInstance().TaskDetails(String.valueOf(mTaskId))
                .subscribe(new BaseObserver<TaskDetailBean>(this, "") {
                    @Override
                    protected void onHandleSuccess(TaskDetailBean taskDetailBean, String message) {
                        // If either the task info or the executor list is missing, the callback
                        // returns and leaves every view in its layout default. This applies even
                        // to managers, whose block reads the executor-manager list instead.
                        if (taskDetailBean.getTaskInfo() == null) {
                            return;
                        }
                        if (taskDetailBean.getExecutorList() == null) {
                            return;
                        }
                        TaskDetailBean.TaskInfo taskInfo = taskDetailBean.getTaskInfo();

                        mTvTaskName.setText(taskInfo.getTaskName());
                        mTvTaskDesc.setText(taskInfo.getTaskDescription());
                        mTvTaskAddress.setText(taskInfo.getTaskPlaceName());

                        // When both are present, these overwrite the -1 sentinels that
                        // onClickLocation checks. Both values come from strings sent by the server.
                        if (!CommonUtil.isEmpty(taskInfo.getTaskPlaceLatitude()) && !CommonUtil.isEmpty(taskInfo.getTaskPlaceLongitude())) {
                            // Double.parseDouble throws on text that is not a number, so malformed
                            // coordinate strings would end the callback at this point.
                            mLocationLatitude = Double.parseDouble(taskInfo.getTaskPlaceLatitude());
                            mLocationLongitude = Double.parseDouble(taskInfo.getTaskPlaceLongitude());
                        }

                        // The inverse lookup turns the server's place-type code back into its
                        // display label.
                        mTvInDoor.setText(TaskValues.PLACE_TYPE.inverse().get(taskInfo.getTaskPlaceType()));

                        String taskPlaceType = taskInfo.getTaskPlaceType();
                        // Outdoor tasks hide the picture row and its divider. Scene pictures are
                        // loaded further down only for IN_DOOR, so other types show an empty grid.
                        if (taskPlaceType.equalsIgnoreCase(TaskValues.OUT_DOOR)) {
                            mRlPics.setVisibility(View.GONE);
                            mViewPicsLine.setVisibility(View.GONE);
                        } else {
                            mRlPics.setVisibility(View.VISIBLE);
                            mViewPicsLine.setVisibility(View.VISIBLE);
                        }

                        mTvPbTime.setText(taskInfo.getPublishTime());
                        mTvPbEdtime.setText(taskInfo.getFinishTime());
                        mTvTaskEmergencyLevel.setText(TaskValues.EMERGENCY_LEVEL.inverse().get(taskInfo.getEmergencyLevel()));
                        // Only level 2 turns red. Nothing resets the color for other levels.
                        if (taskInfo.getEmergencyLevel().equalsIgnoreCase(TaskValues.EMERGENCY_LEVEL_2_CODE)) {
                            mTvTaskEmergencyLevel.setTextColor(getResources().getColor(R.color.red));
                        }
                        mTvTaskType.setText(TaskValues.TASK_TYPE.inverse().get(taskInfo.getTaskType()));

                        //对于经理而言，展示的是执行管理者信息
                        if (mRoleKey.equalsIgnoreCase("MANAGER")) {
                            // The size check matters: with an empty list the builders stay empty
                            // and deleteCharAt(-1) would throw.
                            if (taskDetailBean.getExecutorManagerList() != null && taskDetailBean.getExecutorManagerList().size() > 0) {
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builderID = new StringBuilder();
                                for (TaskDetailBean.ExecutorManager executorManager : taskDetailBean.getExecutorManagerList()) {
                                    builder.append(executorManager.getUserName());
                                    builderID.append(executorManager.getUIdentifyID());
                                    builder.append(",");
                                    builderID.append(",");
                                }

                                // Removes the trailing comma left by the loop. For managers A (id
                                // 3) and B (id 9), this gives "A,B" and "3,9".
                                builder.deleteCharAt(builder.length() - 1);
                                builderID.deleteCharAt(builderID.length() - 1);

                                // Only the first manager's phone is shown and dialled, even when
                                // several names are listed.
                                TaskDetailBean.ExecutorManager executorManager = taskDetailBean.getExecutorManagerList().get(0);
                                mTvAssignor.setText(builder.toString());
                                mAssignorID = builderID.toString();

                                mTvMobileNum.setText(executorManager.getUserPhone());
                                final String phoneNum = executorManager.getUserPhone();
                                showRightIcon(R.drawable.icon_dial, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dial(phoneNum);
                                    }
                                });
                            }
                        }
                        //对于组长、队员、主管而言，展示的是执行者信息
                        else if ((mRoleKey.equalsIgnoreCase("CAPTAIN") || mRoleKey.equalsIgnoreCase("MONITOR") || mRoleKey.equalsIgnoreCase("MEMBER") || mRoleKey.equalsIgnoreCase("STAFF")) && taskDetailBean.getExecutorList().size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builderID = new StringBuilder();
                            for (TaskDetailBean.ExecutorList executorList : taskDetailBean.getExecutorList()) {
                                builder.append(executorList.getUserName());
                                builderID.append(executorList.getUIdentifyID());
                                builder.append(",");
                                builderID.append(",");
                            }
                            builder.deleteCharAt(builder.length() - 1);
                            builderID.deleteCharAt(builderID.length() - 1);

                            // As above, only the first executor's phone is used for the dial icon.
                            TaskDetailBean.ExecutorList executorList = taskDetailBean.getExecutorList().get(0);
                            mTvAssignor.setText(builder.toString());
                            mAssignorID = builderID.toString();

                            mTvMobileNum.setText(executorList.getUserPhone());
                            final String phoneNum = executorList.getUserPhone();
                            showRightIcon(R.drawable.icon_dial, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dial(phoneNum);
                                }
                            });
                        }

                        // Scene pictures are shown only for indoor tasks. The list is cleared
                        // first, so repeated loads do not duplicate entries.
                        if (taskPlaceType.equalsIgnoreCase(TaskValues.IN_DOOR)) {
                            if (taskInfo.getSceneDataFiles() != null && taskInfo.getSceneDataFiles().size() > 0) {
                                List<TaskDetailBean.TaskInfo.SceneDataFiles> sceneDataFiles = taskInfo.getSceneDataFiles();
                                mSelectedPics.clear();
                                for (TaskDetailBean.TaskInfo.SceneDataFiles file : sceneDataFiles) {
                                    SelectedPic selectedPic = new SelectedPic(file.getSceneDataID(),file.getFileThumbPath(), file.getFilePath());
                                    mSelectedPics.add(selectedPic);
                                }
                                mSelectedPicsAdapter.notifyDataSetChanged();
                            }
                        }

                        String taskStatus = taskInfo.getTaskStatus();
                        // Anything other than the prepare and ready codes counts as started.
                        // Within that, only the two finished codes get the handling section;
                        // statuses in between keep the layout defaults and mExecuteFinished false.
                        if (!(taskStatus.equalsIgnoreCase(TaskValues.TASK_STATUS_PREPARE_CODE) || taskStatus.equalsIgnoreCase(TaskValues.TASK_STATUS_READY_CODE))) {//大于未开始状态
                            if (taskStatus.equalsIgnoreCase(TaskValues.TASK_STATUS_EXECUTE_FINISH_CODE) || taskStatus.equalsIgnoreCase(TaskValues.TASK_STATUS_FINISH_CODE)) {
                                mLLProcedInfo.setVisibility(View.VISIBLE);
                                mArrowIcon.setVisibility(View.GONE);
                                mRlSelectUser.setEnabled(false);
                                // Lets a long handling description scroll inside the field even
                                // when it is disabled for editing.
                                mTvProcedDesc.setMovementMethod(new ScrollingMovementMethod());
                                mExecuteFinished = true;

                                // The description and files shown come from the first executor
                                // only.
                                if (taskDetailBean.getExecutorList() != null && taskDetailBean.getExecutorList().size() > 0) {
                                    TaskDetailBean.ExecutorList executorList = taskDetailBean.getExecutorList().get(0);
                                    mTvProcedDesc.setText(executorList.getHandleDescription());
                                    List<TaskDetailBean.ExecutorList.File> files = executorList.getFiles();
                                    mProcedTaskFiles = files;
                                    mHandlerSelectedPics.clear();
                                    for (TaskDetailBean.ExecutorList.File file : files) {
                                        SelectedPic selectedPic = new SelectedPic(file.getAnnexID(),file.getFileThumbPath(), file.getFilePath());
                                        mHandlerSelectedPics.add(selectedPic);
                                    }
                                    mHandlerSelectedPicsAdapter.notifyDataSetChanged();
                                }

                                // Captains and monitors may edit the description and resubmit it.
                                // The FINISH check below can still take that back.
                                if (mRoleKey.equalsIgnoreCase("CAPTAIN") || mRoleKey.equalsIgnoreCase("MONITOR")) {
                                    mTvProcedDesc.setEnabled(true);
                                    mBtnOK.setVisibility(View.VISIBLE);
                                    mBtnOK.setText("提交");
                                }

                                // Read-only roles lose the button and every edit control. The same
                                // roles are also handled after this block, regardless of status.
                                if (mRoleKey.equalsIgnoreCase("MEMBER") || mRoleKey.equalsIgnoreCase("STAFF") || mRoleKey.equalsIgnoreCase("ADMIN_A") || mRoleKey.equalsIgnoreCase("SUPERVISOR_A")) {
                                    mBtnOK.setVisibility(View.GONE);
                                    mTvProcedDesc.setEnabled(false);
                                    mRlSelectUser.setEnabled(false);
                                    mArrowIcon.setVisibility(View.GONE);
                                }

                                // Once fully finished, no role can resubmit. This runs after the
                                // captain block, so it overrides it.
                                if (taskStatus.equalsIgnoreCase(TaskValues.TASK_STATUS_FINISH_CODE)) {
                                    mBtnOK.setVisibility(View.GONE);
                                    mTvProcedDesc.setEnabled(false);
                                }
                            }
                        }

                        // Applied whatever the status is, so these roles never see the button,
                        // even for tasks that have not started.
                        if (mRoleKey.equalsIgnoreCase("MEMBER") || mRoleKey.equalsIgnoreCase("ADMIN_A") || mRoleKey.equalsIgnoreCase("STAFF") || mRoleKey.equalsIgnoreCase("SUPERVISOR_A")) {
                            mBtnOK.setVisibility(View.GONE);
                            mArrowIcon.setVisibility(View.GONE);
                            mTvProcedDesc.setEnabled(false);
                            mRlSelectUser.setEnabled(false);
                        }

                        // Runs last, so for managers the button always becomes "删除", and
                        // mIsManager sends its click to the delete confirmation.
                        if (mRoleKey.equalsIgnoreCase("MANAGER")) {
                            mTvProcedDesc.setEnabled(false);
                            mRlSelectUser.setEnabled(false);
                            mArrowIcon.setVisibility(View.GONE);
                            mBtnOK.setVisibility(View.VISIBLE);
                            mBtnOK.setText("删除");
                            mIsManager = true;
                        }
                    }
                });
    }

    /**
     * Asks for confirmation, showing the number as the title, before ActivityUtil.callBoard places
     * the call. Cancelling does nothing.
     */
    private void dial(final String phoneNum) {
        TipDialog dialog = new TipDialog.Builder().create(this)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.callBoard(TaskTraceProcActivity.this, phoneNum);
                    }
                }).setTitle(phoneNum);
        dialog.show();
    }

    /**
     * Request code for AssignorActivity. onActivityResult handles a result only when this code
     * matches.
     */
    private final int SELECT_USER = 101;

    // 提交分配任务接口
    private void submitAssignor() {
        // CommonUtil.isEmpty guards against sending no executors. The id string is sent exactly as
        // joined or as returned by AssignorActivity.
        if (CommonUtil.isEmpty(mAssignorID)) {
            showToast("未选择任何成员");
            return;
        }

        AppServiceManager.getInstance().
                TaskAssignExecutor(mTaskId,mAssignorID).
                subscribe(new BaseObserver<BaseBean>(this,"正在分配...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String message) {
                        showToast(message);
                    }
                });
    }

    // 提交任务处理
    private void submitManage() {
        // Sends the trimmed description, the handler's file list as JSON, the fixed type "IMG",
        // and the address and coordinates currently held in LocationService's static fields. The
        // screen closes only on success.
        String desc = mTvProcedDesc.getText().toString().trim();
        String filesJson = new Gson().toJson(mProcedTaskFiles);

        AppServiceManager.getInstance().
                TaskHandle(String.valueOf(mTaskId),"IMG",desc, filesJson,
                        LocationService.Address,String.valueOf(LocationService.Lng),
                        String.valueOf(LocationService.Lat)).
                subscribe(new BaseObserver<BaseBean>(this, "正在提交...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String message) {
                        showToast(message);
                        finish();
                    }
                });
    }

    /**
     * Deletion needs a second tap on "确认". Cancelling just dismisses the dialog.
     */
    private void delTaskDialog() {
        TipDialog dialog = new TipDialog.Builder().create(this)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delTask();
                    }
                }).setTitle("确认删除吗?");
        dialog.show();
    }

    /**
     * The branch order matters: the manager flag wins, then a finished execution submits handling,
     * and otherwise the chosen executors are submitted.
     */
    @OnClick(R.id.btn_next)
    public void onClickDel(View view) {
        if (mIsManager) {
            delTaskDialog();
            return;
        }

        if (mExecuteFinished) {
            submitManage();
        } else {
            submitAssignor();
        }
    }

    // 删除
    private void delTask() {
        // Changes the status to the deleted code instead of calling a delete endpoint. On success
        // it returns RESULT_OK to the activity that started this one for a result.
        AppServiceManager.getInstance().TaskStatusAlter(
                String.valueOf(mTaskId), TaskValues.TASK_STATUS_DELETED_CODE).
                subscribe(new BaseObserver<TaskDetailBean>(this, "正在删除...") {
                    @Override
                    protected void onHandleSuccess(TaskDetailBean taskDetailBean, String message) {
                        showToast(message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * The position indexes mSelectedPics through the adapter, and the full picture path, not the
     * thumbnail, goes to the viewer. Unlike the handler grid, this one opens with a fade
     * transition.
     */
    @OnItemClick(R.id.gv_pic)
    public void onPicItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle extras = new Bundle();
        extras.putString("PIC_URL", mSelectedPicsAdapter.getItem(position).getPicPath());
        ActivityUtil.showActivity(this, PicViewerActivity.class, extras);
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @OnClick(R.id.rl_pos)
    public void onClickLocation() {
        // Compares against the -1 sentinel, so a real coordinate of exactly -1 would also be
        // rejected.
        if (mLocationLatitude == -1 || mLocationLongitude == -1) {
            showToast("地理坐标有误");
            return;
        }
        Bundle extras = new Bundle();
        extras.putDouble("LATITUDE", mLocationLatitude);
        extras.putDouble("LONGITUDE", mLocationLongitude);
        ActivityUtil.showActivity(this, LocationMarkActivity.class, extras);
    }

    @OnClick(R.id.rl_select_user)
    public void onClickSelectUser() {
        ActivityUtil.showActivityForResult(this, AssignorActivity.class,
                AssignorActivity.newIntent(TaskValues.TASK_EXECUTOR_EXECUT_TYPE).getExtras(),SELECT_USER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned ids replace whatever getData joined from the server list, and the returned
        // names replace the shown assignors. The super call still runs for every result.
        if (resultCode == RESULT_OK && requestCode == SELECT_USER) {
            Bundle extras = data.getExtras();
            String assignors = extras.getString("ASSIGNORS");
            mAssignorID = extras.getString("ASSIGNORS_ID");
            mTvAssignor.setText(assignors);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnItemClick(R.id.gv_handler_pic)
    public void onHandlerPicItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle extras = new Bundle();
        // Thumbnails can exist without a full path, so an empty path shows a toast instead of
        // opening an empty viewer.
        String picPath = mHandlerSelectedPicsAdapter.getItem(position).getPicPath();
        if (CommonUtil.isEmpty(picPath)) {
            showToast("空图片");
            return;
        }

        extras.putString("PIC_URL", picPath);
        ActivityUtil.showActivity(this, PicViewerActivity.class, extras);
    }
}
