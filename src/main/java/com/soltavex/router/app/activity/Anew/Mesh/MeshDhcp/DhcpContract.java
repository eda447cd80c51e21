/*
 * Pairs the DHCP screen's view with its presenter. getWlanCfg is answered by getSuccess or
 * getFaild, getDhcp by showGetSuccess or showgetFailed, and setDhcp by showSetSuccess or
 * showFailed.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshDhcp;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2306Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class DhcpContract {

    interface dhcpView extends BaseView<dhcpPresenter> {
        void getSuccess(Protocal1901Parser parser);

        void getFaild(int errorCode);

        void showGetSuccess(Protocal2306Parser parser);

        void showgetFailed();

        void showSetSuccess();

        void showFailed(int errorCode);
    }

    interface dhcpPresenter extends BasePresenter {
        void getWlanCfg();

        void getDhcp();

        void setDhcp(Advance.DhcpCfg dhcpCfg);
    }
}
