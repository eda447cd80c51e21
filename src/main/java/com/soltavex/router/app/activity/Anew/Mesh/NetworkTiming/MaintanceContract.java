/*
 * Declares the two sides of the scheduled-maintenance screen: a presenter that loads and saves the
 * automatic maintenance configuration, and a view that is told whether each load or save
 * succeeded.
 */
package com.soltavex.router.app.activity.Anew.Mesh.NetworkTiming;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.body.Protocal2304Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

public class MaintanceContract {

    interface maintancePresenter extends BasePresenter {
        void getMaintance();

        void setMaintance(Advance.AutoMaint autoMaint);
    }

    interface maintanceView extends BaseView<maintancePresenter> {
        void showSetSuccess();

        /**
         * Failures pass on the integer code given by the request layer.
         */
        void showSetFailed(int errorCode);

        void showGetSuccess(Protocal2304Parser protocal2304Parser);

        void showGetFailed(int errorCode);
    }
}
