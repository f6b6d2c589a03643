/*
 * Holds service base URLs, service paths and web page roots as static fields. The protocol and
 * privacy links depend on the platform flavour reported by PlatformIDValues. Their initialisers
 * pick a value once when the class loads, and init() can reassign them later. APP_URL and
 * UPLOAD_URL start equal to LOGIN_URL but are non-final, so they can be repointed at runtime.
 */
package com.jalneria.secol.global;

public class ApiConfig {
    public static final String LOGIN_URL ="https://www.service-host.example/";
    //登录服务地址(登录，注册，版本检查使用)
    public static String LOGIN_SERVICE_URL = "https://login.example/";
    /**
     * Starts at the same bundled asset folder as FORMAL_WEB_URL, but unlike that constant it can
     * be reassigned.
     */
    public static String WEB_URL = "file:///android_asset/AnBaoOnlineWeb/";
    //服务地址(登录，注册等功能使用)
    public static String APP_URL = LOGIN_URL;
    //文件服务地址(日常巡查上传，日常巡检上传，再次处理完成上传等上传功能使用)
    public static String UPLOAD_URL = LOGIN_URL;


    public static final String LoginServicePath = "CommunityServerV3/AccountManage/";
    public static final String AppServicePath = "SecOLServerV3/AppManage/";
    //webUrl
    public static final String FORMAL_WEB_URL = "file:///android_asset/AnBaoOnlineWeb/";
    public static final String XIAO_WEB_URL = "http://192.168.11.236/Html5/SecurityOnlineClientsWeb/";
    public static final String WEN_WEB_URL = "http://192.168.11.154:8032/";
    public static final String ZHANG_WEB_URL = "http://192.168.11.56:8016/";


    /**
     * Evaluated once when the class loads; only init() changes it afterwards.
     */
    public static String SERVICE_PROTOCOL = PlatformIDValues.isShangbanban()
            ? "https://www.service-host.example/MyDaily/Protocol.html?from=app"
            : "https://www.service-host.example/ClientsWeb/Protocol.html?from=app";
    public static String SERVICE_PRIVACYPOLICY = PlatformIDValues.isShangbanban()
            ? "https://www.service-host.example/MyDaily/PrivacyPolicy.html?from=app"
            : "https://www.service-host.example/ClientsWeb/PrivacyPolicy.html?from=app";


    /**
     * 是否是测试模式
     */
    public static boolean mIsDebug = false;

    /**
     * The three checks are separate ifs, not else-ifs, so when several flavours report true the
     * last match wins. With isOriginal true and the other two false, both links get the ClientsWeb
     * pages, the same as their initialisers.
     */
    public static void init(){
        if(PlatformIDValues.isShangbanban()){
            //商办办的用户协议html地址
            SERVICE_PROTOCOL = "https://www.service-host.example/MyDaily/Protocol.html?from=app";
            SERVICE_PRIVACYPOLICY = "https://www.service-host.example/MyDaily/PrivacyPolicy.html?from=app";
        }
        if(PlatformIDValues.isOriginal()){
            SERVICE_PROTOCOL = "https://www.service-host.example/ClientsWeb/Protocol.html?from=app";
            SERVICE_PRIVACYPOLICY = "https://www.service-host.example/ClientsWeb/PrivacyPolicy.html?from=app";
        }
        if(PlatformIDValues.isXincheng()){
            SERVICE_PROTOCOL = "https://www.customer-host.example/ClientsWeb/Protocol.html";
            SERVICE_PRIVACYPOLICY = "https://www.customer-host.example/ClientsWeb/PrivacyPolicy.html";
        }
    }
}
