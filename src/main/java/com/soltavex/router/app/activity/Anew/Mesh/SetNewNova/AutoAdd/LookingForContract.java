package com.soltavex.router.app.activity.Anew.Mesh.SetNewNova.AutoAdd;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;

/**
 * Looking for a node that is powered on near the mesh but not yet part of it, and adding it.
 */
public class LookingForContract {

    interface lookingForView extends BaseView<lookingForPresenter> {

        void showFoundNova(String sn);

        /** success false also covers "no new node found in time". */
        void showAddResult(boolean success);
    }

    interface lookingForPresenter extends BasePresenter {
    }
}
