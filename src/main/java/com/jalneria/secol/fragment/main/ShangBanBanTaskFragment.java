/*
 * Builds a home screen of task tiles for the signed-in role, plus a promotional banner and ad area
 * for non-VIP companies, and keeps per-task badges and the launcher badge up to date. onCreate
 * reads stored preferences and subscribes to an activity-scoped project-change signal and to
 * event-bus events. initView then fetches the company's VIP status, and the task grid, banner and
 * ad area are built only once that answer arrives, because all three depend on mIsVip. Badge
 * counts are refetched on resume, after every list rebuild and on a task-record event. Tapping a
 * tile opens a web page chosen by the tile's task key.
 */
package com.jalneria.secol.fragment.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.jalneria.secol.adapter.CBannerImageAdapter;
import com.jalneria.secol.adapter.TaskListAdapter;
import com.jalneria.secol.eventbus.TempTaskRecordEvent;
import com.jalneria.secol.eventbus.WxPayEvent;
import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.model.AppManage.BadgeInfoBean;
import com.jalneria.secol.model.AppManage.BannerListBean;
import com.jalneria.secol.model.AppManage.CompanyBuyVIPInfoBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.thirdLibs.widget.FilterPopupWin;
import com.jalneria.secol.util.BadgerUtil;
import com.jalneria.secol.util.BannerUtils;
import com.jalneria.secol.util.RoleTypeHelper;
import com.jalneria.secol.util.WeixinUtils;
import com.jalneria.secol.viewModel.MapDataViewModel;
import com.jalneria.secol.viewModel.TaskListModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShangBanBanTaskFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * TASK_ICON, TASK_KEY, TASK_NAME, TASK_ALAIS_NAME and TASK_SHOW_DEMO are parallel arrays that
     * initTaskList reads at the same index i, so all five must keep the same length (12) and the
     * same order; adding a task means adding an entry to each one.
     */
    private static final int[] TASK_ICON = {
            R.drawable.icon_task_zhi_qin_record,
            R.drawable.icon_task_zhi_qin_fenpei,
            R.drawable.icon_task_jin_qing_record,
            R.drawable.icon_task_work_day_paper,
            R.drawable.icon_task_month_kao_qin_record,
            R.drawable.icon_task_gongzi_count,
            R.drawable.icon_task_shift,
            R.drawable.icon_task_member,
            R.drawable.icon_task_leave,
            R.drawable.icon_task_work_day_paper,
            R.drawable.icon_task_shift,
            R.drawable.icon_task_temp_task_record};

    /**
     * Each key serves three purposes: initTaskList filters on it by role, loadPendingTask matches
     * it against badge keys, and a tap passes it to WebViewActivity as the TASK_KEY extra.
     */
    private static final String[] TASK_KEY = {
            "ZHI_QIN_RECORD",
            "ZHI_QIN_FENPEI",
            "JIN_QING_RECORD",
            "WORK_DAY_PAPER",
            "KAO_QIN_COUNT",
            "GONG_ZI_LIST",
            "ATTENDANCE_RULE_INDEX",
            "MEMBER_INDEX",
            "LEAVE",
            "RECEIPT_INDEX",
            "MY_SHIFT",
            "TEMP_TASK_RECORD"
    };

    private static final String[] TASK_NAME = {
            "考勤记录",
            "排班",
            "警情记录",
            "工作日报",
            "个人考勤",
            "工资条",
            "考勤规则",
            "部门与成员",
            "请假",
            "单据报销",
            "我的班表",
            "工单"
    };

    private static final String[] TASK_ALAIS_NAME = {
            "",
            "",
            "",
            "",
            "",
            "",
            "（打卡设置）",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * Only index 5 (GONG_ZI_LIST) is flagged, and initTaskList clears the flag on the built item
     * when the company is VIP.
     */
    private static final boolean[] TASK_SHOW_DEMO = {
            false,
            false,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * Static, so it is shared by every instance and filled once by the static block when the class
     * loads, not per fragment.
     */
    private static ArrayList<FilterPopupWin.Item> mTaskType = new ArrayList<>();

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_shangbannban_task_v2;
    }

    private String mTitle;
    private String mParam2;

    /**
     * Read once in onCreate, so a change to the CLOSE_AD preference only takes effect in a newly
     * created fragment.
     */
    private boolean mCloseAd;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.rv_task_list)
    RecyclerView mRvTaskList;

    @BindView(R.id.iv_down_img)
    ImageView mIvDownSelect;

    /**
     * Set only by the VIP-info response in initView and false until that response arrives, which
     * is why the task list, banner and ad area are all built inside that response.
     */
    private boolean mIsVip;

    @BindView(R.id.container)
    FrameLayout mFrameLayout;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTilte;

    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;

    @BindView(R.id.rl_more_vip)
    RelativeLayout mRlMoreVip;

    @BindView(R.id.tv_service)
    TextView mTvService;

    private TaskListAdapter mTaskListAdapter;

    private MapDataViewModel mMapModel;

    private String mRoleId;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Reset to false at the start of initTaskList and set true whenever a task is added, so
     * afterwards it is true when at least one tile was built.
     */
    boolean tempTask = false;

    /**
     * This same list instance is handed to TaskListAdapter, so initTaskList clears and refills it
     * in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<TaskListModel> mTaskList = new ArrayList<>();

    static {
        mTaskType.add(new FilterPopupWin.Item("示例团队", true));
    }

    public ShangBanBanTaskFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShangBanBanTaskFragment.
     */
    public static ShangBanBanTaskFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle so they survive the system recreating the
        // fragment; onCreate reads them back.
        ShangBanBanTaskFragment fragment = new ShangBanBanTaskFragment();
        Bundle args = new Bundle();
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
        // If no arguments were set, mTitle and mParam2 stay null.
        mCloseAd = PrefUtil.getBoolean(getContext(), "CLOSE_AD", false);

        mRoleId = PrefUtil.getString(getContext(), "ROLE_ID", "");

        // The ViewModel is scoped to the activity and the observer to this fragment, so a project
        // change reported by another fragment of the same activity rebuilds this task list.
        mMapModel = ViewModelProviders.of(getActivity()).get(MapDataViewModel.class);
        // Only a true value triggers a rebuild. The role is reread first because initTaskList
        // filters on mRoleId and setTitle displays it.
        mMapModel.getmIsChangProject().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChangeProject) {
                if (isChangeProject){
                    mRoleId = PrefUtil.getString(getContext(), "ROLE_ID", "");
                    setTitle();
                    initTaskList();
                }
            }
        });
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers stay active
        // for the fragment's whole life, across view recreation.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the title from stored preferences. For example, project "P", department "D" and
     * identity "X" give "P:D-X"; with an empty department name it is just "P:X". The identity is
     * looked up in RoleTypeHelper.IDENTITY by the current role id.
     */
    public void setTitle() {
        mRoleId = PrefUtil.getString(getContext(), "ROLE_ID", "");
        String departmentName = PrefUtil.getString(getActivity(), "DEPARTMENT_GROUP_NAME", "");
        String projectName = PrefUtil.getString(getActivity(), "PROJECT_NAME", "");
        String identity = RoleTypeHelper.IDENTITY.get(mRoleId);
        if (TextUtils.isEmpty(departmentName)) {
            mTvTitle.setText(projectName + ":" + identity);
        } else {
            mTvTitle.setText(projectName + ":" + departmentName + "-" + identity);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the first factory argument to the base class's setTitleText once the view exists.
        setTitleText(mTitle);
    }

    /**
     * Non-VIP companies get a banner fetched from the server; VIP companies have the banner view
     * hidden instead. It relies on mIsVip already being set, which initView guarantees by calling
     * this only from the VIP response.
     */
    private void initBanner() {
        if (!mIsVip) {
            //banner轮播
            AppServiceManager.getInstance().BannerList()
                    .subscribe(new BaseObserver<BannerListBean>(getActivity()) {
                        @Override
                        protected void onHandleSuccess(BannerListBean bannerListBean, String msg) {
                            // The adapter is built from the fetched list, the banner is tied to
                            // the activity's lifecycle, and each click is handed to
                            // BannerUtils.procBannerClick with the tapped entry.
                            mBanner.setAdapter(new CBannerImageAdapter(bannerListBean.getBannerList())).addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                                    .setOnBannerListener(new OnBannerListener<BannerListBean.BannerEntity>() {
                                        @Override
                                        public void OnBannerClick(BannerListBean.BannerEntity data, int position) {
                                            BannerUtils.procBannerClick(getActivity(), data);
                                        }
                                    }).setIndicator(new CircleIndicator(getActivity()));
                        }
                    });
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badge counts are refreshed every time the fragment resumes, so returning from a task
        // page shows current numbers.
        loadPendingTask();
    }

    @Override
    public void initView() {
        // The title is set straight away from stored preferences, while everything else below
        // waits on the network response.
        setTitle();
        AppServiceManager.getInstance().CompanyBuyVIPInfo().subscribe(new BaseObserver<CompanyBuyVIPInfoBean>(getActivity()) {
            @Override
            protected void onHandleSuccess(CompanyBuyVIPInfoBean companyBuyVIPInfoBean, String msg) {
                // isVip is compared case-insensitively against "T"; any other value counts as
                // non-VIP. The result is also saved under the "VIP" preference.
                if (companyBuyVIPInfoBean.getCompanyInfo().getIsVip().equalsIgnoreCase("T")) {
                    mIsVip = true;
                    // Clears the ad container as soon as VIP is confirmed, before showBannerAd
                    // runs.
                    mFrameLayout.removeAllViews();
                    PrefUtil.putBoolean(getActivity(), "VIP", true);
                } else {
                    PrefUtil.putBoolean(getActivity(), "VIP", false);
                    mIsVip = false;
                }
                // The role is reread so the list built next uses the current stored value.
                mRoleId = PrefUtil.getString(getActivity(), "ROLE_ID", "");
                //初始化任务列表
                initTaskList();
                //初始化banner
                initBanner();
                //加载广告
                showBannerAd();
            }
        });

        // The customer-service entry opens a WeChat chat, so it is hidden when WeChat is not
        // installed.
        if (!WeixinUtils.wxInstalled(getActivity())) {
            mTvService.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WxPayEvent event) {
        // Only a successful payment has an effect. Clearing the ad container and rerunning
        // initView refetches VIP status, so the banner, ads and demo flags follow the new status.
        if (event.isSuccess()) {
            mFrameLayout.removeAllViews();
            initView();
        }
    }

    /**
     * Hides the ad container and both "more" rows when the user has closed ads or the company is
     * VIP; only a non-VIP company with ads not closed shows both rows.
     */
    private void showBannerAd() {
        //如果手动关闭广告,下次登录不再显示广告
        if (mCloseAd) {
            mFrameLayout.removeAllViews();
            mRlMoreVip.setVisibility(View.GONE);
            mRlMore.setVisibility(View.GONE);
        } else {
            //VIP不显示广告
            if (mIsVip) {
                mFrameLayout.removeAllViews();
                mRlMoreVip.setVisibility(View.GONE);
                mRlMore.setVisibility(View.GONE);
            } else {
                mRlMoreVip.setVisibility(View.VISIBLE);
                mRlMore.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds mTaskList from the constant arrays, filtered by mRoleId, then attaches or refreshes
     * the adapter, installs the tap handler and refreshes badges. It must run after mIsVip and
     * mRoleId are current.
     */
    public void initTaskList() {
        if (mTaskList != null && mTaskList.size() > 0) {
            mTaskList.clear();
        }

        tempTask = false;
        for (int i = 0; i < TASK_KEY.length; i++) {
            // default sits in the first group, so any role id other than GMANAGER, MANAGER and
            // CLERICAL_STAFF (including an empty one) gets the first set of eight tasks. The three
            // named roles additionally get MEMBER_INDEX and ATTENDANCE_RULE_INDEX.
            switch (mRoleId) {
                case "LEADER":
                case "CAPTAIN":
                case "SERVICE":
                case "SECURITY":
                case "ASSISTANT":
                default:
                    switch (TASK_KEY[i]) {
                        case "ZHI_QIN_RECORD":
                        case "WORK_DAY_PAPER":
                        case "KAO_QIN_COUNT":
                        case "LEAVE":
                        case "GONG_ZI_LIST":
                        case "RECEIPT_INDEX":
                        case "MY_SHIFT":
                        case "TEMP_TASK_RECORD":
                            TaskListModel taskInfoItem = new TaskListModel();
                            taskInfoItem.TaskIcon = TASK_ICON[i];
                            taskInfoItem.TaskKey = TASK_KEY[i];
                            taskInfoItem.TaskName = TASK_NAME[i];
                            taskInfoItem.TaskAliasName = TASK_ALAIS_NAME[i];
                            taskInfoItem.ShowDemoText = TASK_SHOW_DEMO[i];
                            // For VIP companies the demo label is dropped even on tasks flagged in
                            // TASK_SHOW_DEMO.
                            if (TASK_SHOW_DEMO[i] && mIsVip) {
                                taskInfoItem.ShowDemoText = false;
                            }
                            mTaskList.add(taskInfoItem);
                            tempTask = true;
                            break;
                    }
                    break;
                case "GMANAGER":
                case "MANAGER":
                case "CLERICAL_STAFF":
                    switch (TASK_KEY[i]) {
                        case "ZHI_QIN_RECORD":
                        case "WORK_DAY_PAPER":
                        case "KAO_QIN_COUNT":
                        case "LEAVE":
                        case "GONG_ZI_LIST":
                        case "MEMBER_INDEX":
                        case "ATTENDANCE_RULE_INDEX":
                        case "TEMP_TASK_RECORD":
                        case "RECEIPT_INDEX":
                        case "MY_SHIFT":
                            TaskListModel taskInfoItem = new TaskListModel();
                            taskInfoItem.TaskIcon = TASK_ICON[i];
                            taskInfoItem.TaskKey = TASK_KEY[i];
                            taskInfoItem.TaskName = TASK_NAME[i];
                            taskInfoItem.TaskAliasName = TASK_ALAIS_NAME[i];
                            taskInfoItem.ShowDemoText = TASK_SHOW_DEMO[i];
                            if (TASK_SHOW_DEMO[i] && mIsVip) {
                                taskInfoItem.ShowDemoText = false;
                            }
                            mTaskList.add(taskInfoItem);
                            tempTask = true;
                            break;
                    }
                    break;
            }
        }

        // The grid has three tiles per row; the layout manager is replaced on every rebuild.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRvTaskList.setLayoutManager(gridLayoutManager);
        // The adapter is created only once. Later rebuilds rely on it holding the same mTaskList
        // instance, so notifyDataSetChanged is enough to show the new contents.
        if (mTaskListAdapter == null) {
            mTaskListAdapter = new TaskListAdapter(getActivity(), mTaskList);
            mRvTaskList.setAdapter(mTaskListAdapter);
        } else {
            mTaskListAdapter.notifyDataSetChanged();
        }
        // The listener is reinstalled on each rebuild. It reads mTaskList when the tap happens, so
        // it always sees the current list.
        mTaskListAdapter.setOnItemClickListener(new TaskListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int postion) {
                if (mTaskList != null && mTaskList.size() > 0) {
                    // Keys not listed below do nothing on a tap.
                    switch (mTaskList.get(postion).TaskKey) {
                        case "ZHI_QIN_RECORD":
                        case "JIN_QING_RECORD":
                        case "WORK_DAY_PAPER":
                        case "MONTH_KAO_QIN_RECORD":
                        case "KAO_QIN_COUNT":
                        case "LEAVE":
                        case "MEMBER_INDEX":
                        case "ATTENDANCE_RULE_INDEX":
                        case "TODAY_PAI_BAN":
                        case "ZHI_QIN_FENPEI":
                        case "GONG_ZI_COUNT":
                        case "TEMP_TASK_PUBLISH":
                        case "GONG_ZI_LIST":
                        case "MY_SHIFT":
                        case "RECEIPT_INDEX":
                        case "TEMP_TASK_RECORD":
                            ToWebViewActivity(mTaskList.get(postion).TaskKey);
                            break;
                        case "DAY_KAO_QIN_RECORD":
                            ActivityUtil.showActivity(getActivity(), AttendanceListV2Activity.class);
                            break;
                    }
                }
            }
        });

        // Badges are reapplied here because the rebuilt items start with no tip set.
        loadPendingTask();
    }

    @OnClick(R.id.tv_service)
    public void onClickCustomerService() {
        WeixinUtils.openCustomServiceChat(getActivity(), null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.rl_more_vip)
    public void onClickMoreVip() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("TASK_KEY", "CHARGE");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TempTaskRecordEvent event) {
        loadPendingTask();
    }

    private void loadPendingTask() {
        // Requests badge counts for all categories. Every tip is cleared first, then the matching
        // tasks get new values and the launcher badge is set to the computed total.
        AppServiceManager.getInstance().badgeInfo("ALL").subscribe(new BaseObserver<BadgeInfoBean>(getActivity()) {
            @Override
            protected void onHandleSuccess(BadgeInfoBean badgeInfoBean, String msg) {
                int totalCount = 0;
                //全部清零
                for (int i = 0; i < mTaskList.size(); i++) {
                    mTaskList.get(i).ShowTip = false;
                }
                if (mTaskListAdapter != null) {
                    mTaskListAdapter.notifyDataSetChanged();
                }

                if (badgeInfoBean.getItemList() != null) {
                    for (int i = 0; i < badgeInfoBean.getItemList().size(); i++) {
                        BadgeInfoBean.ItemList badge = badgeInfoBean.getItemList().get(i);
                        for (int j = 0; j < mTaskList.size(); j++) {
                            TaskListModel task = mTaskList.get(j);
                            // These categories show a plain dot with no count and add 1 to the
                            // total when the count is positive; for example, 5 pending reports add
                            // 1, not 5.
                            if ((mTaskList.get(j).TaskKey.equalsIgnoreCase("ZHI_QIN_FENPEI") && badge.getKey().equals("DUTY_ASSIGN"))
                                    || (mTaskList.get(j).TaskKey.equalsIgnoreCase("WORK_DAY_PAPER") && badge.getKey().equals("WORKING_REPORT"))) {
                                task.ShowTip = badge.getNum() == 0 ? false : true;
                                task.TipText = "";
                                totalCount += badge.getNum() > 0 ? 1 : 0;
                            } else if ((mTaskList.get(j).TaskKey.equalsIgnoreCase("JIN_QING_RECORD") && badge.getKey().equals("ALARM"))
                                    || (mTaskList.get(j).TaskKey.equalsIgnoreCase("TEMP_TASK_RECORD") && badge.getKey().equals("TASK"))
                                    || (mTaskList.get(j).TaskKey.equalsIgnoreCase("LEAVE") && badge.getKey().equals("LEAVE"))) {
                                // These categories show the count itself, capped in text form. For
                                // example, a TASK count of 12 shows "9+" but still adds 12 to the
                                // total.
                                if (badge.getNum() == 0) {
                                    task.ShowTip = false;
                                    task.TipText = "";
                                } else {
                                    task.ShowTip = true;
                                    task.TipText = badge.getNum() > 9 ? "9+" : String.valueOf(badge.getNum());
                                }
                                // The total only grows when a task with the matching key is
                                // present in mTaskList, so categories whose tile is not shown for
                                // this role do not reach the launcher badge.
                                totalCount += badge.getNum();
                            }
                        }
                    }
                    if (mTaskListAdapter != null) {
                        mTaskListAdapter.notifyDataSetChanged();
                    }
                }

                // When the response has no item list, the total stays 0 and the launcher badge is
                // set to 0.
                BadgerUtil.setBadgeNum(totalCount, getActivity());
            }
        });
    }

    private void ToWebViewActivity(String taskKey) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("TASK_KEY", taskKey);
        startActivity(intent);
    }

    /**
     * Copies a fixed plain-text string, labelled "OcrText", to the clipboard and confirms with a
     * toast.
     */
    @OnClick(R.id.rl_contact)
    public void clickContact(View view) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("OcrText", "12300000000");
        cm.setPrimaryClip(clipData);
        new ToastUtil(getActivity(), "复制成功").show();
    }

    @OnClick({R.id.rl_down_icon, R.id.tv_title})
    public void clickDownSelecte() {
        ToWebViewActivity("MINE_CHOOSE_TEAM");
    }
}
