/*
 * Declares the two sides of the home tab. ContractView holds the callbacks the presenter drives
 * with polled node, host and WAN results and with router-search outcomes; ContractPrenter holds
 * the actions the view can start. The view also answers state queries, such as whether its context
 * is finishing or data should be refreshed, which the presenter checks on each poll.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshNodeNumBean;
import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of the mesh main screen: node topology, WAN state and speed, device count, router
 * switching and adding found nodes.
 */
public class MeshMainFragmentContract {
    public interface ContractView extends BaseView<ContractPrenter> {
        void addNewRouteDialog(String ssid);

        void addRouterItem(RouterData routerData);

        void dismissAllRouterDialog();

        void dismissBindToast();

        void dismissLoadingDialog();

        void dismissLoginDialog();

        void dismissMenuDialog();

        void goToOldMain(RouterData routerData);

        boolean isContextFinish();

        boolean isLocalRoutersShown();

        boolean isNoconnectShown();

        /**
         * Checked on each poll tick together with isContextFinish; a false answer skips that tick.
         */
        boolean isShouldRefeshData();

        /**
         * Receives the count of online hosts only.
         */
        void setDevNum(int devNum);

        void setMeshNodeList(Protocal1700Parser protocal1700Parser);

        /**
         * Receives one entry per node SN that has clients, in the order the nodes first appear in
         * the host list.
         */
        void setNodeConnectNum(List<MeshNodeNumBean> mesh);

        /**
         * @param data the router mode; 16 (bridge) greys the figures
         */
        void setWanSpeed(int data, int txSpeed, int rxSpeed);

        void showAddFailed();

        void showAddSuccess();

        void showAllrouters(ArrayList<RouterData> routerData, boolean shouldShow);

        void showBindToast();

        void showCloudTip();

        /**
         * The presenter passes the router's SN as the second argument.
         */
        void showFoundNewNova(Protocal0100Parser protocal0100Parser, String managerSsid);

        void showLoadingDialog();

        void showLoginRouterDialogPlus(String ssid);

        void showMeshHomePage();

        void showNoTendaRouteDialogPlus();

        void showNodevice();

        void showNotSupportDialog();

        void showRealAdd();

        void showRealFailed(int resultCode);

        void showSsid(String ssid);

        void stopGetHosts();

        /**
         * The second argument carries the diagnosis error's ordinal; the presenter always passes 0
         * as the third.
         */
        void wanErrHandle(MeshMainFragment.TROUBLETYPE troubletype, int wanState, int meshInternetStatus);
    }

    public interface ContractPrenter extends BasePresenter {
        void GetWanDiag();

        void addNova(Node.MxpManageList mxpManageList);

        void autoConnnectRouter();

        void checkNewRouter();

        void getSsid();

        void getSupportType();

        void initWanInfo();

        void loginAndBindNewRouter(String user, String password, boolean isMesh, boolean safePwd);

        void querryNodeResult(Node.MxpInfo mxpInfo);

        /**
         * autoConnnectRouter does nothing until a listener is set.
         */
        void setFragmentListener(MeshMainFragmentPresente.FragmentListener listener);

        void switchRouters(RouterData routerData, boolean b);

        void unbindRouters(ArrayList<String> sns, boolean unbindLocalCloud);

        void upCloudAcount();
    }
}
