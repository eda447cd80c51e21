/*
 * Presenter behind the node detail screen; it sends requests through the inherited mRequestService
 * and passes each asynchronous reply on to the view. getMasterDev reads the full node status list,
 * picks the node whose serial matches and counts the nodes. It then calls showMasterDev before
 * showNodeCount. delMasterDev maps the delete reply to showDelSuccess or showDelFailed. The last
 * matched node is kept in mInfo, and pause and start do nothing.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import com.soltavex.router.app.activity.Anew.base.BaseModel;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1700Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

import java.util.List;

public class MasterDevPresenter extends BaseModel implements MasterDevContract.masterDevPresenter {
    MasterDevContract.masterDevView view;

    /**
     * The node found in the latest reply; null when that reply has no node with the serial.
     */
    private Node.MxpInfo mInfo;

    public MasterDevPresenter(MasterDevContract.masterDevView view) {
        this.view = view;
    }

    @Override
    public void delMasterDev(Node.MxpManageList mxpManageList) {
        mRequestService.GrantNodeDel(mxpManageList, new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                view.showDelSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                view.showDelFailed(errorCode);
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void start() {

    }

    public void getMasterDev(final String sn) {
        mRequestService.GetNodeStatus(new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                Protocal1700Parser parser = (Protocal1700Parser) result;
                List<Node.MxpInfo> nodeList = parser.getMeshNodeList().getNodeList();
                if(nodeList != null && nodeList.size() > 0){
                    int num = 0;
                    // Reset before the scan so that a serial missing from this reply yields null
                    // rather than the node from an earlier reply; with duplicate serials the last
                    // match wins.
                    mInfo = null;
                    for(Node.MxpInfo info : nodeList){
                        if(sn.equals(info.getSerialNum())){
                            mInfo = info;
                        }
                        // Counts every node whose role is not 2, whether or not its serial
                        // matches; for example roles 1, 3 and 2 give a count of 2.
                        if(info.getRole() != 2){
                            num++;
                        }
                    }

                    view.showMasterDev(mInfo);
                    view.showNodeCount(num);
                }else{
                    // A null or empty node list is reported as error 546, and neither
                    // showMasterDev nor showNodeCount is called for that reply.
                    view.showError(546);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.showError(errorCode);
            }
        });
    }
}
