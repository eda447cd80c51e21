/*
 * Declares the pair of interfaces that a connect-devices screen and its presenter implement, so
 * each side calls the other only through these methods. ContractView extends BaseView
 * parameterized with ContractPrenter, which ties a view to this presenter type. ContractPrenter
 * extends BasePresenter and adds calls for loading, switching, unbinding and logging in to
 * routers. Both interfaces are package-private, so only classes in this package can implement or
 * use them. setFragmentListener depends on a listener type nested in ConnectDevicesPresente.
 */
package com.soltavex.router.app.activity.Anew.ConnectDevices;

import com.soltavex.router.app.activity.Anew.base.BaseFragment;
import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;

import java.util.ArrayList;

public class ConnectDevicesContract {
    /**
     * Mostly show, dismiss and add calls that the presenter makes on the screen; one method
     * returns a value back to the presenter.
     */
    interface ContractView extends BaseView<ContractPrenter> {

        void addRouterItem(RouterData routerData);
        void dismissBindToast();
        void showAllrouters(ArrayList<RouterData> list, boolean showConnecttingDialog);
        void showSsid(String ssid);
        void showLoadingDialog();
        void dismissLoadingDialog();
        void showNodevice();

        void dismissAllRouterDialog();

        void replaceFragment(BaseFragment fragment);

        void addDeviceList(boolean refreshOnly);

        void addNoWan();

        void addNetConnectting();

        void addNetERR();

        void addServicesNoResponse();

        void addAuthFailed();

        void showBindToast();

        /**
         * The only view method that returns something, so the presenter can ask the view before it
         * loads data again.
         */
        boolean isShouldRefeshData();

        /**
         * Receives an already parsed 0100 protocol result together with the sn string.
         */
        void showFoundNewNova( Protocal0100Parser parser,String sn);

        void showLoginRouterDialogPlus(String sn);

        void showCloudTip();

        void addNewRouteDialog(String ssid);

        void stopGetHosts();

        void showNotSupportDialog();

        void dismissLoginDialog();

        void showNoTendaRouteDialogPlus();

        void dismissMenuDialog();

        void showF9ApMode();

        /**
         * Receives a count from the presenter as a plain int.
         */
        void goToMeshMain(int findSucessCount);
    }


    interface ContractPrenter extends BasePresenter {

        void unbindRouters(ArrayList<RouterData> unBindList, boolean b);

        void getAllRouters();

        void checkNewRouter();

        void switchRouters(RouterData routerData, boolean b);

        void initWanInfo();
        void getSsid();
        void loginAndBindNewRouter(String net, boolean isMesh, boolean safePwd);

        void getSupportType();

        void autoConnnectRouter();

        void upCloudAcount();

        void mThirdLogin(String type,String state);

        /**
         * Takes a nested type of ConnectDevicesPresente, which ties this contract to that class.
         */
        void setFragmentListener(ConnectDevicesPresente.FragmentListener listener);
    }

}
