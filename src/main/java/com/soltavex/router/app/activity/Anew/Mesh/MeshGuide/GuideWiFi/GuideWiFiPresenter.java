/*
 * Forwards each of the Wi-Fi step's five requests to mRequestService and reports the outcome on
 * the view given to the constructor, with one success and one failure callback per request.
 * Failures pass only the response code. The presenter keeps no state beyond that view, and start
 * and pause do nothing, so the presenter itself imposes no call order.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Requests of the guide's Wi-Fi step. The suite query carries no fields: a successful answer means
 * the router came as a set with other nodes.
 */
public class GuideWiFiPresenter extends BaseModel implements GuideWiFiContract.guideWiFiPresenter {
    private final GuideWiFiContract.guideWiFiView view;

    public GuideWiFiPresenter(GuideWiFiContract.guideWiFiView view) {
        this.view = view;
    }

    /**
     * Sends SetGuideDone with no payload; the view hears either success or the failure code.
     */
    @Override
    public void setGuideDone() {
        mRequestService.SetGuideDone(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setGuideDoneSuccess();
            }

            @Override
            public void onFailure(int responseCode) {
                view.setGuideDoneError(responseCode);
            }
        });
    }

    @Override
    public void getIsSuit() {
        mRequestService.GetIsSuilt(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Success alone decides the answer: the result is never read, and showIsSuite is
                // always called with true.
                view.showIsSuite(true);
            }

            @Override
            public void onFailure(int responseCode) {
                view.suiteError(responseCode);
            }
        });
    }

    @Override
    public void requestWiFiInfo() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The result is cast to the Wi-Fi config parser, and only its list of WLAN entries
                // reaches the view.
                view.showInfo(((Protocal1901Parser) result).getWlanCfgAll().getWlanList());
            }

            @Override
            public void onFailure(int responseCode) {
                view.showInfoError(responseCode);
            }
        });
    }

    @Override
    public void createWiFi(Wlan.WlanCfgAll wlanCfgAll) {
        // The whole config built by the caller is sent as is; this presenter adds nothing to it.
        mRequestService.SetWlanCfg(wlanCfgAll, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showCreateOk();
            }

            @Override
            public void onFailure(int responseCode) {
                view.showCreateError(responseCode);
            }
        });
    }

    @Override
    public void getBaseInfo() {
        mRequestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // Only the mesh_id field of the basic-info result is passed to the view.
                view.getMeshId(((Protocal0100Parser) result).mesh_id);
            }

            @Override
            public void onFailure(int responseCode) {
                view.getErroId(responseCode);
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
