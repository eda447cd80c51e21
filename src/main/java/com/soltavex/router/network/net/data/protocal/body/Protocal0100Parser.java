package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** The router's basic information (cmd 100). */
public class Protocal0100Parser extends BaseResult {
    public String sn = "";
    public String mesh_id = "";
    public String firm = "";
    public String model = "";
    public String soft_ver = "";
    public int guide_done;
    public int dev_mode;
    public mode[] modes;

    /** A firmware module and the command numbers it supports. */
    public static class mode {
        public int id;
        public int[] cmds;
    }
}
