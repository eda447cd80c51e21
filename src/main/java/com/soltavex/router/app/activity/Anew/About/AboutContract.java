/*
 * Pairs the about screen's view with its presenter: the presenter runs app lookups and update
 * checks, then drives the view through three display calls.
 */
package com.soltavex.router.app.activity.Anew.About;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;

public interface AboutContract {

    interface View extends BaseView<Presenter> {

        void showAppNewVersion();

        void showOpenAppDialog(int position,String clsName);


        void showUpdateDialog(CmdAppNewVerAResult result);

    }

    interface Presenter extends BasePresenter{

        /**
         * position selects entries in the view's parallel arrays; pkgName is the package searched.
         */
        void checkApp(int position,String pkgName);

        void requestUpdate();

    }
}
