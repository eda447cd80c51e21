/*
 * Fills in the four hooks of SwitchSettingActivity for one on/off setting: the title string, the
 * load request, reading the flag from the 2315 parser, and the save request.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshHighDevice;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.SwitchSettingActivity;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2315Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

/**
 * Many-devices mode on/off (GetHighDeviceConfig / SetHighDeviceConfig).
 */
public class HighDeviceModelActivity extends SwitchSettingActivity {
    @Override
    protected int titleRes() {
        return R.string.settings_mesh_high_device_title;
    }

    @Override
    protected void load(ICompletionListener listener) {
        requestService.GetHighDeviceConfig(listener);
    }

    @Override
    protected boolean readEnable(BaseResult result) {
        // The result is cast to the parser of GetHighDeviceConfig, and only its enable flag is
        // read.
        return ((Protocal2315Parser) result).getHighDeviceConfig().getEnable();
    }

    @Override
    protected void save(boolean enable, ICompletionListener listener) {
        // The config sent carries only the enable field and is built fresh on each save.
        requestService.SetHighDeviceConfig(Advance.HighDeviceConfig.newBuilder().setEnable(enable).build(), listener);
    }
}
