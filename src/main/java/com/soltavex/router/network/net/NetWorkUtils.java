/*
 * Holds, in a lazily created singleton, the state that the network layer and the app share: link
 * type, credentials, the router's basic info and the routers found on the LAN. A request registers
 * its listener under an id with addListener, and getListenerById removes it when the answer
 * arrives, so each listener is handed out once. bindApplication must come before getMain,
 * initNetWorkObserver or anything else that needs the context. initNetWorkObserver registers one
 * connectivity receiver and calls findLocalRouter, which points the local socket at the Wi-Fi
 * gateway, asks it for basic info, and replaces routerDatas with the router found, or with an
 * empty list on failure.
 */
package com.soltavex.router.network.net;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.soltavex.router.network.net.cloud.CmdWhereRouteAResult;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.netutil.WifiClient;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.socket.IRequestService;
import com.soltavex.router.network.net.socket.RequestManager;
import com.soltavex.router.network.net.socket.RequestService;
import com.soltavex.router.network.net.socket.SocketManagerLocal;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * State the network layer shares with the app: link type, credentials, the listener of each
 * request id, the router's basic info, and the routers found behind the phone's Wi-Fi gateway.
 */
public class NetWorkUtils {
    public interface OfflineTips {
        void onOffline(String sn);
    }

    private static NetWorkUtils instence;
    /**
     * Static and volatile, so a link type set on one thread is seen by the others without going
     * through the instance.
     */
    private static volatile Constants.LinkType mLinkType;
    /**
     * A concurrent map, so listeners can be registered and taken from different threads without
     * locking.
     */
    private static final Map<Integer, ICompletionListener> LISTENERS = new ConcurrentHashMap<>();

    private Application application;
    /**
     * Activity classes the app registers; only mainActivity has a getter here.
     */
    private Class<?> loginActivity;
    private Class<?> personnelActivity;
    private Class<?> splashActivity;
    private Class<?> forgetPasswordActivity;
    private Class<?> meshRoutersActivity;
    private Class<?> connectClass;
    private Class<?> mainActivity;
    private Class<?> connectOneActivity;
    private boolean derbugMode;
    /**
     * Starts empty, and setPushToken turns null into empty, so getPushToken never returns null.
     */
    private String pushToken = "";
    private Object deviceId;
    private String userName;
    private String passWord;
    private String mRouterId;
    private String mRouterCloudPsw;
    /**
     * Basic info of the managed router; isMeshDevices decides from it.
     */
    private Protocal0100Parser baseInfo;
    private boolean loginSuccess;
    private OfflineTips offlineTips;
    /**
     * Only ever replaced as a whole here, never changed in place; getRouterDatas hands out the
     * live list.
     */
    private ArrayList<RouterData> routerDatas = new ArrayList<>();
    private BroadcastReceiver networkObserver;

    /**
     * Synchronized so that two threads cannot each create an instance on first use.
     */
    public static synchronized NetWorkUtils getInstence() {
        if (instence == null) {
            instence = new NetWorkUtils();
        }
        return instence;
    }

    public static Constants.LinkType getmLinkType() {
        return mLinkType;
    }

    public static void setmLinkType(Constants.LinkType linkType) {
        mLinkType = linkType;
    }

    /**
     * False while no link type has been set yet.
     */
    public static boolean isCloudDirectLink() {
        return mLinkType == Constants.LinkType.CLOUD_DIRECT_LINK;
    }

    /** Registers the listener that gets the answer to request id. */
    public static void addListener(int id, ICompletionListener listener) {
        // A null listener is not stored; a second listener under the same id replaces the first.
        if (listener != null)
            LISTENERS.put(id, listener);
    }

    /** The listener of request id, taken out of the registry (null for id 0 or an answered id). */
    public static ICompletionListener getListenerById(int id) {
        // Uses remove rather than get, so a repeated answer to the same id finds no listener.
        return LISTENERS.remove(id);
    }

    public NetWorkUtils bindApplication(Application application) {
        this.application = application;
        return this;
    }

    public Context getMain() {
        return application;
    }

    public NetWorkUtils addloginActivity(Class<?> cls) {
        loginActivity = cls;
        return this;
    }

    public NetWorkUtils addPersonnelActivity(Class<?> cls) {
        personnelActivity = cls;
        return this;
    }

    public NetWorkUtils addSplashActivity(Class<?> cls) {
        splashActivity = cls;
        return this;
    }

    public NetWorkUtils setForgetPasswordActivity(Class<?> cls) {
        forgetPasswordActivity = cls;
        return this;
    }

    public NetWorkUtils setMeshRoutersActivity(Class<?> cls) {
        meshRoutersActivity = cls;
        return this;
    }

    public NetWorkUtils addConnectClass(Class<?> cls) {
        connectClass = cls;
        return this;
    }

    public NetWorkUtils setMainActivity(Class<?> cls) {
        mainActivity = cls;
        return this;
    }

    public Class<?> getMainActivity() {
        return mainActivity;
    }

