/*
 * Drives the mesh home tab. start begins a repeating RxJava timer whose ticks run on the main
 * thread and, only while the view is live and wants data, fetch node status, the host list and the
 * WAN diagnosis; pause stops the timer. The other methods each run one flow on request: reading
 * the SSID, looking for an unmanaged router at the Wi-Fi gateway, logging in and binding it,
 * adding a node, and switching or unbinding routers. Results go to the view, and a chosen router
 * is passed on through FragmentListener.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment;

import android.text.TextUtils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshNodeNumBean;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.MainPresenterUtils;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.util.ErrorHandle;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.app.view.CustomToast;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.DevicesICompletionListener;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.netutil.WifiClient;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1804Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2000Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;
import com.soltavex.router.network.net.socket.SocketManagerDevicesServer;
import com.soltavex.router.network.net.socket.SocketManagerLocal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of MeshMainFragment. While started it polls the nodes, the client list (device count,
 * per-node counts, summed rates as the WAN speed) and the WAN diagnosis every few seconds.
 */
public class MeshMainFragmentPresente extends BaseModel implements MeshMainFragmentContract.ContractPrenter {
    /**
     * Serves as both the first delay and the period of the refresh timer, in seconds.
     */
    private static final int REFRESH_SECONDS = 5;
    /**
     * The app mode value that makes the home tab grey out the speed figures.
     */
    private static final int BRIDGE_MODE = 16;
    private final MeshMainFragmentContract.ContractView view;
    private FragmentListener listener;
    /**
     * The running refresh timer; null before the first start.
     */
    private Subscription refresh;

    /** The host is told when a router has been chosen and should be connected. */
    public interface FragmentListener {
        void connectedRouter();
    }

