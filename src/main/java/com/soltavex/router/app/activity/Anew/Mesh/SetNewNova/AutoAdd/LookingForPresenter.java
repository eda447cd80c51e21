/*
 * Polls the router's node status and reports the first listed node with the new-node role to the
 * view. It then sends a grant request for that serial, and the grant's result goes to
 * showAddResult. A failed read, or a list with no such node, schedules another read after 3
 * seconds on the main thread until a counter ends the search with a failure. start resets the
 * counter and reads at once; pause cancels any pending timer.
 */
package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Reads the node list every 3 s (10 times at most) while the screen is shown; the first node with
 * role 2 (waiting to join) is granted.
 */
public class LookingForPresenter extends BaseModel implements LookingForContract.lookingForPresenter {
    private static final int NEW_NODE_ROLE = 2;
    private static final int MAX_LOOKS = 10;
    private final LookingForContract.lookingForView view;
    /**
     * Holds only the pending 3-second timer, not a request already in flight.
     */
    private Subscription mLookSub;
    /**
     * Counts reads that found nothing since the last start; start sets it back to 0.
     */
    private int looks;

    public LookingForPresenter(LookingForContract.lookingForView view) {
        this.view = view;
    }

    @Override
    public void start() {
        looks = 0;
        lookForNova();
    }

    @Override
    public void pause() {
        if (mLookSub != null) {
            mLookSub.unsubscribe();
        }
    }

    private void delayLook() {
        // Pre-increment: the first miss makes looks 1 and the tenth makes it 10. That ends the
        // search after ten reads and nine timers, about 27 seconds if each reply comes back at
        // once.
        if (++looks >= MAX_LOOKS) {
            view.showAddResult(false);
            return;
        }
        // observeOn runs the next read on the main thread; the new subscription replaces the one
        // that just fired.
        mLookSub = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> lookForNova());
    }

    private void lookForNova() {
        mRequestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                // The cast relies on GetNodeStatus answering with this parser type.
                Node.MeshNodeList list = ((Protocal1700Parser) result).getMeshNodeList();
                for (Node.MxpInfo node : list.getNodeList()) {
                    // Only the first match in list order is granted; other nodes with the same
                    // role are ignored.
                    if (node.getRole() == NEW_NODE_ROLE) {
                        view.showFoundNova(node.getSerialNum());
                        addNova(node.getSerialNum());
                        // Returning here ends polling: no further timer is set, whatever the
                        // grant's result.
                        return;
                    }
                }
                delayLook();
            }

            @Override
            public void onFailure(int responseCode) {
                delayLook();
            }
        });
    }

    private void addNova(String sn) {
        // One entry with opt 1, stamped with the current time in milliseconds.
        Node.MxpManageList list = Node.MxpManageList.newBuilder()
                .addMxp(Node.MxpManage.newBuilder().setSerialNum(sn).setOpt(1))
                .setTimestamp(System.currentTimeMillis()).build();
        mRequestService.GrantNodeAdd(list, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showAddResult(true);
            }

            @Override
            public void onFailure(int responseCode) {
                // A failed grant is reported the same way as finding no node.
                view.showAddResult(false);
            }
        });
    }
}
