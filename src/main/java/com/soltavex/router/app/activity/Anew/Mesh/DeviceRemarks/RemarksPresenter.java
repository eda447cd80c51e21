/*
 * Saves one device remark. setMarks wraps the MAC and name in a one-entry mark list stamped with
 * the current time in milliseconds and sends it through mRequestService. Success or failure of the
 * request goes straight to the view's setSuccess or setFaild, with the error code passed on
 * failure.
 */
package com.soltavex.router.app.activity.Anew.Mesh.DeviceRemarks;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

public class RemarksPresenter extends BaseModel implements RemarksConstract.remarksPresenter {

    RemarksConstract.remarksView view;
    /**
     * Overwritten on every setMarks call, so only the latest request's messages are kept.
     */
    private Onhosts.DevicMarks devicMarks;
    private Onhosts.DeviceMarkList deviceMarkList;

    public RemarksPresenter(RemarksConstract.remarksView view) {
        this.view = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void setMarks(String mac, String name) {
        devicMarks = Onhosts.DevicMarks.newBuilder()
                .setEthaddr(mac)
                .setRemark(name)
                .build();
        deviceMarkList = Onhosts.DeviceMarkList.newBuilder()
                .addMarks(devicMarks)
                .setTimestamp(System.currentTimeMillis()).build();
        mRequestService.SetHostMarks(deviceMarkList, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.setSuccess();
            }

            @Override
            public void onFailure(int ErrorResult) {
                view.setFaild(ErrorResult);
            }
        });
    }

    @Override
    public void start() {

    }
}
