/*
 * Sends JSON POST requests asynchronously through one shared OkHttpClient.
 */
package com.im.dianjing.yunfei.utils;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkhttpUntils {
    /**
     * A single client serves every call, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // 以JSON格式POST，结果交给callback
    public static void OkHttpPost(String url, String json, Callback callback) {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        // enqueue returns at once; the callback runs later on an OkHttp thread, not on the UI
        // thread.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }
}
