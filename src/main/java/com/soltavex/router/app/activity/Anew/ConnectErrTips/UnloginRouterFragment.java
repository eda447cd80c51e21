/*
 * Tip page for a router that is not logged in. Its button asks the parent fragment to show the
 * login dialog for the stored SSID.
 */
package com.soltavex.router.app.activity.Anew.ConnectErrTips;

import androidx.fragment.app.Fragment;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.ConnectDevices.ConnectDevicesFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.Fragment.MeshMainFragment;

/**
 * Shown for a router that is not logged in; Log in opens the host page's login dialog.
 */
public class UnloginRouterFragment extends BaseTipsFragment {
    /**
     * Starts empty and is set by showSsid. The click listener reads it only when tapped, so
     * showSsid may run before or after initTips.
     */
    private String ssid = "";

    @Override
    protected void initTips() {
        tipsTitle.setText(R.string.main_tips_unlogin);
        setAction(R.string.main_login, v -> {
            // Only a MeshMainFragment or ConnectDevicesFragment parent reacts. With any other
            // parent, or no parent, the click does nothing.
            Fragment parent = getParentFragment();
            if (parent instanceof MeshMainFragment) {
                ((MeshMainFragment) parent).showLoginRouterDialogPlus(ssid);
            } else if (parent instanceof ConnectDevicesFragment) {
                ((ConnectDevicesFragment) parent).showLoginRouterDialogPlus(ssid);
            }
        });
    }

    public void showSsid(String ssid) {
        this.ssid = ssid;
    }
}
