/*
 * Connects the maintenance view to the request service inherited from BaseModel. Each call starts
 * an asynchronous request and sends its outcome to the matching view callback. A successful save
 * starts a fresh read, so the screen reloads the stored configuration.
 */
package com.soltavex.router.app.activity.Anew.Mesh.NetworkTiming;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2304Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class MaintancePresenter extends BaseModel implements MaintanceContract.maintancePresenter {
    MaintanceContract.maintanceView view;

    public MaintancePresenter(MaintanceContract.maintanceView view) {
        this.view = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getMaintance() {
        mRequestService.GetAutoMaintainCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // The get request's success result is cast to the 2304 parser; a result of any
                // other type would throw ClassCastException here.
                Protocal2304Parser protocal2304Parser = (Protocal2304Parser) baseResult;
                view.showGetSuccess(protocal2304Parser);
            }

            @Override
            public void onFailure(int code) {
                view.showGetFailed(code);
            }
        });
    }

    @Override
    public void setMaintance(Advance.AutoMaint autoMaint) {
        mRequestService.SetAutoMaintainCfg(autoMaint, new ICompletionListener() {

            @Override
            public void onSuccess(BaseResult baseResult) {
                // The read started here makes showGetSuccess redraw the screen from what the
                // device now holds. showSetSuccess runs right after the read starts, not after it
                // completes.
                getMaintance();
                view.showSetSuccess();
            }

            @Override
            public void onFailure(int code) {
                view.showSetFailed(code);
            }
        });
    }
}