    /**
     * Registers itself with the view at construction, so the view holds its presenter from the
     * start.
     */
    public MeshMainFragmentPresente(MeshMainFragmentContract.ContractView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // A second start while the timer runs is ignored, so ticks are never doubled; after pause
        // the old subscription is unsubscribed and a new one is made.
        if (refresh != null && !refresh.isUnsubscribed()) return;
        // The first tick comes after five seconds, so start itself fetches nothing. Ticks are
        // moved to the main thread because they check and call the view. An error is only printed
        // and ends the timer until start runs again.
        refresh = Observable.interval(REFRESH_SECONDS, REFRESH_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (!view.isContextFinish() && view.isShouldRefeshData()) {
                        initWanInfo();
                        GetWanDiag();
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void pause() {
        if (refresh != null) refresh.unsubscribe();
    }

    @Override
    public void setFragmentListener(FragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the node and host requests independently; failures are ignored, so the view keeps what
     * it last showed.
     */
    @Override
    public void initWanInfo() {
        mRequestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.setMeshNodeList((Protocal1700Parser) result);
            }
        });
        mRequestService.GetHostList(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
            }

            @Override
            public void onSuccess(BaseResult result) {
                Onhosts.hostLists hosts = ((Protocal2000Parser) result).getHostLists();
                // A missing host list is skipped, leaving the counts unchanged.
                if (hosts != null) showHosts(hosts);
            }
        });
    }

    /**
     * Walks the host list once. Every host counts toward its node's total; online hosts also count
     * toward the node's online count, the device number and the summed up and down rates. For
     * example, hosts A (online, up 10, down 20) and B (offline) on node X, and C (online, up 5,
     * down 1) on node Y, give 2 devices: X with 2 total and 1 online, Y with 1 and 1, and a speed
     * of 15 up and 21 down.
     */
    private void showHosts(Onhosts.hostLists hosts) {
        int online = 0;
        int up = 0;
        int down = 0;
        // A LinkedHashMap keeps the nodes in the order their first host appears.
        Map<String, MeshNodeNumBean> perNode = new LinkedHashMap<>();
        for (Onhosts.hostInfo host : hosts.getHostsList()) {
            MeshNodeNumBean bean = perNode.get(host.getAssocSn());
            if (bean == null) {
                bean = new MeshNodeNumBean();
                bean.setSn(host.getAssocSn());
                perNode.put(host.getAssocSn(), bean);
            }
            bean.addAllNum();
            if (host.getOnline()) {
                bean.addOnlineNum();
                online++;
                up += host.getUprate();
                down += host.getDownrate();
            }
        }
        view.setDevNum(online);
        view.setNodeConnectNum(new ArrayList<>(perNode.values()));
        // Passes 16 only when the app is in bridge mode and 0 otherwise, so the view needs just
        // that one value.
        view.setWanSpeed(mApp.getMode() == BRIDGE_MODE ? BRIDGE_MODE : 0, up, down);
    }

    @Override
    public void GetWanDiag() {
        // Only the first diagnosis entry is looked at; a failed request leaves the view untouched.
        mRequestService.GetWanDiag(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
            }

            @Override
            public void onSuccess(BaseResult result) {
                Wan.nWanDiag diag = ((Protocal1804Parser) result).getnWanDiag();
                // No diagnosis, an empty list or a first entry without an error code all count as
                // no error, with both codes 0.
                if (diag == null || diag.getDiagsCount() == 0 || !diag.getDiags(0).hasErrcode()) {
                    view.wanErrHandle(MeshMainFragment.TROUBLETYPE.NO_ERROR, 0, 0);
                    return;
                }
                Wan.MESH_CONN_ERR err = diag.getDiags(0).getErrcode();
                // CLOUD_OFFLINE maps to its own trouble type; every other error code is shown as
                // no remote response, with the code's ordinal as the WAN state.
                view.wanErrHandle(err == Wan.MESH_CONN_ERR.CLOUD_OFFLINE ? MeshMainFragment.TROUBLETYPE.CLOUD_OFFLINE
                        : MeshMainFragment.TROUBLETYPE.NO_REMOTE_RESPONSE, err.ordinal(), 0);
            }
        });
    }

    @Override
    public void getSsid() {
        // Failure falls back to the SSID cached by the last success; a success with no WLAN
        // entries changes nothing.
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.showSsid(SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid));
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal1901Parser parser = (Protocal1901Parser) result;
                if (parser.getWlanCfgAll() == null || parser.getWlanCfgAll().getWlanCount() == 0) return;
                String ssid = parser.getWlanCfgAll().getWlan(0).getSsid();
                // Caching the first WLAN's SSID lets a later failure still show a name.
                SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSsid, ssid);
                view.showSsid(ssid);
            }
        });
    }

    /**
     * The supported-router text is fetched by the Splash screen; nothing to ask the router.
     */
    @Override
    public void getSupportType() {
    }

    @Override
    public void autoConnnectRouter() {
        // Without a listener, the request to connect is silently dropped.
        if (listener != null) listener.connectedRouter();
    }

    /**
     * Asks the router at the Wi-Fi gateway for its basic info; one that is not managed yet is
     * offered in the found-router dialog.
     */
    @Override
    public void checkNewRouter() {
        // Over a local link no search is made, and the no-router dialog shows at once.
        if (NetWorkUtils.getmLinkType() == Constants.LinkType.LOCAL_LINK) {
            view.showNoTendaRouteDialogPlus();
            return;
        }
        view.showLoadingDialog();
        // Points the local socket at the current Wi-Fi gateway before the basic-info request, so
        // that request goes to the gateway address.
        SocketManagerLocal.getInstance().resetSocket(WifiClient.getGayway(NetWorkUtils.getInstence().getMain()));
        mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.dismissLoadingDialog();
                view.showNoTendaRouteDialogPlus();
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.dismissLoadingDialog();
                Protocal0100Parser parser = (Protocal0100Parser) result;
                // A router counts as known when its SN matches the app's current basic info or a
                // stored local router; only an unknown one is offered.
                boolean known = mApp.getBasicInfo() != null && parser.sn.equals(mApp.getBasicInfo().sn);
                if (known || MainPresenterUtils.getInstence().hasLocalRouter(parser.sn)) {
                    view.showNoTendaRouteDialogPlus();
                } else {
                    view.showFoundNewNova(parser, parser.sn);
                }
            }
        });
    }

    @Override
    public void loginAndBindNewRouter(String user, String password, boolean isMesh, boolean safePwd) {
        view.showLoadingDialog();
        mRequestService.requestMeshLoginRouter(user, password, new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.dismissLoadingDialog();
                // Connection failures and timeouts go to the view's general error handling; any
                // other code is shown as a login failure.
                if (responseCode == ErrorHandle.CONNECT_FAILED || responseCode == ErrorHandle.TIMEOUT) {
                    view.ErrorHandle(responseCode);
                } else {
                    CustomToast.ShowCustomToast(R.string.connectone_text_loginfail);
                }
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.dismissLoadingDialog();
                view.dismissLoginDialog();
                if (mApp.getBasicInfo() != null) {
                    // The password is stored under the current router's SN, and only when basic
                    // info is present.
                    SharedPreferencesUtils.saveSharedPrefrences("login", mApp.getBasicInfo().sn, password);
                }
                // Binding is requested before the host is told to connect.
                MainPresenterUtils.getInstence().autoBindNewRouter();
                autoConnnectRouter();
            }
        });
    }

    @Override
    public void addNova(Node.MxpManageList mxpManageList) {
        // Sends the chosen nodes for adding; the view learns only success or failure, without the
        // code.
        mRequestService.GrantNodeAdd(mxpManageList, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.showAddFailed();
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.showAddSuccess();
            }
        });
    }

    @Override
    public void querryNodeResult(Node.MxpInfo mxpInfo) {
        // Unlike addNova, a failure here passes the response code on.
        mRequestService.QuerryNodeRslt(mxpInfo, new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.showRealFailed(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.showRealAdd();
            }
        });
    }

    /**
     * Makes the chosen router the managed one: a local router through the LAN socket, a cloud
     * router by binding it on the devices server.
     */
    @Override
    public void switchRouters(RouterData routerData, boolean b) {
        // The choice is saved and the app's basic info is replaced by one carrying only the SN
        // before any connection is made, so its other fields keep their defaults.
        SharedPreferencesUtils.saveLastRouter(routerData);
        Protocal0100Parser basic = new Protocal0100Parser();
        basic.sn = routerData.getSn();
        mApp.setBasicInfo(basic);
        // A local router needs no bind: the link type and socket are switched and the screen
        // changes at once.
        if (routerData.isLocal()) {
            NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
            SocketManagerLocal.getInstance().resetSocket(routerData.getAddr().ip);
            routerSwitched(routerData);
            return;
        }
        // A cloud router is reached through the devices server at the router's address and port;
        // the link type changes only after the bind succeeds.
        SocketManagerDevicesServer.getInstance().resetSocket(routerData.getAddr().ip, routerData.getAddr().port);
        DevicesICompletionListener bound = new DevicesICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                NetWorkUtils.setmLinkType(Constants.LinkType.CLOUD_DIRECT_LINK);
                routerSwitched(routerData);
            }
        };
        // An empty mesh id uses the plain bind; otherwise the mesh bind is used with the mesh id
        // and SN.
        if (TextUtils.isEmpty(routerData.getMesh())) {
            mRequestService.cloudBindRouteQ(routerData.getSn(), bound);
        } else {
            mRequestService.cloudBindMeshRouteQ(routerData.getMesh(), routerData.getSn(), bound);
        }
    }

    /**
     * Routers without a mesh id open the older main screen; mesh routers are handed to the host
     * through autoConnnectRouter.
     */
    private void routerSwitched(RouterData routerData) {
        if (TextUtils.isEmpty(routerData.getMesh())) {
            view.goToOldMain(routerData);
        } else {
            autoConnnectRouter();
        }
    }

    @Override
    public void unbindRouters(ArrayList<String> sns, boolean unbindLocalCloud) {
        // The SNs are sent as an array; success closes the router list dialog, and failure goes to
        // the view's error handling.
        mRequestService.cloudSnListDelQ(new String[sns.size()], sns.toArray(new String[0]), new ICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                view.ErrorHandle(responseCode);
            }

            @Override
            public void onSuccess(BaseResult result) {
                view.dismissAllRouterDialog();
            }
        });
    }

    @Override
    public void upCloudAcount() {
        // Binding is left to MainPresenterUtils, the same step used after a login.
        MainPresenterUtils.getInstence().autoBindNewRouter();
    }
}
