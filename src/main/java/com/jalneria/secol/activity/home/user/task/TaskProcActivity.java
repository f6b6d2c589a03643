/*
 * Loads one task's details from the server by the TASK_ID extra and lets the handler write a
 * description and attach camera photos before submitting. Two picture lists are kept, each bound
 * to its own adapter: place pictures from the task (view only, indoor tasks only) and the
 * handler's own photos, which are added through the camera popup and removed when the picture
 * viewer returns a deleted picture id. Submitting uploads the handler photos as multipart parts
 * first; only if that upload succeeds is the handle request sent, with the returned file list as
 * JSON plus the current location, after which the screen finishes with RESULT_OK. Coordinates
 * parsed while loading are what the address tap uses to open the map.
 */
package com.jalneria.secol.activity.home.user.task;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.AppManage.TaskDetailBean;
import com.jalneria.secol.model.AppManage.UpLoadFileBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.Parcelable.SelectedPic;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.UploadServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.widget.TakePicPopupWin;
import com.jalneria.secol.util.PermissionUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class TaskProcActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    View mLLMainView;

    @BindView(R.id.tv_task_name)
    TextView mTvTaskName;//任务名称
    @BindView(R.id.tv_task_desc)
    TextView mTvTaskDesc;//任务描述
    @BindView(R.id.tv_address)
    TextView mTvAddress;//地址

    @BindView(R.id.ll_pics)
    View mLlPics;

    @BindView(R.id.tv_in_door)
    TextView mTvInDoor;//室内

    @BindView(R.id.gv_pic)
    GridView mGvPics;

    @BindView(R.id.tv_pb_time)
    TextView mTvPbTime;//发布时间
    @BindView(R.id.tv_pb_edtime)
    TextView mTvPbEdtime;//截至时间
    @BindView(R.id.tv_task_emergency)
    TextView mTvTaskEmergency;//紧急程度
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;//任务类型
    @BindView(R.id.tv_assignor)
    TextView mTvAssignor;//执行人
    /**
     * Each adapter is built around its list, so code changes the list and then calls
     * notifyDataSetChanged to redraw the grid.
     */
    PublishTaskPicsAdapter mSelectedPicsAdapter;

    ArrayList<SelectedPic> mSelectedPics;

    @BindView(R.id.gv_proc_pic)
    GridView mGvHanlderPics;
    PublishTaskPicsAdapter mHandlerSelectedPicsAdapter;
    ArrayList<SelectedPic> mHandlerSelectedPics;

    @BindView(R.id.et_proc_txt)
    EditText mEtProcTxt;

    private TakePicPopupWin mTakePicPopWin;

    @BindView(R.id.v_pics_line)
    View mViewPicsLine;

    /**
     * Stays -1 when the intent carries no extras; getData then refuses to load.
     */
    private int mTaskId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // Created before any result can arrive, because onActivityResult hands every result to
        // this popup.
        mTakePicPopWin = new TakePicPopupWin();

        showBack();
        setTitleText("任务处理");
        //
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTaskId = bundle.getInt("TASK_ID");
        }
        //
        mSelectedPics = new ArrayList<>();
        mSelectedPicsAdapter = new PublishTaskPicsAdapter(mSelectedPics, this);
        mGvPics.setAdapter(mSelectedPicsAdapter);

        mHandlerSelectedPics = new ArrayList<>();
        mHandlerSelectedPicsAdapter = new PublishTaskPicsAdapter(mHandlerSelectedPics, this);
        mGvHanlderPics.setAdapter(mHandlerSelectedPicsAdapter);
        //
        getData();
    }

    private void getData() {
        // Without an ID no request is made and all fields stay empty.
        if (mTaskId == -1) {
            showToast("任务ID错误");
            return;
        }
        AppServiceManager.getInstance()
                .TaskDetails(String.valueOf(mTaskId))
                .subscribe(new BaseObserver<TaskDetailBean>(this, "") {
                    @Override
                    protected void onHandleSuccess(TaskDetailBean taskDetailBean, String msg) {
                        // Both parts are required; if either is null nothing on the screen is
                        // filled in.
                        if (taskDetailBean.getTaskInfo() == null || taskDetailBean.getExecutorList() == null)
                            return;
                        TaskDetailBean.TaskInfo taskInfo = taskDetailBean.getTaskInfo();
                        // 名称
                        mTvTaskName.setText(taskInfo.getTaskName());
                        // 描述
                        mTvTaskDesc.setText(taskInfo.getTaskDescription());
                        // 地址
                        mTvAddress.setText(taskInfo.getTaskPlaceName());
                        // parseDouble throws on a null or non-numeric coordinate; the coordinates
                        // are then set to -1 and the remaining fields are still filled in.
                        try {
                            mLocationLatitude = Double.parseDouble(taskInfo.getTaskPlaceLatitude());
                            mLocationLongitude = Double.parseDouble(taskInfo.getTaskPlaceLongitude());
                        } catch (NumberFormatException | NullPointerException e) {
                            mLocationLatitude = -1;
                            mLocationLongitude = -1;
                        }
                        // 地点类型
                        // The server sends codes, and the inverted map turns each code back into
                        // its display label.
                        mTvInDoor.setText(TaskValues.PLACE_TYPE.inverse().get(taskInfo.getTaskPlaceType()));

                        String taskPlaceType = taskInfo.getTaskPlaceType();
                        // 如果是室外，隐藏图片列表
                        if (taskPlaceType.equalsIgnoreCase(TaskValues.OUT_DOOR)) {
                            mLlPics.setVisibility(View.GONE);
                            mViewPicsLine.setVisibility(View.GONE);
                        } else {
                            mLlPics.setVisibility(View.VISIBLE);
                            mViewPicsLine.setVisibility(View.VISIBLE);
                        }
                        // 发布时间
                        mTvPbTime.setText(taskInfo.getPublishTime());
                        // 截至时间
                        mTvPbEdtime.setText(taskInfo.getFinishTime());
                        // 紧急程度
                        String emergencyLevelStr = TaskValues.EMERGENCY_LEVEL.inverse().get(taskInfo.getEmergencyLevel());
                        mTvTaskEmergency.setText(emergencyLevelStr);
                        // 二级紧急程度标红
                        if (taskInfo.getEmergencyLevel().equalsIgnoreCase(TaskValues.EMERGENCY_LEVEL_2_CODE)) {
                            mTvTaskEmergency.setTextColor(getResources().getColor(R.color.red));
                        }
                        // 任务类型
                        mTvTaskType.setText(TaskValues.TASK_TYPE.inverse().get(taskInfo.getTaskType()));
                        // 成员列表
                        if (taskDetailBean.getExecutorList().size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (TaskDetailBean.ExecutorList executor : taskDetailBean.getExecutorList()) {
                                stringBuilder.append(executor.getUserName());
                                stringBuilder.append(",");
                            }
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            mTvAssignor.setText(stringBuilder.toString());
                        }

                        // Place pictures are loaded only for indoor tasks, and the list is cleared
                        // first so a repeated load does not duplicate them.
                        if (taskPlaceType.equalsIgnoreCase(TaskValues.IN_DOOR)) { //室内任务需要有图片
                            //更新图片
                            if (taskInfo.getSceneDataFiles() != null && taskInfo.getSceneDataFiles().size() > 0) {
                                List<TaskDetailBean.TaskInfo.SceneDataFiles> sceneDataFiles = taskInfo.getSceneDataFiles();
                                mSelectedPics.clear();
                                for (TaskDetailBean.TaskInfo.SceneDataFiles file : sceneDataFiles) {
                                    // The server's scene data ID becomes the picture's data id,
                                    // with the thumbnail and full path kept separately.
                                    SelectedPic pic = new SelectedPic(file.getSceneDataID(), file.getFileThumbPath(), file.getFilePath());
                                    mSelectedPics.add(pic);
                                }
                                mSelectedPicsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    // 地址的
    private double mLocationLatitude = -1;
    /**
     * Both start at -1, and getData resets them to -1 when parsing fails, so -1 marks "no usable
     * coordinate".
     */
    private double mLocationLongitude = -1;
    @OnClick(R.id.tv_address)
    public void onClickLocation(){
        // Either coordinate still at -1 blocks opening the map.
        if(mLocationLatitude == -1 || mLocationLongitude == -1){
            showToast("地理坐标有误");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE",mLocationLatitude);
        bundle.putDouble("LONGITUDE",mLocationLongitude);
        ActivityUtil.showActivity(this,LocationMarkActivity.class,bundle);
    }

    @OnClick(R.id.tv_release_task_submit)
    public void onClick(View v) {
        // Trimming makes a description of only spaces count as empty.
        String desc = mEtProcTxt.getText().toString().trim();
        if (CommonUtil.isEmpty(desc)) {
            showToast("需要填写处理描述");
            return;
        }
        // At least one handler photo is required before anything is sent.
        if (mHandlerSelectedPics.size() == 0) {
            showToast("需要添加现场图片");
            return;
        }
        List<File> files = new ArrayList<>();
        for (SelectedPic selectedPic : mHandlerSelectedPics) {
            String picPath = selectedPic.getPicPath();
            File f = new File(picPath);
            files.add(f);
        }

        // The 6 is only the starting capacity; the map grows for more files.
        Map<String, RequestBody> params = new HashMap<>(6);
        MediaType mediaType = MediaType.parse("multipart/form-data");
        for (int index = 0; index < files.size(); index++) {
            RequestBody requestBody = RequestBody.create(mediaType, files.get(index));
            //key的格式： File1"; filename="xxx.png
            params.put("File" + (index+1) + "\"; filename=\"" + files.get(index).getName(), requestBody);
        }
        UploadServiceManager.getInstance().FileUpload("IMG", "taskHandle", params)
                .filter(new Func1<UpLoadFileBean, Boolean>() {
                    @Override
                    public Boolean call(UpLoadFileBean upLoadFileBean) {
                        if (!upLoadFileBean.isSuccess()) {
                            showToast(upLoadFileBean.getMessage());
                        }
                        return upLoadFileBean.isSuccess();
                    }
                })
                .flatMap(new Func1<UpLoadFileBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(UpLoadFileBean upLoadFileBean) {
                        Gson gson = new Gson();
                        // The file list returned by the upload is sent to the handle request as a
                        // JSON string.
                        String json = gson.toJson(upLoadFileBean.getFileList());
                        return AppServiceManager.getInstance()
                                .TaskHandle(String.valueOf(mTaskId), "IMG", desc, json, "", String.valueOf(LocationService.Lng), String.valueOf(LocationService.Lat));
                    }
                })
                .subscribe(new BaseObserver<BaseBean>(this, "正在提交...") {
                    @Override
                    protected void onHandleSuccess(BaseBean baseBean, String msg) {
                        showToast(msg);
                        // Tells the caller the task was handled before closing.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @OnClick(R.id.ll_add_img)
    public void onClickAddImg() {
        // The granted callback does nothing, so this request alone never opens the camera.
        PermissionUtil.askPermisson(this, new PermissionUtil.AskPermissonListener() {
            @Override
            public void granted() {

            }

            @Override
            public void alwaysDenied() {
                PermissionUtil.AskForPermissionTip(TaskProcActivity.this, "需要拍照和写入存储权限");
            }

            @Override
            public void sholudShowRequestPermissionRationale() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The camera popup opens only if both permissions are already held when this check runs.
        if (PermissionUtil.checkPermisson(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            taskCamera();
        }
    }


    private void taskCamera() {
        // Dims the screen behind the popup; onDismiss restores full opacity.
        CommonUtil.SetActivityAlpha(this, 0.7f);
        mTakePicPopWin.showDialog(this, mLLMainView, new TakePicPopupWin.onImageCallBack() {
            @Override
            public void onImage(Bitmap bm, String filePath) {
                SelectedPic selectedPic = new SelectedPic(filePath.hashCode(), "file://" + filePath, filePath);
                mHandlerSelectedPics.add(selectedPic);
                mHandlerSelectedPicsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onVideo(String filePath) {

            }

            @Override
            public void onCustom() {

            }

            @Override
            public void onDismiss() {
                CommonUtil.SetActivityAlpha(TaskProcActivity.this, 1.0f);
            }
        });
    }


    /**
     * Request code for viewing a handler photo, whose OK result carries the id of the photo to
     * delete.
     */
    private final int DELTED_PIC = 104;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (mTakePicPopWin != null) {
            // Every result goes to the popup first so it can take camera results; the delete check
            // below still runs for the same call.
            mTakePicPopWin.onActivityResultProc(requestCode, resultCode, data);
        }

        /**
         * 从后续窗口返回的代码：删除的图片id
         */
        if (resultCode == RESULT_OK && requestCode == DELTED_PIC) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                int dataId = bundle.getInt("PIC_DATA_ID");
                // Removes only the first picture with a matching id, and the break right after the
                // removal stops the for-each from going on over the changed list.
                for (SelectedPic picData : mHandlerSelectedPics) {
                    if (picData.getDataId() == dataId) {
                        mHandlerSelectedPics.remove(picData);
                        mHandlerSelectedPicsAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @OnItemClick(R.id.gv_proc_pic)
    public void onPicItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("PIC_URL", mHandlerSelectedPicsAdapter.getItem(position).getPicThumbPath());
        // The data id lets the viewer send back which photo to delete.
        bundle.putInt("PIC_DATA_ID", mHandlerSelectedPicsAdapter.getItem(position).getDataId());
        ActivityUtil.showActivityForResult(this, PicViewerActivity.class, bundle, DELTED_PIC);
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @OnItemClick(R.id.gv_pic)
    public void onPlacePicItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Place pictures open with their full path and no request code, so they cannot be deleted
        // from here.
        bundle.putString("PIC_URL", mSelectedPicsAdapter.getItem(position).getPicPath());
        ActivityUtil.showActivity(this, PicViewerActivity.class, bundle);
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_proc;
    }
}
