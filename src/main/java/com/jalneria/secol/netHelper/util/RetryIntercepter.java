/*
 * OkHttp interceptor that repeats a call when proceed throws IOException, up to maxRetry attempts
 * in total, and rethrows the last exception once they are used up.
 */
package com.jalneria.secol.netHelper.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryIntercepter implements Interceptor {

    public int maxRetry = 0;//最大请求次数
    private int retryNum = 0;//已请求次数

    public RetryIntercepter(int maxRetry) {

        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        retryNum = 0;

        Request request = chain.request();

        IOException finalException = null;

        // maxRetry counts attempts, not extra tries: with 2, a request fails after the second
        // IOException.
        while (retryNum < maxRetry) {

            try {

                return chain.proceed(request);
            } catch (IOException e) {

                finalException = e;

                retryNum++;
            }
        }

        if (null != finalException) throw finalException;

        return null;
    }
}
