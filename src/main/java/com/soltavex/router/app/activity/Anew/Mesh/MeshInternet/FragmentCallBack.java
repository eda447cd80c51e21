package com.soltavex.router.app.activity.Anew.Mesh.MeshInternet;

import com.soltavex.router.network.net.data.protocal.localprotobuf.Wan;

/**
 * A WAN settings fragment hands the config it built to its host through this.
 */
public interface FragmentCallBack {
    void callBack(Wan.WanCfg wanCfg);
}
