/*
 * Keeps one Retrofit UploadService, built through RetrofitServiceManager's upload factory, and
 * exposes a file upload call whose Observable is passed through the shared ObservableTransformer
 * before being returned. getInstance() creates the single instance on its first call. resetManager
 * changes the upload base URL and then rebuilds the service from it.
 */
package com.jalneria.secol.netHelper;

import com.jalneria.secol.model.AppManage.UpLoadFileBean;
import com.jalneria.secol.netHelper.services.UploadService;
import com.jalneria.secol.netHelper.util.ObservableTransformer;
import com.jalneria.secol.netHelper.util.RetrofitServiceManager;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class UploadServiceManager {
    private UploadService mUploadService;

    private UploadServiceManager() {
        mUploadService = RetrofitServiceManager.getInstance().uploadCreate(UploadService.class);
    }
    /**
     *
     * 创建单例
     */
    private static class SingletonHolder {
        /**
         * The JVM initializes this field only when SingletonHolder is first touched, inside
         * getInstance(). Class initialization runs once, so concurrent first callers still get the
         * same instance without any locking here.
         */
        private static final UploadServiceManager INSTANCE = new UploadServiceManager();
    }

    /**
     * 获取单例
     */
    public static UploadServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void resetManager(String BaseUrl) {
        RetrofitServiceManager.getInstance().resetUploadBaseUrl(BaseUrl);
        // Runs after the base URL reset, so the service used by later FileUpload calls is built
        // from the updated RetrofitServiceManager state.
        this.mUploadService = RetrofitServiceManager.getInstance().uploadCreate(UploadService.class);
    }
    /**
     * 附件上传
     * @return
     */
    public Observable<UpLoadFileBean> FileUpload(String FileName,String FileType,Map<String, RequestBody> params){
        return mUploadService.FileUpload(FileName,FileType,params)
                .compose(ObservableTransformer.compose());
    }
}
