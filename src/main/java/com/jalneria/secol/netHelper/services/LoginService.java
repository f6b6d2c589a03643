/*
 * Declares Retrofit calls against handlers under CommunityServerV3/AccountManage, each returning
 * an RxJava Observable that Retrofit's RxJava adapter turns into a request when it is subscribed.
 * Replies go through the Retrofit instance's converter, and the instances in
 * RetrofitServiceManager use Gson, so each bean must match the server's JSON. @Query values go
 * into the URL, where the signing interceptors in this package read them. @Field values travel in
 * a form-encoded body that those interceptors never read, so they are not part of any Auth value.
 */
package com.jalneria.secol.netHelper.services;

import com.jalneria.secol.model.AppManage.RegBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.CheckVersionBean;
import com.jalneria.secol.model.LoginBean;
import com.jalneria.secol.model.PlatformBean;
import com.jalneria.secol.model.VerifyPasswordBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginService {

    @FormUrlEncoded
    @POST("CommunityServerV3/AccountManage/CommunitySecOLRegistration.ashx")
    Observable<RegBean> CommunitySecOLRegistration(@Field("Password") String password, @Query("Phone") String phone,
                                                   @Field("UserName") String userName, @Query("IMEI") String IMEI,
                                                   @Query("DeviceModel") String DeviceModel,
                                                   @Query("OSVersion") String OSVersion, @Query("Version") String Version,
                                                   @Query("MacAddr") String MacAddr);


    @GET("CommunityServerV3/AccountManage/CommunitySecOLVerifyCode.ashx")
    Observable<BaseBean> CommunitySecOLVerifyCode(@Query("Phone") String phone, @Query("VerifyCode") String VerifyCode);


    @GET("CommunityServerV3/AccountManage/CommunitySecOLUserInfoWhetherRegister.ashx")
    Observable<BaseBean> communitySecOLUserInfoWhetherRegister(@Query("Phone") String phone);

    @GET("CommunityServerV3/AccountManage/CommunitySecOLWhetherRegister.ashx")
    Observable<BaseBean> CommunitySecOLWhetherRegister(@Query("Phone") String phone);


    @GET("CommunityServerV3/AccountManage/CommunitySecOLGetVerifyCode.ashx")
    Observable<BaseBean> CommunitySecOLGetVerifyCode(@Query("Phone") String phone);


    /**
     * Takes the same device query values as registration plus NetType, and only the password goes
     * in the body.
     */
    @FormUrlEncoded
    @POST("CommunityServerV3/AccountManage/CommunitySecOLLogin.ashx")
    Observable<LoginBean> CommunitySecOLLogin(@Field("Password") String Password, @Query("Phone") String phone,
                                              @Query("IMEI") String IMEI, @Query("DeviceModel") String DeviceModel,
                                              @Query("OSVersion") String OSVersion, @Query("Version") String Version,
                                              @Query("NetType") String NetType, @Query("MacAddr") String MacAddr);

    /**
     * Differs from CommunitySecOLLogin only in its path and in having no NetType parameter.
     */
    @FormUrlEncoded
    @POST("CommunityServerV3/AccountManage/CommunitySecOLLoginSecond.ashx")
    Observable<LoginBean> communitySecOLLoginSecond(@Field("Password") String Password, @Query("Phone") String phone,
                                                    @Query("IMEI") String IMEI, @Query("DeviceModel") String DeviceModel,
                                                    @Query("OSVersion") String OSVersion, @Query("Version") String Version,
                                                    @Query("MacAddr") String MacAddr);

    /**
     * This is a GET, so the verification code travels in the URL alongside the device values
     * rather than in a form body.
     */
    @GET("CommunityServerV3/AccountManage/CommunitySecOLLoginForCode.ashx")
    Observable<LoginBean> CommunitySecOLLoginForCode(@Query("Phone") String Phone, @Query("VerifyCode") String VerifyCode,
                                                     @Query("IMEI") String IMEI, @Query("DeviceModel") String DeviceModel,
                                                     @Query("OSVersion") String OSVersion, @Query("Version") String Version,
                                                     @Query("NetType") String NetType, @Query("MacAddr") String MacAddr);


    /**
     * Only NewPassword is in the body, while Phone and VerifyCode stay in the URL.
     */
    @FormUrlEncoded
    @POST("CommunityServerV3/AccountManage/CommunitySecOLChangePasswordByPhone.ashx")
    Observable<BaseBean> CommunitySecOLChangePasswordByPhone(@Query("Phone") String phone, @Field("NewPassword") String newPass,
                                                             @Query("VerifyCode") String VerifyCode);

    @GET("CommunityServerV3/AccountManage/CommunitySecOLVerifyPassword.ashx")
    Observable<VerifyPasswordBean> communitySecOLVerifyPassword(@Query("Phone") String phone, @Query("VerifyCode") String VerifyCode);


    @GET("CommunityServerV3/AccountManage/CommunitySecOLGetVerifyPassword.ashx")
    Observable<BaseBean> communitySecOLGetVerifyPassword(@Query("Phone") String phone);


    @GET("CommunityServerV3/AccountManage/CommunityCheckVersion.ashx")
    Observable<CheckVersionBean> CommunityCheckVersion(@Query("IMEI") String IMEI, @Query("DeviceModel") String DeviceModel,
                                                       @Query("OSVersion") String OSVersion, @Query("Version") String Version,
                                                       @Query("MacAddr") String MacAddr);

    /**
     * The path names a text file, yet the body still goes through the converter into PlatformBean,
     * so its content has to be JSON shaped like that bean.
     */
    @GET("CommunityServerV3/AccountManage/app.txt")
    Observable<PlatformBean> GetPlatformInfo(@Query("IMEI") String IMEI);
}
