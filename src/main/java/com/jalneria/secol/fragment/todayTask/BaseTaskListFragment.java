/*
 * Base for a task list screen: it shows tasks from the shared mTaskList in a RecyclerView, with
 * three filter controls above it for task type, emergency level and date. Choices made in
 * drop-down popups or the date picker update the header labels and are passed as display text to
 * abstract callbacks, which subclasses turn into data requests along with initData and
 * forceRefresh. The hosting context must implement OnListFragmentInteractionListener; onAttach
 * stores it and initView hands it to the list adapter. A gray mask view fades in while a popup is
 * open, then fades out and is hidden when the popup closes.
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
import com.jalneria.secol.adapter.MyTaskListRecyclerViewAdapter;
import com.jalneria.secol.adapter.OnListFragmentInteractionListener;
import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.global.TaskValues;
import com.jalneria.secol.model.AppManage.TaskListBean;
import com.jalneria.secol.thirdLibs.util.TimeSelector;
import com.jalneria.secol.thirdLibs.widget.CustomDatePicker;
import com.jalneria.secol.thirdLibs.widget.FilterPopupWin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public abstract class BaseTaskListFragment extends BaseFragment {

    /**
     * Bundle key read in onCreate; TaskListFragment.newInstance stores the column count under it.
     */
    protected static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 unless arguments are present; Bundle.getInt returns 0 when the key is absent, and
     * initView treats 0 like 1.
     */
    protected int mColumnCount = 1;
    protected OnListFragmentInteractionListener mListener;

    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.v_gray_list_mask)
    View mVGrayListMask;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.tv_emergency_level)
    TextView mTvEmergencyLevel;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_emergency_level)
    View mLLEmergencyLevel;
    @BindView(R.id.ll_task_type)
    View mLLTaskType;
    @BindView(R.id.ll_filter_conten)
    View mLLFilter;



    protected MyTaskListRecyclerViewAdapter mTaskListAdapter;
    /**
     * Passed to the adapter in initView; TaskListFragment refills this same list object and then
     * calls notifyDataSetChanged.
     */
    protected ArrayList<TaskListBean.TaskList> mTaskList = new ArrayList<>();

    public BaseTaskListFragment() {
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
        // Looks the list up again in mRootView instead of using mList; if the id is missing or is
        // not a RecyclerView, no adapter is created and mTaskListAdapter stays null.
        View view = mRootView;
        // Set the adapter
        View recyclerView = view.findViewById(R.id.list);
        if (recyclerView instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recylcerview = (RecyclerView) recyclerView;
            // A column count of 0 or 1 gives a vertical linear list; for example, 3 gives a grid
            // with three columns.
            if (mColumnCount <= 1) {
                recylcerview.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recylcerview.setLayoutManager(new GridLayoutManager(context, mColumnCount));
            }

            // The adapter receives mTaskList and the listener as they stand at this call.
            mTaskListAdapter = new MyTaskListRecyclerViewAdapter(mTaskList, mListener);
            recylcerview.setAdapter(mTaskListAdapter);
        }

        // The date label starts as today in yyyy-MM-dd form; OnClickCalendar passes this text to
        // the picker as its starting value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String dateString = sdf.format(new Date());
        mTvTime.setText(dateString);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_tasklist_list;
    }

    /**
     * Bound to both the date text and the calendar area. The picker opens at the date currently
     * shown; after a pick, the date is reformatted to yyyy-MM-dd, written to the label and passed
     * to onFilterDateTimeChanged, so the label and the subclass get the same string.
     */
    @OnClick({R.id.tv_time, R.id.ll_calendar})
    public void OnClickCalendar(View v){
        TimeSelector.initDatePickerCalendar(getContext(), mTvTime.getText().toString(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Date date) { // 回调接口，获得选中的时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateString = sdf.format(date.getTime());
                mTvTime.setText(dateString);
                onFilterDateTimeChanged(dateString);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement the listener; otherwise attaching throws a
        // RuntimeException that names the context.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    public abstract void initData();

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs each time a view is created for this fragment, so subclasses load their data once
        // for each view.
        initData();
    }

    //region============================过滤部分

    //region=============任务类型过滤
    private static ArrayList<FilterPopupWin.Item> mTaskType = new ArrayList<>();

    static {
        // The option lists are static, so every instance of this class and its subclasses shares
        // them; the first entry of each list is created with true and the others with false.
        mTaskType.add(new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_ALL, true));
        mTaskType.add(new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_OUTPOLICE, false));
        mTaskType.add(new FilterPopupWin.Item(TaskValues.TASK_TYPE_LEVEL_PATROL, false));
    }
    @OnClick(R.id.ll_task_type)
    public void onClickTaskType() {

        // A new popup is built on each click from the shared option list. Choosing an item sets
        // the label to the task-type caption with the item text in parentheses, and passes that
        // display text, not a code, to onFilterTaskTypeChanged.
        FilterPopupWin popupWindow = new FilterPopupWin(getContext(), mTaskType, new FilterPopupWin.ClickCallBack() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, FilterPopupWin.Item item, int position) {
                mTvTaskType.setText("任务类型(" + item.txt + ")");
                onFilterTaskTypeChanged(item.txt);
            }

            @Override
            public void onDismiss() {
                // On dismissal the mask fades from opaque to transparent over 300 ms. An alpha
                // animation does not change visibility, so the mask is set to GONE when the fade
                // ends; otherwise it would reappear fully opaque once the animation finished.
                AlphaAnimation outAnimation = new AlphaAnimation(1f, 0f);
                outAnimation.setDuration(300);
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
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

                mVGrayListMask.startAnimation(outAnimation);
            }
        });

        // The popup drops down beneath the filter bar, shifted 1 dp lower, which the popup
        // converts to pixels.
        popupWindow.showAsDropDown(mLLFilter, 0, popupWindow.dip2px(1));

        // The mask must be VISIBLE for its fade-in to be drawn; it stays visible until the dismiss
        // handler hides it.
        mVGrayListMask.setVisibility(View.VISIBLE);
        AlphaAnimation inAnimation = new AlphaAnimation(0f, 1f);
        inAnimation.setDuration(300);
        mVGrayListMask.startAnimation(inAnimation);
    }




    //endregion

    //region=============紧急程度过滤
    private static ArrayList<FilterPopupWin.Item> mEmergencyLevel = new ArrayList<>();

    static {
        // Same shared static pattern as the task-type options, with the first entry created as
        // true.
        mEmergencyLevel.add(new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_ALL, true));
        mEmergencyLevel.add(new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_2, false));
        mEmergencyLevel.add(new FilterPopupWin.Item(TaskValues.EMERGENCY_LEVEL_1, false));
    }


    @OnClick(R.id.ll_emergency_level)
    public void onClickEmergencyLevel() {

        // Mirrors onClickTaskType, but labels with the emergency-level caption and reports the
        // chosen text to onFilterTaskEmergencyLevelChagned.
        FilterPopupWin popupWindow = new FilterPopupWin(getContext(), mEmergencyLevel, new FilterPopupWin.ClickCallBack() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, FilterPopupWin.Item item, int position) {
                mTvEmergencyLevel.setText("紧急程度(" + item.txt + ")");
                onFilterTaskEmergencyLevelChagned(item.txt);
            }

            @Override
            public void onDismiss() {
                AlphaAnimation outAnimation = new AlphaAnimation(1f, 0f);
                outAnimation.setDuration(300);
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                mVGrayListMask.startAnimation(outAnimation);
            }
        });

        popupWindow.showAsDropDown(mLLFilter, 0, popupWindow.dip2px(1));

        mVGrayListMask.setVisibility(View.VISIBLE);
        AlphaAnimation inAnimation = new AlphaAnimation(0f, 1f);
        inAnimation.setDuration(300);
        mVGrayListMask.startAnimation(inAnimation);
    }
    //endregion
    //任务类型改变时回调
    public abstract void onFilterTaskTypeChanged(String task);
    //紧急程度改变时回调
    public abstract void onFilterTaskEmergencyLevelChagned(String level);
    //日期改变时回调
    public abstract void onFilterDateTimeChanged(String datetime);
    //endregion

    @Override
    public abstract void forceRefresh();

}
