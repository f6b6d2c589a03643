/*
 * Shows a grid of task tiles chosen by the signed-in user's role and marks them with pending-count
 * badges. initTaskList picks entries from three parallel arrays of keys, icons and labels using
 * the role id stored in preferences. It drops more entries for OFFICE projects, binds the list to
 * a three-column grid, then requests badge data. loadPendingTask fetches counts from the server,
 * sets each tile's tip and updates the app icon badge; it runs on resume, after each rebuild and
 * on each TempTaskRecordEvent. A project change in the activity-scoped MapDataViewModel reloads
 * the role, title and grid, and tapping a tile opens a web view keyed by that tile's task key.
 */
package com.jalneria.secol.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.activity.home.attendance.v2.AttendanceListV2Activity;
import com.jalneria.secol.adapter.TaskListAdapter;
import com.jalneria.secol.eventbus.TempTaskRecordEvent;
import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.model.AppManage.BadgeInfoBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.service.LocationService;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.widget.FilterPopupWin;
import com.jalneria.secol.util.BadgerUtil;
import com.jalneria.secol.util.RoleTypeHelper;
import com.jalneria.secol.viewModel.MapDataViewModel;
import com.jalneria.secol.viewModel.TaskListModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskFragmenV2 extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private TaskListAdapter mTaskListAdapter;
    /**
     * Created once and afterwards only cleared and refilled, never reassigned, so the list object
     * handed to the adapter on the first build is the same one that every later change acts on.
     */
    private List<TaskListModel> mTaskList = new ArrayList<>();

    private String mTitle;
    private String mParam2;
    private String mRoleId;
    private MapDataViewModel mMapModel;
    /**
     * TASK_ICON, TASK_KEY and TASK_NAME are parallel arrays: index i in each describes one tile,
     * and initTaskList reads all three at the same i, so all three must keep the same length and
     * order.
     */
    private static final int[] TASK_ICON = new int[]{R.drawable.icon_task_zhi_qin_record, R.drawable.icon_task_zhi_qin_fenpei,
            R.drawable.icon_task_jin_qing_record, R.drawable.icon_task_work_day_paper,
            R.drawable.icon_task_temp_task_record, R.drawable.icon_task_month_kao_qin_record,
            R.drawable.icon_task_gongzi_count, R.drawable.icon_task_leave};

    /**
     * These strings are what the role filters, the OFFICE filter, the click switch and the badge
     * matching compare against, so renaming one means changing every one of those places.
     */
    private static final String[] TASK_KEY = new String[]{"ZHI_QIN_RECORD", "ZHI_QIN_FENPEI",
            "JIN_QING_RECORD", "WORK_DAY_PAPER", "TEMP_TASK_RECORD", "KAO_QIN_COUNT", "GONG_ZI_COUNT", "LEAVE"};

    /**
     * Display labels, matched by position to TASK_KEY.
     */
    private static final String[] TASK_NAME = new String[]{"执勤记录", "排班", "警情记录", "工作日报",
            "工单", "考勤记录", "工资条", "请假"};

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTilte;

    @BindView(R.id.rv_task_list)
    RecyclerView mRvTaskList;

    @BindView(R.id.iv_down_img)
    ImageView mIvDownSelect;

    @BindView(R.id.tv_test_altu)
    TextView mTvaltu;

    public TaskFragmenV2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TaskFragmenV2.
     */
    public static TaskFragmenV2 newInstance(String param1, String param2) {
        TaskFragmenV2 fragment = new TaskFragmenV2();
        Bundle args = new Bundle();
        // param1 is read back as mTitle in onCreate and later passed to setTitleText; param2 is
        // kept in mParam2.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Read with an empty default; an empty id matches no role case and falls to the default
        // branch of initTaskList.
        mRoleId = PrefUtil.getString(getContext(), "ROLE_ID", "");
        // Scoped to the host activity, so fragments of that activity get the same MapDataViewModel
        // instance and see the same project-change flag.
        mMapModel = ViewModelProviders.of(getActivity()).get(MapDataViewModel.class);
        // Observed with this fragment as owner, so the callback runs only while the fragment is
        // started and is removed when it is destroyed. On a project change it reloads the role,
        // the title and the grid.
        mMapModel.getmIsChangProject().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChanged) {
                if (isChanged) {
                    mRoleId = PrefUtil.getString(getContext(), "ROLE_ID", "");
                    setTitle();
                    initTaskList();
                }
            }
        });
        // Registered here and unregistered in onDestroy, so onGetMessage receives events for the
        // fragment's whole created lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds "project:role", or "project:group-role" when a group name is stored; for project P,
     * group G and role R the text is "P:G-R". The role text is looked up in
     * RoleTypeHelper.IDENTITY by the role id, which is re-read first. It writes to mTvTitle, so
     * the bound view must already exist.
     */
    public void setTitle() {
        mRoleId = PrefUtil.getString(getContext(), "ROLE_ID", "");
        String groupName = PrefUtil.getString(getActivity(), "DEPARTMENT_GROUP_NAME", "");
        String projectName = PrefUtil.getString(getActivity(), "PROJECT_NAME", "");
        String role = RoleTypeHelper.IDENTITY.get(mRoleId);
        if (TextUtils.isEmpty(groupName)) {
            mTvTitle.setText(projectName + ":" + role);
        } else {
            mTvTitle.setText(projectName + ":" + groupName + "-" + role);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleText(mTitle);
        // Re-reads the role id because the preference may have changed since onCreate.
        mRoleId = PrefUtil.getString(getActivity(), "ROLE_ID", "");
        initTaskList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment becomes visible and already has tiles. For OFFICE projects
        // it removes each tile whose key is not one of the six kept keys, the same filter that
        // closes initTaskList.
        if (getUserVisibleHint()) {
            if (mTaskList.size() > 0) {
                if (PrefUtil.getString(getActivity(), "PROJECT_TYPE", "").equalsIgnoreCase("OFFICE")) {
                    Iterator<TaskListModel> iterator = mTaskList.iterator();
                    while (iterator.hasNext()) {
                        TaskListModel taskList = iterator.next();
                        if (!taskList.TaskKey.equalsIgnoreCase("ZHI_QIN_RECORD")
                                && !taskList.TaskKey.equalsIgnoreCase("WORK_DAY_PAPER")
                                && !taskList.TaskKey.equalsIgnoreCase("KAO_QIN_COUNT")
                                && !taskList.TaskKey.equalsIgnoreCase("LEAVE")
                                && !taskList.TaskKey.equalsIgnoreCase("TEMP_TASK_RECORD")
                                && !taskList.TaskKey.equalsIgnoreCase("JIN_QING_RECORD")) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badge counts are fetched again every time the fragment resumes, so coming back from a
        // task screen refreshes them.
        loadPendingTask();
    }

    /**
     * Shows a debug text view and fills it from the static fields of LocationService, at once and
     * then every 2 seconds; results are observed on the main thread so onNext can write to the
     * view.
     */
    private void testLocation() {
        mTvaltu.setVisibility(View.VISIBLE);
        Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        String dingwei = "";
                        // Maps the LocationType code to a label; codes not listed, such as 3 or 7,
                        // leave the label empty, while 5 gives the WIFI label.
                        switch (LocationService.LocationType){
                            case 0:
                                dingwei = "定位失败";
                                break;
                            case 1:
                                dingwei = "GPS定位结果";
                                break;
                            case 2:
                                dingwei = "前次定位结果";
                                break;
                            case 4:
                                dingwei = "缓存定位结果";
                                break;
                            case 5:
                                dingwei = "WIFI定位结果";
                                break;
                            case 6:
                                dingwei = "基站(流量)定位结果";
                                break;
                            case 8:
                                dingwei = "离线定位结果";
                                break;
                        }
                        mTvaltu.setText("Time:"+aLong + "\n地址:" + LocationService.Address + "\nLat:" + LocationService.Lat + "\nLng:" + LocationService.Lng
                                + "\n楼层:" + LocationService.Floor + "\n建筑id:" + LocationService.BuidingId + "\n定位类型:" + dingwei
                        +"\n海拔:" + LocationService.Altitude);
                    }
                });
    }

    @Override
    public void initView() {
        setTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation is left to BaseFragment.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    public void initTaskList() {
        // Cleared in place rather than replaced, so the adapter's list stays current.
        if (mTaskList != null && mTaskList.size() > 0) {
            mTaskList.clear();
        }
        // Reset here, then set to true by most role branches whenever they add a tile.
        tempTask = false;

        // Walks the eight keys in array order, so tiles keep that order; the role only decides
        // which indices are kept. For SUPERVISOR_A only indices 0 and 2 survive, ZHI_QIN_RECORD
        // and JIN_QING_RECORD.
        for (int i = 0; i < TASK_KEY.length; i++) {
            // Each role case holds an inner switch whose break only leaves that inner switch; the
            // outer break then ends the role case.
            switch (mRoleId) {
                case "SUPERVISOR_A":
                    switch (TASK_KEY[i]) {
                        case "ZHI_QIN_RECORD":
                        case "JIN_QING_RECORD":
                            TaskListModel taskListModel = new TaskListModel();
                            taskListModel.TaskIcon = TASK_ICON[i];
                            taskListModel.TaskKey = TASK_KEY[i];
                            taskListModel.TaskName = TASK_NAME[i];
                            mTaskList.add(taskListModel);
                            tempTask = true;
                            break;
                    }
                    break;
                case "MEMBER":
                case "STAFF":
                    switch (TASK_KEY[i]) {
                        case "ZHI_QIN_RECORD":
                        case "JIN_QING_RECORD":
                        case "WORK_DAY_PAPER":
                        case "TEMP_TASK_RECORD":
                        case "KAO_QIN_COUNT":
                        case "GONG_ZI_COUNT":
                        case "LEAVE":
                            TaskListModel taskListModel = new TaskListModel();
                            taskListModel.TaskIcon = TASK_ICON[i];
                            taskListModel.TaskKey = TASK_KEY[i];
                            taskListModel.TaskName = TASK_NAME[i];
                            mTaskList.add(taskListModel);
                            tempTask = true;
                            break;
                    }
                    break;
                case "ADMIN_A":
                    switch (TASK_KEY[i]) {
                        case "ZHI_QIN_RECORD":
                        case "JIN_QING_RECORD":
                        case "WORK_DAY_PAPER":
                        case "TEMP_TASK_RECORD":
                        case "KAO_QIN_COUNT":
                            TaskListModel taskListModel = new TaskListModel();
                            taskListModel.TaskIcon = TASK_ICON[i];
                            taskListModel.TaskKey = TASK_KEY[i];
                            taskListModel.TaskName = TASK_NAME[i];
                            mTaskList.add(taskListModel);
                            tempTask = true;
                            break;
                    }
                    break;
                // CLERICAL_STAFF and FINANCE add four tiles and, unlike most branches, leave
                // tempTask false.
                case "CLERICAL_STAFF":
                case "FINANCE":
                    switch (TASK_KEY[i]) {
                        case "ZHI_QIN_RECORD":
                        case "WORK_DAY_PAPER":
                        case "KAO_QIN_COUNT":
                        case "LEAVE":
                            TaskListModel taskListModel = new TaskListModel();
                            taskListModel.TaskIcon = TASK_ICON[i];
                            taskListModel.TaskKey = TASK_KEY[i];
                            taskListModel.TaskName = TASK_NAME[i];
                            mTaskList.add(taskListModel);
                            break;
                    }
                    break;
                case "CAPTAIN":
                case "CAPTAIN_D":
                case "CAPTAIN_Z":
                case "MONITOR":
                    // The current TASK_KEY has no TEMP_TASK_PUBLISH, so this test holds for every
                    // index and these roles get all eight tiles.
                    if (!TASK_KEY[i].equals("TEMP_TASK_PUBLISH")) {
                        TaskListModel taskListModel = new TaskListModel();
                        taskListModel.TaskIcon = TASK_ICON[i];
                        taskListModel.TaskKey = TASK_KEY[i];
                        taskListModel.TaskName = TASK_NAME[i];
                        mTaskList.add(taskListModel);
                    }
                    break;
                case "GMANAGER":
                    switch (TASK_KEY[i]) {
                        case "ZHI_QIN_RECORD":
                        case "JIN_QING_RECORD":
                        case "WORK_DAY_PAPER":
                        case "TEMP_TASK_RECORD":
                        case "TEMP_TASK_PUBLISH":
                        case "KAO_QIN_COUNT":
                        case "LEAVE":
                            TaskListModel taskListModel = new TaskListModel();
                            taskListModel.TaskIcon = TASK_ICON[i];
                            taskListModel.TaskKey = TASK_KEY[i];
                            taskListModel.TaskName = TASK_NAME[i];
                            mTaskList.add(taskListModel);
                            tempTask = true;
                            break;
                    }
                    break;
                case "MANAGER":
                    // MANAGER gets every tile except GONG_ZI_COUNT, seven in all.
                    if (!TASK_KEY[i].equals("GONG_ZI_COUNT")) {
                        TaskListModel taskListModel = new TaskListModel();
                        taskListModel.TaskIcon = TASK_ICON[i];
                        taskListModel.TaskKey = TASK_KEY[i];
                        taskListModel.TaskName = TASK_NAME[i];
                        mTaskList.add(taskListModel);
                    }
                    break;
                // Any other role id, the empty one included, gets the same seven tiles as MEMBER
                // and STAFF: every key except ZHI_QIN_FENPEI.
                default:
                    switch (TASK_KEY[i]) {
                        case "ZHI_QIN_RECORD":
                        case "JIN_QING_RECORD":
                        case "WORK_DAY_PAPER":
                        case "TEMP_TASK_RECORD":
                        case "KAO_QIN_COUNT":
                        case "GONG_ZI_COUNT":
                        case "LEAVE":
                            TaskListModel taskListModel = new TaskListModel();
                            taskListModel.TaskIcon = TASK_ICON[i];
                            taskListModel.TaskKey = TASK_KEY[i];
                            taskListModel.TaskName = TASK_NAME[i];
                            mTaskList.add(taskListModel);
                            tempTask = true;
                            break;
                    }
                    break;
            }
        }
        // The project type is compared case-insensitively. For example, MEMBER starts with seven
        // tiles, and GONG_ZI_COUNT is not in the kept set, so six remain.
        if (PrefUtil.getString(getActivity(), "PROJECT_TYPE", "").equalsIgnoreCase("OFFICE")) {
            Iterator<TaskListModel> iterator = mTaskList.iterator();
            while (iterator.hasNext()) {
                TaskListModel taskList = iterator.next();
                if (!taskList.TaskKey.equalsIgnoreCase("ZHI_QIN_RECORD")
                        && !taskList.TaskKey.equalsIgnoreCase("WORK_DAY_PAPER")
                        && !taskList.TaskKey.equalsIgnoreCase("KAO_QIN_COUNT")
                        && !taskList.TaskKey.equalsIgnoreCase("LEAVE")
                        && !taskList.TaskKey.equalsIgnoreCase("TEMP_TASK_RECORD")
                        && !taskList.TaskKey.equalsIgnoreCase("JIN_QING_RECORD")) {
                    iterator.remove();
                }
            }
        }
        // A fresh three-column manager is set on every rebuild.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRvTaskList.setLayoutManager(manager);
        // The adapter is created on the first build only; later builds reuse it and just notify,
        // since the list object is unchanged.
        if (mTaskListAdapter == null) {
            mTaskListAdapter = new TaskListAdapter(getActivity(), mTaskList);
            mRvTaskList.setAdapter(mTaskListAdapter);
        } else {
            mTaskListAdapter.notifyDataSetChanged();
        }
        // Set again on every build; the listener reads the key at the tapped position at click
        // time, so it follows the current list contents.
        mTaskListAdapter.setOnItemClickListener(new TaskListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (mTaskList != null) {
                    if (mTaskList.size() > 0) {
                        switch (mTaskList.get(position).TaskKey) {
                            case "ZHI_QIN_RECORD":
                            case "ZHI_QIN_FENPEI":
                            case "WORK_DAY_PAPER":
                            case "TEMP_TASK_PUBLISH":
                            case "JIN_QING_RECORD":
                            case "TEMP_TASK_RECORD":
                            case "MONTH_KAO_QIN_RECORD":
                            case "GONG_ZI_COUNT":
                            case "LEAVE":
                            case "TODAY_PAI_BAN":
                            case "KAO_QIN_COUNT":
                                // Each of these keys opens the same web view, passing only the
                                // key.
                                ToWebViewActivity(mTaskList.get(position).TaskKey);
                                break;
                            case "DAY_KAO_QIN_RECORD":
                                ActivityUtil.showActivity(getActivity(), AttendanceListV2Activity.class);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        loadPendingTask();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_task_v2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to,
        // and deliver to, a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the badge request and later adapter updates start from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TempTaskRecordEvent tempTaskRecordEvent) {
        loadPendingTask();
    }


    private void loadPendingTask() {
        // Requests badge info with "ALL"; only the success callback is overridden here.
        AppServiceManager.getInstance().badgeInfo("ALL").subscribe(new BaseObserver<BadgeInfoBean>(getActivity()) {
            @Override
            protected void onHandleSuccess(BadgeInfoBean badgeInfoBean, String msg) {
                int BadgeNum = 0;
                // All tips are cleared first, so a tile whose key is missing from the response
                // loses its old badge.
                for (int i = 0; i < mTaskList.size(); i++) {
                    mTaskList.get(i).ShowTip = false;
                }
                if (mTaskListAdapter != null) {
                    mTaskListAdapter.notifyDataSetChanged();
                }
                if (badgeInfoBean.getItemList() != null) {
                    BadgeInfoBean.ItemList itemList;
                    for (int j = 0; j < badgeInfoBean.getItemList().size(); j++) {
                        itemList = badgeInfoBean.getItemList().get(j);
                        for (int i = 0; i < mTaskList.size(); i++) {
                            TaskListModel list = mTaskList.get(i);
                            // && binds tighter than ||, so each line is one tile-key and item-key
                            // pair. These two tiles show a plain dot with no text and add at most
                            // 1 to BadgeNum per matching item.
                            if (mTaskList.get(i).TaskKey.equalsIgnoreCase("ZHI_QIN_FENPEI") && itemList.getKey().equals("DUTY_ASSIGN") ||
                                    mTaskList.get(i).TaskKey.equalsIgnoreCase("WORK_DAY_PAPER") && itemList.getKey().equals("WORKING_REPORT")) {
                                list.ShowTip = itemList.getNum() != 0;
                                list.TipText = "";
                                BadgeNum += itemList.getNum() > 0 ? 1 : 0;
                            } else if (mTaskList.get(i).TaskKey.equalsIgnoreCase("JIN_QING_RECORD") && itemList.getKey().equals("ALARM") ||
                                    mTaskList.get(i).TaskKey.equalsIgnoreCase("TEMP_TASK_RECORD") && itemList.getKey().equals("TASK") ||
                                    mTaskList.get(i).TaskKey.equalsIgnoreCase("LEAVE") && itemList.getKey().equals("LEAVE")) {
                                // For ALARM, TASK and LEAVE the tile shows the count, capped at
                                // "9+" above 9, and the full count is added to BadgeNum. With
                                // ALARM 12, TASK 0 and WORKING_REPORT 3, JIN_QING_RECORD shows
                                // "9+", TEMP_TASK_RECORD shows nothing and WORK_DAY_PAPER shows a
                                // dot, giving BadgeNum 12 + 0 + 1 = 13 when those tiles are
                                // present. Items with no matching tile add nothing.
                                if (itemList.getNum() == 0) {
                                    list.ShowTip = false;
                                    list.TipText = "";
                                } else {
                                    list.ShowTip = true;
                                    list.TipText = itemList.getNum() > 9 ? "9+" : String.valueOf(itemList.getNum());
                                }
                                BadgeNum += itemList.getNum();
                            }
                        }
                    }
                    if (mTaskListAdapter != null) {
                        mTaskListAdapter.notifyDataSetChanged();
                    }
                }
                // Also runs when the item list is null, in which case BadgeNum stays 0.
                BadgerUtil.setBadgeNum(BadgeNum, getActivity());
            }
        });
    }

    private void ToWebViewActivity(String taskKey) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // Only the key is passed, as the TASK_KEY extra.
        intent.putExtra("TASK_KEY", taskKey);
        startActivity(intent);
    }

    /**
     * Static, so it is built once when the class loads and shared by every instance; it holds one
     * item constructed with true as its second argument.
     */
    private static ArrayList<FilterPopupWin.Item> mTaskType = new ArrayList<>();
    static {
        mTaskType.add(new FilterPopupWin.Item("示例单位", true));
    }

    boolean tempTask = false;

    /**
     * Tapping the title or the arrow icon opens the web view with the MINE_CHOOSE_TEAM key.
     */
    @OnClick({R.id.tv_title, R.id.iv_down_img})
    public void clickDownSelecte() {
        ToWebViewActivity("MINE_CHOOSE_TEAM");
    }
}
