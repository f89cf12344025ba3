/*
 * Adds headers to each outgoing request, then logs the request, the elapsed time, and the response
 * headers and body before returning the response. The Authorization header comes from the
 * NetWorkManager token and is sent only when that token is non-empty.
 */
package com.evmevex.yx.service;

import android.text.TextUtils;

import com.evmevex.yx.utils.Logger;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Description: Interceptor
 */

public class HttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request;
        if (!TextUtils.isEmpty(NetWorkManager.getInstance().token)) {
            request = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", NetWorkManager.getInstance().token)
                    .addHeader("Content-Type", "text/json; charset=UTF-8")
                    .build();
        } else {
            request = chain.request()
                    .newBuilder()
                    .addHeader("Content-Type", "text/json; charset=UTF-8")
                    .build();
        }
        Logger.e("request:" + request.toString());
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        // Elapsed nanoseconds are divided by 1e6 for the log, so 12,345,678 ns prints as 12.3ms.
        long t2 = System.nanoTime();

        Logger.e(String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        MediaType mediaType = response.body().contentType();
        // Reading the body consumes it, so a new body is built from the same text and media type
        // to let later readers, such as the converter, read it again.
        String content = response.body().string();
        Logger.e("response body:" + content);
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
