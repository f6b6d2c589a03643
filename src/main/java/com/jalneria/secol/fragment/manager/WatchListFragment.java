/*
 * Base for the day's duty lists. Subclasses supply the request, the way to pull items out of the
 * answer, the adapter and the tap action. initView wraps an adapter around mItems, sets up
 * pull-to-refresh, fixes the date to today and loads. The first load, a pull from the top and
 * forceRefresh all go through getData, which refills mItems in place and shows or hides the empty
 * message. A tap hands the item at that position to onItemChosen.
 */
package com.jalneria.secol.fragment.manager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.jalneria.secol.R;
import com.jalneria.secol.fragment.BaseFragment;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.netHelper.util.SwipyObserver;
import com.jalneria.secol.util.SwipyRefreshLayoutUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * 当天执勤的列表（执勤或执勤记录）：下拉刷新，点击一项交给宿主
 */
public abstract class WatchListFragment<B extends BaseBean, T> extends BaseFragment {

    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;

    /**
     * Created in initView and passed to each SwipyObserver that getData subscribes.
     */
    protected SwipyRefreshLayoutUtil mSwipyRefreshLayoutUtil;
    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    protected final ArrayList<T> mItems = new ArrayList<>();
    /**
     * Assigned in initView and used by getData, so getData must not run before initView.
     */
    private BaseAdapter mAdapter;
    /**
     * Set once in initView, so a refresh on a later day still asks for the date on which the view
     * was built.
     */
    private String mDutyDate = "";

    /** The day's list from the server. */
    protected abstract Observable<B> request(String dutyDate);

    protected abstract List<T> itemsOf(B bean);

    protected abstract BaseAdapter createAdapter(ArrayList<T> items);

    /** Hands the tapped item to the host. */
    protected abstract void onItemChosen(T item);

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_watch_schedule;
    }

    @Override
    public void initView() {
        mAdapter = createAdapter(mItems);
        mListView.setAdapter(mAdapter);

        mSwipyRefreshLayoutUtil = new SwipyRefreshLayoutUtil();
        // Only a pull from the top reloads; onBottom is empty, so there is no paging.
        mSwipyRefreshLayoutUtil.initLayout(mRootView, R.id.swipeRefreshMsgs, new SwipyRefreshLayoutUtil.ISwipyRefreshListener() {
            @Override
            public void onTop() {
                getData();
            }

            @Override
            public void onBottom() {

            }
        });

        // The pattern gives a four-digit year, then month and day, joined by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mDutyDate = sdf.format(new Date());
        getData();
    }

    private void getData() {
        request(mDutyDate).subscribe(new SwipyObserver<B>(getActivity(), mSwipyRefreshLayoutUtil) {
            @Override
            protected void onHandleSuccess(B bean, String msg) {
                // The list is cleared and refilled rather than replaced, because the adapter holds
                // this same list object.
                mItems.clear();
                // A null item list leaves mItems empty, so the no-content message is shown.
                if (itemsOf(bean) != null) {
                    mItems.addAll(itemsOf(bean));
                }
                mAdapter.notifyDataSetChanged();
                if (mItems.size() == 0) {
                    mTvNoContent.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE hides the message but keeps the space it takes in the layout.
                    mTvNoContent.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void forceRefresh() {
        getData();
    }

    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mItems directly, because the adapter was built over that list.
        onItemChosen(mItems.get(position));
    }
}
