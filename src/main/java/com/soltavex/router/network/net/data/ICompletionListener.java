package com.soltavex.router.network.net.data;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Outcome of one request: its result, or the error code. */
public interface ICompletionListener {
    void onSuccess(BaseResult result);

    void onFailure(int code);
}
