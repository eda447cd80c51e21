/*
 * Defines the two sides of the DNS screen: the presenter's requests to load the WAN config, load
 * live WAN status and save a WAN config, and the view callbacks each request ends in.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshDNS;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal1800Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

public class DnsContract {

    interface dnsView extends BaseView<dnsPresenter>{

        void showError(int errorCode);
        /**
         * showResult and showError answer getDnsCfg, the WanStatus pair answers getWanStatus, and
         * the save pair answers setDnsCfg.
         */
        void showResult(Protocal1802Parser result);
        void showWanStatus(Protocal1800Parser.WanPortStatus result);
        void showWanStatusError(int errorCode);
        void showSaveFailed();
        void showSaveSucc();
    }

    interface dnsPresenter extends BasePresenter{
        void getDnsCfg();
        void getWanStatus();
        void setDnsCfg(Wan.WanCfg dns);
    }
}
