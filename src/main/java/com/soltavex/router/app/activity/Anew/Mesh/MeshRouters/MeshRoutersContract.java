/*
 * Declares the two interfaces that the mesh router list screen splits its work between. The
 * presenter side loads cloud and local routers, binds, switches and unbinds them, and fetches web
 * content. The view side receives router lists, popups, tips and the jump to the main page.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRouters;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;
import com.soltavex.router.network.net.data.RouterData;

import java.util.List;

import rx.Subscriber;

public class MeshRoutersContract {
    interface meshRouterPresenter extends BasePresenter {
        /**
         * 绑定路由（一起 admin）
         *
         * @param data
         */
        void connectCloudRouter(RouterData data);

        void switchRouter(RouterData data);

        /**
         * When show is true, the presenter shows the finding popup and, if the scan comes back
         * empty, the manual dialog. When subscriber is null, it uses a default subscriber that
         * also stores the result.
         */
        void getAllLocalRouter(Subscriber subscriber,boolean show);

        void unbindRouter(RouterData data);

        void getCloudList();

        void getWebInfo();
    }

    interface meshRouterView extends BaseView<meshRouterPresenter> {
        void addCloudRouters(List<RouterData> list);

        void addLocalRouters(List<RouterData> list,boolean show);

        /**
         * 跳转到main页面
         *
         * @param data
         */
        void toMain(RouterData data);

        void showWeb(String url, String title, String id);

        void refreshRouterList(int type);

        /***
         * 显示解绑成功的message
         */
        void showUnbindeSuccess();

        void showNoRouter();

        void showFindingPop();

        void hidePop();

        void showHandDialog();

        void showRouters(List<RouterData> data);

        /**
         * 请确保路由器已登陆
         */
        void showNoLoginRouterTips(RouterData data);


    }
}
