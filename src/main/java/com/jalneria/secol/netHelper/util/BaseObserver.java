/*
 * Base RxJava 1 subscriber for calls returning BaseBean. It shows a progress dialog from onStart
 * until onNext, onError or onCompleted, then routes the reply by its code. Success goes to the
 * subclass's onHandleSuccess, while codes -302, -301 and 4 and all other failures go to
 * overridable hooks that by default show a toast or a tip dialog. A -101 with auto-login on also
 * logs out and opens LoginSecActivity, and transport errors become string-resource messages
 * through onHandleError. The caller's context is held weakly, and replies that arrive after it is
 * gone are dropped.
 */
package com.jalneria.secol.netHelper.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalneria.secol.R;
import com.jalneria.secol.activity.register.LoginSecActivity;
import com.jalneria.secol.component.CustomProgressDialog;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.thirdLibs.util.ActivityUtil;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.thirdLibs.util.ToastUtil;
import com.jalneria.secol.util.ActivityManager;
import com.jalneria.secol.util.LogUtil;
import com.jalneria.secol.util.LoginUtil;
import com.jalneria.secol.util.NoNetworkException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class BaseObserver<T extends BaseBean> extends Subscriber<T> {

    /**
     * Compared in onNext's failure branch, where together with the AUTO_LOGIN preference it
     * triggers a logout.
     */
    public final static int STATUS_CODE_MULTILOGIN = -101;

    private CustomProgressDialog progressDialog;

    private WeakReference<Context> mContext;

    /**
     * Holds, strongly, the activity that ActivityManager reports as current at construction; it is
     * used for resource strings and toasts, while mContext keeps the caller's context weakly.
     */
    private Context mAppContext;

    /**
     * Only the boolean constructor can set this to false; the other two always create a dialog.
     */
    private boolean mShowDialog = true;

    protected abstract void onHandleSuccess(T t/*返回体*/, String msg);

    /**
     * A null context leaves every field at its default and creates no dialog.
     */
    public BaseObserver(Context context) {

        if (null == context)
            return;

        mAppContext = ActivityManager.getInstance().getCurrentActivity();

        mContext = new WeakReference<Context>(context);

        initProgressDialog(context, "正在加载...");
    }

    public BaseObserver(Context context, String dialogMessage) {

        if (null == context)
            return;

        mAppContext = ActivityManager.getInstance().getCurrentActivity();

        mContext = new WeakReference<Context>(context);

        initProgressDialog(context, null == dialogMessage || dialogMessage.length() == 0 ? "正在加载..." : dialogMessage);
    }

    public BaseObserver(Context context, boolean showDialog) {

        if (null == context)
            return;

        mAppContext = ActivityManager.getInstance().getCurrentActivity();

        mContext = new WeakReference<Context>(context);

        mShowDialog = showDialog;

        if (showDialog)
            initProgressDialog(context, "正在加载...");
    }

    /**
     * The dialog is created once per observer and reused, so later calls only replace its message.
     */
    public void initProgressDialog(Context context, String message){

        if (null == progressDialog){

            progressDialog = CustomProgressDialog.createDialog(context);
        }

        progressDialog.setMessage(message);
    }

    @Override
    public void onStart() {
        if (mShowDialog && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onNext(T model) {
        if (mShowDialog && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The dialog is closed before this check so that it does not stay up when the caller's
        // context has been collected.
        if (mContext.get() == null)
            return;

        // Codes are checked in order: success, then -302, -301, 4, and anything else goes to
        // onHandleError. A null model reaches the last branch and is reported as a data error.
        if (null != model && model.isSuccess()) {

            onHandleSuccess(model, model.getMessage());

        } else if (null != model && model.getCode() == -302){

            onHandlerFailedMsg(model, model.getMessage());
        } else if (null != model && model.getCode() == -301){

            onHandlerSuccedMsg(model, model.getMessage());
        } else if (null != model && model.getCode() == 4){

            onHandleNotJoinAnyCompanyError(model, model.getMessage());
        } else {

            if (null == model) {

                if (null != mAppContext) onHandleError(mAppContext.getString(R.string.server_data_error));
                return;
            }

            onHandleError(model.getMessage());

            // AUTO_LOGIN is read through the caller's context, and the error toast has already
            // been shown by this point.
            boolean isAutoLogin = PrefUtil.getBoolean(mContext.get(), "AUTO_LOGIN", false);

            if (model.getCode() == STATUS_CODE_MULTILOGIN && isAutoLogin) {

                LoginUtil.logout(mContext.get());

                // This cast requires the caller's context to be an Activity whenever this branch
                // is reached.
                ActivityUtil.showActivity((Activity) mContext.get(), LoginSecActivity.class);
            }
        }
    }

    /**
     * Default handling for code 4 is a tip dialog titled with the server message, with a confirm
     * button that has no listener.
     */
    protected  void onHandleNotJoinAnyCompanyError(T model, String msg){

        new TipDialog.Builder().create(mContext.get())
                .setTitle(msg)
                .setPositiveButton("确定",null)
                .show();
    }

    @Override
    public void onError(Throwable e) {
        if (mShowDialog && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        LogUtil.LogD("Exception", e.getMessage());

        e.printStackTrace();

        // When ApiConfig.mIsDebug is true, the raw exception message is shown for every error type
        // and the mapping below is skipped.
        if (ApiConfig.mIsDebug) {

            onHandleError(e.getMessage());
        } else {

            // Order matters here: SocketTimeoutException is an IOException, so it is tested before
            // the IOException branch, and timeouts show nothing instead of the network-error text.
            if (e instanceof NoNetworkException) {

                if (null != mAppContext) onHandleError(mAppContext.getString(R.string.no_network));

            } else if (e instanceof SocketTimeoutException) {

                // 超时不提示

            } else if (e instanceof IOException) {

                if (null != mAppContext) onHandleError(mAppContext.getString(R.string.network_error));

            } else if (!(e instanceof NullPointerException) &&
                    !TextUtils.isEmpty(e.getMessage())
                    && !e.getMessage().equalsIgnoreCase("null")){

                // Reached only for errors that are neither I/O nor NullPointerException and whose
                // message is non-empty and not the text 'null'; any other error shows nothing.
                if (null != mAppContext) onHandleError(mAppContext.getString(R.string.server_data_error) + ":" + e.getMessage());
            }
        }
    }

    @Override
    public void onCompleted() {
        // In RxJava, onError and onCompleted are alternative terminal events, so both close the
        // dialog. Here exceptions from dismiss are printed instead of thrown.
        try {
            if (mShowDialog && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //针对到达服务器强制返回-301
    protected  void onHandlerSuccedMsg(T model, String msg){

        if (null != mAppContext) new ToastUtil(mAppContext, msg).show();
    }
    //针对到达服务器强制返回-302
    protected  void onHandlerFailedMsg(T model, String msg){

        if (null != mAppContext) new ToastUtil(mAppContext, msg).show();
    }

    /**
     * Reached from both onNext failures and onError, and SwipyObserver overrides it to also stop
     * refreshing.
     */
    protected void onHandleError(String msg) {

        if (null != mAppContext) new ToastUtil(mAppContext, msg).show();
    }
}
