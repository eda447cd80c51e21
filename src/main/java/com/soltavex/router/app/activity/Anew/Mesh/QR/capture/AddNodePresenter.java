/*
 * Wraps one serial number in a single-entry MxpManageList stamped with the current time in
 * milliseconds and sends it as a grant-add request. The view learns only whether the request
 * succeeded; the error code of a failure is not passed on.
 */
package com.soltavex.router.app.activity.Anew.Mesh.QR.capture;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

public class AddNodePresenter extends BaseModel implements AddNodeContract.Presenter {
    private final AddNodeContract.View view;

    public AddNodePresenter(AddNodeContract.View view) {
        this.view = view;
    }

    @Override
    public void addNode(String sn) {
        // The serial is sent exactly as given; this method does not trim it or check for empty.
        Node.MxpManage mxpManage = Node.MxpManage.newBuilder().setSerialNum(sn).setOpt(1).build();
        Node.MxpManageList list = Node.MxpManageList.newBuilder().addMxp(mxpManage)
                .setTimestamp(System.currentTimeMillis()).build();
        mRequestService.GrantNodeAdd(list, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showAddResult(true);
            }

            @Override
            public void onFailure(int errorCode) {
                view.showAddResult(false);
            }
        });
    }

    /**
     * There is nothing to start or pause; the presenter acts only when addNode is called.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }
}
