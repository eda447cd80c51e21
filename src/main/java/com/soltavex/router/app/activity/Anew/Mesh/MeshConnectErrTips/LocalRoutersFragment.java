/*
 * Fills the tips area with one button per router that NetWorkUtils has found, and hides the
 * default action. Tapping a button saves that router's serial and mesh id as the last managed
 * router, switches the link type to local, and points the local socket at the router's IP. It then
 * asks the host MeshMainActivity to reconnect.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshConnectErrTips;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.ConnectErrTips.BaseTipsFragment;
import com.soltavex.router.app.activity.Anew.Mesh.MeshMain.MeshMainActivity;
import com.soltavex.router.app.util.SharedPreferencesUtils;
import com.soltavex.router.network.net.CommonKeyValue;
import com.soltavex.router.network.net.Constants;
import com.soltavex.router.network.net.NetWorkUtils;
import com.soltavex.router.network.net.data.RouterData;
import com.soltavex.router.network.net.socket.SocketManagerLocal;

/**
 * Lists the routers found on the local network; the chosen one becomes the managed router.
 */
public class LocalRoutersFragment extends BaseTipsFragment {
    @Override
    protected void initTips() {
        tipsImage.setImageResource(R.mipmap.ic_look_for);
        tipsTitle.setText(R.string.main_tips_local_routers);
        tipsAction.setVisibility(View.GONE);
        for (RouterData router : NetWorkUtils.getInstence().getRouterDatas()) {
            Button item = new Button(activity);
            item.setAllCaps(false);
            // The button shows the SSID, or the serial number when the SSID is empty or null.
            item.setText(TextUtils.isEmpty(router.getSsid()) ? router.getSn() : router.getSsid());
            item.setOnClickListener(v -> choose(router));
            tipsList.addView(item);
        }
    }

    /**
     * Assumes the host is a MeshMainActivity; any other host makes the final cast throw. The
     * preferences, link type and socket are all set before reConnectRouter is called.
     */
    private void choose(RouterData router) {
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageSnkey, router.getSn());
        SharedPreferencesUtils.saveSharedPrefrences(CommonKeyValue.ManageSnDir, CommonKeyValue.lastManageMeshIdkey, router.getMesh());
        NetWorkUtils.setmLinkType(Constants.LinkType.LOCAL_LINK);
        SocketManagerLocal.getInstance().resetSocket(router.getAddr().ip);
        ((MeshMainActivity) activity).reConnectRouter();
    }
}
