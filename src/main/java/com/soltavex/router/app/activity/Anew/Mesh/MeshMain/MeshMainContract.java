package com.soltavex.router.app.activity.Anew.Mesh.MeshMain;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.RouterData;

/**
 * Mesh main screen: connecting to the router, logging in, and which page the host shows.
 */
public interface MeshMainContract {
    interface mainView extends BaseView<mainPresenter> {
        void showRouterOfflineTips();

        void goToOldMain(RouterData routerData);

        void showSetupWizardTips(boolean show);

        void showNodevices();

        void showNoLoginRouterTips();

        void showBottomLayout();

        void showMeshHomePage();

        void initWanState();

        boolean getLoginDialogVisibile();

        void dissmissLoginDialog();

        void showLocalRouters();

        /**
         * True once after the host asked for a new connection (new intent, reconnect).
         */
        boolean shouldInitConnectRouter();

        void dissmissTips();
    }

    interface mainPresenter extends BasePresenter {
        String getSsid();

        void initConnectRouter();

        void initLogin(String sn, boolean isShowQrScan);

        void loginRoute(String sn, int sta, String user, String pwd, boolean isShowQrScan);
    }
}
