package com.beldelin.cainiuniu.util;

import b0.y_2;

import b2.r_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import l2.a_2;

import o2.l_2;

import q2.e_2;
import q2.m_2;
import q2.n_2;
import q2.q_2;

import r2.b;

import u2.f_2;
import u2.i_2;

public class HttpUtil {

    public static String app_banner_url = "http://203.0.113.10:8080/api/banner/data?state=1";

    /**
     * Queues one asynchronous GET for mUrl with no headers. The result goes to callback.
     */
    public static void asyncGet(String mUrl, e_2 callback) {
        // 创建客户端
        q_2 coreHolder = new q_2();
        // 构建 Request
        Map<String, String> mHeaders = new LinkedHashMap<>();
        ArrayList<String> mHeadersList = new ArrayList<>(20);

        String url = mUrl;
        a_2.e("url", url);
        if (l_2.y(url, "ws:", true)) {
            StringBuilder builder = new StringBuilder();
            builder.append("http:");
            String substring = url.substring(3);
            a_2.d("this as java.lang.String).substring(startIndex)", substring);
            builder.append(substring);
            url = builder.toString();
        } else if (l_2.y(url, "wss:", true)) {
            StringBuilder builder2 = new StringBuilder();
            builder2.append("https:");
            String substring2 = url.substring(4);
            a_2.d("this as java.lang.String).substring(startIndex)", substring2);
            builder2.append(substring2);
            url = builder2.toString();
        }
        a_2.e("<this>", url);
        m_2 urlBuilder = new m_2();
        urlBuilder.c(null, url);
        n_2 httpUrl = urlBuilder.a();
        q2.l_2 headers = new q2.l_2((String[]) mHeadersList.toArray(new String[0]));
        byte[] bytes = b.a;
        Map unmodifiableMap;
        // With no header entries, r_2.b is used instead of a fresh unmodifiable copy.
        if (mHeaders.isEmpty()) {
            unmodifiableMap = r_2.b;
        } else {
            unmodifiableMap = Collections.unmodifiableMap(new LinkedHashMap(mHeaders));
            a_2.d("{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }", unmodifiableMap);
        }
        B.e_2 request = new B.e_2(httpUrl, "GET", headers, null, unmodifiableMap);

        i_2 call = new i_2(coreHolder, request);
        a_2.e("responseCallback", callback);
        // A call may be started only once, and a second start throws.
        if (!call.f.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        call.g = y2.n_2.a.g();
        y_2 dispatcher = coreHolder.b_2;
        f_2 asyncCall = new f_2(call, callback);
        // Queueing and the host lookup share one lock so that neither deque changes mid-scan.
        synchronized (dispatcher) {
            ((ArrayDeque) dispatcher.b_2).add(asyncCall);
            String host = httpUrl.d;
            // 查找同一主机上已有的调用，共享其计数
            f_2 sameHostCall = null;
            // Deque c is searched before b_2. The first call with the same host wins, and the new
            // call takes its c.
            Iterator it = ((ArrayDeque) dispatcher.c).iterator();
            while (it.hasNext()) {
                f_2 candidate = (f_2) it.next();
                if (a_2.a(((n_2) candidate.d.c.c).d, host)) {
                    sameHostCall = candidate;
                    break;
                }
            }
            if (sameHostCall == null) {
                Iterator it2 = ((ArrayDeque) dispatcher.b_2).iterator();
                while (it2.hasNext()) {
                    f_2 candidate = (f_2) it2.next();
                    if (a_2.a(((n_2) candidate.d.c.c).d, host)) {
                        sameHostCall = candidate;
                        break;
                    }
                }
            }
            if (sameHostCall != null) {
                asyncCall.c = sameHostCall.c;
            }
        }
        // Runs only after the lock is released.
        dispatcher.i();
    }
}
