/*
 * Shows the details of one task record. initData reads the task id from the launching intent and
 * attaches two picture grids to empty lists. It then calls getData, whose success callback fills
 * the text views, both grids, the location coordinates and a dial icon from the response. The
 * parsed coordinates stay in fields so that onClickLocation can open the map later, and the lists
 * behind the grids back the item clicks that open the picture viewer. The confirm button posts the
 * annotation text, or a default text when the field is empty, and closes the screen on success.
 * initData sets adapters and a listener on bound views, so it relies on binding having already
 * happened.
 */
package com.jalneria.secol.activity.home.manager.trace;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.jalneria.secol.activity.home.manager.task.PicViewerActivity;
import com.jalneria.secol.activity.map.LocationMarkActivity;
import com.jalneria.secol.adapter.PublishTaskPicsAdapter;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.AppManage.TaskRecordDetailBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.Parcelable.SelectedPic;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

// 任务记录详情
public class TaskRecordInfoActivity extends BaseActivity {
    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;
    @BindView(R.id.tv_task_desc)
    TextView mTvTaskDesc;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_pb_time)
    TextView mTvPbTime;
    @BindView(R.id.tv_pb_edtime)
    TextView mTvPbEdtime;
    @BindView(R.id.tv_task_emergency_level)
    TextView mTvTaskEmergencyLevel;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.tv_assignor)
    TextView mTvAssignor;
    @BindView(R.id.tv_assignor_mobile)
    TextView mTvAssignorMobile;
    @BindView(R.id.tv_proc_desc)
    TextView mTvProcDesc;
    /**
     * Grid of the record's scene pictures; it is filled only for IN_DOOR records.
     */
    @BindView(R.id.gv_pic)
    GridView mGvPics;
    @BindView(R.id.tv_in_door)
    TextView mTvInDoor;
    /**
     * Hidden together with the divider below for OUT_DOOR records and shown for any other place
     * type.
     */
    @BindView(R.id.ll_pics)
    View mLlPics;
    @BindView(R.id.view)
    View mViewPicsLine;
    /**
     * Grid of the pictures attached by the first executor in the response's executor list.
     */
    @BindView(R.id.gv_handler_pic)
    GridView mGvHanlderPics;
    @BindView(R.id.et_annotation_desc)
    EditText mEtAnnotationDesc;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    /**
     * Both lists are cleared and refilled in place, and then their adapter is notified, rather
     * than being replaced by new lists.
     */
    ArrayList<SelectedPic> mSelectedPics;
    PublishTaskPicsAdapter mSelectedPicsAdapter;
    ArrayList<SelectedPic> mHandlerSelectedPics;
    PublishTaskPicsAdapter mHandlerSelectedPicsAdapter;
    /**
     * -1 means no id was supplied, and getData then makes no request. Bundle.getInt yields 0 for
     * an absent key, so only a missing extras bundle keeps the value at -1.
     */
    private int mTaskId = -1;
    /**
     * -1 in either coordinate means there is no usable location, and onClickLocation checks for
     * it. Both coordinates start at -1 and are reset to -1 together when parsing fails.
     */
    private double mLocationLatitude = -1;
    private double mLocationLongitude = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the title, reads the id, gives both grids empty adapters and starts the fetch; the
     * grids get their contents later, when the response arrives.
     */
    @Override
    public void initData() {
        showBack();
        setTitleText("任务记录详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTaskId = bundle.getInt("TASK_ID");
        }

        mSelectedPics = new ArrayList<>();

        mSelectedPicsAdapter = new PublishTaskPicsAdapter(mSelectedPics, this);
        mGvPics.setAdapter(mSelectedPicsAdapter);

        mHandlerSelectedPics = new ArrayList<>();
        mHandlerSelectedPicsAdapter = new PublishTaskPicsAdapter(mHandlerSelectedPics, this);
        mGvHanlderPics.setAdapter(mHandlerSelectedPicsAdapter);

        // This runs only after both adapters exist, because the success callback refills their
        // lists and notifies them.
        getData();

        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskRecordAnnotation();
            }
        });
    }

    /**
     * Fetches the record detail for mTaskId and fills the screen in the success callback. A
     * missing id shows a toast and sends no request.
     */
    private void getData( ) {

        if (mTaskId == -1) {
            showToast("任务ID错误");
            return;
        }

        AppServiceManager.getInstance()
                .TaskRecordDetails(String.valueOf(mTaskId))
                .subscribe(new BaseObserver<TaskRecordDetailBean>(this, "") {
                    @Override
                    protected void onHandleSuccess(TaskRecordDetailBean taskRecordDetailBean, String message) {
                        // If either the record info or the executor list is null, nothing is shown
                        // at all, including the fields that the other part would have supplied.
                        if (null == taskRecordDetailBean.getTaskRecordInfo() || null == taskRecordDetailBean.getExecutorList()) {
                            return;
                        }

                        TaskRecordDetailBean.TaskRecordInfo taskRecordInfo = taskRecordDetailBean.getTaskRecordInfo();
                        mTvTaskName.setText(taskRecordInfo.getTaskName());
                        mTvTaskDesc.setText(taskRecordInfo.getTaskDescription());
                        mTvAddress.setText(taskRecordInfo.getTaskPlaceName());
                        // parseDouble throws on null or non-numeric text; the coordinates are then
                        // set to -1 and the rest of this callback still runs.
                        try {
                            mLocationLatitude = Double.parseDouble(taskRecordInfo.getTaskPlaceLatitude());
                            mLocationLongitude = Double.parseDouble(taskRecordInfo.getTaskPlaceLongitude());
                        } catch (NumberFormatException | NullPointerException e) {
                            mLocationLatitude = -1;
                            mLocationLongitude = -1;
                        }
                        // The lookup goes through the inverse view of PLACE_TYPE, so the place
                        // type from the response is mapped back to the key stored for it, and that
                        // key is the text shown.
                        mTvInDoor.setText(TaskValues.PLACE_TYPE.inverse().get(taskRecordInfo.getTaskPlaceType()));

                        String taskPlaceType = taskRecordInfo.getTaskPlaceType();
                        // Only OUT_DOOR, compared case-insensitively, hides the scene-picture
                        // section. Any other value shows the section, although the grid is filled
                        // only for IN_DOOR further down.
                        if (taskPlaceType.equalsIgnoreCase(TaskValues.OUT_DOOR)) {
                            mLlPics.setVisibility(View.GONE);
                            mViewPicsLine.setVisibility(View.GONE);
                        }else {
                            mLlPics.setVisibility(View.VISIBLE);
                            mViewPicsLine.setVisibility(View.VISIBLE);
                        }

                        mTvPbTime.setText(taskRecordInfo.getPublishTime());
                        mTvTaskEmergencyLevel.setText(TaskValues.EMERGENCY_LEVEL.inverse().get(taskRecordInfo.getEmergencyLevel()));

                        // Only EMERGENCY_LEVEL_2_CODE turns the level text red; every other level
                        // keeps the colour from the layout.
                        if (taskRecordInfo.getEmergencyLevel().equalsIgnoreCase(TaskValues.EMERGENCY_LEVEL_2_CODE)) {
                            mTvTaskEmergencyLevel.setTextColor(getResources().getColor(R.color.red));
                        }
                        mTvTaskType.setText(TaskValues.TASK_TYPE.inverse().get(taskRecordInfo.getTaskType()));

                        // An empty annotation leaves the field as the layout set it, and
                        // TaskRecordAnnotation sends a default text if the field is still empty
                        // when confirmed.
                        if (!TextUtils.isEmpty(taskRecordInfo.getAnnotationContent())) {
                            mEtAnnotationDesc.setText(taskRecordInfo.getAnnotationContent());
                        }

                        // With an empty executor list, the assignor, phone, handle time,
                        // description, dial icon and handler pictures are all left unset.
                        if (taskRecordDetailBean.getExecutorList().size() > 0) {
                            // A comma follows each name, and the last comma is then removed. For
                            // users A and B this gives "A,B," and then "A,B". The size check above
                            // guarantees there is a comma to delete.
                            StringBuilder assignor = new StringBuilder();
                            for (TaskRecordDetailBean.ExecutorList executorList: taskRecordDetailBean.getExecutorList()) {
                                assignor.append(executorList.getUserName());
                                assignor.append(",");
                            }
                            assignor.deleteCharAt(assignor.length() -1);

                            // The phone, handle time, description and handler pictures come from
                            // the first executor only, while the names above cover every executor.
                            TaskRecordDetailBean.ExecutorList executorList = taskRecordDetailBean.getExecutorList().get(0);
                            mTvAssignor.setText(assignor.toString());
                            mTvAssignorMobile.setText(executorList.getUserPhone());
                            mTvPbEdtime.setText(executorList.getHandleTime());
                            mTvProcDesc.setText(executorList.getHandleDescription());

                            // Held in a final local so that the dial click uses the phone number
                            // from this response.
                            final String phoneNum = executorList.getUserPhone();

                            showRightIcon(R.drawable.icon_dial, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dial(phoneNum);
                                }
                            });

                           // The handler pictures are replaced only when the first executor has
                           // files; otherwise the list keeps its previous contents.
                           if (null != executorList.getFiles() && executorList.getFiles().size() > 0) {
                               List<TaskRecordDetailBean.ExecutorList.Files> files =executorList.getFiles();

                               mHandlerSelectedPics.clear();

                               for (TaskRecordDetailBean.ExecutorList.Files file:files) {
                                   // Each file becomes a SelectedPic built from its annex id,
                                   // thumbnail path and file path.
                                   SelectedPic selectedPic = new SelectedPic(file.getAnnexID(), file.getFileThumbPath(),
                                           file.getFilePath());
                                   mHandlerSelectedPics.add(selectedPic);
                               }

                               mHandlerSelectedPicsAdapter.notifyDataSetChanged();

                           }

                        }

                        // Scene pictures load only for IN_DOOR records, compared
                        // case-insensitively, and only when there is at least one file.
                        if (taskPlaceType.equalsIgnoreCase(TaskValues.IN_DOOR)) {
                            if (null != taskRecordInfo.getSceneDataFiles() && taskRecordInfo.getSceneDataFiles().size() > 0) {
                                List<TaskRecordDetailBean.TaskRecordInfo.SceneDataFiles> sceneDataFiles = taskRecordInfo.getSceneDataFiles();

                                mSelectedPics.clear();

                                for (TaskRecordDetailBean.TaskRecordInfo.SceneDataFiles file:sceneDataFiles) {
                                    SelectedPic selectedPic = new SelectedPic(file.getSceneDataID(), file.getFileThumbPath(),
                                            file.getFilePath());

                                    mSelectedPics.add(selectedPic);
                                }

                                mSelectedPicsAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    /**
     * Posts the annotation for mTaskId, sending the typed text or "已阅" when the field is empty.
     * finish is called only from the success callback.
     */
    private void TaskRecordAnnotation() {
        String annotationContent = "已阅";
        if (!TextUtils.isEmpty(mEtAnnotationDesc.getText().toString())) {
            annotationContent = mEtAnnotationDesc.getText().toString();
        }

        AppServiceManager.getInstance()
                .TaskRecordAnnotation(String.valueOf(mTaskId), annotationContent)
                .subscribe(new BaseObserver<BaseBean>(this, "正在确认") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String message) {
                        finish();
                    }
                });
    }

    /**
     * Shows a confirmation dialog titled with the number. Only the positive button places the
     * call; the negative button has no listener.
     */
    private void dial(final String phoneNum) {
        new TipDialog
                .Builder()
                .create(this)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.callBoard(TaskRecordInfoActivity.this, phoneNum);
                    }
                })
                .setTitle(phoneNum)
                .show();
    }

    /**
     * Opens the picture viewer for the tapped scene picture, passing its getPicPath value under
     * PIC_URL. The position indexes the adapter built on mSelectedPics.
     */
    @OnItemClick(R.id.gv_pic)
    public void onPicItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("PIC_URL", mSelectedPicsAdapter.getItem(position).getPicPath());
        ActivityUtil.showActivity(TaskRecordInfoActivity.this, PicViewerActivity.class, bundle);
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    /**
     * Does the same as onPicItemClick, but for the handler grid and its adapter.
     */
    @OnItemClick(R.id.gv_handler_pic)
    public void onHandlerPicItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("PIC_URL", mHandlerSelectedPicsAdapter.getItem(position).getPicPath());
        ActivityUtil.showActivity(TaskRecordInfoActivity.this, PicViewerActivity.class, bundle);
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    /**
     * Opens the map at the parsed coordinates. If either coordinate is still -1, because no
     * response has arrived or parsing failed, a toast is shown instead.
     */
    @OnClick(R.id.rl_location)
    public void onClickLocation() {
        if (mLocationLatitude == -1 || mLocationLongitude == -1) {
            showToast("地理坐标有误");
        }else {
            Bundle bundle = new Bundle();
            bundle.putDouble("LATITUDE", mLocationLatitude);
            bundle.putDouble("LONGITUDE", mLocationLongitude);
            ActivityUtil.showActivity(TaskRecordInfoActivity.this, LocationMarkActivity.class, bundle);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_manager_task_record_info;
    }
}
