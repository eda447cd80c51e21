/*
 * Plugs the Elink switch into SwitchSettingActivity. It supplies the title, the load and save
 * requests, and a way to read the enabled flag from the load result.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshElink;

import com.soltavex.router.app.R;
import com.soltavex.router.app.activity.Anew.Mesh.MeshUtils.SwitchSettingActivity;
import com.soltavex.router.network.net.data.ICompletionListener;
import com.soltavex.router.network.net.data.protocal.BaseResult;
import com.soltavex.router.network.net.data.protocal.body.Protocal2313Parser;
import com.soltavex.router.network.net.data.protocal.localprotobuf.Advance;

/**
 * Elink on/off (GetElink / SetElink).
 */
public class ElinkActivity extends SwitchSettingActivity {
    @Override
    protected int titleRes() {
        return R.string.settings_mesh_elink_title;
    }

    @Override
    protected void load(ICompletionListener listener) {
        requestService.GetElink(listener);
    }

    @Override
    protected boolean readEnable(BaseResult result) {
        // Only valid for GetElink results, which arrive as a Protocal2313Parser.
        return ((Protocal2313Parser) result).getElinkConfig().getEnable();
    }

    @Override
    protected void save(boolean enable, ICompletionListener listener) {
        // Sends a new config with only the enable flag set.
        requestService.SetElink(Advance.ElinkConfig.newBuilder().setEnable(enable).build(), listener);
    }
}
