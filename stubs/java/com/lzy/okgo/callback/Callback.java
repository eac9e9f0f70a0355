// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * convertResponse runs on the HTTP thread; every other method runs on the main thread, in the order
 * onStart, then onCacheSuccess / onSuccess / onError, then onFinish (downloadProgress in between).
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Turns the HTTP answer into the body handed to onSuccess; a throw leads to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
