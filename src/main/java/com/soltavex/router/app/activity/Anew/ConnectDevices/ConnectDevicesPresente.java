/*
 * Drives the Home tab for a router without mesh. autoConnnectRouter reads the router's basic info
 * and stores it on mApp; on a local link it then logs in as admin, otherwise it treats the router
 * as connected at once. Login tries an empty password when the router reports none, then the
 * password saved for its serial number, and only then asks the view for the login dialog. Once
 * connected it shows the device list, reads the first Wi-Fi name and the WAN diagnosis, and
 * notifies the FragmentListener. The switch and unbind actions and getAllRouters open
 * MeshRoutersActivity.
 */
package com.soltavex.router.app.activity.Anew.ConnectDevices;

import android.text.TextUtils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshRouters.MeshRoutersActivity;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0402Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1804Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

import java.util.ArrayList;

/**
 * Presenter of ConnectDevicesFragment, the home tab for a router without mesh: connects and logs
 * in to the router (admin with an empty or the stored password, else the login dialog) and reads
 * its Wi-Fi name and WAN state. The router list itself is MeshRoutersActivity.
 */
public class ConnectDevicesPresente extends BaseModel implements ConnectDevicesContract.ContractPrenter {
    /**
     * The view is fixed at construction, and the constructor registers this presenter on it, so
     * creating the presenter is enough to wire both sides.
     */
    private final ConnectDevicesContract.ContractView view;
    /**
     * This is null when the host activity is not a FragmentListener; connected() checks for that.
     */
    private FragmentListener listener;

    /** The host is told when the router is connected and logged in. */
    public interface FragmentListener {
        void connectedRouter();
    }

    public ConnectDevicesPresente(ConnectDevicesContract.ContractView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void setFragmentListener(FragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void autoConnnectRouter() {
        mRequestService.getSysBaisicInfo(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // Without basic info there is no router to talk to, so the no-device page replaces
                // the loading page.
                view.showNodevice();
            }

            @Override
            public void onSuccess(BaseResult result) {
                // The stored basic info supplies the serial number that login and
                // loginAndBindNewRouter use as the key for the saved password.
                mApp.setBasicInfo((Protocal0100Parser) result);
                // Only a local link goes through the admin login here; any other link type goes
                // straight to connected().
                if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
                    login();
                } else {
                    connected();
                }
            }
        });
    }

    private void login() {
        mRequestService.requestPwdSta(new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                String sn = mApp.getBasicInfo().sn;
                // When is_none is 1, the login is tried with an empty password. Otherwise a
                // password saved under the serial number in the "login" preferences is tried, and
                // the user is asked only when none is saved.
                if (((Protocal0402Parser) result).is_none == 1) {
                    loginAndBindNewRouter("", false, false);
                } else if (!TextUtils.isEmpty(SharedPreferencesUtils.getSharedPrefrences("login", sn))) {
                    loginAndBindNewRouter(SharedPreferencesUtils.getSharedPrefrences("login", sn), false, false);
                } else {
                    view.showLoginRouterDialogPlus(sn);
                }
            }
        });
    }

    @Override
    public void loginAndBindNewRouter(String password, boolean isMesh, boolean safePwd) {
        mRequestService.requestLoginRouter("admin", password, new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // A connection failure or timeout shows the no-device page. Any other code is
                // treated as a rejected password, and the toast plus the dialog let the user try
                // again. A saved password that no longer works also ends up here, and the dialog
                // then asks for a new one.
                if (responseCode == ErrorHandle.CONNECT_FAILED || responseCode == ErrorHandle.TIMEOUT) {
                    view.showNodevice();
                } else {
                    CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                    view.showLoginRouterDialogPlus(mApp.getBasicInfo().sn);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                // Saving the password under the serial number lets the next autoConnnectRouter log
                // in without the dialog.
                SharedPreferencesUtils.saveSharedPrefrences("login", mApp.getBasicInfo().sn, password);
                view.dismissLoginDialog();
                MainPresenterUtils.getInstence().autoBindNewRouter();
                connected();
            }
        });
    }

    private void connected() {
        // The list fragment goes in first; the WAN result, which arrives later, then refreshes
        // this list through addDeviceList(true).
        view.addDeviceList(false);
        getSsid();
        initWanInfo();
        if (listener != null) listener.connectedRouter();
    }

    @Override
    public void getSsid() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1901Parser parser = (Protocal1901Parser) result;
                // Only the first WLAN entry's SSID is used; a missing or empty config leaves the
                // title unchanged.
                if (parser.getWlanCfgAll() != null && parser.getWlanCfgAll().getWlanCount() > 0) {
                    view.showSsid(parser.getWlanCfgAll().getWlan(0).getSsid());
                }
            }
        });
    }

    @Override
    public void initWanInfo() {
        mRequestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.addNetERR();
            }

            @Override
            public void onSuccess(BaseResult result) {
                Wan.nWanDiag diag = ((Protocal1804Parser) result).getnWanDiag();
                // A missing diagnosis, no entries, or no error code on the first entry counts as
                // healthy and refreshes the device list. CLOUD_OFFLINE shows the no-WAN text, and
                // any other error code shows the no-response text.
                if (diag == null || diag.getDiagsCount() == 0 || !diag.getDiags(0).hasErrcode()) {
                    view.addDeviceList(true);
                } else if (diag.getDiags(0).getErrcode() == Wan.MESH_CONN_ERR.CLOUD_OFFLINE) {
                    view.addNoWan();
                } else {
                    view.addServicesNoResponse();
                }
            }
        });
    }

    @Override
    public void getAllRouters() {
        view.toNextActivity(MeshRoutersActivity.class);
    }

    @Override
    public void checkNewRouter() {
        view.showNoTendaRouteDialogPlus();
    }

    @Override
    public void switchRouters(RouterData routerData, boolean b) {
        view.toNextActivity(MeshRoutersActivity.class);
    }

    @Override
    public void unbindRouters(ArrayList<RouterData> unBindList, boolean b) {
        view.toNextActivity(MeshRoutersActivity.class);
    }

    @Override
    public void getSupportType() {
    }

    @Override
    public void upCloudAcount() {
        MainPresenterUtils.getInstence().autoBindNewRouter();
    }

    @Override
    public void mThirdLogin(String type, String state) {
    }
}
