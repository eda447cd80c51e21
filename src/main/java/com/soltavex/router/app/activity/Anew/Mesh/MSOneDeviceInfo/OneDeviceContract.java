/*
 * Declares the presenter and view roles for a single-device screen. The presenter asks for the WAN
 * config, the MAC blacklist, family and user groups and device remarks, and it adds blacklist
 * entries. The view receives each kind of result through its own callback, and failures come back
 * through separate error callbacks, some carrying the router's return code.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MSOneDeviceInfo;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal1802Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Family;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Macfilter;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Onhosts;

import java.util.List;

public class OneDeviceContract {

    interface oneDevicePresent extends BasePresenter {

        void getWanCfg();

        void getBlackList();

        void getFamilyGroup();

        /**
         * Takes a whole rule list rather than a single MAC entry.
         */
        void addBlackList(Macfilter.mf_lists mfLists);

        void getUserGroup();

        void getRemarkList();

    }

    interface oneDeviceView extends BaseView<oneDevicePresent> {
        void showSuccess(List<Onhosts.hostInfo> hostInfos);

        /**
         * Reports a failed fetch together with the router's return code.
         */
        void showGetError(int retCode);

        void showAddError();

        void showBlackList(List<Macfilter.mf_rule> ruleList);

        void showBlackError(int retCode);

        void showAddSuccess();

       void showFamily(List<Family.familyRule> ruleList);

       void showSuccessResult(Protocal1802Parser protocal1802Parser);

       void showRemarks(List<Onhosts.DevicMarks> marksList);

        void showUser(List<Family.DeviceInfo> devList);






    }
}
