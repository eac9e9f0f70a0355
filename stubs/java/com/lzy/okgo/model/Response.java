// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): the outcome a callback receives.
package com.lzy.okgo.model;

public final class Response<T> {

    private T body;
    private Throwable throwable;
    private okhttp3.Response rawResponse;

    /** rawResponse is null for an answer taken from the cache. */
    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    /** rawResponse is null when no HTTP answer came. */
    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        response.throwable = throwable;
        return response;
    }

    /** The converted body; null on error. */
    public T body() {
        return body;
    }

    /** The HTTP status, or -1 when no HTTP answer came (network failure, cache). */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** The HTTP reason phrase, or the failure's message when no HTTP answer came. */
    public String message() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        return throwable == null ? null : throwable.getMessage();
    }

    public Throwable getException() {
        return throwable;
    }
}
