package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Admin password state (cmd 402): is_none 1 = no password set. */
public class Protocal0402Parser extends BaseResult {
    public int is_none;
}
