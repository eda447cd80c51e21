/*
 * Pairs the no-connection view, which opens Wi-Fi settings, switches activities, reports whether
 * it is destroyed and asks for a router reconnect, with a presenter that adds nothing to
 * BasePresenter.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips.NoConnection;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;

public interface NoconnectionContract {
    interface View extends BaseView<Presenter> {
        String getToken();

        void jumpToWifiSettings();
        void toNextActivity(Class cls, boolean isFinish);
        boolean isDestroyView();
        void reConnectRouter();

    }

    interface Presenter extends BasePresenter {

    }
}
