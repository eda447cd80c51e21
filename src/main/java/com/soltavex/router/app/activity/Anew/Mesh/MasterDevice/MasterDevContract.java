/*
 * Pairs the view and presenter interfaces of the node detail screen. The presenter fetches a node
 * by serial number or sends a delete list, and it reports back through the view's show callbacks
 * for node data, node count, errors and the delete outcome.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MasterDevice;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Node;

public class MasterDevContract {
    interface masterDevView extends BaseView<masterDevPresenter> {
        void showError(int errorCode);

        void showMasterDev(Node.MxpInfo s);

        void showDelFailed(int errorCode);

        void showDelSuccess();

        void showNodeCount(int count);
    }

    interface masterDevPresenter extends BasePresenter {
        void getMasterDev(String sn);

        void delMasterDev(Node.MxpManageList mxpManageList);

    }
}
