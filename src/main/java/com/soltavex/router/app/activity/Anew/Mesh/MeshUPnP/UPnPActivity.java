/*
 * Gives the single-switch screen its UPnP hooks: the title, a GetUPnPCfg read, the enable flag
 * from that reply, and a SetUPnPCfg write that holds only that flag.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshUPnP;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.SwitchSettingActivity;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2302Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

/**
 * UPnP on/off (GetUPnPCfg / SetUPnPCfg).
 */
public class UPnPActivity extends SwitchSettingActivity {
    @Override
    protected int titleRes() {
        return R.string.settings_mesh_upnp_title;
    }

    @Override
    protected void load(ICompletionListener listener) {
        requestService.GetUPnPCfg(listener);
    }

    @Override
    protected boolean readEnable(BaseResult result) {
        // The cast relies on load's reply being a Protocal2302Parser; any other type throws
        // ClassCastException.
        return ((Protocal2302Parser) result).getUPnPCfg().getEnable();
    }

    @Override
    protected void save(boolean enable, ICompletionListener listener) {
        // Only enable is set on the UPnPCfg sent, so any other config fields go out at their
        // protobuf defaults.
        requestService.SetUPnPCfg(Advance.UPnPCfg.newBuilder().setEnable(enable).build(), listener);
    }
}
