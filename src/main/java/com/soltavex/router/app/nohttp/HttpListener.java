package com.soltavex.router.app.nohttp;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * What a screen implements to get the answer of a NoHttp request.
 */
public interface HttpListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
