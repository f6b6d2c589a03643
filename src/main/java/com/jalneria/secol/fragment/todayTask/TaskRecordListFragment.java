/*
 * Shows a filterable list of task records for one day and reloads it from the server whenever a
 * filter value changes, the user pulls to refresh, or the fragment resumes after its first
 * showing. The current task type code, emergency level code and date live in three fields, and
 * getTaskData compares each request against them so that repeated identical filter picks send no
 * request. The first load runs from onViewCreated through initData, and later loads come from the
 * filter popups, the date picker, the refresh layout's top callback, forceRefresh and onResume.
 * Results replace the contents of one list that the adapter shares, and the empty label follows
 * its size.
 */
package com.jalneria.secol.fragment.todayTask;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalneria.secol.R;
import com.jalneria.secol.adapter.MyTaskRecordListRecyclerViewAdapter;
import com.jalneria.secol.adapter.OnListFragmentInteractionListener;
import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.AppManage.TaskRecordBean;
import com.jalneria.secol.netHelper.AppServiceManager;
import com.jalneria.secol.netHelper.util.SwipyObserver;
import com.jalneria.secol.thirdLibs.util.TimeSelector;
import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;
import com.jalneria.secol.thirdLibs.widget.FilterPopupWin;
import com.jalneria.secol.util.SwipyRefreshLayoutUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TaskRecordListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the column count that onCreate reads back.
     */
    protected static final String ARG_COLUMN_COUNT = "column-count";
    protected OnListFragmentInteractionListener mListener;
    /**
     * Values of 1 or less give a single-column linear list, and larger values give a grid with
     * that many columns.
     */
    protected int mColumnCount = 1;
    protected MyTaskRecordListRecyclerViewAdapter mTaskListAdapter;
    /**
     * The adapter receives this same list object, so loads change it in place and do not replace
     * the reference.
     */
    protected ArrayList<TaskRecordBean.TaskRecordList> mTaskList = new ArrayList<>();
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_emergency_level)
    View mLLEmergencyLevel;
    @BindView(R.id.ll_task_type)
    View mLLTaskType;
    /**
     * Stays true only until the first onResume, so that resume does not repeat the load that
     * initData already started.
     */
    boolean mFirstLoad = true;
    @BindView(R.id.ll_filter_conten)
    View mLLFilter;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.v_gray_list_mask)
    View mVGrayListMask;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.tv_emergency_level)
    TextView mTvEmergencyLevel;
    /**
     * Current filter values that getTaskData compares against; they start empty and are set on the
     * first request that passes the comparison.
     */
    private String mTaskType = "";
    private String mTaskEmergency = "";
    private String mDateTime = "";
    /**
     * Static, so every instance of this fragment shares these popup items for the life of the
     * process.
     */
    private static ArrayList<FilterPopupWin.Item> mTaskTypeList =
            Lists.newArrayList(new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_ALL, true),
                               new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_OUTPOLICE, false),
                               new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_PATROL, false));
    private final static ArrayList<FilterPopupWin.Item> mEmergencyLevel =
            Lists.newArrayList(new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_ALL, true),
                               new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_2, false),
                               new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_1, false));
    protected SwipyRefreshLayoutUtil mSwipyRefreshLayoutUtil;

    public TaskRecordListFragment() {
    }

    @SuppressWarnings("unused")
    public static TaskRecordListFragment newInstance(int columnCount) {
        TaskRecordListFragment fragment = new TaskRecordListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public void initView() {
        // Set the adapter
        View view = mRootView;
        // The instance check means a layout whose list id is not a RecyclerView gets no layout
        // manager and no adapter.
        View recycleView = view.findViewById(R.id.list);
        if (recycleView instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) recycleView;
            if (mColumnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }
            // mListener has already been set by onAttach at this point, so the adapter gets the
            // host activity as its click listener.
            mTaskListAdapter = new MyTaskRecordListRecyclerViewAdapter(mTaskList, mListener);
            recyclerView.setAdapter(mTaskListAdapter);
        }

        //当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date = sdf.format(new Date());
        mTvTime.setText(date);
    }

    @OnClick({R.id.ll_calendar,R.id.tv_time})
    public void OnClickCalendar(View view) {
        // The picker opens on the date currently shown in the label, which therefore has to stay
        // in a form the picker can read.
        TimeSelector.initDatePickerCalendar(getContext(), mTvTime.getText().toString(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Date datetime) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Formatting the picked date as yyyy-MM-dd keeps the label and the date filter in
                // the same form as mDateTime, so the string comparison in getTaskData sees a
                // repeated pick of the same day as no change.
                String start = sdf.format(datetime.getTime());
                mTvTime.setText(start);
                onFilterDateTimeChanged(start);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws at once instead of
        // failing later on a list click.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_tasklist_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows the load started by onViewCreated, so only later resumes, such
        // as returning from another screen, force a reload with the current filters.
        if (!mFirstLoad) {
            getTaskData(mTaskType, mTaskEmergency, mDateTime, true);
        }
        mFirstLoad = false;
    }

    public void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd.HH:mm:ss", Locale.CHINA);
        // The format puts a dot between date and time, so splitting on the escaped dot and keeping
        // element 0 leaves only the yyyy-MM-dd part.
        mDateTime = sdf.format(new Date()).split("\\.")[0];

        // mDateTime already equals the date passed here, so with force false this request goes out
        // only if a code differs from the matching field, which starts empty.
        getTaskData(TaskValues.TASK_TYPE_LEVEL_ALL_CODE, TaskValues.EMERGENCY_LEVEL_ALL_CODE, mDateTime, false);

        mSwipyRefreshLayoutUtil = new SwipyRefreshLayoutUtil();
        mSwipyRefreshLayoutUtil.initLayout(mRootView, R.id.swipeRefreshMsgs, new SwipyRefreshLayoutUtil.ISwipyRefreshListener() {
            @Override
            public void onTop() {
                // A pull at the top forces a reload with the unchanged filters, which the
                // comparison in getTaskData would otherwise skip.
                getTaskData(mTaskType, mTaskEmergency, mDateTime, true);
            }

            @Override
            public void onBottom() {

            }
        });
    }

    /**
     * A request goes out when force is true or when any argument differs, ignoring case, from its
     * stored field. For example, picking the type already in mTaskType again sends nothing. The
     * fields are updated before the request, so a later identical call is skipped even if this
     * request fails.
     */
    private void getTaskData(String taskType, String taskExingcy, String dateTime, boolean force) {
        if (!taskType.equalsIgnoreCase(mTaskType) ||
            !taskExingcy.equalsIgnoreCase(mTaskEmergency) ||
            !dateTime.equalsIgnoreCase(mDateTime) || force) {
            mTaskType = taskType;
            mTaskEmergency = taskExingcy;
            mDateTime = dateTime;

            AppServiceManager.getInstance().TaskRecordList(taskType, taskExingcy, dateTime, "0", "1000")
                    .subscribe(new SwipyObserver<TaskRecordBean>(getActivity(), mSwipyRefreshLayoutUtil) {
                        @Override
                        protected void onHandleSuccess(TaskRecordBean taskRecordBean, String msg) {
                            // A null list keeps the rows and the empty label from the previous
                            // load.
                            if (taskRecordBean.getTaskRecordList() != null) {
                                // Clearing and refilling the shared list, then notifying, keeps
                                // the adapter's reference valid, which assigning a new list would
                                // not.
                                mTaskList.clear();
                                mTaskList.addAll(taskRecordBean.getTaskRecordList());
                                mTaskListAdapter.notifyDataSetChanged();
                                if (taskRecordBean.getTaskRecordList().size() == 0) {
                                    mTvNoContent.setVisibility(View.VISIBLE);
                                } else {
                                    mTvNoContent.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    });
        }
    }

    public void onFilterTaskTypeChanged(String typeName) {
        // typeName is the popup item's text and must be a key of TASK_TYPE, because getTaskData
        // calls equalsIgnoreCase on the looked-up code and a missing key would give null.
        String taskType = TaskValues.TASK_TYPE.get(typeName);
        getTaskData(taskType, mTaskEmergency, mDateTime, false);
    }

    public void onFilterTaskEmergencyLevelChagned(String emergencyLevel) {
        // The chosen text must be a key of EMERGENCY_LEVEL, for the same reason as the task type
        // lookup.
        String taskEmergency = TaskValues.EMERGENCY_LEVEL.get(emergencyLevel);
        getTaskData(mTaskType, taskEmergency, mDateTime, false);
    }

    public void onFilterDateTimeChanged(String dateTime) {
        getTaskData(mTaskType, mTaskEmergency, dateTime, false);
    }

    @Override
    public void forceRefresh() {
        getTaskData(mTaskType, mTaskEmergency, mDateTime, true);
    }

    @OnClick(R.id.ll_task_type)
    public void onClickTaskType() {
        FilterPopupWin win = new FilterPopupWin(getContext(), mTaskTypeList, new FilterPopupWin.ClickCallBack() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, FilterPopupWin.Item val, int position) {
                // The label shows the chosen item's text before the new filter is applied.
                mTvTaskType.setText("任务类型(" + val.txt + ")");
                onFilterTaskTypeChanged(val.txt);
            }

            @Override
            public void onDismiss() {
                // Fades the mask out over 300 ms and hides it only when the fade ends, so it stays
                // visible while it fades.
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mVGrayListMask.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mVGrayListMask.startAnimation(animation);
            }
        });
        // Opens the popup just below the filter bar, one dip lower, and fades the gray mask in
        // over the list at the same time.
        win.showAsDropDown(mLLFilter, 0, win.dip2px(1));
        mVGrayListMask.setVisibility(View.VISIBLE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        mVGrayListMask.startAnimation(alphaAnimation);
    }

    @OnClick(R.id.ll_emergency_level)
    public void onClickEmergencyLevel() {
        FilterPopupWin win = new FilterPopupWin(getContext(), mEmergencyLevel, new FilterPopupWin.ClickCallBack() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, FilterPopupWin.Item val, int position) {
                mTvEmergencyLevel.setText("紧急程度(" + val.txt + ")");
                onFilterTaskEmergencyLevelChagned(val.txt);
            }

            @Override
            public void onDismiss() {
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mVGrayListMask.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mVGrayListMask.startAnimation(animation);
            }
        });
        // Same dropdown and mask fade-in as the task type popup, with the emergency level items.
        win.showAsDropDown(mLLFilter, 0, win.dip2px(1));
        mVGrayListMask.setVisibility(View.VISIBLE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        mVGrayListMask.startAnimation(alphaAnimation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs here after the views are bound, and onResume's first-load flag
        // depends on this call having started it.
        initData();
    }
}
