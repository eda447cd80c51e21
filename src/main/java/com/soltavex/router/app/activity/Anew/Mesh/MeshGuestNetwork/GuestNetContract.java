/*
 * Pairs the guest network screen with its presenter. getGuestCfg is answered by showSetting or
 * showError, and setGuestCfg by showSaveSuccess or showSaveFailed. showChoiceTime carries a list
 * of time options.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuestNetwork;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal1903Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.List;

public class GuestNetContract {

    interface guestNetView extends BaseView<guestNetPresenter> {
        void showChoiceTime(List<Integer> list);

        void showSetting(Protocal1903Parser parser);

        void showError(int errCode);

        void showSaveSuccess();

        void showSaveFailed();
    }

    interface guestNetPresenter extends BasePresenter {
        void getGuestCfg();

        void setGuestCfg(Wlan.WlanCfgAll wlanCfgAll);
    }
}
