/*
 * Supplies the single-switch screen's four hooks for the QoS setting: the title, a GetQOS read,
 * the enable flag taken from that reply, and a SetQOS write that carries only the new flag.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshQOS;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.SwitchSettingActivity;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2308Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

/**
 * Smart QoS on/off (GetQOS / SetQOS).
 */
public class NoopsycheSettingActivity extends SwitchSettingActivity {
    @Override
    protected int titleRes() {
        return R.string.settings_mesh_noopsyche_title;
    }

    @Override
    protected void load(ICompletionListener listener) {
        requestService.GetQOS(listener);
    }

    @Override
    protected boolean readEnable(BaseResult result) {
        // The cast assumes that the reply delivered to load's listener is a Protocal2308Parser,
        // and any other result type throws ClassCastException here.
        return ((Protocal2308Parser) result).getQosRule().getEnable();
    }

    @Override
    protected void save(boolean enable, ICompletionListener listener) {
        // Only the enable field is set on the rule being sent, so every other QoS rule field goes
        // out at its protobuf default.
        requestService.SetQOS(Advance.QosRule.newBuilder().setEnable(enable).build(), listener);
    }
}
