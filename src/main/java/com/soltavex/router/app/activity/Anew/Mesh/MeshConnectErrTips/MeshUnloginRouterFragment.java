/*
 * Fills the tips area for a router that needs a login, with an action that asks the host
 * MeshMainActivity to show its login dialog. showSsid can put the router's SSID above the message.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips;

import android.text.TextUtils;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.BaseTipsFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;

/**
 * Shown when the mesh router needs its password; Log in opens the host's login dialog.
 */
public class MeshUnloginRouterFragment extends BaseTipsFragment {
    @Override
    protected void initTips() {
        tipsImage.setImageResource(R.mipmap.ic_icon_small_nova);
        tipsTitle.setText(R.string.main_tips_unlogin);
        setAction(R.string.main_login, v -> ((MeshMainActivity) activity).showLoginDialog());
    }

    public void showSsid(String ssid) {
        // Does nothing before initTips has set tipsTitle, or when the SSID is empty or null.
        if (tipsTitle != null && !TextUtils.isEmpty(ssid)) {
            tipsTitle.setText(ssid + "\n" + getString(R.string.main_tips_unlogin));
        }
    }
}
