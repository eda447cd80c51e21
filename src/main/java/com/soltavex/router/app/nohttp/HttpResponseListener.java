/*
 * Adapts NoHttp's OnResponseListener to the screen-facing HttpListener, passing each success or
 * failure and its what code straight through.
 */
package com.soltavex.router.app.nohttp;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Passes the request queue's answer on to the screen's HttpListener.
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {

    private final HttpListener<T> callback;

    public HttpResponseListener(HttpListener<T> httpListener) {
        this.callback = httpListener;
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        // A null callback is allowed, and the answer is then dropped instead of throwing.
        if (callback != null) {
            callback.onSucceed(what, response);
        }
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        if (callback != null) {
            callback.onFailed(what, response);
        }
    }
}
