/*
 * Pairs the password page's view, which can open the mesh main screen, with a presenter that adds
 * nothing to the base contract.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshGuide.OmniNewPage;

import com.soltavex.router.app.activity.Anew.base.BasePresenter;
import com.soltavex.router.app.activity.Anew.base.BaseView;

public class OmniPasswordContract {
     interface omniPasswordView extends BaseView<omniPasswordPresenter> {

          void goToMeshMain();

     }

     interface omniPasswordPresenter extends BasePresenter {

     }
}
