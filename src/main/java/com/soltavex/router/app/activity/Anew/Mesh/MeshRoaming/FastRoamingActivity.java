/*
 * Fills in the single-switch screen for fast roaming: the title, a GetWlRoaming read, the enable
 * flag pulled from that reply, and a SetWlRoaming write that sends the new flag on its own.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshRoaming;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.SwitchSettingActivity;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal1904Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Wlan;

/**
 * Fast roaming between the mesh nodes on/off (GetWlRoaming / SetWlRoaming).
 */
public class FastRoamingActivity extends SwitchSettingActivity {
    @Override
    protected int titleRes() {
        return R.string.settings_mesh_roaming_title;
    }

    @Override
    protected void load(ICompletionListener listener) {
        requestService.GetWlRoaming(listener);
    }

    @Override
    protected boolean readEnable(BaseResult result) {
        // The cast expects load's reply to be a Protocal1904Parser, and a different result type
        // throws ClassCastException before the toggle is set.
        return ((Protocal1904Parser) result).getWlanRoaming().getEnable();
    }

    @Override
    protected void save(boolean enable, ICompletionListener listener) {
        // The roaming message is built with just enable set, so its other fields are sent at their
        // protobuf defaults.
        requestService.SetWlRoaming(Wlan.WlanRoaming.newBuilder().setEnable(enable).build(), listener);
    }
}
