/*
 * Requests version info through BaseServiceManager and, where needed, shows FileUtil's update
 * dialog. There are two paths. onHandleSuccess shows a forced dialog only when the force flag is
 * 1. The overridden onNext shows the dialog for response code -302, passing the force flag
 * through, or shows a network-error toast when the bean is null.
 */
package com.jalneria.secol.util;

import android.content.Context;

import com.jalneria.secol.R;
import com.jalneria.secol.model.CheckVersionBean;
import com.jalneria.secol.netHelper.BaseServiceManager;
import com.jalneria.secol.netHelper.util.BaseObserver;
import com.jalneria.secol.thirdLibs.util.ToastUtil;

public class UpdateUtils {
    /**
     * 请求版本信息
     *
     * @param mContext 上下文
     */
    public static void requestCheckVersion(final Context mContext) {
        BaseServiceManager.getInstance()
                .CommunityCheckVersion()
                .subscribe(new BaseObserver<CheckVersionBean>(mContext,false) {
                    @Override
                    protected void onHandleSuccess(CheckVersionBean checkVersionBean, String message) {
                        // A force flag of 1 means forced; any other value, such as 0, shows no
                        // dialog on this path.
                        boolean isForceUpdate = checkVersionBean.getVersionInfo().getForceUpdateFlag() == 1 ? true : false;
                        if (isForceUpdate) {
                            FileUtil.showUpdateDialog(mContext,
                                    checkVersionBean.getVersionInfo().getVersionTip(),
                                    checkVersionBean.getVersionInfo().getLinkAddr(),
                                    true, checkVersionBean.getVersionInfo().getJumpType(), true);
                        }

                    }

                    @Override
                    public void onNext(CheckVersionBean checkVersionBean) {
                        if (checkVersionBean!=null) {
                            int code=checkVersionBean.getCode();
                            // Only code -302 opens the dialog here; other non-null responses do
                            // nothing in this method.
                            if (code==-302) {
                                // Unlike onHandleSuccess, the dialog appears whatever the flag is,
                                // and the flag only decides whether it is forced.
                                boolean isForceUpdate = checkVersionBean.getVersionInfo().getForceUpdateFlag() == 1 ? true : false;
                                FileUtil.showUpdateDialog(mContext,
                                        checkVersionBean.getVersionInfo().getVersionTip(),
                                        checkVersionBean.getVersionInfo().getLinkAddr(),
                                        isForceUpdate, checkVersionBean.getVersionInfo().getJumpType(), true);
                            }
                        }else {
                            // A null bean is treated as a network failure and reported with a
                            // toast built from the network_error string.
                            ToastUtil toastUtil = new ToastUtil(mContext,mContext.getString(R.string.network_error));
                            toastUtil.show();
                        }
                    }
                });
    }
}
