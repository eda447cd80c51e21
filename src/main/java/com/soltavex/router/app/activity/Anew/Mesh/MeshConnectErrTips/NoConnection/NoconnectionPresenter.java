/*
 * Polls the network every 6 seconds while the screen is in front. start sets continueSend and runs
 * initNetWork, which asks the view to reconnect the router whenever a network is available and
 * schedules the next round through delayTime. pause clears continueSend and cancels the pending
 * timer, and the loop also ends once the view reports it is destroyed.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.app.util.LogUtil;
import com.soltavex.router.app.util.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class NoconnectionPresenter extends BaseModel implements NoconnectionContract.Presenter {

    /**
     * Set in the timer subscriber's onStart so that pause and initNetWork can cancel the pending
     * round; each new scheduling first cancels the previous one.
     */
    Subscriber timerSubscriber;
    private NoconnectionContract.View mView;
    boolean continueSend;
    public NoconnectionPresenter() {
    }

    private void delayTime() {
        if (this.timerSubscriber != null && !this.timerSubscriber.isUnsubscribed()) {
            this.timerSubscriber.unsubscribe();
        }
        if (this.continueSend) {
            Observable.timer(6, TimeUnit.SECONDS).subscribe(new Subscriber<Long>() {
                public void onCompleted() {
                }

                public void onError(Throwable e) {
                }

                public void onNext(Long aLong) {
                    // Rechecked when the timer fires, since pause may have run after the timer was
                    // scheduled.
                    if (NoconnectionPresenter.this.continueSend) {
                        initNetWork();
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                    timerSubscriber = this;
                }
            });
        }
    }

    public static NoconnectionPresenter instence;
    /**
     * Keeps a single instance in a static field; every call points it at the given view, so the
     * fragment that called most recently receives the callbacks.
     */
    public static NoconnectionPresenter getInstence(NoconnectionContract.View view){
        if(instence == null){
            instence = new NoconnectionPresenter();
        }
        instence.mView = view;
        return instence;
    }

    private void initNetWork() {
        LogUtil.e("jiang3","isCuntinueSend = " + continueSend + " isDestroyView = "+mView.isDestroyView());
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed()) {
            timerSubscriber.unsubscribe();
        }
        if(mView.isDestroyView())
            return;
        if(Utils.isNetworkAvailable(mApp)){
            mView.reConnectRouter();
        }
        delayTime();
    }

    @Override
    public void pause() {
        continueSend = false;
        if (timerSubscriber != null && !timerSubscriber.isUnsubscribed()) {
            timerSubscriber.unsubscribe();
        }
    }

    @Override
    public void start() {
        continueSend = true;
        initNetWork();
    }
}