    public NetWorkUtils setDerbugMode(boolean derbugMode) {
        this.derbugMode = derbugMode;
        return this;
    }

    public NetWorkUtils setPushToken(String pushToken) {
        this.pushToken = pushToken == null ? "" : pushToken;
        return this;
    }

    public String getPushToken() {
        return pushToken;
    }

    public NetWorkUtils setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public void setConnectOneActivity(Class<?> cls) {
        connectOneActivity = cls;
    }

    public NetWorkUtils setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public NetWorkUtils setPassWord(String passWord) {
        this.passWord = passWord;
        return this;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getmRouterId() {
        return mRouterId;
    }

    public void setmRouterId(String mRouterId) {
        this.mRouterId = mRouterId;
    }

    public String getmRouterCloudPsw() {
        return mRouterCloudPsw;
    }

    public void setmRouterCloudPsw(String mRouterCloudPsw) {
        this.mRouterCloudPsw = mRouterCloudPsw;
    }

    public Protocal0100Parser getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(Protocal0100Parser baseInfo) {
        this.baseInfo = baseInfo;
    }

    /**
     * Looks the service up on every call instead of caching it.
     */
    public IRequestService getmRequestManager() {
        return RequestManager.getRequestManager().getRequestService();
    }

    public void setOfflineTips(OfflineTips offlineTips) {
        this.offlineTips = offlineTips;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    /** True when the managed router has a mesh id or supports the mesh login command. */
    public boolean isMeshDevices() {
        // Without basic info the router does not count as mesh.
        if (baseInfo == null)
            return false;
        if (baseInfo.mesh_id != null && !baseInfo.mesh_id.isEmpty())
            return true;
        // Example: with no mesh_id, a mode whose cmds include REQUEST_MESH_LOGIN_ROUTER gives
        // true; null modes or cmds are skipped.
        if (baseInfo.modes != null)
            for (Protocal0100Parser.mode mode : baseInfo.modes)
                if (mode.cmds != null)
                    for (int cmd : mode.cmds)
                        if (cmd == RequestService.REQUEST_MESH_LOGIN_ROUTER)
                            return true;
        return false;
    }

    public void setLocalRouters(ArrayList<RouterData> routers) {
        // Null becomes an empty list, so loops over routerDatas need no null check.
        routerDatas = routers == null ? new ArrayList<>() : routers;
    }

    public ArrayList<RouterData> getRouterDatas() {
        return routerDatas;
    }

    public RouterData getLocalRouter(String sn) {
        // The first match wins; a null sn matches nothing, because equals on a non-null sn is
        // false for null.
        for (RouterData data : routerDatas)
            if (data.getSn() != null && data.getSn().equals(sn))
                return data;
        return null;
    }

    public RouterData getLocalMeshRouter(String sn) {
        // Works like getLocalRouter, but only routers with a non-empty mesh id qualify.
        for (RouterData data : routerDatas)
            if (data.getMesh() != null && !data.getMesh().isEmpty() && data.getSn() != null && data.getSn().equals(sn))
                return data;
        return null;
    }

    /**
     * Looks for the router behind the Wi-Fi gateway now and again each time connectivity changes.
     */
    public void initNetWorkObserver() {
        // The null check registers the receiver only once, however often this method is called.
        if (networkObserver == null) {
            networkObserver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    findLocalRouter();
                }
            };
            // application must already be bound here, because it serves as the context.
            application.registerReceiver(networkObserver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Searches now as well, not only when connectivity next changes.
        findLocalRouter();
    }

    /** Asks the router at the gateway for its basic info; the answer becomes the local router list. */
    private void findLocalRouter() {
        String gateway = WifiClient.getGayway(application);
        // The socket is reset only when the gateway differs from its current host, so a repeat
        // call keeps the same connection.
        if (!gateway.equals(SocketManagerLocal.getInstance().getSocketHost()))
            SocketManagerLocal.getInstance().resetSocket(gateway);
        // routerDatas changes only when this listener is called back.
        getmRequestManager().getSysBaisicInfo(new LocalICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes the basic-info request always answers with a
                // Protocal0100Parser.
                Protocal0100Parser info = (Protocal0100Parser) result;
                RouterData data = new RouterData().setSn(info.sn).setFirm(info.model).setMesh(info.mesh_id)
                        .setOnline(true).setLocal(true);
                // The address is the gateway at the local port, where the answer came from.
                data.setAddr(new CmdWhereRouteAResult(gateway, SocketManagerLocal.LOCAL_PORT));
                ArrayList<RouterData> routers = new ArrayList<>();
                routers.add(data);
                // A new list is assigned instead of clearing the old one, so lists already handed
                // out by getRouterDatas do not change under their holders.
                routerDatas = routers;
            }

            @Override
            public void onFailure(int code) {
                // On failure the list is emptied, so a router that stops answering is no longer
                // listed as local.
                routerDatas = new ArrayList<>();
            }
        });
    }
}
