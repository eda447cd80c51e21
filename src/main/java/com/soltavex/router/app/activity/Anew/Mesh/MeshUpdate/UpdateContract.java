package com.soltavex.router.app.activity.Anew.Mesh.MeshUpdate;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal0324Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.UcMOlUpgrade;

import java.util.List;

/**
 * Firmware update screen: node versions, the check for newer firmware, download and upgrade.
 */
public class UpdateContract {

    interface updataView extends BaseView<updatePresenter> {

        void preparDownload(String message);

        void showDownloadInfo(int progress, int secLeft);

        void showUpgrade();

        void showCheckingPop();

        void hideCheckingPop();

        void showUpdateInfo(List<UcMOlUpgrade.version_info_t> newVerList);

        /** Null when the router offers nothing newer. */
        void showOldUpdateInfo(Protocal0324Parser updateInfo);

        /** Null when the node list could not be read. */
        void showAllNode(Protocal1700Parser nodes);

        void dismissDialog();
    }

    interface updatePresenter extends BasePresenter {

        void download();

        void getAllNode();

        void getUpgradeInfo(List<UcMOlUpgrade.fw_mesh_device_info_t> selectedNodes);

        void requestOldUpdateInfo();

        void requestUpdateInfo(List<UcMOlUpgrade.fw_mesh_device_info_t> selectedNodes);

        void resetOp();
    }
}
