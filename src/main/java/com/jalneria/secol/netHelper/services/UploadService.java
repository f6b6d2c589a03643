/*
 * Declares one multipart POST to FileUpload.ashx. FileType and ServerName go in the URL, each map
 * entry becomes a body part named by its key, and the reply is parsed into UpLoadFileBean.
 */
package com.jalneria.secol.netHelper.services;

import com.jalneria.secol.model.AppManage.UpLoadFileBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface UploadService {

    @Multipart
    @POST("FileUpload.ashx")
    Observable<UpLoadFileBean> FileUpload(@Query("FileType") String FileType, @Query("ServerName") String ServerName, @PartMap Map<String, RequestBody> params);

}
