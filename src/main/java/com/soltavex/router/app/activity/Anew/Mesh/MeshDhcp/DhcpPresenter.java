/*
 * Passes each DHCP screen request to the request service inherited from BaseModel and routes the
 * outcome back to the view given at construction. Each call registers its own listener, so several
 * requests may be in flight at once. start and pause do nothing.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshDhcp;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2306Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class DhcpPresenter extends BaseModel implements DhcpContract.dhcpPresenter {
    DhcpContract.dhcpView view;

    public DhcpPresenter(DhcpContract.dhcpView view) {
        this.view = view;
    }

    @Override
    public void getWlanCfg() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The result is cast to the parser for this request, so any other result type
                // would throw here.
                view.getSuccess((Protocal1901Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                view.getFaild(errorCode);
            }
        });
    }

    @Override
    public void getDhcp() {
        mRequestService.GetDhcpsCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // DHCP settings arrive as a Protocal2306Parser, so they must come from
                // GetDhcpsCfg.
                view.showGetSuccess((Protocal2306Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                // The error code is dropped because the view's get-failure callback takes no
                // argument.
                view.showgetFailed();
            }
        });
    }

    @Override
    public void setDhcp(Advance.DhcpCfg dhcpCfg) {
        mRequestService.SetDhcpsCfg(dhcpCfg, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSetSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                // Unlike a failed read, a failed save passes its error code on to the view.
                view.showFailed(errorCode);
            }
        });
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }
}
