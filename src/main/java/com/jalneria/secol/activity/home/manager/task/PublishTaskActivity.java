/*
 * Collects a task form and publishes it with one TaskPublish call. initData reads the role from
 * preferences, fills in the default emergency level and task type, and hides the scene pictures.
 * The time, level and type rows write their choice straight into a TextView. Assignees, scene
 * pictures and location come back through onActivityResult into mAssignorID, mSelectedPics and
 * mLatitude/mLongitude. onClickPublish checks the input, turns the shown labels into their sent
 * values and sends everything. On success the screen closes with RESULT_OK. The text in those
 * TextViews is itself what gets published.
 */
package com.jalneria.secol.activity.home.manager.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.BaseActivity;
import com.jalneria.secol.adapter.PublishTaskPicsAdapter;
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.Parcelable.SelectedPic;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.util.TimeSelector;
import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;
import com.jalneria.secol.thirdLibs.widget.FilterPopupWin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 任务发布：名称、描述、室内/室外（室内可选场景图片）、紧急程度、任务类型、地点、起止时间和执行人
 */
public class PublishTaskActivity extends BaseActivity {

    @BindView(R.id.tv_assignor)
    TextView mTvAssignor;
    @BindView(R.id.sv_layout)
    ScrollView mScrollView;
    @BindView(R.id.et_task_name)
    EditText mEtTaskName;
    @BindView(R.id.et_task_desc)
    EditText mEtTaskDesc;
    @BindView(R.id.rdBtn_inner)
    RadioButton mRdBtnInner;
    @BindView(R.id.tv_task_urgent)
    TextView mTvTaskUrgent;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.tv_address)
    TextView mTvAdddress;
    @BindView(R.id.tv_pb_time)
    TextView mTvPbTime;
    @BindView(R.id.tv_pb_edtime)
    TextView mTvPbEndTime;
    @BindView(R.id.ll_content)
    View mLlContent;
    @BindView(R.id.ll_pics)
    View mLLPics;
    @BindView(R.id.v_pics_line)
    View mPicsLine;
    @BindView(R.id.gv_pic)
    GridView mGvPics;

    /**
     * Request codes that route each child screen's result in onActivityResult. They only need to
     * differ from one another.
     */
    private final int SELECT_USER = 101;
    private final int SELECT_PICS = 102;
    private final int SELECT_LOCATION = 103;

    /**
     * Scene pictures picked in ScenceSelectActivity; their data ids are sent as
     * SelectSceneDataIDs for indoor tasks.
     */
    private ArrayList<SelectedPic> mSelectedPics;
    private PublishTaskPicsAdapter mSelectedPicsAdapter;

    /**
     * Comma-separated UIdentifyIDs returned by AssignorActivity.
     */
    private String mAssignorID;
    /**
     * A manager hands the task to executor managers; everyone else to executors.
     */
    private boolean mIsManager = false;

    /**
     * -1 on either axis means no place has been chosen yet. onClickPublish refuses to publish, and
     * selectLocation opens the map on LocationService's position instead.
     */
    private double mLatitude = -1;
    private double mLongitude = -1;

    /**
     * The FilterPopupWin items keep their selection mark, so they live with the screen.
     */
    private ArrayList<FilterPopupWin.Item> mEmergencyLevels = new ArrayList<>();
    private ArrayList<FilterPopupWin.Item> mTaskTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_publish_task;
    }

    @Override
    public void initData() {
        showBack();
        setTitleText("任务发布");

        // Only a ROLE_ID of MANAGER, in any letter case, counts as a manager. A missing value
        // reads as empty and takes the executor path.
        mIsManager = PrefUtil.getString(this, "ROLE_ID", "").equalsIgnoreCase("MANAGER");

        // This list object is created once here. onActivityResult clears and refills it, rather
        // than replacing it, before calling notifyDataSetChanged.
        mSelectedPics = new ArrayList<>();
        mSelectedPicsAdapter = new PublishTaskPicsAdapter(mSelectedPics, this);
        mGvPics.setAdapter(mSelectedPicsAdapter);

        // The first level and the first type start selected and are written into their rows, so a
        // valid label is in place even if the user never opens the popup.
        mEmergencyLevels.add(new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_0, true));
        mEmergencyLevels.add(new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_1, false));
        mEmergencyLevels.add(new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_2, false));
        mTvTaskUrgent.setText(TaskValues.EMERGENCY_LEVEL_0);

        mTaskTypes.add(new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_DAILY, true));
        mTaskTypes.add(new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_PATROL, false));
        mTaskTypes.add(new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_OUTPOLICE, false));
        mTvTaskType.setText(TaskValues.TASK_TYPE_LEVEL_DAILY);

        // Outdoor until the indoor button is checked, so the scene pictures start hidden.
        onScenceTypeChanged(mRdBtnInner, mRdBtnInner.isChecked());
    }

    @OnCheckedChanged(R.id.rdBtn_inner)
    public void onScenceTypeChanged(CompoundButton buttonView, boolean isChecked) {
        // Hiding the pictures keeps mSelectedPics. onClickPublish sends their ids only while the
        // indoor button is checked.
        mLLPics.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mPicsLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_pb_time, R.id.tv_pb_edtime, R.id.rl_select_user, R.id.rl_task_level,
            R.id.rl_task_type, R.id.rl_location, R.id.iv_add_location_img, R.id.btn_place})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pb_time:
                selectTime(mTvPbTime);
                break;
            case R.id.tv_pb_edtime:
                selectTime(mTvPbEndTime);
                break;
            case R.id.rl_select_user:
                // The picker type follows mIsManager, which also decides which id field
                // onClickPublish fills.
                ActivityUtil.showActivityForResult(this, AssignorActivity.class,
                        AssignorActivity.newIntent(mIsManager ? TaskValues.TASK_EXECUTOR_MANAG_TYPE
                                : TaskValues.TASK_EXECUTOR_EXECUT_TYPE).getExtras(), SELECT_USER);
                break;
            case R.id.rl_task_level:
                selectItem(mEmergencyLevels, mTvTaskUrgent);
                break;
            case R.id.rl_task_type:
                selectItem(mTaskTypes, mTvTaskType);
                break;
            case R.id.rl_location:
            // Both the location row and its image open the same map picker.
            case R.id.iv_add_location_img:
                selectLocation();
                break;
            case R.id.btn_place:
                ActivityUtil.showActivityForResult(this, ScenceSelectActivity.class, SELECT_PICS);
                break;
        }
    }

    private void selectTime(final TextView tv) {
        // From now on, with hours and minutes; the text is what is sent.
        TimeSelector.initDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Date date) {
                // Formats the picked Date itself instead of using the handler's time string, so
                // both rows hold text in one pattern, such as "2024-05-01 09:30".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                tv.setText(sdf.format(date.getTime()));
            }
        });
    }

    private void selectItem(ArrayList<FilterPopupWin.Item> items, final TextView tv) {
        FilterPopupWin popupWindow = new FilterPopupWin(this, items, new FilterPopupWin.ClickCallBack() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, FilterPopupWin.Item item, int position) {
                tv.setText(item.txt);
            }

            @Override
            public void onDismiss() {
                // Restores full brightness however the popup closes, undoing the 0.7 alpha set
                // after Show.
                CommonUtil.SetActivityAlpha(PublishTaskActivity.this, 1f);
            }
        });
        // The popup is anchored to the content view, and the screen is dimmed only after it shows.
        popupWindow.Show(mLlContent);
        CommonUtil.SetActivityAlpha(this, 0.7f);
    }

    private void selectLocation() {
        // The map opens on the chosen place with its address, or on the current position before one
        // is chosen.
        Bundle bundle = new Bundle();
        // Before a choice this passes LocationService's position, and MapActivity treats 0 as no
        // start. After a choice the map reopens on that place with its address text, so confirming
        // without a tap returns the same text.
        bundle.putDouble("LATITUDE", mLatitude == -1 ? LocationService.Lat : mLatitude);
        bundle.putDouble("LONGITUDE", mLongitude == -1 ? LocationService.Lng : mLongitude);
        bundle.putString("MAP_TITLE", "任务地点");
        bundle.putString("ADDRESS", mTvAdddress.getText().toString());
        ActivityUtil.showActivityForResult(this, MapActivity.class, bundle, SELECT_LOCATION);
    }

    @OnItemClick(R.id.gv_pic)
    public void onPicItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle extras = new Bundle();
        // Opens the tapped picture by its path in the viewer, with a fade instead of the default
        // transition.
        extras.putString("PIC_URL", mSelectedPicsAdapter.getItem(position).getPicPath());
        ActivityUtil.showActivity(this, PicViewerActivity.class, extras);
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @OnClick(R.id.btn_next)
    public void onClickPublish() {
        String name = mEtTaskName.getText().toString().trim();
        String desc = mEtTaskDesc.getText().toString().trim();
        String beginTime = mTvPbTime.getText().toString();
        String endTime = mTvPbEndTime.getText().toString();
        // Checks run in this order and stop at the first failure, so only one toast shows. The
        // description may be empty.
        if (CommonUtil.isEmpty(name)) {
            showToast("请填写任务名称");
            return;
        }
        if (CommonUtil.isEmpty(mAssignorID)) {
            showToast("未选择任何成员");
            return;
        }
        if (mLatitude == -1 || mLongitude == -1) {
            showToast("请选择任务地点");
            return;
        }
        if (CommonUtil.isEmpty(beginTime) || CommonUtil.isEmpty(endTime)) {
            showToast("请选择发布时间和截止时间");
            return;
        }

        // inDoor is read once and decides both TaskPlaceType and whether scene ids are sent. The
        // labels in the type and level rows become their sent values through TaskValues' maps.
        // mAssignorID fills the executor or the manager field depending on mIsManager, and the
        // other field is sent empty.
        boolean inDoor = mRdBtnInner.isChecked();
        // Joins the picked data ids with commas and no trailing separator, so ids 5011 and 5012
        // give "5011,5012". An outdoor task, or an indoor one with no pictures, sends an empty
        // string.
        StringBuilder sceneIDs = new StringBuilder();
        if (inDoor) {
            for (SelectedPic pic : mSelectedPics) {
                if (sceneIDs.length() > 0) {
                    sceneIDs.append(",");
                }
                sceneIDs.append(pic.getDataId());
            }
        }

        // Positional: TaskName, TaskDescription, TaskPlaceType, SelectSceneDataIDs, TaskPlaceName,
        // TaskLongitude, TaskLatitude, PublishTime, FinishTime, ExecutorUIdentifyIDs,
        // ManagerUIdentifyIDs, TaskType, EmergencyLevel.
        AppServiceManager.getInstance().TaskPublish(name, desc,
                inDoor ? TaskValues.IN_DOOR : TaskValues.OUT_DOOR,
                sceneIDs.toString(),
                mTvAdddress.getText().toString(),
                String.valueOf(mLongitude), String.valueOf(mLatitude),
                beginTime, endTime,
                mIsManager ? "" : mAssignorID,
                mIsManager ? mAssignorID : "",
                TaskValues.TASK_TYPE.get(mTvTaskType.getText().toString()),
                TaskValues.EMERGENCY_LEVEL.get(mTvTaskUrgent.getText().toString()))
                .subscribe(new BaseObserver<BaseBean>(this, "正在发布...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String message) {
                        // Only this success path closes the form. RESULT_OK tells the caller that
                        // a task was published.
                        showToast(message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or a result without data, changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (requestCode == SELECT_USER) {
                mTvAssignor.setText(extras.getString("ASSIGNORS"));
                // The display names go to the row and the comma-separated ids go to mAssignorID,
                // which onClickPublish checks for emptiness.
                mAssignorID = extras.getString("ASSIGNORS_ID");
            } else if (requestCode == SELECT_PICS) {
                ArrayList<SelectedPic> pics = data.getParcelableArrayListExtra("SELECTED_PICS");
                // A new picture selection replaces the old one entirely, and a missing list leaves
                // no pictures.
                mSelectedPics.clear();
                if (pics != null) {
                    mSelectedPics.addAll(pics);
                }
                mSelectedPicsAdapter.notifyDataSetChanged();
            } else if (requestCode == SELECT_LOCATION) {
                mTvAdddress.setText(extras.getString("ADDRESS"));
                // A missing coordinate reads as -1, so the form treats the place as still not
                // chosen.
                mLatitude = extras.getDouble("ADDRESS_LATITUDE", -1);
                mLongitude = extras.getDouble("ADDRESS_LONGITUDE", -1);
            }
        }

        // Passed on last, so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
