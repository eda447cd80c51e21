package com.soltavex.router.app.activity.Anew.Splash;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.cloud.CmdAppNewVerAResult;

/**
 * Launcher screen: the presenter finds the router and ends in one toNextActivity call.
 */
public interface SplashContract {
    interface View extends BaseView<Presenter> {
        /**
         * Opens the main screen with the "PAGE" extra: 1 = nothing found, 2 = several local routers.
         */
        void toNextActivity(Class activity, int page);

        void showUpdateInfo(CmdAppNewVerAResult result);

        /**
         * The push token, "" when there is none; never null.
         */
        String getToken();
    }

    interface Presenter extends BasePresenter {
        void saveRouteType();

        void autoLoginCloud(boolean nonet);

        void jumpTomain();
    }
}
