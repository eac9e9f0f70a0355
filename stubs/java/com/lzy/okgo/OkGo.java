// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): the entry point, over OkHttp 3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final Set<Call> liveCalls = new HashSet<>();
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    /** Headers sent with every later request; a header of the same name replaces the earlier value. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        synchronized (commonHeaders) {
            copy.put(commonHeaders);
        }
        return copy;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** The client later requests go through (the app's carries its cookie jar). */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        if (okHttpClient != null) {
            this.okHttpClient = okHttpClient;
        }
        return this;
    }

    /** Cancels every request tagged with tag that has not reported yet; its callback hears nothing more. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        List<Call> calls;
        synchronized (liveCalls) {
            calls = new ArrayList<>(liveCalls);
        }
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Request registers each call it sends, until its callback has been told the outcome. */
    public void track(Call call) {
        synchronized (liveCalls) {
            liveCalls.add(call);
        }
    }

    public void untrack(Call call) {
        synchronized (liveCalls) {
            liveCalls.remove(call);
        }
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }
}
