/*
 * Answer of command 601; it declares no fields, so its JSON body yields no data.
 */
package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

public class Protocal0601Parser extends BaseResult {
}
