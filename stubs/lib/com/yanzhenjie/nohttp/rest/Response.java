/* Part of the small NoHttp replacement (see NoHttp.java): the outcome of one request. */
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final T result;
    private final Exception exception;

    public Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The parsed answer, or null when the request failed. */
    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
