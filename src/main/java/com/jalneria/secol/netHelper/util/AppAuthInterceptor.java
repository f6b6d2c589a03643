/*
 * OkHttp interceptor that rewrites GET and POST URLs, appending the common identity values and an
 * Auth value computed from them. Auth builds a sorted name=value list from the URL's own query
 * names plus nine common names, filling the common ones from PlatformConfig and UserInfo. The
 * joined string goes to TestACCUtil.stringFromJNI, and intercept puts the rewritten URL on a copy
 * of the request. The timestamp is read once per call, so the signed T and the sent T agree.
 * RetrofitServiceManager adds this interceptor before RetryIntercepter, so a retry resends the
 * same signed URL.
 */
package com.jalneria.secol.netHelper.util;

import com.jalneria.secol.global.PlatformConfig;
import com.jalneria.secol.global.UserInfo;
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
 *用来给网络请求添加公共请求参数并加密生成Auth参数
 */
public class AppAuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request request;
        // Connectivity is checked before any rewriting, and BaseObserver.onError has a branch for
        // this exception type.
        if (!NetWorkUtil.isConnected(ActivityManager.getInstance().getCurrentActivity())) {
            throw new NoNetworkException("无网络");
        }
        String method = original.method();
        // GET and POST are treated the same, and any other method is sent untouched, without Auth.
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

        // The nine common names are appended to the URL's own names. If the URL already has one of
        // them, even in a different case, the list holds a duplicate entry that also gets the
        // common value.
        array.add("T");

        array.add("AppName");

        array.add("PlatformID");

        array.add("UIdentifyID");

        array.add("SessionID");

        array.add("OIdentifyID");

        array.add("DepartmentSpecID");

        array.add("DepartmentGroupID");

        array.add("ProjectID");

        // Sorting uses case-sensitive String order. A URL with only Phone signs in this order:
        // AppName, DepartmentGroupID, DepartmentSpecID, OIdentifyID, Phone, PlatformID, ProjectID,
        // SessionID, T, UIdentifyID.
        Collections.sort(array);

        // Seconds since the epoch, read once so that the signing string and the appended T carry
        // the same number.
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
            } else if (name.equalsIgnoreCase("UIdentifyID")) {

                value = UserInfo.getUIdentifyID();
            } else if (name.equalsIgnoreCase("SessionID")) {

                value = UserInfo.getSessionID();
            } else if (name.equalsIgnoreCase("OIdentifyID")) {

                value = UserInfo.getOIdentifyID();
            } else if (name.equalsIgnoreCase("DepartmentSpecID")) {

                value = UserInfo.getDepartmentSpecID();
            } else if (name.equalsIgnoreCase("DepartmentGroupID")) {

                value = UserInfo.getDepartmentGroupID();
            } else if (name.equalsIgnoreCase("ProjectID")) {

                value = UserInfo.getProjectID();
            } else {

                // Any other name takes its own URL value, and HttpUrl.queryParameter returns the
                // decoded first value of a repeated name.
                value = httpUrl.queryParameter(name);
            }

            param.append(name);
            param.append("=");
            param.append(value);
            param.append("&");
        }

        // The list always holds at least the nine added names, so the trailing '&' left by the
        // loop is always removed.
        if (array.size() > 0) {
            param.deleteCharAt(param.length() - 1);
        }

        auth = TestACCUtil.stringFromJNI(param.toString());


        // The separator depends on whether the original URL had a query: '?Phone=1' gets
        // '&AppName=...' and a bare path gets '?AppName=...'. Values are concatenated as they are,
        // in a fixed order that differs from the sorted signing order.
        String newUrl = (httpUrl.toString()) +
                (argumentNames.size() > 0 ? "&" : "?") +
                "AppName=SecurityOnline&PlatformID=" + platformID + "&T=" + t + "&UIdentifyID=" +
                UserInfo.getUIdentifyID() + "&SessionID=" + UserInfo.getSessionID() + "&OIdentifyID="
                + UserInfo.getOIdentifyID() + "&DepartmentSpecID=" + UserInfo.getDepartmentSpecID() +
                "&DepartmentGroupID=" + UserInfo.getDepartmentGroupID() + "&ProjectID=" + UserInfo.getProjectID() + "&Auth=" + auth;
        // 只记录原始地址，不输出会话信息
        LogUtil.LogI("appAuthInterceptor", httpUrl.toString());
        return newUrl;
    }
}
