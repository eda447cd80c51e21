/*
 * Base presenter for a connected-devices list screen, built on BaseModel, whose mRequestService
 * issues the router requests. It keeps the view, the current Rx subscriber and the started and
 * visible flags, and leaves the actual loading to subclasses through initInfo. reFreshDatas and
 * pause both cancel the current subscriber first, so a cancelled load no longer delivers results.
 * observeWanSpeed wraps the callback-based WAN speed request in an Observable.
 */
package com.soltavex.router.app.activity.Anew.ConnectDevicesList;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal0601Parser;
import com.soltavex.router.network.net.data.protocal.body.Protocal0602Parser;

import rx.Observable;
import rx.Subscriber;

public abstract class ConnectDevicesListBasePresente extends BaseModel {
    ConnectDevicesListContract.ContractView view;
    /**
     * This class only cancels this subscriber; it never assigns one itself.
     */
    Subscriber subscription;
    boolean started;
    /**
     * Starts as true, so the presenter counts as visible until setVisible(false) is called.
     */
    boolean visible=true;
    Protocal0602Parser speedInfo;

    public abstract void initInfo();
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Cancelling before initInfo keeps the earlier load from delivering after the new one starts.
     */
    public void reFreshDatas() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        initInfo();
    }
    void start() {
        // A repeated call does nothing; in this class start only sets the flag.
        if (started) return;
        started = true;
    }

    void pause() {
        started = false;
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void getWanState( Subscriber subscriber) {
        mRequestService.getWanConnectType(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                subscriber.onNext((Protocal0601Parser)result);
            }

            @Override
            public void onFailure(int errorCode) {
                subscriber.onError(new Throwable(errorCode + ""));
                view.ErrorHandle(errorCode);
            }
        });
    }



    public ConnectDevicesListBasePresente(ConnectDevicesListContract.ContractView view) {
        this.view = view;
    }



    Observable<Protocal0602Parser> observeWanSpeed() {
        // Observable.create runs this body for each subscriber, so every subscribe sends a new
        // speed request.
        return Observable.create(subscriber -> {
            mRequestService.getWanSpeedRate(new ICompletionListener() {
                @Override
                public void onSuccess(BaseResult result) {
                    subscriber.onNext((Protocal0602Parser)result);
                }

                @Override
                public void onFailure(int errorCode) {
                    // A failure reaches both the subscriber and the view. For example, error code
                    // 5 becomes a Throwable with the message "5", and ErrorHandle(5) is called on
                    // the view.
                    subscriber.onError(new Throwable(errorCode + ""));
                    view.ErrorHandle(errorCode);
                }
            });

        });


    }




}
