/*
 * Wraps a SwipyRefreshLayout found by id in a View or Activity, gives it a four-colour spinner
 * scheme and routes pull gestures to a callback by direction. A top pull calls onTop and any other
 * direction calls onBottom. One of the public initLayout overloads must run first. Until then the
 * refreshing setters do nothing, because the layout field is still null.
 */
package com.jalneria.secol.util;

import android.app.Activity;
import android.view.View;

import com.jalneria.secol.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public class SwipyRefreshLayoutUtil {
    /**
     * Set only by initLayout; each call replaces the previous layout reference.
     */
    private SwipyRefreshLayout mSwipeLayout;

    public interface ISwipyRefreshListener {
        void onTop();
        void onBottom();
    }

    /**
     * Same null guard as stopRefreshing and startRefreshing, which are fixed-value forms of this
     * call.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(isRefreshing);
        }
    }

    public void stopRefreshing() {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    public void startRefreshing() {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(true);
        }
    }

    public void initLayout(View view, int swipeId, final ISwipyRefreshListener listener) {
        mSwipeLayout = (SwipyRefreshLayout) view.findViewById(swipeId);
        initLayout(listener);
    }

    public void initLayout(Activity activity, int swipeId, final ISwipyRefreshListener listener) {
        mSwipeLayout = (SwipyRefreshLayout) activity.findViewById(swipeId);
        initLayout(listener);
    }

    /**
     * Assumes the id lookup found the layout; if findViewById returned null, the first call here
     * throws. A null listener is allowed and simply means no callback runs on refresh.
     */
    private void initLayout(final ISwipyRefreshListener listener) {
        mSwipeLayout.setColorSchemeResources(R.color.pink_light,
                R.color.background_red_pressed,
                R.color.background_red,
                R.color.background_color);
        mSwipeLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (listener != null) {
                    // Anything other than TOP, including BOTTOM, is treated as a bottom pull.
                    if (direction == SwipyRefreshLayoutDirection.TOP) {
                        listener.onTop();
                    } else {
                        listener.onBottom();
                    }
                }
            }
        });
    }
}
