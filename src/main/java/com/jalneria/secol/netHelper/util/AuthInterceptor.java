/*
 * Applies the same signing scheme as AppAuthInterceptor, but with only the three common names T,
 * AppName and PlatformID, so it needs no UserInfo values. intercept checks connectivity, rewrites
 * GET and POST URLs and passes other methods through unchanged. Auth returns the original URL with
 * the three values and Auth appended, and logs the result.
 */
package com.jalneria.secol.netHelper.util;

import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.thirdLibs.util.NetWorkUtil;
import com.jalneria.secol.util.ActivityManager;
import com.jalneria.secol.util.LogUtil;
import com.jalneria.secol.util.NoNetworkException;
import com.jalneria.secol.util.TestACCUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
 *用来给注册、登录等不需要用户信息的网络请求添加公共请求参数并加密生成Auth参数
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        if (!NetWorkUtil.isConnected(ActivityManager.getInstance().getCurrentActivity())) {
            throw new NoNetworkException("无网络");
        }
        Request original = chain.request();
        Request request;
        String method = original.method();
        if (method.equals("GET")) {
            String newUrl = Auth(original.url());
            request = original.newBuilder().url(newUrl).addHeader("Content-Encoding", "gzip").build();
        } else if (method.equals("POST")) {
            String newUrl = Auth(original.url());
            request = original.newBuilder().url(newUrl).addHeader("Content-Encoding", "gzip").build();
        } else {
            request = original;
        }

        return chain.proceed(request);
    }

    private String Auth(HttpUrl httpUrl) {

        String auth;

        //获取所有的Url参数名
        Set<String> argumentNames = httpUrl.queryParameterNames();

        List<String> array = new ArrayList<>(argumentNames);

        // A URL query name equal to one of these three, ignoring case, is signed with the common
        // value instead of its own.
        array.add("T");

        array.add("AppName");

        array.add("PlatformID");

        // Sorting uses case-sensitive String order. For a URL with only Phone, the signing string
        // reads AppName=SecurityOnline&Phone=...&PlatformID=...&T=..., because 'h' sorts before
        // 'l'.
        Collections.sort(array);

        String t = String.valueOf(System.currentTimeMillis() / 1000);

        String platformID = PlatformConfig.PLATFROM_ID;

        StringBuilder param = new StringBuilder();

        for (String name : array) {
            String value = "";

            if (name.equalsIgnoreCase("T")) {

                value = t;
            } else if (name.equalsIgnoreCase("AppName")) {

                value = "SecurityOnline";
            } else if (name.equalsIgnoreCase("PlatformID")) {

                value = platformID;
            } else {

                value = httpUrl.queryParameter(name);
            }

            param.append(name);
            param.append("=");
            param.append(value);
            param.append("&");
        }

        // Three names are always present, so the trailing '&' is always stripped.
        if (array.size() > 0) {
            param.deleteCharAt(param.length() - 1);
        }

        // The native call receives the joined string, and its result is appended unchanged as
        // Auth.
        auth = TestACCUtil.stringFromJNI(param.toString());


        String newUrl = (httpUrl.toString()) +
                (argumentNames.size() > 0 ? "&" : "?") +
                "AppName=SecurityOnline&PlatformID=" + platformID + "&T=" + t +
                "&Auth=" + auth;
        LogUtil.LogI("url", newUrl);
        return newUrl;
    }
}
