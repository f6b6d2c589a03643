/*
 * Single shared gateway for account requests: it builds one LoginService through
 * RetrofitServiceManager and sends registration, login, verification-code, communication-password,
 * version and platform calls through it. Every method pipes the service's Observable through the
 * shared ObservableTransformer before returning it. Registration and both password logins hash the
 * password unless it is already 32 characters long. Password change by code always hashes. Device
 * model, system version, app version and MAC values come from PlatformConfig on each call.
 */
package com.jalneria.secol.netHelper;

import android.content.Context;

import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.model.AppManage.RegBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.CheckVersionBean;
import com.jalneria.secol.model.LoginBean;
import com.jalneria.secol.model.PlatformBean;
import com.jalneria.secol.model.VerifyPasswordBean;
import com.jalneria.secol.netHelper.services.LoginService;
import com.jalneria.secol.netHelper.util.ObservableTransformer;
import com.jalneria.secol.netHelper.util.RetrofitServiceManager;
import com.jalneria.secol.thirdLibs.util.CommonUtil;
import com.jalneria.secol.thirdLibs.util.NetWorkUtil;

import rx.Observable;

/**
 * 在APP中真正进行网络请求的类
 * <p>
 * 它通过RetrofitServiceManager获取创建的API接口对象,并处理返回结果
 *
 */
public class BaseServiceManager {

