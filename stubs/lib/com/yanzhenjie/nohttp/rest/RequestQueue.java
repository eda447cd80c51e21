/*
 * Part of the small NoHttp replacement (see NoHttp.java): runs queued requests on background
 * threads through the configured executor and tells the listener on the main thread.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "NoHttp-request");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        executor.execute(() -> {
            Response<T> response;
            boolean ok;
            try {
                Logger.d(request.getRequestMethod().name() + " " + request.url());
                response = new Response<>(request.parse(NoHttp.getNetworkExecutor().execute(request)), null);
                ok = true;
            } catch (Exception e) {
                Logger.d("failed " + request.url() + ": " + e);
                response = new Response<>(null, e);
                ok = false;
            }
            final Response<T> result = response;
            final boolean success = ok;
            // Each request reaches the listener only through onSucceed or onFailed; NoHttp's own
            // queue also calls onStart before and onFinish after each request.
            mainHandler.post(() -> {
                if (success) {
                    listener.onSucceed(what, result);
                } else {
                    listener.onFailed(what, result);
                }
            });
        });
    }
}
