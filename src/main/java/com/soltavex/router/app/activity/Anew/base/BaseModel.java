/*
 * Gives each model the shared request service, the merged-request service, the application and an
 * application context, all taken when the model is constructed, plus its simple class name for
 * logging.
 */
package com.soltavex.router.app.activity.Anew.base;

import android.content.Context;

import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.network.net.socket.IRequestService;
import com.soltavex.router.network.net.socket.MergeRequest.IMergeRequestService;
import com.soltavex.router.network.net.socket.MergeRequest.MergeRequestManger;

public abstract class BaseModel {
    public IRequestService mRequestService ;
    public IMergeRequestService mergeRequestService ;
    public TenApplication mApp ;
    public Context mContext;
    protected final String className = getClass().getSimpleName();

    public BaseModel() {
        // The application must already exist when any subclass is constructed.
        this.mRequestService = TenApplication.getApplication().getRequestService();
        this.mergeRequestService = MergeRequestManger.getInstance();
        this.mApp = TenApplication.getApplication();
        this.mContext = TenApplication.getApplication();
    }
}