    /**
     * Assigned once in the private constructor and used by every request method, so all calls
     * share one service proxy.
     */
    private  LoginService mLoginService;

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first touched, which is the first
     * getInstance call, and JVM class initialisation makes that happen once.
     */
    public static BaseServiceManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final BaseServiceManager INSTANCE = new BaseServiceManager();
    }

    private BaseServiceManager() {
        // Runs once per process, so RetrofitServiceManager must be ready before the first
        // getInstance call.
        mLoginService = RetrofitServiceManager.getInstance().loginCreate(LoginService.class);
    }


    //检测帐户是否存在
    public Observable<BaseBean> CommunitySecOLWhetherRegister(String account) {
        // The raw service Observable is never returned; compose applies the common transformer, as
        // every other method here does.
        return mLoginService.CommunitySecOLWhetherRegister(account).compose(ObservableTransformer.<BaseBean>compose());
    }

    //注册
    public Observable<RegBean> CommunitySecOLRegistration(String account,String password ) {
        // 长度为32的密码视为已是MD5值
        password = (password != null && password.length()!=32) ? CommonUtil.getMd5(password) : password;
        // Password goes first and account second, unlike this method's own parameter order.
        // Example: "abc123" (6 chars) is hashed, while a 32-char string is sent unchanged. Null
        // skips hashing and is passed as null.
        return mLoginService.CommunitySecOLRegistration(password,account,"","",
                PlatformConfig.USER_PHONE_MODEL,PlatformConfig.USER_PHONE_SYSTEM_VERSION,
                PlatformConfig.APP_VER,PlatformConfig.APP_MAC_ADRESS)
                .compose(ObservableTransformer.<RegBean>compose());
    }

    /**
     * 登录调用
     *
     * @param account  账号
     * @param psw  密码
     * @return
     */
    public Observable<LoginBean> CommunitySecOLLogin(String account, String psw, Context context) {
        // Same hashing rule as registration. The network type string is read from the context at
        // call time, so a usable Context must be passed.
        psw = (psw != null && psw.length()!=32) ? CommonUtil.getMd5(psw) : psw;
        return mLoginService.CommunitySecOLLogin(psw,account,"",
                PlatformConfig.USER_PHONE_MODEL,PlatformConfig.USER_PHONE_SYSTEM_VERSION,
                PlatformConfig.APP_VER,NetWorkUtil.getNetTypeStr(context),
                PlatformConfig.APP_MAC_ADRESS )
                .compose(ObservableTransformer.<LoginBean>compose());
    }

    /**
     * 第二次登录调用
     */
    public Observable<LoginBean> communitySecOLLoginSecond(String account, String psw) {
        psw = (psw != null && psw.length()!=32)? CommonUtil.getMd5(psw) : psw;
        // Same as CommunitySecOLLogin except that no network type is sent, so no Context is
        // needed.
        return mLoginService.communitySecOLLoginSecond(psw,account,"",
                PlatformConfig.USER_PHONE_MODEL,PlatformConfig.USER_PHONE_SYSTEM_VERSION,
                PlatformConfig.APP_VER,PlatformConfig.APP_MAC_ADRESS )
                .compose(ObservableTransformer.<LoginBean>compose());
    }

    //获取验证码
    public Observable<BaseBean> CommunitySecOLGetVerifyCode(String UserAccount) {
        return mLoginService.CommunitySecOLGetVerifyCode(UserAccount).compose(ObservableTransformer.<BaseBean>compose());
    }

    //验证码
    public Observable<BaseBean> CommunitySecOLVerifyCode(String UserAccount, String VerifyCode) {
        return mLoginService.CommunitySecOLVerifyCode(UserAccount,VerifyCode).compose(ObservableTransformer.<BaseBean>compose());
    }

    //验证码登录
    public Observable<LoginBean> CommunitySecOLLoginForCode(String account, String VerifyCode,Context context) {
        // The verification code is sent as given. No hashing happens on this path.
        return mLoginService.CommunitySecOLLoginForCode(account,VerifyCode,"",
                PlatformConfig.USER_PHONE_MODEL,PlatformConfig.USER_PHONE_SYSTEM_VERSION,
                PlatformConfig.APP_VER,NetWorkUtil.getNetTypeStr(context),
                PlatformConfig.APP_MAC_ADRESS).compose(ObservableTransformer.<LoginBean>compose());
    }
    //验证码修改密码
    public Observable<BaseBean> CommunitySecOLChangePasswordByPhone(String UserAccount, String NewPassword, String VerifyCode) {
        // NewPassword is hashed with no length check. A 32-char input is hashed again here,
        // although the login methods would send it unchanged.
        return mLoginService.CommunitySecOLChangePasswordByPhone(UserAccount,CommonUtil.getMd5(NewPassword),VerifyCode)
                .compose(ObservableTransformer.<BaseBean>compose());
    }

    //检测用户信息是否标记过(登录后用户)
    public Observable<BaseBean> communitySecOLUserInfoWhetherRegister(
           String UserAccount) {
        return mLoginService.communitySecOLUserInfoWhetherRegister(UserAccount).compose(ObservableTransformer.<BaseBean>compose());
    }
    //获取通信密码
    public Observable<BaseBean> communitySecOLGetVerifyPassword(String UserAccount) {
        return mLoginService.communitySecOLGetVerifyPassword(UserAccount).compose(ObservableTransformer.<BaseBean>compose());
    }
    //验证通信密码
    public Observable<VerifyPasswordBean> communitySecOLVerifyPassword(String UserAccount, String VerifyPassword) {
        // VerifyPassword is passed through unhashed, unlike the account passwords above.
        return mLoginService.communitySecOLVerifyPassword(UserAccount,VerifyPassword).compose(ObservableTransformer.<VerifyPasswordBean>compose());
    }

    //检测当前版本
    public Observable<CheckVersionBean> CommunityCheckVersion() {
        // Sends no account, only the leading empty string and the device and app fields from
        // PlatformConfig.
        return mLoginService.CommunityCheckVersion("",
                PlatformConfig.USER_PHONE_MODEL,
                PlatformConfig.USER_PHONE_SYSTEM_VERSION,
                PlatformConfig.APP_VER,
                PlatformConfig.APP_MAC_ADRESS)
                .compose(ObservableTransformer.<CheckVersionBean>compose());
    }

    /**
     * 平台系统地址
     */
    public Observable<PlatformBean> GetPlatformInfo() {
        // Its only argument is an empty string, so the request carries nothing from the caller.
        return mLoginService.GetPlatformInfo("")
                .compose(ObservableTransformer.<PlatformBean>compose());
    }




}
