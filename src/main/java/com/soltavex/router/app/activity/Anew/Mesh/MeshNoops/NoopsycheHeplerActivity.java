/*
 * Supplies the smart assistant switch to SwitchSettingActivity through its hooks: the title, a
 * load request, how to read the enabled flag from the load result, and a save request carrying the
 * new value.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshNoops;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.SwitchSettingActivity;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2310Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

/**
 * Smart assistant on/off (GetDevAssistantCfg / SetDevAssistantCfg).
 */
public class NoopsycheHeplerActivity extends SwitchSettingActivity {
    @Override
    protected int titleRes() {
        return R.string.settings_mesh_noops_helper_title;
    }

    @Override
    protected void load(ICompletionListener listener) {
        // The request message is the empty default instance; the result arrives through the
        // listener.
        requestService.GetDevAssistantCfg(Advance.DeviceAssistant.getDefaultInstance(), listener);
    }

    @Override
    protected boolean readEnable(BaseResult result) {
        // The result is cast to Protocal2310Parser, so a result of another type throws
        // ClassCastException here.
        return ((Protocal2310Parser) result).getDeviceAssistant().getEnable();
    }

    @Override
    protected void save(boolean enable, ICompletionListener listener) {
        // Sends a new DeviceAssistant message in which enable is the only field set.
        requestService.SetDevAssistantCfg(Advance.DeviceAssistant.newBuilder().setEnable(enable).build(), listener);
    }
}
