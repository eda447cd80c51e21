/*
 * Splits the settings tab into view callbacks (update badge, firmware dialogs and progress, Wi-Fi
 * results) and the presenter requests the view makes: connection mode, Wi-Fi config, update info
 * and the firmware download.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SettingBox;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Settings tab: router mode, Wi-Fi settings and the firmware download and upgrade.
 */
public interface CatcheContract {
    interface catcheView extends BaseView<catchePresenter> {
        /**
         * Takes a View visibility constant: CatchePresenter passes VISIBLE when a newer firmware
         * version exists and GONE otherwise.
         */
        void showUpdateState(int remoteInfo);

        void showStartUpdateDialog();

        void showDownLoadDialog(String content);

        /**
         * percentage is received bytes over total bytes, from 0 to 100; remainSecond comes
         * straight from the status reply.
         */
        void showDownLoadDialogProgress(int percentage, int remainSecond);

        void showRouterUpdateDialog(Protocal0324Parser parser);

        void showWlanCfg(Wlan.WlanCfg wlanCfg);

        void showWlanError();

        void dismissDownLoadDialog();
    }

    interface catchePresenter extends BasePresenter {
        /**
         * Reads the router's WAN mode into TenApplication.setMode (16 = bridge).
         */
        void getConnectMode();

        void getWlanCfg();

        void requestRouterUpdateInfo();

        void download();
    }
}
