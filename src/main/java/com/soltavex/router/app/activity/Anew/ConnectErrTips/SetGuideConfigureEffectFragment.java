/*
 * Tip page shown after setup settings are saved. Its Continue button switches the host to the mesh
 * home page.
 */
package com.soltavex.router.app.activity.Anew.ConnectErrTips;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;

/**
 * Shown while new setup settings take effect; Continue opens the home page.
 */
public class SetGuideConfigureEffectFragment extends BaseTipsFragment {
    @Override
    protected void initTips() {
        tipsImage.setImageResource(R.mipmap.ic_saved);
        tipsTitle.setText(R.string.main_tips_guide_effect);
        setAction(R.string.main_continue, v -> {
            // The host must be a MeshMainActivity. The home page is shown first, and the WAN state
            // is initialised after it.
            MeshMainActivity host = (MeshMainActivity) activity;
            host.showMeshHomePage();
            host.initWanState();
        });
    }
}
