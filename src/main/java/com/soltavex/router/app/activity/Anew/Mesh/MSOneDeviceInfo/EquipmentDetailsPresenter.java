/*
 * Loads the device list for the equipment-details screen and saves a device's static IP setting,
 * reporting results to the view passed in at construction. getHostList fetches the host list and
 * the MAC filter rules together, drops hosts whose MAC appears in a rule, and caches the rest in
 * tHosts. setStaticip reads that cache to reject an address held by another online device, so
 * getHostList must have delivered a result first. A successful static-IP save is followed by
 * reading and rewriting the port-forwarding configuration before the view is told.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.LogUtil;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1901Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2000Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2100Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2300Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class EquipmentDetailsPresenter extends BaseModel implements EquipmentDetailsContract.EquipmentDetailsPresenter {
    EquipmentDetailsContract.EquipmentDetailsView view;

    /**
     * Wraps the callback-based host-list request as an Observable. A failure becomes an error
     * whose message is the return code as text, and a success emits the result cast to
     * Protocal2000Parser.
     */
    Observable<Protocal2000Parser> hostObservable() {
        return Observable.create(subscriber -> mRequestService.GetHostList(new ICompletionListener() {
            @Override
            public void onFailure(int retcode) {
                subscriber.onError(new Throwable(retcode + ""));
            }

            @Override
            public void onSuccess(BaseResult result) {
                subscriber.onNext((Protocal2000Parser) result);
            }
        }));
    }

    /**
     * Wraps the MAC filter request the same way, emitting Protocal2100Parser.
     */
    Observable<Protocal2100Parser> macObservable() {
        return Observable.create(subscriber -> mRequestService.GetMacfilter(new ICompletionListener() {
            @Override
            public void onFailure(int retcode) {
                subscriber.onError(new Throwable(retcode + ""));
            }

            @Override
            public void onSuccess(BaseResult result) {
                subscriber.onNext((Protocal2100Parser) result);
            }
        }));
    }

    public EquipmentDetailsPresenter(EquipmentDetailsContract.EquipmentDetailsView view) {
        this.view = view;
    }


    private List<Onhosts.hostInfo> newHosts;
    /**
     * Holds the last filtered host list given to the view; setStaticip reads it for its address
     * conflict check.
     */
    private  List<Onhosts.hostInfo> tHosts;
    /**
     * A per-host flag that the filter loop reuses for every host.
     */
    private boolean isMac;
    @Override
    public void getHostList() {
        // combineLatest waits until both requests have emitted once, then passes the latest host
        // result and filter result to the combiner.
        Observable.combineLatest(hostObservable(), macObservable(), (hostsParser, macsParser) -> {
            List<Onhosts.hostInfo> hosts = hostsParser.getHostLists().getHostsList();
            Macfilter.mf_lists lists = macsParser.getMf_lists();
            newHosts = new ArrayList<>();
            if (lists != null) {
                List<Macfilter.mf_rule> ruleList = lists.getRulesList();
                for (Onhosts.hostInfo hostsBean : hosts) {
                    String ethaddr = hostsBean.getEthaddr();
                    // Reset for each host, then set if any rule's MAC matches ignoring case. For
                    // example, host aa:bb:cc:dd:ee:01 matches rule AA:BB:CC:DD:EE:01, so that host
                    // is left out.
                    isMac = false;
                    for (Macfilter.mf_rule rule : ruleList) {
                        if (ethaddr.equalsIgnoreCase(rule.getEthaddr())) {
                            isMac = true;
                        }
                    }
                    if (!isMac) {
                        newHosts.add(hostsBean);
                    }
                }
            }
            return newHosts;
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Onhosts.hostInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Onhosts.hostInfo> hostLists) {
                        view.getHostList(hostLists);
                        // Set right after the view gets the list, so setStaticip checks against
                        // the same list the user was shown.
                        tHosts=hostLists;
                        boolean isStaticip = false;
                        for (Onhosts.hostInfo hostInfo : hostLists) {
                            if (hostInfo.getOnline()) {
                                isStaticip = true;
                            }
                        }

                    }
                });
    }
    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void getWlanCfg() {
        mRequestService.GetWlanCfg(new ICompletionListener() {
            @Override
            public void onFailure(int retcode) {

            }

            @Override
            public void onSuccess(BaseResult result) {
                // The cast assumes the GetWlanCfg callback delivers a Protocal1901Parser, and the
                // view is updated only for a non-null result.
                Protocal1901Parser data = (Protocal1901Parser)result;
                if(data!=null){
                    view.getSuccess(data);
                }

            }
        });
    }

    @Override
    public void setStaticip(Onhosts.StaticIpInfo ipInfo) {



        //如果该静态ip已被其他在线设备使用
        boolean ipIsUse = false;

        for (Onhosts.hostInfo hostInfo : tHosts) {
            if (hostInfo.getOnline() &&
                    !ipInfo.getEthaddr().equals(hostInfo.getEthaddr()) && ipInfo.getDhcpStatic().equals(hostInfo.getIpaddr())) {
                ipIsUse = true;
            }
        }
        if (ipIsUse) {
            // On a conflict no request is sent, and the view only closes its popup.
            view.hidePop();
        } else {

            mRequestService.SetStaticIp(ipInfo, new ICompletionListener() {
                @Override
                public void onFailure(int retcode) {
                    LogUtil.d("gggggg", retcode + "11111");
                    view.saveFailed(retcode);
                }

                @Override
                public void onSuccess(BaseResult result) {
                    // After the static IP is stored, the port-forwarding list is fetched and
                    // written back unchanged. saveSuccess gets the requested enable flag whether
                    // that read or write succeeds or fails.
                    mRequestService.GetPortFwdCfg(new ICompletionListener() {
                        @Override
                        public void onFailure(int retcode) {
                            view.saveSuccess(ipInfo.getEnable());
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            Protocal2300Parser protocal2300Parser = (Protocal2300Parser) result;
                            mRequestService.SetPortFwdCfg(protocal2300Parser.getPortFwdList(), new ICompletionListener() {
                                @Override
                                public void onFailure(int retcode) {
                                    view.saveSuccess(ipInfo.getEnable());
                                }

                                @Override
                                public void onSuccess(BaseResult result) {
                                    view.saveSuccess(ipInfo.getEnable());
                                }
                            });
                        }
                    });
                    LogUtil.d("9999999787777", "1111");
                }
            });
        }
    }

}
