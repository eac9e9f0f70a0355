// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): a request that carries a body.
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The body is the JSON given to upJson; without it, a multipart body when files were added, else a
 * form of the params.
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private String json;
    private final List<String[]> fileKeysAndNames = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    /** Adds file as a multipart part named key, with fileName as its file name. */
    @SuppressWarnings("unchecked")
    public R params(String key, File file, String fileName) {
        fileKeysAndNames.add(new String[]{key, fileName});
        files.add(file);
        return (R) this;
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(url).method(method(), generateRequestBody());
    }

    private RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), value);
                }
            }
            for (int i = 0; i < files.size(); i++) {
                String[] keyAndName = fileKeysAndNames.get(i);
                builder.addFormDataPart(keyAndName[0], keyAndName[1], RequestBody.create(MEDIA_TYPE_STREAM, files.get(i)));
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                builder.add(e.getKey(), value);
            }
        }
        return builder.build();
    }
}
