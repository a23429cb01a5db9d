/*
 * Sends an asynchronous OkHttp GET and passes the response or failure to the caller's Callback; it
 * also holds the banner endpoint URL.
 */
package com.beldelin.cainiuniu.util;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {

    public static String app_banner_url = "http://203.0.113.10:8080/api/banner/data?state=1";

    public static void asyncGet(String mUrl, Callback callback) {
        // 创建客户端
        OkHttpClient coreHolder = new OkHttpClient();
        // 构建 Request
        Request request = new Request.Builder().url(mUrl).build();
        // enqueue returns at once, and the callback runs on an OkHttp worker thread, so any UI
        // update must be posted back to the main thread.
        coreHolder.newCall(request).enqueue(callback);
    }
}
