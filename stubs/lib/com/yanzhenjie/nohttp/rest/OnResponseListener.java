/* Part of the small NoHttp replacement (see NoHttp.java): told the outcome of a queued request, on the main thread. */
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
