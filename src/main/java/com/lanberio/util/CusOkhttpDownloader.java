/*
 * Implements Picasso's Downloader on OkHttp and rejects truncated JPEG and PNG downloads. load
 * sets cache headers from Picasso's policy flags, runs the request synchronously, throws on status
 * 300 or higher and reads the whole body into memory. checkPicType sniffs the first four bytes,
 * and for a known format checkPicCompleteness tests the trailing bytes; a failed test makes load
 * return null instead of a Response. Each instance builds its own client in the constructor.
 */
package com.lanberio.util;

import android.net.Uri;

import com.lanberio.util.log.LogUtils;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class CusOkhttpDownloader implements Downloader {
    /*********************************************************************/
    /**
     * The default connect timeout in milliseconds.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 15 * 1000;

    /**
     * The default read timeout in milliseconds.
     */
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 20 * 1000;

    /**
     * The default write timeout in milliseconds.
     */
    public static final int DEFAULT_WRITE_TIMEOUT_MILLIS = 20 * 1000;
    /**
     * Type 1 (JPEG) must end in 0xFF 0xD9; type 2 (PNG) must end in 0x60 0x82, or in 0x60 0x82
     * plus one 0x00 byte; any other type passes. load passes only types 1 and 2, which
     * checkPicType returns only for arrays of at least four bytes.
     */
    private  boolean checkPicCompleteness(byte[] bytes, int picType) {
        if (picType == 1) { //jpg
            byte[] endBytes = new byte[2];
            endBytes[0] = bytes[bytes.length - 2];
            endBytes[1] = bytes[bytes.length - 1];
            if (endBytes[0] == (byte) 0xFF && endBytes[1] == (byte) 0xD9) {
                return true;
            }
            return false;
        } else if (picType == 2) { //png
            byte[] endBytes = new byte[3];
            endBytes[0] = bytes[bytes.length - 3];
            endBytes[1] = bytes[bytes.length - 2];
            endBytes[2] = bytes[bytes.length - 1];
            if (endBytes[1] == (byte)0x60 && endBytes[2] == (byte)0x82) {
                return true;
            }
            if (endBytes[0] == (byte)0x60 && endBytes[1] == (byte)0x82 && endBytes[2] == (byte)0x00) {
                return true;
            }
            return false;
        }
        //other
        return true;
    }

    /**
     * Returns 1 for the JPEG start marker 0xFF 0xD8, 2 for the PNG signature 0x89 'P' 'N' 'G',
     * else Integer.MAX_VALUE, which load treats as unknown; fewer than four bytes is always
     * unknown.
     */
    private  int checkPicType(byte[] bytes) {
        int picType = Integer.MAX_VALUE;
        if (bytes.length < 4) {
            return picType;
        }

        byte[] headBytes = new byte[4];
        for (int i = 0; i < headBytes.length; i++) {
            headBytes[i] = bytes[i];
        }

        if (headBytes[0] == (byte) 0xFF && headBytes[1] == (byte) 0xD8) {
            picType = 1;
        } else if (headBytes[0] == (byte)0x89 && headBytes[1] == (byte)0x50 && headBytes[2] == (byte) 0x4E && headBytes[3] == (byte)0x47) {
            picType = 2;
        }
        return picType;
    }

    public static void main(String[] args) {
        int testVal = 0xFF;
        System.out.println("testVal:***********  " + (byte) testVal);
    }



    /** Creates the default {@link OkHttpClient} used for this downloader. */
    private static OkHttpClient defaultOkHttpClient() {
        //定义线程池
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 3, 3,TimeUnit.MINUTES,  new LinkedBlockingQueue<Runnable>(10), new ThreadPoolExecutor.DiscardOldestPolicy());
        // The pool keeps 2 core threads, grows to 3 with 3-minute idle timeout, queues 10 tasks,
        // and when full drops the oldest queued task.
        Dispatcher dispatcher = new Dispatcher(threadPoolExecutor);
        // These limits and the pool govern only enqueued asynchronous calls; load's execute() runs
        // on the caller's thread.
        dispatcher.setMaxRequests(10);
        dispatcher.setMaxRequestsPerHost(5);
        // The connection pool keeps up to 5 idle connections, each evicted after 1 idle second.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //设置连接失败，自动重试
                .retryOnConnectionFailure(true)
                //设置超时实践
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                //设置任务分发线程池
                .dispatcher(dispatcher)
                //设置连接池
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .build();
        return okHttpClient;
    }
    /*********************************************************************/

    private OkHttpClient client;

    public CusOkhttpDownloader() {
        client = defaultOkHttpClient();
    }

    public final OkHttpClient getClient() {
        return client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        // Policy 0 leaves OkHttp's default caching; offline-only forces a cache read; otherwise
        // noCache and noStore are added when Picasso forbids reading or writing the disk cache.
        CacheControl cacheControl = null;
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        Response downloaderResponse = null;

        okhttp3.Response response = client.newCall(builder.build()).execute();
        int responseCode = response.code();
        // Closing the body releases the connection before ResponseException carries the code out.
        if (responseCode >= 300) {
            response.body().close();
            throw new ResponseException(responseCode + " " + response.message(), networkPolicy,
                    responseCode);
        }

        boolean fromCache = response.cacheResponse() != null;

        ResponseBody responseBody = response.body();
        // bytes() reads the whole body into memory and closes it; responseBody is used afterwards
        // only for its length.
        byte[] byteArrays = response.body().bytes();
        int checkPicType = checkPicType(byteArrays);
        // Example: type 1 data ending 0xFF 0xD9 is wrapped; any other ending logs the URL and load
        // returns null.
        if (checkPicType < Integer.MAX_VALUE && !checkPicCompleteness(byteArrays, checkPicType)) {
            LogUtils.e("load jpg failed .because the end of format error:" + response.request().url());
            downloaderResponse = null;
        }else{
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrays);
            // The length is the response's Content-Length, which OkHttp gives as -1 when unknown.
            downloaderResponse = new Response(byteArrayInputStream,fromCache,responseBody.contentLength());
        }
        return downloaderResponse;
    }

    @Override
    public void shutdown() {
        // Closes only the client's disk cache; defaultOkHttpClient configures none, so cache() is
        // null here and nothing is closed.
        Cache cache = client.cache();
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
