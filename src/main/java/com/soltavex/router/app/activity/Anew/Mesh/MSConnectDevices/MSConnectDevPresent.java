/*
 * Fetches the router's host list and MAC-filter rules together, drops hosts whose MAC appears in a
 * filter rule or that belong to a mesh node other than the one the view selected, and pushes the
 * result and an online/total label to the view. While start() has set the continue flag, each
 * successful list schedules a 4-second timer that fetches again; pause() clears the flag and
 * cancels the pending timer. Remark fetching and deletion of offline devices are one-shot requests
 * whose results go straight to the view.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSConnectDevices;

import android.text.TextUtils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.cons.TenApplication;
import com.soltavex.router.network.net.LogUtil;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2000Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2002Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal2100Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MSConnectDevPresent extends BaseModel implements MSConnectDevContract.msConnectDevPresenter {
    MSConnectDevContract.msConnectDevView view;
    private List<Onhosts.DevicMarks> marksList;
    private boolean isCountinue;
    private Subscriber mSubscriber;
    private List<Onhosts.hostInfo> newHosts;
    private boolean isMac;

    /**
     * Wraps the host-list request in an Observable that emits the parser once on success and never
     * completes; a failure both errors the stream and reports the code to the view, which hides
     * its loading dialog.
     */
    Observable<Protocal2000Parser> getHosts() {
        return Observable.create(subscriber ->
                mRequestService.GetHostList(new ICompletionListener() {

                    @Override
                    public void onFailure(int errorInfo) {
                        subscriber.onError(new Throwable("" + errorInfo));
                        view.showError(errorInfo);
                    }

                    @Override
                    public void onSuccess(BaseResult objResults) {
                        subscriber.onNext((Protocal2000Parser) objResults);
                    }
                }));
    }

    /**
     * Same shape as getHosts, for the MAC-filter rule list.
     */
    Observable<Protocal2100Parser> getMacs() {
        return Observable.create(subscriber ->
                mRequestService.GetMacfilter(new ICompletionListener() {

                    @Override
                    public void onFailure(int errorInfo) {
                        subscriber.onError(new Throwable("" + errorInfo));
                        view.showError(errorInfo);
                    }

                    @Override
                    public void onSuccess(BaseResult objResults) {
                        subscriber.onNext((Protocal2100Parser) objResults);
                    }
                }));
    }

    public MSConnectDevPresent(MSConnectDevContract.msConnectDevView view) {
        this.view = view;
    }

    /**
     * Schedules one delayed getHostList on the main thread; onStart unsubscribes any timer still
     * pending and records this one in mSubscriber, so at most one poll is queued and pause() can
     * cancel it.
     */
    private void delayInfo(int time) {
        //每 4 秒获取一下接口
        Observable.timer(time, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        getHostList();
                    }

                    @Override
                    public void onStart() {
                        if (mSubscriber != null && !mSubscriber.isUnsubscribed())
                            mSubscriber.unsubscribe();
                        mSubscriber = this;
                    }
                });
    }

    @Override
    public void delOffDev(Onhosts.DelOffDevice delOffDevice) {

        mRequestService.delOffDev(delOffDevice, new ICompletionListener() {
            @Override
            public void onFailure(int errorInfo) {
                LogUtil.d("nononon", "no"+errorInfo);
                view.showError(errorInfo);
            }

            @Override
            public void onSuccess(BaseResult objResults) {
                LogUtil.d("meshdev", "yess");
                // Success is reported as code 0 so the view still hides its loading dialog; the
                // host list is not re-requested here.
                view.showError(0);
            }
        });
    }

    @Override
    public void getHostList() {
        // combineLatest runs the merge only after both requests have emitted, and each emits once
        // per call, so the merge runs once per getHostList; an error from either source skips it
        // and goes to onError.
        Observable.combineLatest(getHosts(), getMacs(), (hostsParser, macsParser) -> {
            List<Onhosts.hostInfo> hosts = hostsParser.getHostLists().getHostsList();
            Macfilter.mf_lists mf_lists = macsParser.getMf_lists();
            newHosts = new ArrayList<>();
            // If the router returns no filter list at all, no host is kept and the view gets an
            // empty list.
            if (mf_lists != null) {
                List<Macfilter.mf_rule> mf_rules = mf_lists.getRulesList();
                for (int i = 0; i < hosts.size(); i++) {
                    Onhosts.hostInfo info = hosts.get(i);
                    LogUtil.d("meshdev", "test" + info.getDeletdev());
                    LogUtil.d("meshdev", "test" + info);
                    String mac = info.getEthaddr();
                    // Reset for each host, then set if any rule's MAC equals this host's MAC
                    // ignoring case, so "aa:bb" matches "AA:BB".
                    isMac = false;
                    for (Macfilter.mf_rule mf_rule : mf_rules) {
                        if (mac.equalsIgnoreCase(mf_rule.getEthaddr())) {
                            isMac = true;
                        }
                    }
                    // Kept only when not filtered and either no node serial is set or the host's
                    // associated serial equals it; example: three hosts, one filtered by MAC, the
                    // others on nodes A and B, selected serial A, so one host is kept.
                    if (!isMac && (TextUtils.isEmpty(view.getCheckNodeSn()) || view.getCheckNodeSn().equals(info.getAssocSn())))
                        newHosts.add(info);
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
                        // Any failure shows zero online of zero total, using the unfiltered format
                        // string even when a node name is set.
                        view.showOnlineNum(String.format(TenApplication.getApplication().getString(R.string.connect_dev_equipment), 0, 0));
                    }

                    @Override
                    public void onNext(List<Onhosts.hostInfo> hostInfoList) {
                        view.showHostList(hostInfoList);
                        // Counts online hosts in the filtered list; with 5 hosts, 3 online and
                        // node name Node1 the label reads Node1(3/5), and with no node name the
                        // format string gets 3 and 5.
                        int onlineNum = 0;
                        for (Onhosts.hostInfo info : hostInfoList) {
                            if (info.getOnline())
                                onlineNum++;
                        }
                        String nodeName = view.getCheckNodeName();
                        if (TextUtils.isEmpty(nodeName)) {
                            view.showOnlineNum(String.format(mContext.getString(R.string.connect_dev_equipment), onlineNum, hostInfoList.size()));
                        } else {
                            view.showOnlineNum(nodeName + "(" + onlineNum + "/" + hostInfoList.size() + ")");
                        }
                        // delayInfo replaces any pending timer, so an extra getHostList from a
                        // manual refresh does not add a second polling chain.
                        if (isCountinue) {
                            delayInfo(4);
                        }
                    }
                });
    }


    @Override
    public void getRemarks() {
        mRequestService.GetRemarklist(new ICompletionListener() {
            @Override
            public void onFailure(int errorInfo) {
                view.showRemarksFailed(errorInfo);
            }

            @Override
            public void onSuccess(BaseResult objResults) {
                Protocal2002Parser protocal2002Parser = (Protocal2002Parser) objResults;
                Onhosts.DeviceMarkList deviceMarkList = protocal2002Parser.getDeviceMarkList();
                // A null mark list is reported as failure -1; marksList keeps whatever an earlier
                // success stored, and if that is non-null it is shown again below.
                if (deviceMarkList != null) {
                    marksList = deviceMarkList.getMarksList();
                } else {
                    view.showRemarksFailed(-1);
                }
                if (marksList != null)
                    view.showRemarks(marksList);
            }
        });
    }


    @Override
    public void pause() {
        // Cleared before cancelling so a list that arrives afterwards does not schedule another
        // poll.
        isCountinue = false;
        if (mSubscriber != null && !mSubscriber.isUnsubscribed())
            mSubscriber.unsubscribe();
    }

    @Override
    public void start() {
        // Only enables polling; the first fetch still needs a getHostList call.
        isCountinue = true;
    }
}
