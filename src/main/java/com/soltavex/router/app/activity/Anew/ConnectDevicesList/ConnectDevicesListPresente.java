/*
 * Polls the router while started, by running reFreshDatas on the main thread at once and then
 * every five seconds. initInfo joins the online-host request and the WAN-speed request into one
 * subscriber. That subscriber sends the rates, the device count and the host list to the view, and
 * a failure of either request shows the router as offline. pause stops the timer, and stopGetHosts
 * goes through pause. start is guarded by the started flag, so calling it twice does not create a
 * second timer.
 */
package com.soltavex.router.app.activity.Anew.ConnectDevicesList;

import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0602Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0701Parser;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of ConnectDevicesListFragment: while started it reads the online devices and the WAN
 * speed every few seconds. A router that does not answer shows as offline.
 */
public class ConnectDevicesListPresente extends ConnectDevicesListBasePresente
        implements ConnectDevicesListContract.ContractPrenter {
    /**
     * Period of the polling timer. With an initial delay of 0, the ticks fall at 0 s, 5 s, 10 s
     * and so on.
     */
    private static final int REFRESH_SECONDS = 5;
    /**
     * Handle of the polling timer. It is set each time start gets past its guard and is
     * unsubscribed in pause.
     */
    private Subscription refresh;

    public ConnectDevicesListPresente(ConnectDevicesListContract.ContractView view) {
        super(view);
        // Registers this presenter with the view so the view can call back into it.
        view.setPresenter(this);
    }

    @Override
    public void initInfo() {
        // One subscriber serves both requests. RxJava's merge passes on the first error and then
        // stops, so one failed request ends the whole subscription and the view shows the router
        // offline.
        Subscriber<BaseResult> current = new Subscriber<BaseResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showRouterOffline();
            }

            @Override
            public void onNext(BaseResult result) {
                // Results are told apart by type: a Protocal0602Parser carries the speed, and
                // every other result is treated as the host list.
                if (result instanceof Protocal0602Parser) {
                    // Keeps the latest speed result in the shared speedInfo field before passing
                    // its up and down rates to the view.
                    speedInfo = (Protocal0602Parser) result;
                    view.setWanSpeed(speedInfo.uprate, speedInfo.downrate);
                } else {
                    Protocal0701Parser hosts = (Protocal0701Parser) result;
                    // The count shown is the size of the host list as text; for example, 3 hosts
                    // gives "3".
                    view.setDeviceCount(String.valueOf(hosts.hosts.size()));
                    view.refreshRecycleListView(hosts.hosts);
                }
            }
        };
        // The subscriber is stored before subscribe is called, so the field already refers to it
        // when any callback runs.
        subscription = current;
        Observable.merge(observeOlHosts(), observeWanSpeed()).subscribe(current);
    }

    /**
     * Wraps the callback request in an Observable. Success emits one host list, and failure emits
     * an error whose message is the code as text (code 5 gives "5"). onCompleted is never called,
     * so the stream does not end on its own.
     */
    private Observable<Protocal0701Parser> observeOlHosts() {
        return Observable.create(subscriber -> mRequestService.getOlHosts(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                subscriber.onNext((Protocal0701Parser) result);
            }

            @Override
            public void onFailure(int errorCode) {
                subscriber.onError(new Throwable(errorCode + ""));
            }
        }));
    }

    @Override
    public void start() {
        // Returns early when the started flag is already set, so an existing timer is not replaced
        // and leaked.
        if (started) return;
        super.start();
        // Observable.interval ticks on RxJava's computation scheduler, and observeOn moves each
        // tick to the main thread before reFreshDatas runs. Errors are only printed.
        refresh = Observable.interval(0, REFRESH_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> reFreshDatas(), Throwable::printStackTrace);
    }

    @Override
    public void pause() {
        super.pause();
        // The null check covers pause being called before any start has created the timer.
        if (refresh != null) refresh.unsubscribe();
    }

    @Override
    public void refreshDatas() {
        // Runs the same refresh that each timer tick runs.
        reFreshDatas();
    }

    @Override
    public void stopGetHosts() {
        // Stopping the host requests stops all polling, because it goes through pause.
        pause();
    }
}
