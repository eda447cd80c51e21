package com.soltavex.router.network.net.cloud;

import com.soltavex.router.network.net.data.protocal.BaseResult;

import java.util.List;

/** The accounts a router is shared with. */
public class CmdShareAccountsAResult extends BaseResult {
    public List<String> accounts;
}
