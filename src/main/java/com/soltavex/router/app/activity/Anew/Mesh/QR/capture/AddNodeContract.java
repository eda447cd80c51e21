package com.soltavex.router.app.activity.Anew.Mesh.QR.capture;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;

/**
 * Adding a node by its serial (scanned or typed): the router is asked to grant it.
 */
public interface AddNodeContract {
    interface View extends BaseView<Presenter> {
        void showAddResult(boolean success);
    }

    interface Presenter extends BasePresenter {
        void addNode(String sn);
    }
}
