/*
 * Declares the two sides of the equipment-details screen. The presenter requests hosts, the
 * wireless config and static-IP changes. The view receives the filtered host list, the wireless
 * config result and the outcome of a static-IP save, including whether the popup should close.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class EquipmentDetailsContract {

    interface EquipmentDetailsPresenter extends BasePresenter {

        void getHostList();
        void getWlanCfg();
        void setStaticip(Onhosts.StaticIpInfo ipInfo);
    }

    interface EquipmentDetailsView extends BaseView<EquipmentDetailsPresenter> {
        void getHostList(List<Onhosts.hostInfo> hostInfos);
        void getSuccess(Protocal1901Parser parser1901);
        void saveSuccess(Boolean enable);
        void hidePop();
        /**
         * Receives the return code from the failed static-IP save request.
         */
        void saveFailed(int errcode);

    }
}
