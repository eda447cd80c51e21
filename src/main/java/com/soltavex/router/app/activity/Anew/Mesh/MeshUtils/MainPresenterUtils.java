/*
 * Holds one shared instance with helpers for the main screens. getAllLocalRouter points the local
 * socket at the Wi-Fi gateway and asks that router for its basic info. It then merges the reply
 * with the routers NetWorkUtils already knows and delivers the merged list on the main thread. A
 * separate in-memory list records serial numbers of routers already offered, and autoBindNewRouter
 * sends the logged-in cloud user name to the router without acting on the reply.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUtils;

import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.app.util.Utils;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.cloud.CmdWhereRouteAResult;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.LocalICompletionListener;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.data.netutil.WifiClient;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0100Parser;
import com.soltavex.router.network.net.socket.SocketManagerLocal;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shared router helpers of the main screens: local discovery (the routers NetWorkUtils knows plus
 * the one answering at the Wi-Fi gateway), routers already offered to the user, and binding the
 * logged-in router to the cloud account.
 */
public class MainPresenterUtils {
    /**
     * This is created lazily on first use and lives for the rest of the process.
     */
    private static MainPresenterUtils instence;
    /**
     * Serial numbers are kept here without duplicates and checked with a linear search.
     */
    private final ArrayList<String> localRouterSns = new ArrayList<>();

    /**
     * Synchronized so that two threads calling this first at the same time still get a single
     * instance.
     */
    public static synchronized MainPresenterUtils getInstence() {
        if (instence == null) {
            instence = new MainPresenterUtils();
        }
        return instence;
    }

    /**
     * Hands the subscriber one ArrayList<RouterData> on the main thread.
     */
    public void getAllLocalRouter(Subscriber subscriber) {
        // The gateway of the main network is where the local socket is aimed, so the info request
        // goes to whichever router answers there.
        String gateway = WifiClient.getGayway(NetWorkUtils.getInstence().getMain());
        SocketManagerLocal.getInstance().resetSocket(gateway);
        TenApplication.getApplication().getRequestService().getSysBaisicInfo(new LocalICompletionListener() {
            @Override
            public void onFailure(int responseCode) {
                // On failure the subscriber still gets one list: a copy of the known routers with
                // no gateway entry added.
                deliver(subscriber, new ArrayList<>(NetWorkUtils.getInstence().getRouterDatas()));
            }

            @Override
            public void onSuccess(BaseResult result) {
                Protocal0100Parser info = (Protocal0100Parser) result;
                ArrayList<RouterData> routers = new ArrayList<>();
                for (RouterData data : NetWorkUtils.getInstence().getRouterDatas()) {
                    // The gateway router is dropped from the known list by serial so it appears
                    // only once. For example, known A, B and C with gateway B gives [B local, A,
                    // C].
                    if (!info.sn.equals(data.getSn())) routers.add(data);
                }
                RouterData local = new RouterData().setSn(info.sn).setFirm(info.model).setMesh(info.mesh_id)
                        .setOnline(true).setLocal(true);
                // The gateway address and the local port are stored so later connections can reach
                // this router directly.
                local.setAddr(new CmdWhereRouteAResult(gateway, SocketManagerLocal.LOCAL_PORT));
                routers.add(0, local);
                deliver(subscriber, routers);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Subscriber subscriber, ArrayList<RouterData> routers) {
        // just emits the single list and then completes, with both steps observed on the main
        // thread. The raw Subscriber is why the unchecked warning is suppressed.
        Observable.just(routers).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * A serial that is already present is not added again.
     */
    public void addLocalRouter(String sn) {
        if (!localRouterSns.contains(sn)) localRouterSns.add(sn);
    }

    public boolean hasLocalRouter(String sn) {
        return localRouterSns.contains(sn);
    }

    /**
     * With a cloud account logged in, registers that account on the router just logged in to.
     */
    public void autoBindNewRouter() {
        // Without a logged-in cloud account, nothing is sent.
        if (!Utils.isLoginCloudAccount()) return;
        // Both outcomes are ignored, so a failed bind is silent.
        TenApplication.getApplication().getRequestService().requestUpdateCloudAccount(
                NetWorkUtils.getInstence().getUserName(), new ICompletionListener() {
                    @Override
                    public void onFailure(int responseCode) {
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                    }
                });
    }
}
