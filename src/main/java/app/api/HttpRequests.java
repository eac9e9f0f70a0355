package app.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;

/**
 * The app's requests to its back end, built on OkGo. Callers add a tag (the screen) and execute them
 * with a JsonCallback or a StringCallback; the answer body is the JSON text the server sent.
 */
public class HttpRequests {

    /** GET with params in the query. */
    public static GetRequest<String> get(String url, HttpParams params) {
        return OkGo.<String>get(url).params(params);
    }

    /** POST with json as an application/json body. */
    public static PostRequest<String> postJson(String url, String json) {
        return OkGo.<String>post(url).upJson(json);
    }

    /** Every caller hands a JSON text too, so it goes out like postJson. */
    public static PostRequest<String> post(String url, String json) {
        return postJson(url, json);
    }

    /** DELETE with params as a form body. */
    public static DeleteRequest<String> delete(String url, HttpParams params) {
        return OkGo.<String>delete(url).params(params);
    }

    /** POST of file as the multipart part "file", under its own name. */
    public static PostRequest<String> uploadFile(String url, File file) {
        return uploadFile(url, file, file.getName());
    }

    /** POST of file as the multipart part "file", under fileName. */
    public static PostRequest<String> uploadFile(String url, File file, String fileName) {
        return OkGo.<String>post(url).params("file", file, fileName);
    }

    public static PostRequest<String> postFile(String url, File file, String fileName) {
        return uploadFile(url, file, fileName);
    }

    /** Drops every request tagged with tag that has not answered yet. */
    public static void cancel(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
