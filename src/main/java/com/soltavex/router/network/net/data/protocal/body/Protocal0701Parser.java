/*
 * Answer of command 701; hosts starts empty, so a body without a hosts key still gives a list.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

import java.util.ArrayList;

/** The online client devices (cmd 701). */
public class Protocal0701Parser extends BaseResult {
    public ArrayList<OlHostDev> hosts = new ArrayList<>();
}
