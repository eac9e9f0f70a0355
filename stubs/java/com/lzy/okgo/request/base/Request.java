// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): a request being built, then sent.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/**
 * Sends itself through OkGo's OkHttpClient on execute. The call carries the request's tag, so
 * OkGo.cancelTag stops it; a cancelled call reports nothing more to its callback.
 */
public abstract class Request<T, R extends Request> {

    /** Bodies kept by cacheKey for CacheMode.IF_NONE_CACHE_REQUEST, for the life of the process. */
    private static final Map<String, Object> CACHE = new HashMap<>();

    protected String url;
    protected Object tag;
    protected int retryCount;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** How many more times a request that fails to reach the server is sent again. */
    @SuppressWarnings("unchecked")
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, java.util.List<String>> e : params.urlParamsMap.entrySet()) {
                for (int i = 0; i < e.getValue().size(); i++) {
                    this.params.put(e.getKey(), e.getValue().get(i), i == 0);
                }
            }
        }
        return (R) this;
    }

    /** The OkHttp request for the method: URL, and body where there is one. */
    protected abstract okhttp3.Request.Builder generateRequest() throws IOException;

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(Request.this);
                }
            });
        }

        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST && cacheKey != null) {
            final Object cached;
            synchronized (CACHE) {
                cached = CACHE.get(cacheKey);
            }
            if (cached != null) {
                main.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        callback.onCacheSuccess(Response.success((T) cached, null));
                        callback.onFinish();
                    }
                });
                return;
            }
        }

        final Call call;
        try {
            okhttp3.Request.Builder builder = generateRequest();
            HttpHeaders all = new HttpHeaders();
            all.put(OkGo.getInstance().getCommonHeaders());
            all.put(headers);
            Headers.Builder headerBuilder = new Headers.Builder();
            for (Map.Entry<String, String> e : all.headersMap.entrySet()) {
                headerBuilder.add(e.getKey(), e.getValue());
            }
            builder.headers(headerBuilder.build());
            builder.tag(tag);
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        } catch (final Exception e) {
            // A URL OkHttp cannot parse, or a body that cannot be made
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(null, e));
                    callback.onFinish();
                }
            });
            return;
        }
        OkGo.getInstance().track(call);
        call.enqueue(new HttpCallback(call, retryCount, main, callback));
    }

    /** Takes the answers of the first call and its retries; reports on the main thread unless cancelled. */
    private class HttpCallback implements okhttp3.Callback {
        private final Call firstCall;
        private int retriesLeft;
        private final Handler main;
        private final Callback<T> callback;

        HttpCallback(Call firstCall, int retriesLeft, Handler main, Callback<T> callback) {
            this.firstCall = firstCall;
            this.retriesLeft = retriesLeft;
            this.main = main;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Retries after any IOException here; OkGo 3.x retries only after a
            // SocketTimeoutException.
            if (retriesLeft > 0 && !call.isCanceled() && !firstCall.isCanceled()) {
                retriesLeft--;
                Call retry = call.clone();
                OkGo.getInstance().track(retry);
                OkGo.getInstance().untrack(call);
                retry.enqueue(this);
                return;
            }
            report(call, null, null, e);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            if (!response.isSuccessful()) {
                response.close();
                report(call, response, null, new IOException("HTTP " + response.code() + " " + response.message()));
                return;
            }
            T body;
            try {
                body = callback.convertResponse(response);
            } catch (Throwable t) {
                report(call, response, null, t);
                return;
            }
            if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST && cacheKey != null && body != null) {
                synchronized (CACHE) {
                    // Kept in memory only, so it is lost when the process ends; OkGo stores its
                    // cache in a database that lasts across restarts.
                    CACHE.put(cacheKey, body);
                }
            }
            report(call, response, body, null);
        }

        /** Success when error is null. The calls stay tracked (cancellable) until this runs on the main thread. */
        private void report(final Call call, final okhttp3.Response raw, final T body, final Throwable error) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    OkGo.getInstance().untrack(call);
                    OkGo.getInstance().untrack(firstCall);
                    if (call.isCanceled() || firstCall.isCanceled()) {
                        return;
                    }
                    if (error == null) {
                        callback.onSuccess(Response.success(body, raw));
                    } else {
                        callback.onError(Response.<T>error(raw, error));
                    }
                    callback.onFinish();
                }
            });
        }
    }
}
