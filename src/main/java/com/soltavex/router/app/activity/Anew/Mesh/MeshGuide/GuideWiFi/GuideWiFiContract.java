/*
 * Defines the two sides of this setup step: calls the activity makes on its presenter, and
 * callbacks the presenter makes back on the activity. The activity waits on matching pairs:
 * setGuideDone with setGuideDoneSuccess/Error, getIsSuit with showIsSuite/suiteError,
 * requestWiFiInfo with showInfo/showInfoError, createWiFi with showCreateOk/Error, and getBaseInfo
 * with getMeshId/getErroId.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.GuideWiFi;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public class GuideWiFiContract {

    // Presenter => View
    interface guideWiFiView extends BaseView<guideWiFiPresenter> {



        /**
         * Called when a base-info request fails; the activity answers by scheduling another check.
         */
        void getErroId(int erroId);

        /**
         * Delivers the router's current mesh id, which the activity compares with the id it was
         * started with.
         */
        void getMeshId(String meshId);

        void setGuideDoneError(int error);

        void setGuideDoneSuccess();

        void showIsSuite(boolean isSuite);

        void suiteError(int errorCode);

        /**
         * Receives the router's Wi-Fi configs; the activity reads entries 0 and 1 of this list.
         */
        void showInfo(List<Wlan.WlanCfg> wlanCfgs);

        void showInfoError(int code);

        void showCreateOk();

        void showCreateError(int error_code);
    }

    // View => presenter
    interface guideWiFiPresenter extends BasePresenter {

        /**
         * 快速设置完成
         */
        void setGuideDone();

        void getIsSuit();

        void requestWiFiInfo();

        /**
         * 创建wifi
         */
        void createWiFi(Wlan.WlanCfgAll wlanCfgAll);

        /**
         * 获取基础信息
         */
        void getBaseInfo();
    }

}
