/*
 * Sends guest network reads and writes through the request service inherited from BaseModel and
 * reports each outcome to the view. A read delivers the parsed config or its error code. A write
 * reports only success or failure and drops its error code. start and pause do nothing.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1903Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

public class GuestNetPresenter extends BaseModel implements GuestNetContract.guestNetPresenter {
    GuestNetContract.guestNetView view;

    public GuestNetPresenter(GuestNetContract.guestNetView view) {
        this.view = view;
    }

    @Override
    public void getGuestCfg() {
        mRequestService.GetGuestCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The result is cast to the guest config parser, so it must come from GetGuestCfg.
                view.showSetting((Protocal1903Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void setGuestCfg(Wlan.WlanCfgAll wlanCfgAll) {
        mRequestService.SetGuestCfg(wlanCfgAll, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showSaveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                // The write's error code is not passed on to the view.
                view.showSaveFailed();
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
