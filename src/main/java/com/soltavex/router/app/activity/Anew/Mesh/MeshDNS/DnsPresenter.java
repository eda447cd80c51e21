/*
 * Sends the DNS screen's three router requests through mRequestService, inherited from BaseModel,
 * and reports each outcome to the view passed in at construction. Each result is cast to the
 * parser type expected for its request.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshDNS;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1800Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.List;

public class DnsPresenter extends BaseModel implements DnsContract.dnsPresenter {


    DnsContract.dnsView view;

    public DnsPresenter(DnsContract.dnsView view) {
        this.view = view;
    }

    @Override
    public void getDnsCfg() {
        mRequestService.GetWanCfg(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // A null result is reported as an error with a fixed code instead of being passed
                // on.
                Protocal1802Parser body = (Protocal1802Parser) result;
                if(body != null){
                    view.showResult(body);
                }else{
                    view.showError(546);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }

    @Override
    public void getWanStatus() {
        mRequestService.GetWanStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1800Parser body = (Protocal1800Parser)result ;
                List<Protocal1800Parser.WanPortStatus> wanList = body.getWan();
                // Only the first WAN port's status is reported. A missing or empty list leads to
                // showWanStatusError with -1.
                if(wanList!=null && wanList.size()>0){
                    Protocal1800Parser.WanPortStatus wan = wanList.get(0);
                    view.showWanStatus(wan);
                }else{
                    view.showWanStatusError(-1);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.showWanStatusError(errorCode);
            }
        });
    }

    @Override
    public void setDnsCfg(Wan.WanCfg dns) {
        mRequestService.SetWanCfg(dns, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // After a successful save the config is fetched again, so showResult refreshes the
                // screen with what the router now holds, while showSaveSucc closes the popup.
                getDnsCfg();
                view.showSaveSucc();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showSaveFailed();
            }
        });
    }

    /**
     * start and pause do nothing for this screen.
     */
    @Override
    public void start() {

    }

    @Override
    public void pause() {
    }
}
