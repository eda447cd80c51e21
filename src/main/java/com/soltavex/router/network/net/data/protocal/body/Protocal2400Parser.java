package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

/** Mesh password state (cmd 2400): 0 empty, 1 stored password, 2 cloud account, 3 QR/scan password. */
public class Protocal2400Parser extends BaseResult {
    public int sta;
}
