/*
 * Sends the WLAN configuration read and write requests through the request service inherited from
 * BaseModel and turns each reply into a call on the view. A read yields a parsed 1901 reply or an
 * error code; a save yields a bare success or an error code.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWiFi;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

public class WiFiSettingPresenter extends BaseModel implements WiFiSettingContract.wifiSettingPresenter {
    WiFiSettingContract.wifiSettingView view;

    public WiFiSettingPresenter(WiFiSettingContract.wifiSettingView view) {
        this.view = view;
    }

    @Override
    public void getWlanCfg() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes the read reply is a Protocal1901Parser; any other result type
                // throws ClassCastException here.
                view.getSuccess((Protocal1901Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                view.getFaild(errorCode);
            }
        });
    }

    @Override
    public void setWlanCfg(Wlan.WlanCfgAll all) {
        mRequestService.SetWlanCfg(all, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.saveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.saveFailed(errorCode);
            }
        });
    }

    /**
     * The lifecycle hooks do nothing; requests start only when the view calls getWlanCfg or
     * setWlanCfg.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }
}
