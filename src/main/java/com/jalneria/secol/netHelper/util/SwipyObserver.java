/*
 * BaseObserver variant that drives a SwipyRefreshLayoutUtil instead of the progress dialog.
 * Refreshing starts in onStart and stops on completion, on any error and whenever an error message
 * is shown.
 */
package com.jalneria.secol.netHelper.util;

import android.content.Context;

import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.util.SwipyRefreshLayoutUtil;

public abstract class SwipyObserver<T extends BaseBean> extends BaseObserver<T> {

    private SwipyRefreshLayoutUtil mSwipy;

    private SwipyObserver(Context context, String dialogMessage) {
        super(context, dialogMessage);
    }

    private SwipyObserver(Context context, boolean showDialog) {
        super(context, showDialog);
    }

    public SwipyObserver(Context context, SwipyRefreshLayoutUtil swipy){

        // Passing false keeps the base class from creating or showing its dialog, so the refresh
        // indicator is the only sign of progress.
        super(context, false);

        if (null != swipy){

            mSwipy = swipy;
        }
    }

    protected abstract void onHandleSuccess(T t, String msg);


    @Override
    public void onError(Throwable e) {
        super.onError(e);

        if (null != mSwipy){

            mSwipy.stopRefreshing();
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();

        if (null != mSwipy){

            mSwipy.stopRefreshing();
        }
    }

    @Override
    protected void onHandleError(String msg) {
        // super.onError reaches this method when it shows a message, so stopRefreshing may run
        // twice for one failure. A null swipy leaves only the base behaviour.
        super.onHandleError(msg);

        if (null != mSwipy){

            mSwipy.stopRefreshing();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (null != mSwipy){

            mSwipy.startRefreshing();
        }
    }
}
