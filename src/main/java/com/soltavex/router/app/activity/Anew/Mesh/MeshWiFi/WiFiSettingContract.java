/*
 * Pairs the WiFi settings view with its presenter. The presenter fetches or saves the whole WLAN
 * configuration, and for each of the two operations the view gets either the parsed reply or an
 * error code.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshWiFi;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

public class WiFiSettingContract {

    interface wifiSettingView extends BaseView<wifiSettingPresenter> {
        void getSuccess(Protocal1901Parser parser);

        void getFaild(int errorCode);

        void saveSuccess();

        void saveFailed(int errorCode);
    }

    interface wifiSettingPresenter extends BasePresenter {
        void getWlanCfg();

        void setWlanCfg(Wlan.WlanCfgAll all);
    }
}
