/*
 * Defines the two interfaces the connected-devices screen and its presenter use to talk: the view
 * receives a filtered host list, an online-count label, device remarks and error codes, and
 * supplies the selected mesh node's name and serial, while the presenter fetches hosts and remarks
 * and deletes offline devices.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSConnectDevices;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class MSConnectDevContract{
    interface msConnectDevView extends BaseView<msConnectDevPresenter> {
        void showHostList(List<Onhosts.hostInfo> mHostInfos);
        String getCheckNodeName();
        /**
         * An empty or null serial makes the presenter keep hosts from every node.
         */
        String getCheckNodeSn();
        void showOnlineNum(String str);
        void showRemarks(List<Onhosts.DevicMarks> marksList);
        void showRemarksFailed(int errorCode);
        void showError(int errorcode);
    }

    interface msConnectDevPresenter extends BasePresenter{
        //获取设备列表
        void getHostList();
        //获得备注的接口
        void getRemarks();
        void delOffDev(Onhosts.DelOffDevice delOffDevice);
    }
}
