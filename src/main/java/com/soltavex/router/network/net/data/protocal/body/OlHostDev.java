package com.soltavex.router.network.net.data.protocal.body;

import com.soltavex.router.network.net.data.protocal.BaseResult;

public class OlHostDev extends BaseResult {
}
