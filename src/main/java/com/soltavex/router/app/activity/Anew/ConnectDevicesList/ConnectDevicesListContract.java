/*
 * Declares the view and presenter interfaces for a connected-device list screen. ContractView is
 * public and ContractPrenter is package-private, so only the view side can be used outside this
 * package.
 */
package com.soltavex.router.app.activity.Anew.ConnectDevicesList;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.OlHostDev;

import java.util.ArrayList;

public class ConnectDevicesListContract {

    public interface ContractView extends BaseView<ContractPrenter> {
        void refreshRecycleListView(ArrayList<OlHostDev> mOlHosts);

        /**
         * Takes two separate integer rates.
         */
        void setWanSpeed(int supTxRate, int supRxRate);

        void setDeviceCount(String count);

        void showRouterOffline();

        void retryConnectOtherRouter();
    }

    interface ContractPrenter extends BasePresenter {
        void refreshDatas();

        void stopGetHosts();
    }
}
